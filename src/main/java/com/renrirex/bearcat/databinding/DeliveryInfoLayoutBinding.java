/*
 * Fills a delivery information layout from one DeliverInfo: the deliver name, the deal group's
 * name, and that group's contact name and phone. The group block and the deliver tip are visible
 * only when the deliver type equals DeliverInfo.DELIVER_SELF; otherwise both are GONE. setDelivery
 * stores the object, sets bit 0x1 and requests a rebind. executeBindings then walks the object
 * chain with a null check at each level and writes all six bound views together. The static
 * factories inflate the layout or bind an existing view, and they reject a root with the wrong
 * tag.
 */
package com.renrirex.bearcat.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;
import com.renrirex.model.model.DeliverInfo;

public class DeliveryInfoLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // send_tv has an id but no expression. It is found by id into slot 7 and gets neither text
        // nor a cleared tag here.
        sViewsWithIds.put(R.id.send_tv, 7);
    }
    // views
    public final android.widget.TextView sendPriceTv;
    public final android.widget.TextView sendTv;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout groupLayout;
    private final android.widget.TextView groupNameTv;
    private final android.widget.TextView contactTv;
    private final android.widget.TextView phoneTv;
    private final android.widget.TextView deliverTipTv;
    // variables
    private DeliverInfo mDelivery;

    public DeliveryInfoLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has eight slots: 0 is the root, 1 to 6 are the bound views, and 7 is the
        // id-only send_tv.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.groupLayout = (android.widget.LinearLayout) bindings[2];
        this.groupLayout.setTag(null);
        this.groupNameTv = (android.widget.TextView) bindings[3];
        this.groupNameTv.setTag(null);
        this.contactTv = (android.widget.TextView) bindings[4];
        this.contactTv.setTag(null);
        this.phoneTv = (android.widget.TextView) bindings[5];
        this.phoneTv.setTag(null);
        this.deliverTipTv = (android.widget.TextView) bindings[6];
        this.deliverTipTv.setTag(null);
        // Slot 1 takes the deliver name. Slots 2 to 6 hold the group block, its texts and the tip.
        this.sendPriceTv = (android.widget.TextView) bindings[1];
        this.sendPriceTv.setTag(null);
        this.sendTv = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // This replaces the all-ones initial flags with the full-refresh bit, so the first pass
        // runs even with a null delivery. In that case the texts get null, except the contact
        // text.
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
        boolean variableSet = true;
            // A value that is not a DeliverInfo throws ClassCastException, while null is accepted.
            if (BR.delivery == variableId) {
                setDelivery((DeliverInfo) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setDelivery(DeliverInfo Delivery) {
        // Only the reference is stored, and no field listener is registered. Later changes inside
        // the same DeliverInfo reach the views only after setDelivery is called again.
        this.mDelivery = Delivery;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.delivery);
        super.requestRebind();
    }
    public DeliverInfo getDelivery() {
        return mDelivery;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to super, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setDelivery during this pass
            // sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int deliveryDeliverTypeSelfVisibility = 0;
        boolean deliveryDeliverTypeSelf = false;
        java.lang.String groupNameTvJavaLangStringDeliveryDealGroupName = null;
        java.lang.String contactTvJavaLangStringUpdateTo = null;
        java.lang.String phoneTvJavaLangStringContactPhone = null;
        com.renrirex.model.model.Contact deliveryDealGroupContacts = null;
        java.lang.String deliveryDealGroupName = null;
        java.lang.String deliveryDealGroupContactsName = null;
        java.lang.String deliveryDealGroupContactsPhone = null;
        java.lang.String deliveryDeliverName = null;
        com.renrirex.model.model.DealGroup deliveryDealGroup = null;
        com.renrirex.model.model.DeliverInfo delivery = mDelivery;
        int deliveryDeliverType = 0;


        if ((dirtyFlags & 0x3L) != 0) {



                    // A null delivery leaves deliverType at 0. Visibility then depends only on
                    // whether DELIVER_SELF equals 0.
                    if (delivery != null) {
                        // read delivery.deliverType
                        deliveryDeliverType = delivery.getDeliverType();
                    }


                    // read delivery.deliverType == 1
                    deliveryDeliverTypeSelf = (deliveryDeliverType) == (DeliverInfo.DELIVER_SELF);
                if((dirtyFlags & 0x3L) != 0) {
                    if(deliveryDeliverTypeSelf) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            // With a null delivery, the group and the deliver name stay null. Every later read is
            // guarded, so a null anywhere in the chain only blanks the values below it.
            if (delivery != null) {
                // read delivery.dealGroup
                deliveryDealGroup = delivery.getDealGroup();
                // read delivery.deliverName
                deliveryDeliverName = delivery.getDeliverName();
            }
            // Example: a deliverType equal to DELIVER_SELF gives View.VISIBLE. Any other value
            // gives View.GONE, which hides the view and also frees its space.
            if(deliveryDeliverTypeSelf) {
                    deliveryDeliverTypeSelfVisibility = View.VISIBLE;
            }
            else {
                    deliveryDeliverTypeSelfVisibility = View.GONE;
            }


            // A null dealGroup leaves the group name, the contacts, and the contact name and phone
            // all null.
            if (deliveryDealGroup != null) {
                // read delivery.dealGroup.name
                deliveryDealGroupName = deliveryDealGroup.getName();
                // read delivery.dealGroup.contacts
                deliveryDealGroupContacts = deliveryDealGroup.getContacts();
            }
            // read delivery.deliverType == 1 ? View.VISIBLE : View.GONE


            if (deliveryDealGroupContacts != null) {
                // read delivery.dealGroup.contacts.name
                deliveryDealGroupContactsName = deliveryDealGroupContacts.getName();
                // read delivery.dealGroup.contacts.phone
                deliveryDealGroupContactsPhone = deliveryDealGroupContacts.getPhone();
            }
                // The group name and the phone pass through unchanged, so a null reaches setText
                // as null.
                groupNameTvJavaLangStringDeliveryDealGroupName = deliveryDealGroupName;
                    // With a null contacts name, Java string concatenation appends the text "null".
                    contactTvJavaLangStringUpdateTo = "帮大家收货: " + deliveryDealGroupContactsName;
                    phoneTvJavaLangStringContactPhone = deliveryDealGroupContactsPhone;
        }
        // Both visibility calls use the same value, so the group layout and the tip are always
        // shown or hidden together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.groupLayout.setVisibility(deliveryDeliverTypeSelfVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupNameTv, groupNameTvJavaLangStringDeliveryDealGroupName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactTv, contactTvJavaLangStringUpdateTo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneTv, phoneTvJavaLangStringContactPhone);
            this.deliverTipTv.setVisibility(deliveryDeliverTypeSelfVisibility);
            // The deliver name goes to sendPriceTv, not to sendTv.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sendPriceTv, deliveryDeliverName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): delivery
        flag 1 (0x2L): null
        flag 2 (0x4L): delivery.deliverType == 1 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): delivery.deliverType == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/

    public static DeliveryInfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DeliveryInfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is false, the parent only supplies layout parameters.
        return android.databinding.DataBindingUtil.<DeliveryInfoLayoutBinding>inflate(inflater, com.renrirex.bearcat.R.layout.delivery_info_layout, root, attachToRoot, bindingComponent);
    }
    public static DeliveryInfoLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DeliveryInfoLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The root is inflated with no parent, so it has no parent layout parameters when bind
        // checks its tag.
        return bind(inflater.inflate(com.renrirex.bearcat.R.layout.delivery_info_layout, null, false), bindingComponent);
    }
    public static DeliveryInfoLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DeliveryInfoLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag throws, so a view from another layout is never mapped into these
        // eight slots.
        if (!"layout/delivery_info_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DeliveryInfoLayoutBinding(bindingComponent, view);
    }
}
