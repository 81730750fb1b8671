/*
 * Binds one OrderSku to a cart row: title, spec text, price, quantity counter, image, checkbox,
 * and a normal or invalid look chosen from the SKU status. setSku records bit 0x1 and
 * invalidateAll records bit 0x2, and each requests a rebind. executeBindings takes and clears the
 * mask, derives every display value from the SKU in one pass, and pushes them to the views. The
 * checkbox is two-way: its inverse listener, attached on a full rebind, writes user toggles back
 * into the bound SKU.
 */
package com.renrirex.bearcat.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.view.View;
import android.widget.CompoundButton;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;

public class CartCommodityViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These two views have no binding expression and are located by resource id, at indices 9 and
     * 10 of the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_icon_lay, 9);
        sViewsWithIds.put(R.id.top_divider, 10);
    }

    // views
    public final android.widget.CheckBox checkCb;
    public final android.widget.RelativeLayout contentLay;
    public final com.renrirex.bearcat.ui.cart.CountView countCv;
    public final android.widget.TextView descTv;
    public final com.renrirex.bearcat.widget.NetworkImageView imageView;
    public final android.widget.TextView invalidTv;
    public final android.widget.FrameLayout leftIconLay;
    public final android.widget.LinearLayout priceLay;
    public final android.widget.TextView priceTv;
    public final android.widget.TextView titleTv;
    public final android.view.View topDivider;
    // variables
    private com.renrirex.model.model.OrderSku mSku;
    // writes the check box state back into sku.checked
    private InverseBindingListener checkCbCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the checked state at the moment of the toggle. It stores the state only when a
            // SKU is bound; with none bound, the toggle changes only the view.
            boolean checked = CartCommodityViewBinding.this.checkCb.isChecked();
            com.renrirex.model.model.OrderSku sku = CartCommodityViewBinding.this.mSku;
            if (sku != null) {
                sku.setChecked(checked);
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Pulls eleven views from the root by index. Indices 0 to 8 carry binding tags, which are
     * cleared here; 9 and 10 come from the id map and their tags are not touched.
     */
    public CartCommodityViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.checkCb = (android.widget.CheckBox) bindings[1];
        this.checkCb.setTag(null);
        this.contentLay = (android.widget.RelativeLayout) bindings[0];
        this.contentLay.setTag(null);
        this.countCv = (com.renrirex.bearcat.ui.cart.CountView) bindings[8];
        this.countCv.setTag(null);
        this.descTv = (android.widget.TextView) bindings[5];
        this.descTv.setTag(null);
        this.imageView = (com.renrirex.bearcat.widget.NetworkImageView) bindings[3];
        this.imageView.setTag(null);
        this.invalidTv = (android.widget.TextView) bindings[2];
        this.invalidTv.setTag(null);
        this.leftIconLay = (android.widget.FrameLayout) bindings[9];
        this.priceLay = (android.widget.LinearLayout) bindings[6];
        this.priceLay.setTag(null);
        this.priceTv = (android.widget.TextView) bindings[7];
        this.priceTv.setTag(null);
        this.titleTv = (android.widget.TextView) bindings[4];
        this.titleTv.setTag(null);
        this.topDivider = (android.view.View) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the full-rebind bit. Besides refreshing every view, it is the only bit that
            // makes executeBindings attach the checkbox listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is also true right after construction, because the constructor sets bit 0x2.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.sku is accepted. Any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        switch (variableId) {
            case BR.sku :
                setSku((com.renrirex.model.model.OrderSku) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A null SKU is allowed; the next pass then shows the defaults traced below. The flag is set
     * before the rebind request, so the scheduled pass picks it up.
     */
    public void setSku(com.renrirex.model.model.OrderSku Sku) {
        this.mSku = Sku;
        synchronized (this) {
            mDirtyFlags |= 0x1L;

        }
        notifyPropertyChanged(BR.sku);
        super.requestRebind();
    }

    public com.renrirex.model.model.OrderSku getSku() {
        return mSku;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the SKU is observed here. Changed values, including a checked state
        // written by the listener, reach the other views only after setSku or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and reset under the lock, so bits set by another thread during this
        // pass are kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int invalidTvVisibility = 0;
        int normalVisibility = 0;
        com.renrirex.model.model.OrderSku sku = mSku;
        double skuPrice = 0.0;
        java.lang.String skuSkuTitle = null;
        int skuStatus = 0;
        int skuQuantity = 0;
        java.lang.String skuTitle = null;
        boolean skuChecked = false;
        java.lang.String descTvText = null;
        int viewBgColor = 0;
        java.lang.String skuImageUrl = null;
        java.lang.String priceTvText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no SKU, every value keeps its default: price 0.0, status 0, quantity 0,
            // unchecked, and a null title, spec title and image URL.
            if (sku != null) {
                skuPrice = sku.getPrice();
                skuSkuTitle = sku.getSkuTitle();
                skuStatus = sku.getStatus();
                skuQuantity = sku.getQuantity();
                skuTitle = sku.getTitle();
                skuChecked = sku.isChecked();
                skuImageUrl = sku.getImageUrl();
            }
            java.lang.String skuPriceText = java.lang.String.valueOf(skuPrice);
            // Joins a fixed label with the spec title. Java string concatenation renders a null
            // spec title as the text null.
            descTvText = "\u89c4\u683c: " + skuSkuTitle;
            // read sku.status == 0
            boolean skuNormal = skuStatus == 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if (skuNormal) {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L | 0x40L;
                }
            }
            // Example: price 12.5 becomes "12.5" through String.valueOf, so the price text is this
            // fixed prefix followed by 12.5. With no SKU it ends in 0.0.
            priceTvText = "\uffe5" + skuPriceText;
            // A normal row hides invalidTv and shows the checkbox and the price. An invalid row
            // reverses both.
            invalidTvVisibility = ((skuNormal) ? (View.GONE) : (View.VISIBLE));
            // Example: status 0 gives normalVisibility VISIBLE and invalidTvVisibility GONE, while
            // status 1 or -1 gives the reverse. A missing SKU counts as status 0, so its row looks
            // normal.
            normalVisibility = ((skuNormal) ? (View.VISIBLE) : (View.GONE));
            // Colors are resolved through contentLay, so they follow that view's resources: white
            // for a normal row, dark gray for an invalid one.
            if (skuNormal) {
                viewBgColor = DynamicUtil.getColorFromResource(this.contentLay, R.color.white);
            } else {
                viewBgColor = DynamicUtil.getColorFromResource(this.contentLay, R.color.bg_dark_gray);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All ten view updates run together whenever either bit is set. The background color
            // is wrapped into a drawable before it is applied.
            CompoundButtonBindingAdapter.setChecked(this.checkCb, skuChecked);
            this.checkCb.setVisibility(normalVisibility);
            ViewBindingAdapter.setBackground(this.contentLay, Converters.convertColorToDrawable(viewBgColor));
            this.countCv.setCount(skuQuantity);
            TextViewBindingAdapter.setText(this.descTv, descTvText);
            this.imageView.setImageUrl(skuImageUrl);
            this.invalidTv.setVisibility(invalidTvVisibility);
            this.priceLay.setVisibility(normalVisibility);
            TextViewBindingAdapter.setText(this.priceTv, priceTvText);
            TextViewBindingAdapter.setText(this.titleTv, skuTitle);
        }
        // Only bit 0x2 attaches the listener, so it is attached at construction and after each
        // invalidateAll, but not on setSku. The plain checked-change slot is passed null, so only
        // the inverse listener hears toggles.
        if ((dirtyFlags & 0x2L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.checkCb, (CompoundButton.OnCheckedChangeListener) null, checkCbCheckedAttrChanged);
        }
    }

    /**
     * Like the other parameterless-component overloads, this falls back to the default
     * DataBindingComponent.
     */
    public static CartCommodityViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets DataBindingUtil inflate under the given parent, attaching only if attachToRoot is true,
     * and create the binding.
     */
    public static CartCommodityViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CartCommodityViewBinding>inflate(inflater, R.layout.cart_commodity_view, root, attachToRoot, bindingComponent);
    }

    public static CartCommodityViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and never attaches, then validates the tag and binds.
     */
    public static CartCommodityViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.cart_commodity_view, null, false), bindingComponent);
    }

    public static CartCommodityViewBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CartCommodityViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag, such as one from another layout's view, throws before any
        // view lookup happens.
        if (!"layout/cart_commodity_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartCommodityViewBinding(bindingComponent, view);
    }
}
