package com.renrirex.bearcat.ui.order.done;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.renrirex.bearcat.databinding.OrderCommodityViewBinding;
import com.renrirex.model.model.OrderSku;

/**
 * One sku row of an order: image, title, spec, price and quantity, bound from the OrderSku.
 */
public class OrderCommodityView extends FrameLayout {

    private OrderCommodityViewBinding binding;

    public OrderCommodityView(Context context) {
        super(context);
        binding = OrderCommodityViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setCommodity(OrderSku sku) {
        binding.setSku(sku);
        // Bound at once so the row has its size before the parent lays it out.
        binding.executePendingBindings();
    }
}
