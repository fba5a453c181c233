/*
 * Feeds a ViewPager a list of fragments set from outside, with titles by position. setFragments
 * and setTitles replace their data and tell the pager to refresh. getItem and getPageTitle read
 * that data by position, and destroyItem does nothing, so pages the pager leaves stay attached.
 */
package com.seltavex.libraryframework.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of a fixed list of fragments, with optional tab titles. Pages are never destroyed, so
 * a page keeps its state when the user pages away and back.
 */
public class FixPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;

    @SuppressWarnings("deprecation")
    public FixPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * The fragments are copied into mFragments, so later changes to the caller's list do not reach
     * the pager; null leaves it empty.
     */
    public void setFragments(List<? extends Fragment> fragments) {
        mFragments.clear();
        if (fragments != null) {
            mFragments.addAll(fragments);
        }
        notifyDataSetChanged();
    }

    public void setTitles(String[] titles) {
        mTitles = titles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // There may be fewer titles than pages: with three fragments and two titles, page 2 gets
        // null instead of an index error.
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages stay attached.
    }
}
