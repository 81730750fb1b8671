/*
 * Observable state behind the commodity screen, shared by the list rows, bottom bar and options
 * sheet: the commodity, the selected sku and the purchase count. Each setter calls notifyChange so
 * bound layouts refresh. buyNow and addToCart both need a selected sku and act only when
 * AccountUtil.runWhenLogin runs their callback. buyNow opens the order process screen with one
 * cart entry. addToCart sends a request and keeps its single Subscription, so a new request or
 * onDestroy can cancel it.
 */
package com.renrirex.bearcat.ui.commodity;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.widget.Toast;

import com.renrirex.bearcat.application.MainApplication;
import com.renrirex.bearcat.event.CartCountChangeEvent;
import com.renrirex.bearcat.ui.order.process.OrderProcessActivity;
import com.renrirex.bearcat.util.AccountUtil;
import com.renrirex.bearcat.util.statistic.StatWrapper;
import com.renrirex.model.model.Commodity;
import com.renrirex.model.model.Sku;
import com.renrirex.model.response.CartSkuBody;
import com.renrirex.model.response.CartSkuListBody;
import com.renrirex.model.response.CountResponce;
import com.renrirex.service.api.ApiFactory;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.functions.Action1;

public class CommodityViewModel extends BaseObservable {
    private Context context;
    private Commodity commodity;
    /**
     * Null until an sku is chosen; while it is null, buyNow and addToCart show a prompt toast
     * instead of acting.
     */
    private Sku selected;

    /**
     * Starts at 1 through setDefault.
     */
    private int count;
    private Subscription subscription;
    /**
     * True while an add-to-cart request is outstanding; its success or error callback sets it back
     * to false.
     */
    private boolean isLoading;

    public CommodityViewModel(Context context, Commodity commodity) {
        this.context = context;
        this.commodity = commodity;
        setDefault();
    }

    private void setDefault() {
        count = 1;
    }



    public Commodity getCommodity() {
        return commodity;
    }

    public Sku getSelected() {
        return selected;
    }

    public int getCount() {
        return count;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setCommodity(Commodity commodity) {
        this.commodity = commodity;
        notifyChange();
    }

    /**
     * Clamps count only when the new sku's stock is lower than it: a stock of 0 gives 0, any other
     * lower stock gives 1, not the stock. Example: count 5 with stock 3 becomes 1, and count 2
     * with stock 10 stays 2. Clearing the selection resets count to 1.
     */
    public void setSelected(Sku selected) {
        this.selected = selected;
        if (selected != null) {
            if (selected.getStock() < count) {
                if (selected.getStock() == 0) {
                    count = 0;
                } else {
                    count = 1;
                }
            }
        } else if (selected == null) {
            setDefault();
        }
        notifyChange();
    }

    /**
     * Stores the value as given; the options sheet calls this from its count view and before
     * choosing a default sku.
     */
    public void setCount(int count) {
        this.count = count;
        notifyChange();
    }

    private void setLoading(boolean loading) {
        isLoading = loading;
        notifyChange();
    }

    public void buyNow() {
        if (selected == null) {
            showToast("请选择需要购买的商品");
        } else {

            // The runnable reads selected and count when it runs, not when buyNow was called.
            AccountUtil.runWhenLogin(context, new Runnable() {
                @Override
                public void run() {


                    StatWrapper.onUmengEvent(context, "Submitorder",
                            StatWrapper.getCommodityValue(commodity.getTitle(), commodity.getId()));

                    // The order screen receives a cart list with one entry, the selected sku id
                    // and the current count, under the "cartlist" extra.
                    CartSkuListBody cartSkuListBody = new CartSkuListBody(new CartSkuBody(selected.getId(), count));
                    Intent intent = new Intent(context, OrderProcessActivity.class);
                    intent.putExtra("cartlist", cartSkuListBody);
                    context.startActivity(intent);
                }
            });
        }
    }

    public void addToCart() {
        if (selected == null) {
            showToast("请选择需要购买的商品");
        } else {

            AccountUtil.runWhenLogin(context, new Runnable() {
                @Override
                public void run() {

                    StatWrapper.onUmengEvent(context, "Add2cart",
                            StatWrapper.getCommodityValue(commodity.getTitle(), commodity.getId()));

                    // Loading is raised before the previous request is cancelled; a cancelled
                    // request never reaches its callbacks, so only the new request's callbacks
                    // clear it.
                    setLoading(true);
                    unsubscribe();
                    subscription = ApiFactory.instance().addToCart(selected.getId(), count)
                            .subscribe(new Action1<CountResponce>() {
                                @Override
                                public void call(CountResponce countResponce) {
                                    showToast("已添加到购物车");
                                    // On success, the account's cart count is set from the
                                    // response and a CartCountChangeEvent is posted so other
                                    // screens can refresh.
                                    MainApplication.instance().accountService().updateCart(countResponce.getCount());
                                    EventBus.getDefault().post(new CartCountChangeEvent());
                                    setLoading(false);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    showToast(throwable.getMessage());
                                    setLoading(false);
                                }
                            });
                }
            });
        }
    }

    /**
     * Cancels only a still-active subscription but always drops the reference, so repeated calls
     * do no harm.
     */
    private void unsubscribe() {
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscription = null;
        }
    }

    private void showToast(CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called from the fragment's onDestroy, so a late add-to-cart response no longer reaches this
     * view model.
     */
    public void onDestroy() {
        unsubscribe();
    }
}
