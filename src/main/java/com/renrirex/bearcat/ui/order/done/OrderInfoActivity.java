/*
 * Fetches the order for the id from the intent and, on success, pushes it into the data binding
 * and several child views. Any failure shows the error and closes the page. Registration on the
 * default EventBus happens in onActivityCreate, and events for other ids are ignored, so request
 * runs again only for this order. Each fetch goes through addSubscription, and showOrder rebuilds
 * the sku rows from scratch, so repeated reloads do not stack them.
 */
package com.renrirex.bearcat.ui.order.done;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.databinding.ActivityOrderInfoLayoutBinding;
import com.renrirex.bearcat.event.OrderStateChangeEvent;
import com.renrirex.bearcat.ui.base.BaseActivity;
import com.renrirex.bearcat.ui.order.process.OrderAddressView;
import com.renrirex.model.model.Order;
import com.renrirex.model.model.OrderSku;
import com.renrirex.service.api.ApiFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Detail of one order, loaded by the id in the "orderId" extra: state, the address (read only),
 * delivery, one row per sku, prices and the actions of its state. An action taken here or
 * elsewhere on this order reloads it.
 */
public class OrderInfoActivity extends BaseActivity {

    /**
     * The extra key shared by start and onActivityCreate.
     */
    private static final String KEY_ORDER_ID = "orderId";

    @BindView(R.id.commodity_parent_lay) LinearLayout parentLay;
    @BindView(R.id.order_address_view) OrderAddressView orderAddressView;
    @BindView(R.id.delivery_info_view) DeliveryInfoView deliveryInfoView;
    @BindView(R.id.order_bottom_bar) OrderBottomBar orderBottomBar;
    @BindView(R.id.state_iv) ImageView orderStateIv;

    private ActivityOrderInfoLayoutBinding mBinding;
    private long orderId;

    /**
     * Callers pass only the id; the page loads everything else itself.
     */
    public static void start(Context fromContext, long orderId) {
        Intent intent = new Intent(fromContext, OrderInfoActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        fromContext.startActivity(intent);
    }

    /**
     * The layout is set through data binding so mBinding exists; 0 tells the base class the
     * content view is already set.
     */
    @Override
    protected int getLayoutId() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_info_layout);
        return 0;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setTitle(R.string.order_info_title);
        // Defaults to 0 when the extra is missing, and the request then goes out with id 0.
        orderId = getIntent().getLongExtra(KEY_ORDER_ID, 0);
        EventBus.getDefault().register(this);
        request();
    }

    private void request() {
        // The dialog is dismissed on both the success path and the error path.
        showProgressDialog();
        addSubscription(ApiFactory.instance().getOrderInfo(orderId)
                .subscribe(new Action1<Order>() {
                    @Override
                    public void call(Order order) {
                        dismissProgressDialog();
                        showOrder(order);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissProgressDialog();
                        showToastLong(throwable.getMessage());
                        // The page closes on any failure, so no half-filled detail stays on
                        // screen.
                        finish();
                    }
                }));
    }

    private void showOrder(Order order) {
        mBinding.setOrder(order);
        // The state image is chosen from the order status through OrderState.
        orderStateIv.setImageResource(OrderState.getImageResource(order.getOrderStatus()));
        orderAddressView.setBuyerInfo(order.getBuyerInfo(), false);
        deliveryInfoView.setData(order.getOrderStatusList());
        // Cleared first because request runs again after each state change and would otherwise add
        // a second set of rows.
        parentLay.removeAllViews();
        OrderSku[] skuList = order.getSkuInfoList();
        if (skuList != null) {
            for (OrderSku sku : skuList) {
                OrderCommodityView commodityView = new OrderCommodityView(this);
                commodityView.setCommodity(sku);
                parentLay.addView(commodityView);
            }
        }
        // The bottom bar gets the new order too, so its buttons match the reloaded state.
        orderBottomBar.setOrder(order);
        // Applies the binding at once, so the layout shows the order without waiting for the next
        // frame.
        mBinding.executePendingBindings();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStateChange(OrderStateChangeEvent event) {
        // Each event carries the id of the changed order, and events for other orders are ignored
        // here.
        if (event.getOrderId() == orderId) {
            request();
        }
    }

    @Override
    protected void onDestroy() {
        // Only registered once the page was created; a page closed for a login never was.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
