/*
 * Binds one ordered item (an OrderSku) to the order_commodity_view layout. It fills in the image,
 * title, spec line, price, quantity and site name, and uses the item's status to show an invalid
 * marker and tint the background. Calling setSku or invalidateAll sets a bit in mDirtyFlags and
 * requests a rebind. Later, executeBindings takes and clears those bits under the object lock,
 * builds every display value from the current sku and writes all of them into the views. The views
 * are located once in the constructor through mapBindings. The static inflate and bind methods
 * create instances, and bind first checks the root view's tag.
 */
package com.renrirex.bearcat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;
import com.renrirex.bearcat.widget.NetworkImageView;
import com.renrirex.model.model.OrderSku;
import com.renrirex.model.model.ShopSite;

public class OrderCommodityViewBinding extends ViewDataBinding {

    /**
     * There are no included layouts and no views mapped by id alone, so every view held below is
     * found through an indexed binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final RelativeLayout contentLay;
    public final TextView descTv;
    public final TextView goodsNumTv;
    public final TextView goodsPriceTv;
    public final NetworkImageView imageView;
    public final TextView invalidTv;
    /**
     * Kept private, unlike the other views, so only executeBindings writes the site name into it.
     */
    private final TextView siteNameTv;
    public final TextView titleTv;
    // variables
    private OrderSku mSku;
    /**
     * The super constructor is told there are 0 observed fields, so this always reports no change.
     * Edits made inside the OrderSku after setSku do not appear until setSku or invalidateAll is
     * called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }private long mDirtyFlags = -1L;
    public OrderCommodityViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots, indexed by binding tag: slot 0 is the root layout and slots 1 to 7 are the
        // child views assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.contentLay = (RelativeLayout) bindings[0];
        // Once a view is held in a field, the tag used to locate it is cleared.
        this.contentLay.setTag(null);
        this.descTv = (TextView) bindings[5];
        this.descTv.setTag(null);
        this.goodsNumTv = (TextView) bindings[7];
        this.goodsNumTv.setTag(null);
        this.goodsPriceTv = (TextView) bindings[6];
        this.goodsPriceTv.setTag(null);
        this.imageView = (NetworkImageView) bindings[2];
        this.imageView.setTag(null);
        this.invalidTv = (TextView) bindings[1];
        this.invalidTv.setTag(null);
        this.siteNameTv = (TextView) bindings[3];
        this.siteNameTv.setTag(null);
        this.titleTv = (TextView) bindings[4];
        this.titleTv.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills the views even if setSku is never
        // called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Both 0x1 and 0x2 lie inside the 0x3 mask that
                // executeBindings tests, so either bit leads to the same full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and true
            // again after each setSku or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than BR.sku, so a caller can tell the layout has no such
        // variable. A value of the wrong type fails the cast in setSku.
        boolean variableSet = true;
        switch(variableId) {
            case BR.sku :
                setSku((OrderSku) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSku(OrderSku Sku) {
        // The field itself is written outside the lock; only the dirty bits are guarded.
        this.mSku = Sku;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sku);
        // Schedules executeBindings instead of running it, so several setSku calls before the next
        // pass lead to a single update.
        super.requestRebind();
    }
    public OrderSku getSku() {
        return mSku;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock. A setSku that arrives
            // during this pass therefore sets fresh bits and gets its own rebind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String skuTitleString = null;
        double priceNumber = 0.0d;
        OrderSku sku = mSku;
        ShopSite webSite = null;
        java.lang.String skuImageUrl = null;
        java.lang.String priceNumberString = null;
        int skuStatus = 0;
        java.lang.String titleString = null;
        java.lang.String skuWebSiteName = null;
        java.lang.String numString = null;
        boolean skuStatusNormalBoolean = false;
        java.lang.String skuSkuTitle = null;
        int invalidTvVisibility = 0;
        java.lang.String priceText = null;
        java.lang.String quantityString = null;
        int skuQuantity = 0;
        int contentLayBackgroundColor = 0;

        // Any dirty state passes this 0x3 test and leads to the same full recompute; no view is
        // updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null sku every value keeps its default: price 0.0, status 0, quantity 0
                // and null strings. The row then shows as a normal item reading "￥0.0" and "x 0",
                // with the spec line ending in "null" because of string concatenation.
                if (sku != null) {
                    // read sku.webSite
                    webSite = sku.getWebSite();
                    // read sku.price
                    priceNumber = sku.getPrice();
                    // read sku.skuTitle
                    skuSkuTitle = sku.getSkuTitle();
                    // read sku.status
                    skuStatus = sku.getStatus();
                    // read sku.quantity
                    skuQuantity = sku.getQuantity();
                    // read sku.title
                    titleString = sku.getTitle();
                    // read sku.imageUrl
                    skuImageUrl = sku.getImageUrl();
                }


                // The site name stays null when either the sku or its web site is missing, and
                // setText then receives null.
                if (webSite != null) {
                    // read sku.webSite.name
                    skuWebSiteName = webSite.getName();
                }
                // read ＄｛sku.price｝
                priceNumberString = java.lang.String.valueOf(priceNumber);
                // read "规格: " + sku.skuTitle
                skuTitleString = ("规格: ") + (skuSkuTitle);
                // read (sku.status) == (0)
                skuStatusNormalBoolean = (skuStatus) == (0);
                // read ＄｛sku.quantity｝
                numString = java.lang.String.valueOf(skuQuantity);


            if((dirtyFlags & 0x3L) != 0) {
                // Only a status of exactly 0 counts as normal. For a normal item, the visibility
                // and color chosen below hide invalidTv and use bg_normal_gray. Any other status,
                // including negatives, shows invalidTv over bg_dark_gray.
                if(skuStatusNormalBoolean) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }



                // read "￥" + ＄｛sku.price｝
                priceText = ("￥") + (priceNumberString);
                // read (sku.status) == (0) ? View.GONE : View.VISIBLE
                invalidTvVisibility = ((skuStatusNormalBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (sku.status) == (0) ? @color/bg_normal_gray : @color/bg_dark_gray
                contentLayBackgroundColor = ((skuStatusNormalBoolean) ? (DynamicUtil.getColorFromResource(contentLay, R.color.bg_normal_gray)) : (DynamicUtil.getColorFromResource(contentLay, R.color.bg_dark_gray)));
                // read "x " + ＄｛sku.quantity｝
                quantityString = ("x ") + (numString);
        }
        // Example: price 12.5, quantity 3 and status 2 give goodsPriceTv "￥12.5", goodsNumTv "x
        // 3", a visible invalidTv and a dark gray background. A whole price of 12 shows as
        // "￥12.0", because String.valueOf on a double keeps a decimal part.
        if ((dirtyFlags & 0x3L) != 0) {

            // The color resource is resolved through the root layout's context and wrapped as a
            // drawable before it is set as the background.
            ViewBindingAdapter.setBackground(this.contentLay, Converters.convertColorToDrawable(contentLayBackgroundColor));
            TextViewBindingAdapter.setText(this.descTv, skuTitleString);
            TextViewBindingAdapter.setText(this.goodsNumTv, quantityString);
            TextViewBindingAdapter.setText(this.goodsPriceTv, priceText);
            // A null url from a missing sku is passed straight to NetworkImageView.
            this.imageView.setImageUrl(skuImageUrl);
            this.invalidTv.setVisibility(invalidTvVisibility);
            TextViewBindingAdapter.setText(this.siteNameTv, skuWebSiteName);
            TextViewBindingAdapter.setText(this.titleTv, titleString);
        }
    }
    public static OrderCommodityViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads that take no component use the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderCommodityViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by id and returns the binding that matches it.
        return DataBindingUtil.<OrderCommodityViewBinding>inflate(inflater, R.layout.order_commodity_view, root, attachToRoot, bindingComponent);
    }
    public static OrderCommodityViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OrderCommodityViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag check still applies.
        return bind(inflater.inflate(R.layout.order_commodity_view, null, false), bindingComponent);
    }
    public static OrderCommodityViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OrderCommodityViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout gives its root this tag. Any other view is rejected with a RuntimeException
        // that names the tag actually found.
        if (!"layout/order_commodity_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderCommodityViewBinding(bindingComponent, view);
    }
}
