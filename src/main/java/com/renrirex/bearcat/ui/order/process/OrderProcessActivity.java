/*
 * Shows the checkout screen for cart items passed in the launching intent. A pre-order is fetched
 * on create, and only then are the data-binding variable set and the adapter built, so
 * mOrderProcess and orderProcessAdapter stay null until that call succeeds. The adapter's list
 * holds one header with the buyer address, one row per order and a payment footer. Saving an
 * address recalculates postage and the total, a region picked in another screen is pushed into the
 * header, and submitting builds the order body, creates the order, and then runs Alipay or goes to
 * the order list.
 */
package com.renrirex.bearcat.ui.order.process;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.databinding.OrderProcessLayoutBinding;
import com.renrirex.bearcat.event.CartCountChangeEvent;
import com.renrirex.bearcat.ui.base.BaseActivity;
import com.renrirex.bearcat.ui.base.BaseViewHolder;
import com.renrirex.bearcat.ui.base.adapter.ListRecyclerViewAdapter;
import com.renrirex.bearcat.ui.order.address.AddressSelectActivity;
import com.renrirex.bearcat.ui.order.done.OrderListActivity;
import com.renrirex.bearcat.ui.order.done.OrderState;
import com.renrirex.model.model.BuyerInfo;
import com.renrirex.model.model.DeliverInfo;
import com.renrirex.model.model.Order;
import com.renrirex.model.model.OrderProcess;
import com.renrirex.model.model.OrderSku;
import com.renrirex.model.model.Region;
import com.renrirex.model.model.ResultList;
import com.renrirex.model.response.CartSkuBody;
import com.renrirex.model.response.OrderSkuBody;
import com.renrirex.model.response.OrderSkuListBody;
import com.renrirex.model.response.PayResponse;
import com.renrirex.service.api.ApiFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Acts as the header's OnAreaListener, so the address view calls back here for area selection and
 * saving.
 */
public class OrderProcessActivity extends BaseActivity implements OrderAddressView.OnAreaListener {

    /**
     * Used by both selectArea and onActivityResult, so the region result is recognised.
     */
    private static final int SELECT_REQUEST_CODE = 1001;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Null until the pre-order request succeeds; it is shared with the adapter and updated in
     * place by saveArea.
     */
    private OrderProcess mOrderProcess;

    private OrderProcessLayoutBinding mBinding;

    private OrderProcessAdapter orderProcessAdapter;

    /**
     * Wraps an OrderAddressView as the list header so the adapter can hand it buyer info and the
     * area listener.
     */
    private static class OrderAddressViewHolder extends BaseViewHolder {
        private OrderAddressView orderAddressView;

        public OrderAddressViewHolder(Context context, ViewGroup parent) {
            super(new OrderAddressView(context));
            orderAddressView = (OrderAddressView) itemView;
        }

        public void setBuyerInfo(BuyerInfo buyerInfo, OrderAddressView.OnAreaListener listener) {
            orderAddressView.setBuyerInfo(buyerInfo);
            orderAddressView.setAreaListener(listener);
        }
    }

    /**
     * The whole order list comes from the pre-order in the constructor and is marked as the end,
     * so no paging happens. The header and footer appear only when a process is set.
     */
    private static class OrderProcessAdapter extends ListRecyclerViewAdapter<Order> {

        private OrderProcess mProcess;

        /**
         * Captured when the header is bound and null before that, so setArea and isAddressValid
         * depend on the header having been bound.
         */
        private OrderAddressView mOrderAddressView;

        private OrderAddressView.OnAreaListener mAreaListener;

        protected OrderProcessAdapter(OrderAddressView.OnAreaListener areaListener, OrderProcess process) {
            mAreaListener = areaListener;
            mProcess = process;
            // Wraps the pre-order's items in a finished ResultList, so the list is filled at
            // construction.
            setResultList(new ResultList.Builder<>(mProcess.getItems())
                    .isEnd(true)
                    .build());
        }

        protected void setOrderProcess(OrderProcess process) {
            this.mProcess = process;
        }

        @Override
        public Observable<ResultList<Order>> request(int nextId) {
            return null;
        }

        @Override
        protected BaseViewHolder onCreateItemViewHolder(Context context, ViewGroup parent, int viewType) {
            return new OrderProcessViewHolder(context, parent);
        }

        @Override
        protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
            ((OrderProcessViewHolder) holder).setOrderItem(getList().get(position));
        }

        @Override
        public int getHeaderViewCount() {
            return mProcess == null ? 0 : 1;
        }

        @Override
        protected BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
            return new OrderAddressViewHolder(parent.getContext(), parent);
        }

        @Override
        protected void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
            if (mProcess != null) {
                ((OrderAddressViewHolder) holder).setBuyerInfo(mProcess.getBuyerInfo(), mAreaListener);
                // Keeps the bound header view so later region results and validity checks reach
                // the view currently on screen.
                mOrderAddressView = (OrderAddressView) holder.itemView;
            }
        }

        @Override
        public int getFooterViewCount() {
            return mProcess == null ? 0 : 1;
        }

        @Override
        protected BaseViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
            // The footer is a plain layout with nothing to bind.
            return new BaseViewHolder<>(parent.getContext(), parent, R.layout.order_process_pay_view_holder);
        }

        @Override
        protected void onBindFooterViewHolder(BaseViewHolder holder, int position) {

        }

        /**
         * If the header has not been bound yet, the region is dropped without effect.
         */
        protected void setArea(Region region) {
            if (mOrderAddressView != null) {
                mOrderAddressView.setArea(region);
            }
        }

        /**
         * Builds the create-order request with one OrderSkuBody per order, made of the buyer note,
         * the postage and an id and quantity pair for each SKU, wrapped with the buyer info id.
         * For example, orders with two and one SKUs give two bodies holding two and one
         * CartSkuBody. It needs mProcess and its buyer info to be set.
         */
        protected OrderSkuListBody getOrderBody() {
            List<Order> list = getList();
            List<OrderSkuBody> orderList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Order order = list.get(i);
                List<CartSkuBody> cartSkuBodies = new ArrayList<>();
                for (int j = 0; j < order.getSkuInfoList().length; j++) {
                    OrderSku sku = order.getSkuInfoList()[j];
                    CartSkuBody cartSkuBody = new CartSkuBody(sku.getId(), sku.getQuantity());
                    cartSkuBodies.add(cartSkuBody);
                }
                OrderSkuBody orderSkuBody = new OrderSkuBody(order.getBuyerNote(), order.getPostage(), cartSkuBodies.toArray(new CartSkuBody[cartSkuBodies.size()]));
                orderList.add(orderSkuBody);
            }
            return new OrderSkuListBody(mProcess.getBuyerInfo().getId(), orderList.toArray(new OrderSkuBody[orderList.size()]));
        }

        /**
         * Applies the new postage only to orders delivered by DELIVER_SEND that are not
         * free-deliver, then sums every order's total. For example, two such orders whose getTotalPrice comes to
         * 30 and 20 after the update return 50. The row rebind shows the new postage.
         */
        protected double updatePrice(double postage) {
            double totalPrice = 0;
            for (int i = 0; i < getList().size(); i++) {
                Order order = getList().get(i);
                // Orders with any other deliver type keep their postage; only their existing
                // totals are added.
                if (order.getDeliverInfo().getDeliverType() == DeliverInfo.DELIVER_SEND) {
                    if (!order.isFreeDeliver()) {
                        order.setPostage(postage);
                    }
                }
                totalPrice += order.getTotalPrice();
            }

            notifyDataSetChanged();
            return totalPrice;
        }

        /**
         * False while the header is unbound, so a submit made before the list is drawn is
         * rejected.
         */
        protected boolean isAddressValid() {
            return mOrderAddressView != null && mOrderAddressView.isAddressValid();
        }

    }

    @Override
    protected int getLayoutId() {
        // The content view is set here through DataBindingUtil so mBinding exists for the request
        // callbacks. The method returns 0 rather than a layout id.
        mBinding = DataBindingUtil.setContentView(this, R.layout.order_process_layout);
        return 0;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        request();
    }

    /**
     * Sends the cart list from the "cartlist" extra to getPreOrders. On success the result is
     * stored and bound before initViews, because the adapter's constructor reads the process
     * items. On failure the message is shown and the screen closes.
     */
    private void request() {
        showProgressDialog("正在生成订单...");
        addSubscription(ApiFactory.instance().getPreOrders(getIntent().getParcelableExtra("cartlist"))
                .subscribe(new Action1<OrderProcess>() {
                    @Override
                    public void call(OrderProcess orderProcess) {
                        dismissProgressDialog();
                        mOrderProcess = orderProcess;
                        mBinding.setOrderProcess(orderProcess);
                        initViews();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissProgressDialog();
                        orderProcessError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Runs only after a pre-order arrives, because the adapter needs the process to build its
     * list.
     */
    private void initViews() {
        orderProcessAdapter = new OrderProcessAdapter(this, mOrderProcess);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(orderProcessAdapter);
    }

    @OnClick(R.id.submit_order)
    public void submitOrder() {
        // Checks both the stored buyer info and the address view's own validity; the adapter check
        // comes first and guards taps made before the pre-order has loaded.
        if (orderProcessAdapter != null && mOrderProcess.getBuyerInfo().isValid() && orderProcessAdapter.isAddressValid()) {
            addSubscription(ApiFactory.instance().createOrder(orderProcessAdapter.getOrderBody())
                    .subscribe(new Action1<PayResponse>() {
                        @Override
                        public void call(PayResponse payResponse) {
                            // Posted on success and on failure, so cart badges refresh either way
                            // once the server has been asked to create the order.
                            EventBus.getDefault().post(new CartCountChangeEvent());
                            if (!TextUtils.isEmpty(payResponse.getPayInfo())) {
                                // A non-empty pay info starts Alipay. A successful payment opens
                                // the order list at NOTDELAY, and a failed one shows the error and
                                // opens it at NOTPAYED.
                                OrderFactory orderFactory = new OrderFactory(OrderProcessActivity.this, new OrderFactory.PayResultListener() {
                                    @Override
                                    public void paySuccess(Order order) {
                                        finish();
                                        OrderListActivity.startOrderListActivity(OrderProcessActivity.this, OrderState.NOTDELAY.getState());
                                    }

                                    @Override
                                    public void payFailed(String errorMsg) {
                                        showToast(errorMsg);
                                        finish();
                                        OrderListActivity.startOrderListActivity(OrderProcessActivity.this, OrderState.NOTPAYED.getState());
                                    }
                                });
                                orderFactory.aliPay(payResponse.getPayInfo());
                            } else {
                                // With no pay info, no payment is started; the user is sent to the
                                // unpaid list instead.
                                showToast("土豪, 订单太多啦~请每个订单付款吧...");
                                finish();
                                OrderListActivity.startOrderListActivity(OrderProcessActivity.this, OrderState.NOTPAYED.getState());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A failed create-order call also closes this screen and opens the
                            // unpaid list rather than letting the user retry here.
                            EventBus.getDefault().post(new CartCountChangeEvent());
                            showToast(throwable.getMessage());
                            finish();
                            OrderListActivity.startOrderListActivity(OrderProcessActivity.this, OrderState.NOTPAYED.getState());
                        }
                    }));
        } else {
            showToast("请填写完整的地址");
        }
    }

    @Override
    public void selectArea() {
        Intent intent = new Intent(this, AddressSelectActivity.class);
        startActivityForResult(intent, SELECT_REQUEST_CODE);
    }

    @Override
    public void saveArea(BuyerInfo buyerInfo) {
        // Sends the edited buyer info to the server and uses the returned copy, whose postage
        // drives the price update.
        addSubscription(ApiFactory.instance().addBuyerInfo(buyerInfo)
                .subscribe(new Subscriber<BuyerInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BuyerInfo buyerInfo) {
                        if (orderProcessAdapter != null) {
                            // Applies the returned postage to the orders first, then stores the
                            // recalculated total and rebinds it so the summary shows the new
                            // amount.
                            double price = orderProcessAdapter.updatePrice(buyerInfo.getPostage());
                            mOrderProcess.setTotalPrice(price);
                            mBinding.setOrderProcess(mOrderProcess);
                        }
                        // The saved buyer info replaces the process's info and is passed to the
                        // adapter, so later header binds and getOrderBody use it.
                        mOrderProcess.setBuyerInfo(buyerInfo);
                        orderProcessAdapter.setOrderProcess(mOrderProcess);
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled results are passed straight to the superclass.
        if (requestCode == SELECT_REQUEST_CODE && resultCode == RESULT_OK) {
            // The picked region arrives in the "region" extra and goes to the bound address
            // header.
            Region region = data.getParcelableExtra("region");
            orderProcessAdapter.setArea(region);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the error for a long toast and closes the screen, since nothing can be shown without a
     * pre-order.
     */
    private void orderProcessError(String content) {
        showToastLong(content);
        finish();
    }
}
