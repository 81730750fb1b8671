/*
 * Runs an Alipay payment for a given order string and reports the outcome to a listener. aliPay
 * calls the SDK's blocking payV2 on a new thread, then posts the result map to a Handler, and
 * handleMessage turns that map into a PayResult. A success status leads to a payNotify call to the
 * backend, and the order it returns is passed to paySuccess. Any other status goes to payFailed
 * with the memo. The Activity given at construction serves both the SDK and the toasts.
 */
package com.renrirex.bearcat.ui.order.process;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.renrirex.model.model.Order;
import com.renrirex.model.model.PayResult;
import com.renrirex.service.api.ApiFactory;

import java.util.Map;

import rx.functions.Action1;

public class OrderFactory {
    /**
     * The only result status treated as success; any other value takes the failure branch.
     */
    private static final String SUCCESS_CODE = "9000";
    /**
     * Tags the posted message, though handleMessage does not read what.
     */
    private static final int SDK_PAY_FLAG = 1001;

    private Activity mActivity;
    private PayResultListener payResultListener;

    /**
     * Only constructs the object; no payment starts until aliPay is called.
     */
    public static OrderFactory start(Activity activity, PayResultListener payResultListener) {
        return new OrderFactory(activity, payResultListener);
    }

    public OrderFactory(Activity activity, PayResultListener payResultListener) {
        mActivity = activity;
        this.payResultListener = payResultListener;
    }

    public void aliPay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                // true lets the SDK show its loading UI. The call blocks until the user finishes
                // or leaves the payment, which is why it runs on its own thread.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A Handler made with no arguments uses the looper of the thread that creates this object,
     * usually the main thread, so toasts and listener calls run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult;
            try {
                // If PayResult cannot be built from the map, the exception message is shown and
                // nothing is sent to the listener.
                payResult = new PayResult((Map<String, String>) msg.obj);
            } catch (Exception e) {
                Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }

            if (payResult != null && payResult.getResultStatus().equals(SUCCESS_CODE)) {
                // The SDK's success is confirmed with the server before paySuccess runs. If that
                // request fails, only a toast is shown and the listener is not called.
                ApiFactory.instance().payNotify(payResult)
                        .subscribe(new Action1<Order>() {
                            @Override
                            public void call(Order order) {
                                if (mActivity != null) {
                                    Toast.makeText(mActivity, "付款成功", Toast.LENGTH_LONG).show();
                                }
                                if (payResultListener != null) {
                                    payResultListener.paySuccess(order);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (mActivity != null) {
                                    Toast.makeText(mActivity, throwable.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        });
            } else {
                if (payResultListener != null) {
                    // The memo from the SDK result is passed on as the failure text.
                    payResultListener.payFailed(payResult.getMemo());
                }
            }
        }
    };

    public interface PayResultListener {
        void paySuccess(Order order);

        void payFailed(String errorMsg);
    }
}
