/*
 * Serves pages straight from the given list and keeps the caller's list itself rather than a copy,
 * so the list must not change while the pager uses it.
 */
package com.rallevel.faceteach.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages through a fixed list of fragments, one page per fragment in list order.
 */
public class FragmentsPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public FragmentsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the current page is moved to resumed; the other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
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
}
