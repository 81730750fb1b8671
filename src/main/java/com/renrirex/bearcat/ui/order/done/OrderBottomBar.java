/*
 * Binds one Order into a button bar and runs the matching server call for each tap. The cancel,
 * pay and confirm handlers read the order set through setOrder and return while it is null. Each
 * copies the order id into a final local, so its async callback posts for the order that was
 * tapped. Success paths post on the default EventBus, and server failures go to
 * ActionsUtil.toastErrorAction. Paying takes two steps: first fetch the pay string, then hand it
 * to OrderFactory along with a result listener.
 */
package com.renrirex.bearcat.ui.order.done;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.databinding.OrderBottomViewBinding;
import com.renrirex.bearcat.event.OrderStateChangeEvent;
import com.renrirex.bearcat.ui.order.process.OrderFactory;
import com.renrirex.bearcat.util.ActionsUtil;
import com.renrirex.model.model.Order;
import com.renrirex.model.response.PayResponse;
import com.renrirex.service.api.ApiFactory;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Action buttons of one order. The binding shows cancel and pay for an unpaid order and confirm
 * for a shipped one; each action calls the server and then posts an OrderStateChangeEvent so the
 * list or page that shows the order loads its new state.
 */
public class OrderBottomBar extends FrameLayout {

    private OrderBottomViewBinding binding;
    /**
     * The last order passed to setOrder. While it is null, the action handlers return early.
     */
    private Order order;

    public OrderBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = OrderBottomViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.orderCancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder();
            }
        });
        binding.orderPayBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                payOrder();
            }
        });
        binding.orderConfirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmOrder();
            }
        });
        binding.orderContactBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                contact();
            }
        });
    }

    public void setOrder(Order order) {
        this.order = order;
        // executePendingBindings applies the order at once instead of on the next frame. This
        // matters when the bar sits in a recycled list row.
        binding.setOrder(order);
        binding.executePendingBindings();
    }

    private void cancelOrder() {
        if (order == null) {
            return;
        }
        // Captured before the call, so the callback and the event use this order's id even if
        // setOrder runs while the request is in flight.
        final long orderId = order.getId();
        ApiFactory.instance().cancelOrder(orderId)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        showToast(getContext().getString(R.string.order_canceled));
                        // Listeners decide what to do with this id: OrderInfoActivity reloads only
                        // when it matches its own order, and OrderFragment reloads for any id.
                        EventBus.getDefault().post(new OrderStateChangeEvent(orderId));
                    }
                }, ActionsUtil.toastErrorAction(getContext()));
    }

    /**
     * Asks the server for the order's pay string, then pays it through Alipay. Only a paid result
     * moves the order on; an unpaid one shows Alipay's memo.
     */
    private void payOrder() {
        if (order == null) {
            return;
        }
        final long orderId = order.getId();
        // Resolved before the request because OrderFactory needs an Activity. When it is null, the
        // response handler returns without paying.
        final Activity activity = getActivity();
        ApiFactory.instance().getPayInfo(orderId)
                .subscribe(new Action1<PayResponse>() {
                    @Override
                    public void call(PayResponse payResponse) {
                        // An empty pay string from the server is also dropped here, with no toast.
                        if (activity == null || TextUtils.isEmpty(payResponse.getPayInfo())) {
                            return;
                        }
                        OrderFactory orderFactory = new OrderFactory(activity, new OrderFactory.PayResultListener() {
                            @Override
                            public void paySuccess(Order paidOrder) {
                                // paidOrder goes unused. Only the captured id is posted, which
                                // makes the pages shown here fetch the order again.
                                EventBus.getDefault().post(new OrderStateChangeEvent(orderId));
                            }

                            @Override
                            public void payFailed(String errorMsg) {
                                // The listener's error text is shown as it is.
                                showToast(errorMsg);
                            }
                        });
                        orderFactory.aliPay(payResponse.getPayInfo());
                    }
                }, ActionsUtil.toastErrorAction(getContext()));
    }

    private void confirmOrder() {
        if (order == null) {
            return;
        }
        final long orderId = order.getId();
        ApiFactory.instance().confirmOrder(orderId)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        showToast(getContext().getString(R.string.order_confirmed));
                        EventBus.getDefault().post(new OrderStateChangeEvent(orderId));
                    }
                }, ActionsUtil.toastErrorAction(getContext()));
    }

    /**
     * Dials the contact of the order's deal group, who receives the goods for the group.
     */
    private void contact() {
        // Each link of deliverInfo, dealGroup and contacts is checked because any of them may be
        // null. A null link anywhere leaves phone null. A null order also ends in the toast below
        // instead of returning silently.
        String phone = null;
        if (order != null && order.getDeliverInfo() != null && order.getDeliverInfo().getDealGroup() != null
                && order.getDeliverInfo().getDealGroup().getContacts() != null) {
            phone = order.getDeliverInfo().getDealGroup().getContacts().getPhone();
        }
        // A null or empty phone both stop here with a toast, so no dial intent is ever built from
        // an empty number.
        if (TextUtils.isEmpty(phone)) {
            showToast(getContext().getString(R.string.order_contact_none));
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in. It places no call and needs
        // no phone permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        getContext().startActivity(intent);
    }

    /**
     * Walks the ContextWrapper chain, because a view's context can be a wrapper around its
     * Activity. Returns the first Activity found, or null when the chain reaches a base context
     * that is not a wrapper, for example under the application context.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
