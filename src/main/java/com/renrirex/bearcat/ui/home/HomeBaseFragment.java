/*
 * Base for the fragments on HomeActivity's pages, which know their tab index and can reach the
 * activity's bottom bar. The adapter sets the index through setTabPosition, and the index also
 * survives recreation through the saved state. The bar is fetched in onActivityCreated, but only
 * when the host is a HomeActivity. Repeat taps on the tab reach onTabSelected and call the
 * subclass's refresh().
 */
package com.renrirex.bearcat.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.renrirex.bearcat.ui.base.BaseFragment;

public abstract class HomeBaseFragment extends BaseFragment implements AHBottomNavigation.OnTabSelectedListener {
    private AHBottomNavigation bottomNavigation;
    private RecyclerView recyclerView;
    private int tabPosition;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the index saved in onSaveInstanceState; the adapter's instantiateItem sets
            // it again on each instantiation.
            tabPosition = savedInstanceState.getInt("tabPosition");
        }
        if (getActivity() instanceof HomeActivity) {
            bottomNavigation = ((HomeActivity) getActivity()).getBottomNavigation();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tabPosition", tabPosition);
    }


    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
        // A first tap only selects the tab, while a second tap on the already current tab
        // refreshes it. Returning true lets the activity report the selection as accepted.
        if (wasSelected) {
            refresh();
        }
        return true;
    }

    protected abstract void refresh();

    public AHBottomNavigation getBottomNavigation() {
        return bottomNavigation;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public void registerRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void unregisterRecyclerView(@NonNull RecyclerView recyclerView) {
    }

    /**
     * Puts badge text on this fragment's tab; null or empty text clears it by setting "". This
     * needs bottomNavigation, which is set only when the host is HomeActivity and
     * onActivityCreated has run.
     */
    protected void showOrRemoveTabNotification(String notification) {

        if (!TextUtils.isEmpty(notification)) {
            bottomNavigation.setNotification(notification, tabPosition);
        } else {
            bottomNavigation.setNotification("", tabPosition);
        }
    }
}
