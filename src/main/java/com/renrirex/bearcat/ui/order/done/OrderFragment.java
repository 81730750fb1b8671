/*
 * Each instance lists the orders of one state code, taken from its arguments and fetched page by
 * page through the adapter's request method. The fragment registers on the default EventBus in
 * onCreate and unregisters in onDestroy, so events can arrive while it has no view. Before the
 * first onViewCreated, the handler skips the reset because the adapter is still null. Each row
 * shows the order's fields, one OrderCommodityView per sku, and an OrderBottomBar whose actions
 * post the events that reload this list.
 */
package com.renrirex.bearcat.ui.order.done;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.databinding.OrderHolderBinding;
import com.renrirex.bearcat.event.OrderStateChangeEvent;
import com.renrirex.bearcat.ui.base.BaseFragment;
import com.renrirex.bearcat.ui.base.BaseViewHolder;
import com.renrirex.bearcat.ui.base.adapter.ListRecyclerViewAdapter;
import com.renrirex.model.model.Order;
import com.renrirex.model.model.OrderSku;
import com.renrirex.model.model.ResultList;
import com.renrirex.service.api.ApiFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * One tab of the order list: the orders of a state, paged by nextId. A tap on an order opens its
 * detail; when any order changes state the list loads again.
 */
public class OrderFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The state code sent with every page request. When the argument is missing, it falls back to
     * ALL's code.
     */
    private int state;
    private OrderAdapter orderAdapter;

    public static OrderFragment newInstance(OrderState state) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        // Only the int code is stored, because the Bundle carries it across recreation. onCreate
        // reads it back.
        args.putInt(OrderState.KEY_PARAM, state.getState());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, before onViewCreated builds the adapter whose requests use it.
        state = getArguments().getInt(OrderState.KEY_PARAM, OrderState.ALL.getState());
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        orderAdapter = new OrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(orderAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStateChange(OrderStateChangeEvent event) {
        if (orderAdapter != null) {
            // Reloads for any order id, because a state change can move an order into or out of
            // this tab's list.
            orderAdapter.reset(true);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private class OrderAdapter extends ListRecyclerViewAdapter<Order> {

        @Override
        public Observable<ResultList<Order>> request(int nextId) {
            return ApiFactory.instance().getOrders(state, nextId);
        }

        @Override
        protected BaseViewHolder onCreateItemViewHolder(Context context, ViewGroup parent, int viewType) {
            return new OrderViewHolder(context, parent);
        }

        /**
         * The cast holds because onCreateItemViewHolder only ever creates OrderViewHolder.
         */
        @Override
        protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
            ((OrderViewHolder) holder).setOrder(getList().get(position));
        }
    }

    static class OrderViewHolder extends BaseViewHolder<OrderHolderBinding> {

        OrderViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.order_holder);
        }

        void setOrder(final Order order) {
            getBinding().setOrder(order);
            // Recycled rows keep the sku views of their last order, so they are cleared first.
            getBinding().orderItemLay.removeAllViews();
            // A null sku array leaves the row with no commodity views.
            OrderSku[] skuList = order.getSkuInfoList();
            if (skuList != null) {
                for (OrderSku sku : skuList) {
                    OrderCommodityView commodityView = new OrderCommodityView(getContext());
                    commodityView.setCommodity(sku);
                    getBinding().orderItemLay.addView(commodityView);
                }
            }
            getBinding().orderBottomBar.setOrder(order);
            // A new listener on every bind captures this order, so a recycled row opens the order
            // it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderInfoActivity.start(getContext(), order.getId());
                }
            });
            // Applies the binding at once, so the recycled row shows its new order before layout
            // instead of a frame later.
            getBinding().executePendingBindings();
        }
    }
}
