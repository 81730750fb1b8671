/*
 * Builds the profile tab as a pull-to-zoom scroll view made of three parts: a header that shows
 * the current user, a zoomable background and a content view that shows order counts. The fragment
 * registers with the account service once its view is created and removes itself in onDestroy.
 * Between those two calls, every account or profile change redraws the header from the service's
 * user. Each time the fragment resumes with a logged-in user, it requests the order count and
 * hands the reply to the content view. Any toolbar menu item opens the message screen.
 */
package com.renrirex.bearcat.ui.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.renrirex.bearcat.R;
import com.renrirex.bearcat.application.MainApplication;
import com.renrirex.bearcat.ui.MessageActivity;
import com.renrirex.bearcat.ui.home.HomeBaseFragment;
import com.renrirex.model.model.OrderCount;
import com.renrirex.service.account.AccountListener;
import com.renrirex.service.account.AccountService;
import com.renrirex.service.api.ApiFactory;

import rx.functions.Action1;

public class HomeProfileFragment extends HomeBaseFragment implements AccountListener {

    @BindView(R.id.pull_zoom_scroll_view)
    PullToZoomScrollViewEx pullZoomScrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    ProfileHeaderView headerView;
    ProfileContentView profileContentView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Paired with removeListener in onDestroy, so the fragment keeps receiving account
        // callbacks until the fragment itself is destroyed.
        accountService().addListener(this);

        // The header, zoom and content views are built in code and attached to the scroll view
        // before the header size below is applied to it.
        loadViewForCode();

        // The header is a 16:9 box across the full screen width; for a 1080-pixel-wide screen the
        // height is 9 * (1080 / 16) = 607.5, cast down to 607.
        int screenWidth = MainApplication.instance().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(screenWidth,
                (int) (9.0F * (screenWidth / 16.0F)));
        pullZoomScrollView.setHeaderLayoutParams(headerLayoutParams);
        pullZoomScrollView.setZoomEnabled(true);
        toolbar.inflateMenu(R.menu.menu_profile);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every item of the profile menu leads here, and returning true marks the click as
                // handled.
                MessageActivity.start(getContext());
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_profile_layout;
    }

    @Override
    protected void refresh() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order counts are fetched only for a logged-in user, and again on every resume, so they
        // are refreshed after the user comes back from another screen.
        if(accountService().isLogin()) {
            getOrderCount();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        accountService().removeListener(this);
    }



    private void loadViewForCode() {
        headerView = new ProfileHeaderView(getContext());
        View zoomView = LayoutInflater.from(getContext()).inflate(R.layout.home_profile_zoom_layout, null, false);
        profileContentView = new ProfileContentView(getContext());
        // The header is filled at once with whatever user the service holds, which may be null; in
        // that case ProfileHeaderView shows the default avatar.
        headerView.setUser(accountService().user());
        pullZoomScrollView.setHeaderView(headerView);
        pullZoomScrollView.setZoomView(zoomView);
        pullZoomScrollView.setScrollContentView(profileContentView);
    }

    @Override
    public void onAccountChanged(AccountService sender) {
        // Both callbacks redraw the header from the sender's current user, so a login switch and a
        // profile edit look the same here.
        headerView.setUser(sender.user());
    }

    @Override
    public void onProfileChanged(AccountService sender) {
        headerView.setUser(sender.user());
    }

    private void getOrderCount() {
        // The request is registered through addSubscription of the base fragment; the null check
        // guards the case where the reply arrives while profileContentView is not set.
        addSubscription(ApiFactory.instance()
                .getOrderCount()
                .subscribe(new Action1<OrderCount>() {
                    @Override
                    public void call(OrderCount orderCount) {
                        if(profileContentView!=null) {
                            profileContentView.setOrderCount(orderCount);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                }));
    }

}
