/*
 * Feeds a view pager with fragments from one list and page titles from a second list, matched by
 * position; the page count comes from the fragments alone.
 */
package com.renrirex.bearcat.ui.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the given fragments, titled by the given titles.
 */
public class BaseViewPageAdapter<F extends Fragment> extends FragmentPagerAdapter {

    private List<F> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public BaseViewPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the given list itself, so later changes to it show only after another
     * notifyDataSetChanged.
     */
    public void setFragments(List<F> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public F getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be fewer than fragments: with two titles, page 2 gets a null title.
        return position < titles.size() ? titles.get(position) : null;
    }
}
