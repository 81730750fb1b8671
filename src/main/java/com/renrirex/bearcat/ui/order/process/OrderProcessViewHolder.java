/*
 * Binds one Order to a list row: the order is set on the data binding, and the commodity layout is
 * rebuilt with one OrderCommodityView for each SKU. A null order leaves the row unchanged.
 */
package com.renrirex.bearcat.ui.order.process;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.databinding.OrderProcessViewHolderBinding;
import com.renrirex.bearcat.ui.base.BaseViewHolder;
import com.renrirex.bearcat.ui.order.done.OrderCommodityView;
import com.renrirex.model.model.Order;

public class OrderProcessViewHolder extends BaseViewHolder<OrderProcessViewHolderBinding> {

    @BindView(R.id.commodity_lay)
    LinearLayout commodityLay;

    public OrderProcessViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.order_process_view_holder);
    }

    public void setOrderItem(Order order) {
        if (order != null) {
            getBinding().setOrder(order);
            // Recycled holders still hold the previous order's commodity views, which would
            // otherwise pile up.
            commodityLay.removeAllViews();
            for (int i = 0; i < order.getSkuInfoList().length; i++) {
                OrderCommodityView commodityView = new OrderCommodityView(getContext());
                commodityView.setCommodity(order.getSkuInfoList()[i]);
                commodityLay.addView(commodityView);
            }
            // Applies the binding right away so a recycled row does not briefly show the previous
            // order's values.
            getBinding().executePendingBindings();
        }
    }
}
