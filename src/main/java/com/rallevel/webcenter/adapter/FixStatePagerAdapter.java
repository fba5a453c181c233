/*
 * Serves pager pages straight from a caller-owned list. getItem indexes into it and getCount reads
 * its size on every call, so the list must not shrink without a notifyDataSetChanged.
 */
package com.rallevel.webcenter.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * State-saving pager over a list of question pages that the caller fills after the adapter is set:
 * the list given to setFragments is kept (not copied), so pages added to it show after
 * notifyDataSetChanged. Pages out of the offscreen limit are destroyed and their state kept.
 */
public class FixStatePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments = new ArrayList<>();

    public FixStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        // A null list makes getCount return 0 instead of throwing.
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Throws for a position outside the list, so positions must stay below getCount.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
