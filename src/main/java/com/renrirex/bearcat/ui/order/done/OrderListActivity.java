package com.renrirex.bearcat.ui.order.done;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.ui.base.BaseActivity;
import com.renrirex.bearcat.ui.base.adapter.BaseViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {
    /**
     * Maps tab position to state code, in the same order as the fragments and titles added in
     * setTabViewPager. FINISHED's code is 200, not 4, so a position cannot be worked out from a
     * code arithmetically and this table is searched instead.
     */
    private static final Integer[] ORDER_STATE_INDEX = {
            OrderState.ALL.getState(),
            OrderState.NOTPAYED.getState(),
            OrderState.NOTDELAY.getState(),
            OrderState.NOTRECEIPT.getState(),
            OrderState.FINISHED.getState()};

    @BindView(R.id.order_tabs) TabLayout tabLayout;
    @BindView(R.id.order_viewPager) ViewPager viewPager;

    public static void startOrderListActivity(Context fromContext) {
        startOrderListActivity(fromContext, OrderState.ALL.getState());
    }

    public static void startOrderListActivity(Context fromContext, int state) {
        Uri uri = Uri.parse("bearcat://orderlist");
        uri = uri.buildUpon().appendPath(String.valueOf(state)).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        fromContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setTitle(R.string.my_order);

        // The adapter and tabs must exist before setInitPage selects a page, so these two calls
        // must stay in this order.
        setTabViewPager(tabLayout, viewPager);
        setInitPage();
    }

    private void setInitPage() {
        int selectedState = 0;
        int selectedIndex = 0;
        List<String> pathSegments = getIntent().getData().getPathSegments();
        // A missing or non-numeric segment leaves selectedState at 0, the ALL code, so the first
        // tab shows.
        try {
            selectedState = Integer.valueOf(pathSegments.get(0));
        } catch (Exception e) {
        }

        // A code not in the table, such as 4 for CANCELED, leaves selectedIndex at 0, while code
        // 200 gives index 4.
        for (int i = 0; i < ORDER_STATE_INDEX.length; i++) {
            if (selectedState == ORDER_STATE_INDEX[i]) {
                selectedIndex = i;
            }
        }
        viewPager.setCurrentItem(selectedIndex);
    }

    private void setTabViewPager(TabLayout tabLayout, ViewPager viewPager) {
        BaseViewPageAdapter<OrderFragment> orderViewPageAdapter = new BaseViewPageAdapter<>(getSupportFragmentManager());
        List<OrderFragment> fragmentList = new ArrayList<>();
        fragmentList.add(OrderFragment.newInstance(OrderState.ALL));
        fragmentList.add(OrderFragment.newInstance(OrderState.NOTPAYED));
        fragmentList.add(OrderFragment.newInstance(OrderState.NOTDELAY));
        fragmentList.add(OrderFragment.newInstance(OrderState.NOTRECEIPT));
        fragmentList.add(OrderFragment.newInstance(OrderState.FINISHED));
        orderViewPageAdapter.setFragments(fragmentList);
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("海淘中");
        titles.add("待收货");
        titles.add("已完成");
        orderViewPageAdapter.setTitles(titles);

        viewPager.setAdapter(orderViewPageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit equal to the page count keeps all five fragments alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }
}
