/*
 * Binds one Order to the bottom summary block of an order screen: the goods, postage, refund and
 * payable amounts, the goods count, the trade number and the update time. setOrder and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads the order once, builds every text and visibility, and
 * writes them to the views. The static inflate and bind methods build an instance over the
 * layout's root view. The constructor then maps the views into fields from a 13-slot array and
 * marks everything dirty so the first pass fills them.
 */
package com.renrirex.bearcat.databinding;

import android.text.TextUtils;
import android.view.View;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;
import com.renrirex.model.model.Order;
import com.renrirex.model.model.OrderSku;

/**
 * Holds the view references and the single order variable; every view field is final and is set
 * once in the constructor.
 */
public class OrderBottomLayoutBinding extends android.databinding.ViewDataBinding  {

    /**
     * Stays null because the layout includes no sub-layouts; it is passed straight to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views the layout names by id but does not bind to an expression, keyed by id to their
        // slot in the bindings array; bound views get slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.price_lay, 9);
        sViewsWithIds.put(R.id.deal_info_tv, 10);
        sViewsWithIds.put(R.id.delivery_info_tv, 11);
        sViewsWithIds.put(R.id.all_price_tv, 12);
    }
    public final android.widget.TextView allPriceTv;
    public final android.widget.TextView commodityCountTv;
    public final android.widget.TextView dealInfoTv;
    public final android.widget.TextView dealPriceTv;
    public final android.widget.TextView deliveryInfoTv;
    public final android.widget.TextView deliveryPriceTv;
    /**
     * Current order, possibly null; with null, executeBindings shows zero amounts and a count of
     * 0, and hides the trade number, update time and refund views.
     */
    private Order mOrder;

    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView8;
    public final android.widget.TextView orderTradeNumTv;
    public final android.widget.RelativeLayout priceLay;
    public final android.widget.TextView priceTv;
    public final android.widget.TextView refundPriceTv;
    public final android.widget.TextView refundTv;
    /**
     * Pending-change bits: 0x1 means the order was replaced and 0x2 means a full refresh. Starting
     * at -1 sets every bit, so the first executeBindings always runs its 0x3 branches.
     */
    private long mDirtyFlags = -1L;

    public OrderBottomLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root's descendants are walked into thirteen slots. Only the views bound to
        // expressions (slots 0 to 8) get setTag(null) below, which clears the binding tags used to
        // find them.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.allPriceTv = (android.widget.TextView) bindings[12];
        this.commodityCountTv = (android.widget.TextView) bindings[6];
        this.commodityCountTv.setTag(null);
        this.dealInfoTv = (android.widget.TextView) bindings[10];
        this.dealPriceTv = (android.widget.TextView) bindings[1];
        this.dealPriceTv.setTag(null);
        this.deliveryInfoTv = (android.widget.TextView) bindings[11];
        this.deliveryPriceTv = (android.widget.TextView) bindings[2];
        this.deliveryPriceTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.orderTradeNumTv = (android.widget.TextView) bindings[7];
        this.orderTradeNumTv.setTag(null);
        this.priceLay = (android.widget.RelativeLayout) bindings[9];
        this.priceTv = (android.widget.TextView) bindings[5];
        this.priceTv.setTag(null);
        this.refundPriceTv = (android.widget.TextView) bindings[4];
        this.refundPriceTv.setTag(null);
        this.refundTv = (android.widget.TextView) bindings[3];
        this.refundTv.setTag(null);
        // setRootTag stores this binding on the root view so the library can find it from the view
        // later; invalidateAll then schedules the first fill.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced by 0x2; the 0x3 mask
                // in executeBindings treats both the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.order is accepted; any other id returns false so the caller knows this layout
        // has no such variable. A value of the wrong type fails the cast with ClassCastException.
        switch (variableId) {
            case BR.order :
                setOrder((Order) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setOrder(Order order) {
        // The field is written before the dirty bit is set, so a pass that sees 0x1 also reads the
        // new order.
        this.mOrder = order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told first, then executeBindings is scheduled rather than
        // run at once.
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public Order getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to super, so there is nothing to react to and
        // no change forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setOrder made during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderReFundNote = null;
        com.renrirex.model.model.Order order = mOrder;
        java.lang.String refundNoteText = null;
        double orderPostage = 0.0;
        java.lang.String postageText = null;
        java.lang.String orderTradeNo = null;
        java.lang.String tradeNoText = null;
        int tradeNoVisibility = 0;
        java.lang.String orderUpdateTime = null;
        java.lang.String updateTimeText = null;
        int updateTimeVisibility = 0;
        double orderItemsPrice = 0.0;
        java.lang.String itemsPriceText = null;
        double payablePrice = 0.0;
        java.lang.String payablePriceText = null;
        double orderRefund = 0.0;
        java.lang.String refundText = null;
        int refundVisibility = 0;
        OrderSku[] orderSkuInfoList = null;
        int skuCount = 0;
        java.lang.String commodityCountText = null;
        boolean tradeNoEmpty = false;
        boolean updateTimeEmpty = false;
        boolean hasRefund = false;

        // 0x3 covers both a new order (0x1) and a full invalidate (0x2); in either case every
        // bound view is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null order every local keeps its default: strings null, amounts 0.0 and a
                // count of 0.
                if (order != null) {
                    // read order.reFundNote
                    orderReFundNote = order.getReFundNote();
                    // read order.postage
                    orderPostage = order.getPostage();
                    // read order.skuInfoList
                    orderSkuInfoList = order.getSkuInfoList();
                    // read order.orderTradeNo
                    orderTradeNo = order.getOrderTradeNo();
                    // read order.updateTime
                    orderUpdateTime = order.getUpdateTime();
                    // read order.itemsPrice
                    orderItemsPrice = order.getItemsPrice();
                    // read order.refund
                    orderRefund = order.getRefund();
                }

                // String.valueOf turns a null note into the text null, which then appears between
                // the brackets.
                refundNoteText = ("退款[") + (String.valueOf(orderReFundNote)) + ("]");

                // String.valueOf on a double always prints a decimal part, e.g. postage 8 shows as
                // ￥8.0.
                postageText = ("￥") + (String.valueOf(orderPostage));

                // A null or empty trade number makes the number view GONE further down, but its
                // text is still built and set.
                tradeNoEmpty = TextUtils.isEmpty(orderTradeNo);
            if((dirtyFlags & 0x3L) != 0) {
                if(tradeNoEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                tradeNoText = ("订单编号: ") + (String.valueOf(orderTradeNo));

                // Update time follows the same rule: null or empty hides mboundView8 while its
                // text is still set.
                updateTimeEmpty = TextUtils.isEmpty(orderUpdateTime);
            if((dirtyFlags & 0x3L) != 0) {
                if(updateTimeEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                updateTimeText = ("更新时间: ") + (String.valueOf(orderUpdateTime));

                itemsPriceText = ("￥") + (String.valueOf(orderItemsPrice));

                // Payable total is goods plus postage minus refund.
                payablePrice = orderItemsPrice + orderPostage - orderRefund;

                // Example: items 100.0, postage 10.0 and refund 5.0 give 105.0, shown as ￥105.0.
                payablePriceText = ("￥") + (String.valueOf(payablePrice));

                // Only a refund strictly above zero shows the refund amount and the note. Zero or
                // below hides both, since they share refundVisibility.
                hasRefund = orderRefund > 0.0;
            if((dirtyFlags & 0x3L) != 0) {
                if(hasRefund) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                refundText = ("-￥") + (String.valueOf(orderRefund));

                // A null sku list counts as zero items; a three-element list gives the count text
                // 共3件商品.
                if (orderSkuInfoList != null) {
                    skuCount = orderSkuInfoList.length;
                }

                commodityCountText = ("共") + (skuCount) + ("件商品");
        }

        if ((dirtyFlags & 0x3L) != 0) {

                if(tradeNoEmpty) {
                        tradeNoVisibility = android.view.View.GONE;
                }
                else {
                        tradeNoVisibility = android.view.View.VISIBLE;
                }
                if(updateTimeEmpty) {
                        updateTimeVisibility = android.view.View.GONE;
                }
                else {
                        updateTimeVisibility = android.view.View.VISIBLE;
                }
                if(hasRefund) {
                        refundVisibility = android.view.View.VISIBLE;
                }
                else {
                        refundVisibility = android.view.View.GONE;
                }
        }
        // Text and visibility are set together on each pass, so a view hidden earlier is shown
        // again once its value becomes non-empty.
        if ((dirtyFlags & 0x3L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.commodityCountTv, commodityCountText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.dealPriceTv, itemsPriceText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryPriceTv, postageText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, updateTimeText);
                this.mboundView8.setVisibility(updateTimeVisibility);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.orderTradeNumTv, tradeNoText);
                this.orderTradeNumTv.setVisibility(tradeNoVisibility);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.priceTv, payablePriceText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.refundPriceTv, refundText);
                this.refundPriceTv.setVisibility(refundVisibility);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.refundTv, refundNoteText);
                this.refundTv.setVisibility(refundVisibility);
        }
    }

    public static OrderBottomLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderBottomLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding of this type.
        return android.databinding.DataBindingUtil.<OrderBottomLayoutBinding>inflate(inflater, com.renrirex.bearcat.R.layout.order_bottom_layout, root, attachToRoot, bindingComponent);
    }
    public static OrderBottomLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderBottomLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, then goes through the same tag check in bind.
        return bind(inflater.inflate(com.renrirex.bearcat.R.layout.order_bottom_layout, null, false), bindingComponent);
    }
    public static OrderBottomLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderBottomLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag that data binding gives this layout; a view from any other
        // layout throws RuntimeException instead of being mapped into the wrong slots.
        if (!"layout/order_bottom_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderBottomLayoutBinding(bindingComponent, view);
    }
}
