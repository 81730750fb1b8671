package com.renrirex.bearcat.ui.cart;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.databinding.CartCommodityScrollViewBinding;
import com.renrirex.bearcat.databinding.CartCommodityViewBinding;
import com.renrirex.bearcat.databinding.CartViewHolderBinding;
import com.renrirex.bearcat.event.CartCommodityChangeEvent;
import com.renrirex.bearcat.event.CartCountChangeEvent;
import com.renrirex.bearcat.event.CartTotalStateChangeEvent;
import com.renrirex.bearcat.ui.home.HomeActivity;
import com.renrirex.bearcat.ui.home.HomeBaseFragment;
import com.renrirex.bearcat.ui.order.process.OrderProcessActivity;
import com.renrirex.model.model.CartGroup;
import com.renrirex.model.model.OrderSku;
import com.renrirex.model.model.ResultList;
import com.renrirex.model.response.CartSkuBody;
import com.renrirex.model.response.CartSkuListBody;
import com.renrirex.model.response.CountResponce;
import com.renrirex.service.account.AccountListener;
import com.renrirex.service.account.AccountService;
import com.renrirex.service.api.ApiFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

/**
 * The cart: one card per deal group with a row per sku. Rows can be checked (one by one, per
 * group or all), their quantity changed, and deleted after a long press; the bar shows the total
 * of the checked rows and checks them out. The home tab and CartActivity both show it. It needs a login, loads when
 * the user logs in, and loads again whenever the cart count changes (add to cart, new order).
 */
public class CartFragment extends HomeBaseFragment implements AccountListener {

    @BindView(R.id.cart_toolbar)
    Toolbar toolbar;
    @BindView(R.id.cart_content)
    FrameLayout contentLay;
    @BindView(R.id.cart_empty_tv)
    TextView emptyTv;
    @BindView(R.id.cart_bottom_lay)
    View bottomLay;
    @BindView(R.id.cart_all_check_cb)
    CheckBox allCheckCb;
    @BindView(R.id.cart_total_price_tv)
    TextView totalPriceTv;

    private CartCommodityScrollViewBinding scrollBinding;
    private List<CartGroup> groups = new ArrayList<>();
    private boolean loaded;

    /**
     * Listens for the whole life of the fragment, so a cart changed from another page is loaded
     * again even while this one is not shown.
     */
    private final CartCountSubscriber cartCountSubscriber = new CartCountSubscriber();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(cartCountSubscriber);
        accountService().addListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scrollBinding = CartCommodityScrollViewBinding.inflate(LayoutInflater.from(getContext()), contentLay, true);
        totalPriceTv.setText(formatPrice(0));
        if (accountService().isLogin()) {
            loadCart();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The home tab shows its own title bar; CartActivity already has one.
        toolbar.setVisibility(getActivity() instanceof HomeActivity ? View.VISIBLE : View.GONE);
    }

    /**
     * The row and total events are taken only while this cart is on screen, so a second cart
     * (the home tab under CartActivity) does not answer them.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // A cart changed in the other cart page (rows deleted, quantities changed) has left another
        // count in the account service: this one is loaded again.
        if (loaded && accountService().isLogin() && accountService().getCartCount() != countPieces()) {
            loadCart();
        }
        updateTotalState();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        accountService().removeListener(this);
        EventBus.getDefault().unregister(cartCountSubscriber);
        super.onDestroy();
    }

    @Override
    protected void refresh() {
        if (accountService().isLogin()) {
            loadCart();
        }
    }

    @Override
    public void onAccountChanged(AccountService sender) {
        if (getView() == null) {
            return;
        }
        if (sender.isLogin()) {
            loadCart();
        } else {
            groups = new ArrayList<>();
            loaded = false;
            scrollBinding.commodityLay.removeAllViews();
            emptyTv.setVisibility(View.GONE);
            bottomLay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProfileChanged(AccountService sender) {
    }

    private void loadCart() {
        addSubscription(ApiFactory.instance().getCarts()
                .subscribe(new Action1<ResultList<CartGroup>>() {
                    @Override
                    public void call(ResultList<CartGroup> resultList) {
                        // The answer may come after the view is gone.
                        if (getView() == null) {
                            return;
                        }
                        groups = new ArrayList<>();
                        if (resultList.getList() != null) {
                            groups.addAll(Arrays.asList(resultList.getList()));
                        }
                        loaded = true;
                        showCart();
                        updateCartCount();
                        updateTotalState();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showToast(throwable.getMessage());
                    }
                }));
    }

    private void updateEmpty() {
        boolean empty = groups.isEmpty();
        emptyTv.setVisibility(empty ? View.VISIBLE : View.GONE);
        bottomLay.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * The cart count is the number of pieces in the cart, as the server counts it when adding;
     * the account service keeps it and the home tab shows it.
     */
    private void updateCartCount() {
        int count = countPieces();
        accountService().updateCart(count);
        if (getBottomNavigation() != null) {
            String notification = "";
            if (count > 0) {
                notification = count < 100 ? String.valueOf(count) : getString(R.string.cart_99_plus);
            }
            showOrRemoveTabNotification(notification);
        }
    }

    private int countPieces() {
        int count = 0;
        for (CartGroup group : groups) {
            for (OrderSku sku : group.getSkuInfoList()) {
                count += sku.getQuantity();
            }
        }
        return count;
    }

    /**
     * Only valid rows (status 0) count: the total is the price times the quantity of each checked
     * one, and all are checked when no valid row is left unchecked.
     */
    private void updateTotalState() {
        boolean hasValid = false;
        boolean allChecked = true;
        double totalPrice = 0;
        for (CartGroup group : groups) {
            for (OrderSku sku : group.getSkuInfoList()) {
                if (sku.getStatus() != 0) {
                    continue;
                }
                hasValid = true;
                if (sku.isChecked()) {
                    totalPrice += sku.getPrice() * sku.getQuantity();
                } else {
                    allChecked = false;
                }
            }
        }
        EventBus.getDefault().post(new CartTotalStateChangeEvent(hasValid && allChecked, totalPrice));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartCommodityChange(CartCommodityChangeEvent event) {
        updateTotalState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartTotalStateChange(CartTotalStateChangeEvent event) {
        if (getView() == null) {
            return;
        }
        allCheckCb.setChecked(event.isAllChecked());
        totalPriceTv.setText(formatPrice(event.getTotalPrice()));
    }

    @OnClick(R.id.cart_all_check_cb)
    public void checkAll() {
        boolean checked = allCheckCb.isChecked();
        for (CartGroup group : groups) {
            for (OrderSku sku : group.getSkuInfoList()) {
                if (sku.getStatus() == 0) {
                    sku.setChecked(checked);
                }
            }
        }
        showCart();
        EventBus.getDefault().post(new CartCommodityChangeEvent());
    }

    /**
     * Sends the checked valid rows, as (sku id, quantity) pairs, to the checkout page.
     */
    @OnClick(R.id.cart_checkout_btn)
    public void checkout() {
        ArrayList<CartSkuBody> cartSkuBodies = new ArrayList<>();
        for (CartGroup group : groups) {
            for (OrderSku sku : group.getSkuInfoList()) {
                if (sku.getStatus() == 0 && sku.isChecked()) {
                    cartSkuBodies.add(new CartSkuBody(sku.getId(), sku.getQuantity()));
                }
            }
        }
        if (cartSkuBodies.isEmpty()) {
            showToast(getString(R.string.cart_select_none));
            return;
        }
        Intent intent = new Intent(getContext(), OrderProcessActivity.class);
        intent.putExtra("cartlist", new CartSkuListBody(cartSkuBodies));
        startActivity(intent);
    }

    /**
     * The server adds the difference to the cart and checks the stock; a refused change puts the
     * old quantity back.
     */
    private void changeQuantity(final OrderSku sku, final CountView countView, final int fromCount, final int toCount) {
        addSubscription(ApiFactory.instance().addToCart(sku.getId(), toCount - fromCount)
                .subscribe(new Action1<CountResponce>() {
                    @Override
                    public void call(CountResponce countResponce) {
                        sku.setQuantity(toCount);
                        if (getView() == null) {
                            return;
                        }
                        updateCartCount();
                        EventBus.getDefault().post(new CartCommodityChangeEvent(false, (int) sku.getId()));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        countView.setCount(fromCount);
                        showToast(throwable.getMessage());
                    }
                }));
    }

    private void deleteCommodity(final CartGroup group, final OrderSku sku) {
        addSubscription(ApiFactory.instance().deleteCartCommodity(sku.getId())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (getView() == null) {
                            return;
                        }
                        group.getSkuInfoList().remove(sku);
                        if (group.getSkuInfoList().isEmpty()) {
                            groups.remove(group);
                        }
                        showCart();
                        updateCartCount();
                        EventBus.getDefault().post(new CartCommodityChangeEvent(true, 0));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showToast(throwable.getMessage());
                    }
                }));
    }

    private void showToast(String msg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    private static String formatPrice(double price) {
        return "\uffe5" + String.format(Locale.US, "%.2f", price);
    }

    public class CartCountSubscriber {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onCartCountChange(CartCountChangeEvent event) {
            if (getView() != null && accountService().isLogin()) {
                loadCart();
            }
        }
    }

    /**
     * One card per deal group in the scroll view, each with a row per sku.
     */
    private void showCart() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        scrollBinding.commodityLay.removeAllViews();
        for (CartGroup group : groups) {
            CartViewHolderBinding groupBinding = CartViewHolderBinding.inflate(inflater, scrollBinding.commodityLay, false);
            bindGroup(groupBinding, group);
            scrollBinding.commodityLay.addView(groupBinding.getRoot());
        }
        updateEmpty();
    }

    /**
     * The group's check box checks all of its valid rows. Each row writes its check into the sku,
     * changes its quantity through the server, and offers to delete it on a long press.
     */
    private void bindGroup(final CartViewHolderBinding groupBinding, final CartGroup group) {
        groupBinding.setCartGroup(group);
        groupBinding.commodityLay.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final OrderSku sku : group.getSkuInfoList()) {
            final CartCommodityViewBinding row = CartCommodityViewBinding.inflate(inflater, groupBinding.commodityLay, false);
            row.setSku(sku);
            row.executePendingBindings();
            // The binding has already written the new state into sku.checked when the click
            // arrives.
            row.checkCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateGroupCheck(groupBinding, group);
                    EventBus.getDefault().post(new CartCommodityChangeEvent(false, (int) sku.getId()));
                }
            });
            row.countCv.setCountChangedListener(new CountView.CountChangedListener() {
                @Override
                public void onCountChanged(int fromCount, int toCount) {
                    changeQuantity(sku, row.countCv, fromCount, toCount);
                }
            });
            row.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    confirmDelete(group, sku);
                    return true;
                }
            });
            groupBinding.commodityLay.addView(row.getRoot());
        }
        updateGroupCheck(groupBinding, group);
        groupBinding.checkCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = groupBinding.checkCb.isChecked();
                for (OrderSku sku : group.getSkuInfoList()) {
                    if (sku.getStatus() == 0) {
                        sku.setChecked(checked);
                    }
                }
                bindGroup(groupBinding, group);
                EventBus.getDefault().post(new CartCommodityChangeEvent());
            }
        });
        groupBinding.executePendingBindings();
    }

    /**
     * Checked when every valid row of the group is; a group with no valid row cannot be checked.
     */
    private void updateGroupCheck(CartViewHolderBinding groupBinding, CartGroup group) {
        boolean hasValid = false;
        boolean allChecked = true;
        for (OrderSku sku : group.getSkuInfoList()) {
            if (sku.getStatus() == 0) {
                hasValid = true;
                allChecked &= sku.isChecked();
            }
        }
        groupBinding.checkCb.setEnabled(hasValid);
        groupBinding.checkCb.setChecked(hasValid && allChecked);
    }

    private void confirmDelete(final CartGroup group, final OrderSku sku) {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.cart_delete_confirm)
                .setPositiveButton(R.string.cart_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteCommodity(group, sku);
                    }
                })
                .setNegativeButton(R.string.cart_delete_cancel, null)
                .show();
    }
}
