/*
 * Binds an Order to the order_holder layout, showing its status name, item count, postage line and
 * total price. Calling setOrder or invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * Later, executeBindings takes and clears those bits under the object lock, builds four strings
 * and writes them into their TextViews. The item container, price description, divider and
 * OrderBottomBar carry no expressions. They are found by id and exposed untouched so other code
 * can fill them. The static inflate and bind methods create instances after checking the root tag.
 */
package com.renrirex.bearcat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;
import com.renrirex.bearcat.ui.order.done.OrderBottomBar;
import com.renrirex.model.model.Order;
import com.renrirex.model.model.OrderSku;

public class OrderHolderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 5 to 8. These follow the
     * tag-indexed slots 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.order_item_lay, 5);
        sViewsWithIds.put(R.id.order_price_desc_tv, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.order_bottom_bar, 8);
    }
    // views
    public final View divider;
    /**
     * Private, so only executeBindings writes the status name into it.
     */
    private final TextView orderStatusTv;
    public final OrderBottomBar orderBottomBar;
    public final RelativeLayout orderContentLay;
    public final LinearLayout orderItemLay;
    public final TextView orderNumTv;
    public final TextView orderPostageTv;
    public final TextView orderPriceDescTv;
    public final TextView orderPriceTv;
    // variables
    private Order mOrder;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside the Order after setOrder appear only when
        // setOrder or invalidateAll is called again.
        return false;
    }private long mDirtyFlags = -1L;
    public OrderHolderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots in all: 0 to 4 come from binding tags and 5 to 8 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Views found by id keep their tags; only the tag-indexed views have their tags cleared
        // below.
        this.divider = (View) bindings[7];
        this.orderStatusTv = (TextView) bindings[2];
        this.orderStatusTv.setTag(null);
        this.orderBottomBar = (OrderBottomBar) bindings[8];
        this.orderContentLay = (RelativeLayout) bindings[0];
        this.orderContentLay.setTag(null);
        this.orderItemLay = (LinearLayout) bindings[5];
        this.orderNumTv = (TextView) bindings[1];
        this.orderNumTv.setTag(null);
        this.orderPostageTv = (TextView) bindings[3];
        this.orderPostageTv.setTag(null);
        this.orderPriceDescTv = (TextView) bindings[6];
        this.orderPriceTv = (TextView) bindings[4];
        this.orderPriceTv.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes all four texts, even when setOrder is never called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.order is accepted; any other id returns false. A value that is not an Order
        // fails the cast.
        boolean variableSet = true;
        switch(variableId) {
            case BR.order :
                setOrder((Order) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrder(Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        // Schedules a later executeBindings, so repeated setOrder calls before that pass produce
        // one update.
        super.requestRebind();
    }
    public Order getOrder() {
        return mOrder;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so a setOrder that arrives
            // mid-pass schedules its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderOrderStatusName = null;
        java.lang.String postageNumberString = null;
        double priceNumber = 0.0d;
        OrderSku[] orderSkuInfoList = null;
        java.lang.String priceNumberString = null;
        Order order = mOrder;
        double postageNumber = 0.0d;
        java.lang.String postageText = null;
        java.lang.String skuCountPrefix = null;
        int orderSkuInfoListLength = 0;
        java.lang.String skuCountText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null order leaves the status name null, postage and total at 0.0 and the sku
                // list null. The texts then read "￥0.0", "(含国内运费￥0.0元)" and "共0件商品".
                if (order != null) {
                    // read order.orderStatusName
                    orderOrderStatusName = order.getOrderStatusName();
                    // read order.postage
                    postageNumber = order.getPostage();
                    // read order.skuInfoList
                    orderSkuInfoList = order.getSkuInfoList();
                    // read order.totalPrice
                    priceNumber = order.getTotalPrice();
                }
                // read "￥" + order.totalPrice
                priceNumberString = ("￥") + (priceNumber);
                // read "(含国内运费￥" + order.postage
                postageNumberString = ("(含国内运费￥") + (postageNumber);


                // A missing sku list counts as zero items, so the count text is still built
                // instead of throwing.
                if (orderSkuInfoList != null) {
                    // read order.skuInfoList.length
                    orderSkuInfoListLength = orderSkuInfoList.length;
                }
                // read "(含国内运费￥" + order.postage + "元)"
                postageText = (postageNumberString) + ("元)");


                // read "共" + order.skuInfoList.length
                skuCountPrefix = ("共") + (orderSkuInfoListLength);


                // read "共" + order.skuInfoList.length + "件商品"
                skuCountText = (skuCountPrefix) + ("件商品");
        }
        // Example: total 99.5, postage 10 and three skus give orderPriceTv "￥99.5", orderPostageTv
        // "(含国内运费￥10.0元)" and orderNumTv "共3件商品". The doubles are appended in Java's default
        // format, so whole amounts gain ".0".
        if ((dirtyFlags & 0x3L) != 0) {

            // A null status name is passed to setText as it is.
            TextViewBindingAdapter.setText(this.orderStatusTv, orderOrderStatusName);
            TextViewBindingAdapter.setText(this.orderNumTv, skuCountText);
            TextViewBindingAdapter.setText(this.orderPostageTv, postageText);
            TextViewBindingAdapter.setText(this.orderPriceTv, priceNumberString);
        }
    }
    public static OrderHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads that take no component use the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding that matches its id.
        return DataBindingUtil.<OrderHolderBinding>inflate(inflater, R.layout.order_holder, root, attachToRoot, bindingComponent);
    }
    public static OrderHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OrderHolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes through bind so the root tag is still checked.
        return bind(inflater.inflate(R.layout.order_holder, null, false), bindingComponent);
    }
    public static OrderHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OrderHolderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the one the layout gives its root, throwing a
        // RuntimeException that names the tag found.
        if (!"layout/order_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderHolderBinding(bindingComponent, view);
    }
}
