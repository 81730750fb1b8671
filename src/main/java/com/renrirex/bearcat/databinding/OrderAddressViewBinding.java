/*
 * Binds an order address layout to a BuyerInfo model and an isEditable flag. The model appears
 * both in a read-only summary (name, phone, region, full info) and in an edit form made of
 * EditText fields. Setters record which input changed as bits in mDirtyFlags (0x1 editable, 0x2
 * buyer, 0x4 full invalidate) and request a rebind. executeBindings later takes and clears those
 * bits under the object lock and writes only the views whose inputs changed. Text typed into the
 * bound views flows back through the InverseBindingListener fields into the current BuyerInfo.
 * Instances come from the static inflate or bind factories, and the constructor calls
 * invalidateAll so the first rebind writes every view.
 */
package com.renrirex.bearcat.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;
import com.renrirex.model.model.BuyerInfo;

public class OrderAddressViewBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions are located by resource id and placed at
        // indices 12 and 13 of the bindings array; the other indices come from the layout's
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.addr_save_btn, 13);
    }
    // views
    public final LinearLayout addrEditLay;
    public final LinearLayout addrInfoLay;
    public final Button addrSaveBtn;
    public final EditText addressEt;
    public final TextView areaTv;
    public final View bottomDivider;
    public final View divider;
    public final ImageView imageArrowIv;
    private final LinearLayout mboundView0;
    private final TextView mboundView3;
    private final TextView mboundView4;
    public final TextView nameTv;
    public final EditText phoneEt;
    public final EditText receiverNameEt;
    // variables
    private boolean mIsEditable;
    /**
     * Null is allowed: executeBindings then writes null text into every bound text view and treats
     * the name as empty.
     */
    private BuyerInfo mBuyerInfo;
    // listeners
    private android.databinding.InverseBindingListener addressEtTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of buyerInfo.address
            //         is buyerInfo.setAddress(buyerInfoAddress)
            String buyerInfoAddress = null;
            // buyerInfo
            BuyerInfo buyerInfo = mBuyerInfo;
            // buyerInfo != null
            boolean buyerInfoJavaLangObjectNull = false;
            // buyerInfo.setAddress(buyerInfoAddress)
            // buyerInfoAddress = addressEt.getText()
            buyerInfoAddress = TextViewBindingAdapter.getTextString(addressEt);
            // buyerInfo != null
            buyerInfoJavaLangObjectNull = (buyerInfo) != (null);
            if (buyerInfoJavaLangObjectNull) {
                buyerInfo.setAddress(buyerInfoAddress);
            }
        }
    };
    /**
     * Writes the text of mboundView3, the summary phone view, back into the buyer's phone. Both
     * this view and phoneEt feed setPhone, so whichever changes last decides the stored value.
     */
    private android.databinding.InverseBindingListener phoneTvTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of buyerInfo.phone
            //         is buyerInfo.setPhone(buyerInfoPhone)
            String buyerInfoPhone = null;
            // buyerInfo
            BuyerInfo buyerInfo = mBuyerInfo;
            // buyerInfo != null
            boolean buyerInfoJavaLangObjectNull = false;
            // buyerInfo.setPhone(buyerInfoPhone)
            // buyerInfoPhone = mboundView3.getText()
            buyerInfoPhone = TextViewBindingAdapter.getTextString(mboundView3);
            // buyerInfo != null
            buyerInfoJavaLangObjectNull = (buyerInfo) != (null);
            if (buyerInfoJavaLangObjectNull) {
                buyerInfo.setPhone(buyerInfoPhone);
            }
        }
    };
    /**
     * Same pattern for nameTv; nameTv and receiverNameEt both write the name, so the last edited
     * one decides the stored value.
     */
    private android.databinding.InverseBindingListener nameTvTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of buyerInfo.name
            //         is buyerInfo.setName(buyerInfoName)
            String buyerInfoName = null;
            // buyerInfo
            BuyerInfo buyerInfo = mBuyerInfo;
            // buyerInfo != null
            boolean buyerInfoJavaLangObjectNull = false;
            // buyerInfo.setName(buyerInfoName)
            // buyerInfoName = nameTv.getText()
            buyerInfoName = TextViewBindingAdapter.getTextString(nameTv);
            // buyerInfo != null
            buyerInfoJavaLangObjectNull = (buyerInfo) != (null);
            if (buyerInfoJavaLangObjectNull) {
                buyerInfo.setName(buyerInfoName);
            }
        }
    };
    /**
     * Copies phoneEt text into the buyer's phone when a buyer is set.
     */
    private android.databinding.InverseBindingListener phoneEtTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of buyerInfo.phone
            //         is buyerInfo.setPhone(buyerInfoPhone)
            String buyerInfoPhone = null;
            // buyerInfo
            BuyerInfo buyerInfo = mBuyerInfo;
            // buyerInfo != null
            boolean buyerInfoJavaLangObjectNull = false;
            // buyerInfo.setPhone(buyerInfoPhone)
            // buyerInfoPhone = phoneEt.getText()
            buyerInfoPhone = TextViewBindingAdapter.getTextString(phoneEt);
            // buyerInfo != null
            buyerInfoJavaLangObjectNull = (buyerInfo) != (null);
            if (buyerInfoJavaLangObjectNull) {
                buyerInfo.setPhone(buyerInfoPhone);
            }
        }
    };
    /**
     * Copies receiverNameEt text into the buyer's name when a buyer is set. The name decides
     * whether the edit form shows, but the layout switch itself waits for the next rebind
     * triggered by a setter or invalidateAll.
     */
    private android.databinding.InverseBindingListener receiverNameEtTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of buyerInfo.name
            //         is buyerInfo.setName(buyerInfoName)
            String buyerInfoName = null;
            // buyerInfo
            BuyerInfo buyerInfo = mBuyerInfo;
            // buyerInfo != null
            boolean buyerInfoJavaLangObjectNull = false;
            // buyerInfo.setName(buyerInfoName)
            // buyerInfoName = receiverNameEt.getText()
            buyerInfoName = TextViewBindingAdapter.getTextString(receiverNameEt);
            // buyerInfo != null
            buyerInfoJavaLangObjectNull = (buyerInfo) != (null);
            if (buyerInfoJavaLangObjectNull) {
                buyerInfo.setName(buyerInfoName);
            }
        }
    };
    // Dirty flag
    private   long mDirtyFlags = -1L;

    /**
     * Requires a root whose children carry the layout's binding tags. mapBindings fills the
     * 14-slot array by index, each view is cast to its expected type, and its binding tag is
     * cleared; divider and addrSaveBtn, found by id, keep their tags. setRootTag links the root
     * back to this binding before invalidateAll schedules the first full bind.
     */
    public OrderAddressViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.addrEditLay = (LinearLayout) bindings[6];
        this.addrEditLay.setTag(null);
        this.addrInfoLay = (LinearLayout) bindings[1];
        this.addrInfoLay.setTag(null);
        this.addrSaveBtn = (Button) bindings[13];
        this.addressEt = (EditText) bindings[10];
        this.addressEt.setTag(null);
        this.areaTv = (TextView) bindings[9];
        this.areaTv.setTag(null);
        this.bottomDivider = (View) bindings[11];
        this.bottomDivider.setTag(null);
        this.divider = (View) bindings[12];
        this.imageArrowIv = (ImageView) bindings[5];
        this.imageArrowIv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nameTv = (TextView) bindings[2];
        this.nameTv.setTag(null);
        this.phoneEt = (EditText) bindings[8];
        this.phoneEt.setTag(null);
        this.receiverNameEt = (EditText) bindings[7];
        this.receiverNameEt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x4 alone satisfies every mask tested in
                // executeBindings (0x4, 0x5, 0x6, 0x7), so the next pass rewrites all views and
                // reattaches the text watchers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the 0x4 left by the constructor until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for unknown ids so the caller can tell that the variable doesn't belong to
        // this layout.
        boolean variableSet = true;
        if (BR.isEditable == variableId) {
            // Unboxes the Boolean, so passing null for isEditable throws a NullPointerException.
            setIsEditable((Boolean) variable);
        }
        else if (BR.buyerInfo == variableId) {
            // The cast throws ClassCastException if the object is not a BuyerInfo; null passes
            // through and clears the buyer.
            setBuyerInfo((BuyerInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsEditable(boolean isEditable) {
        // executeBindings reads this field after clearing the bits, so the pass that consumes bit
        // 0x1 uses the value stored here.
        this.mIsEditable = isEditable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEditable);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // in a row fold into one pass with their bits combined (both setters together give 0x3).
        super.requestRebind();
    }
    public boolean getIsEditable() {
        return mIsEditable;
    }
    public void setBuyerInfo(BuyerInfo buyerInfo) {
        this.mBuyerInfo = buyerInfo;
        synchronized(this) {
            // Bit 0x2 selects the text writes (mask 0x6) and the layout switch (mask 0x7), but not
            // the views that depend only on isEditable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buyerInfo);
        super.requestRebind();
    }
    public BuyerInfo getBuyerInfo() {
        return mBuyerInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields (see the super call), there is nothing to react to; changes
        // made inside BuyerInfo show up only when a setter or invalidateAll sets a dirty bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means setter calls that arrive during
            // this pass set bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buyerInfoName = null;
        int isEditableViewVISIBLEViewGONE = 0;
        int isEditableBackgroundColor = 0;
        int addrEditLayAndroidViewViewVISIBLEViewGONE = 0;
        boolean buyerInfoNameAndroidTextTextUtilsIsEmptyBuyerInfoName = false;
        java.lang.String buyerInfoAddress = null;
        boolean isEditable = mIsEditable;
        java.lang.String buyerInfoCompleteInfo = null;
        java.lang.String buyerInfoPhone = null;
        java.lang.String buyerInfoCompleteRegion = null;
        int addrInfoLayViewAndroidViewViewVISIBLEViewGONE = 0;
        BuyerInfo buyerInfo = mBuyerInfo;

        // Mask 0x5 means the editable bit or a full invalidate. Example: isEditable false gives
        // GONE for the divider and arrow and bg_normal_gray for the root; true gives VISIBLE and
        // white.
        if (((dirtyFlags & 0x5L) != 0)) {
            if (((dirtyFlags & 0x5L) != 0)) {
                if (isEditable) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                }
            }
            isEditableViewVISIBLEViewGONE = ((isEditable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            isEditableBackgroundColor = ((isEditable) ? (DynamicUtil.getColorFromResource(mboundView0, R.color.white)) : (DynamicUtil.getColorFromResource(mboundView0, R.color.bg_normal_gray)));
        }
        // Mask 0x7: the name is read whenever either input changed, because the edit-form switch
        // depends on both the name and isEditable.
        if (((dirtyFlags & 0x7L) != 0)) {


                if (buyerInfo != null) {
                    // read buyerInfo.name
                    buyerInfoName = buyerInfo.getName();
                }


                // read android.text.TextUtils.isEmpty(buyerInfo.name)
                buyerInfoNameAndroidTextTextUtilsIsEmptyBuyerInfoName = android.text.TextUtils.isEmpty(buyerInfoName);
            if (((dirtyFlags & 0x7L) != 0)) {
                if (buyerInfoNameAndroidTextTextUtilsIsEmptyBuyerInfoName) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // The remaining fields feed only text views, so they are read only when the buyer
            // changed or on a full invalidate.
            if (((dirtyFlags & 0x6L) != 0)) {

                        if (buyerInfo != null) {
                            // read buyerInfo.address
                            buyerInfoAddress = buyerInfo.getAddress();
                            // read buyerInfo.completeInfo
                            buyerInfoCompleteInfo = buyerInfo.getCompleteInfo();
                            // read buyerInfo.phone
                            buyerInfoPhone = buyerInfo.getPhone();
                            // read buyerInfo.completeRegion
                            buyerInfoCompleteRegion = buyerInfo.getCompleteRegion();
                        }
            }
        }
        if (((dirtyFlags & 0x100L) != 0) && ((dirtyFlags & 0x5L) != 0)) {
                if (isEditable) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                }
        }
        // Example: editable true with name null gives showEditLay true, so addrEditLay is VISIBLE
        // and addrInfoLay GONE; editable true with name "abc", or editable false with any name,
        // shows the summary and hides the form. The two layouts always get opposite values.
        if (((dirtyFlags & 0x7L) != 0)) {
            // the edit form shows only when editable and no name is set yet
            boolean showEditLay = buyerInfoNameAndroidTextTextUtilsIsEmptyBuyerInfoName ? isEditable : false;
            if (((dirtyFlags & 0x7L) != 0)) {
                if (showEditLay) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                }
            }
            addrInfoLayViewAndroidViewViewVISIBLEViewGONE = ((showEditLay) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            addrEditLayAndroidViewViewVISIBLEViewGONE = ((showEditLay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((0x7L & dirtyFlags) != 0) {

            // Applied under the same mask that computed them, so the zero defaults of these locals
            // are never written.
            this.addrEditLay.setVisibility(addrEditLayAndroidViewViewVISIBLEViewGONE);
            this.addrInfoLay.setVisibility(addrInfoLayViewAndroidViewViewVISIBLEViewGONE);
        }
        if ((0x6L & dirtyFlags) != 0) {

            // With a null buyer every value below is null, which clears all seven views. nameTv
            // and receiverNameEt both show the name, and mboundView3 and phoneEt both show the
            // phone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressEt, buyerInfoAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.areaTv, buyerInfoCompleteRegion);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, buyerInfoPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, buyerInfoCompleteInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, buyerInfoName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEt, buyerInfoPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiverNameEt, buyerInfoName);
        }
        if ((0x4L & dirtyFlags) != 0) {

            // Watchers are attached only on a full invalidate (bit 0x4), not on each buyer change,
            // and the inverse listener is the only callback supplied. They are attached after the
            // setText calls above, so on the first pass the initial text is not echoed back into
            // the buyer.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressEtTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTvTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameTv, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameTvTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEtTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.receiverNameEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, receiverNameEtTextListener);
        }
        if ((0x5L & dirtyFlags) != 0) {

            // The divider and arrow follow isEditable alone; the root background color is wrapped
            // into a drawable before it is set.
            this.bottomDivider.setVisibility(isEditableViewVISIBLEViewGONE);
            this.imageArrowIv.setVisibility(isEditableViewVISIBLEViewGONE);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(isEditableBackgroundColor));
        }
    }
    /**
     * Inflates into an optional parent through DataBindingUtil, using the default binding
     * component.
     */
    public static OrderAddressViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderAddressViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<OrderAddressViewBinding>inflate(inflater, com.renrirex.bearcat.R.layout.order_address_view, root, attachToRoot, bindingComponent);
    }
    public static OrderAddressViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderAddressViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag
        // check applies.
        return bind(inflater.inflate(com.renrirex.bearcat.R.layout.order_address_view, null, false), bindingComponent);
    }
    public static OrderAddressViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderAddressViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view inflated from another layout fails
        // here with a RuntimeException that names the tag found. The constructor then overwrites
        // that tag through setRootTag.
        if (!"layout/order_address_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderAddressViewBinding(bindingComponent, view);
    }
}
