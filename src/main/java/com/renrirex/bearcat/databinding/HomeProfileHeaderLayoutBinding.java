/*
 * Keeps the home profile header views in step with a User. setUser stores the user and marks the
 * binding dirty. executeBindings later reads the avatar, username and deal group and pushes them
 * into the image view and three text views. One dirty-flag word, guarded by synchronizing on the
 * binding, is shared by the setters and the binding pass: 0x1 means the user changed, 0x2 means a
 * full refresh, and higher bits record which side of the deal-group null check was taken.
 * Instances come from the static inflate and bind methods, which check the root view's tag before
 * wrapping it.
 */
package com.renrirex.bearcat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;

public class HomeProfileHeaderLayoutBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id map sends the deal group setting layout to slot 5, so mapBindings finds that
     * LinearLayout by its id, while slots 0 to 4 are filled from views carrying binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.deal_group_setting_lay, 5);
    }
    // views
    public final android.widget.LinearLayout dealGroupSettingLay;
    public final android.widget.TextView dealSettingTv;
    private final android.widget.TextView mboundView3;
    public final com.renrirex.bearcat.widget.NetworkImageView profileHeaderIv;
    public final android.widget.TextView profileNameTv;
    public final android.widget.LinearLayout pullZoomScrollView;
    // variables
    private com.renrirex.model.model.User mUser;

    public HomeProfileHeaderLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a six-slot array, and each cast below depends on that slot order
        // matching the layout. Tags on the tag-found views are cleared once they are mapped; the
        // id-found dealGroupSettingLay is left alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dealGroupSettingLay = (android.widget.LinearLayout) bindings[5];
        this.dealSettingTv = (android.widget.TextView) bindings[4];
        this.dealSettingTv.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.profileHeaderIv = (com.renrirex.bearcat.widget.NetworkImageView) bindings[1];
        this.profileHeaderIv.setTag(null);
        this.profileNameTv = (android.widget.TextView) bindings[2];
        this.profileNameTv.setTag(null);
        this.pullZoomScrollView = (android.widget.LinearLayout) bindings[0];
        this.pullZoomScrollView.setTag(null);
        // Stores this binding on the root view so later binding lookups on that root return this
        // instance.
        setRootTag(root);
        // Starting with the full-refresh flag makes the first pass write every view even before
        // any user is set, so the views get null text and a null image URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs the flags with 0x2. That bit falls inside the
                // 0x3 mask tested by executeBindings, so every view is rewritten on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setUser or invalidateAll call until executeBindings snapshots and
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.user is accepted; any other id returns false and changes nothing. A non-User
        // value under BR.user fails the cast with ClassCastException.
        switch (variableId) {
            case BR.user :
                setUser((com.renrirex.model.model.User) variable);
                return true;
        }
        return false;
    }

    public void setUser(com.renrirex.model.model.User User) {
        // The user is not registered as an observed field, so later changes inside the same User
        // object do not rebind; setUser must be called again to refresh the views.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public com.renrirex.model.model.User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were declared to the superclass, so no field notification can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setUser call made during this pass sets
        // fresh flags for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAvatar = null;
        boolean userDealGroupNull = false;
        java.lang.String userDealGroupNullHint = null;
        java.lang.String userDealGroupNullUserDealGroupName = null;
        java.lang.String userDealGroupName = null;
        com.renrirex.model.model.User user = mUser;
        java.lang.String userUsername = null;
        com.renrirex.model.model.DealGroup userDealGroup = null;

        // Runs when the user changed (0x1) or a full refresh was requested (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // A null user leaves avatar, username and deal group null, and the null deal group
                // then selects the no-group branch below.
                if (user != null) {
                    // read user.avatar
                    userAvatar = user.getAvatar();
                    // read user.username
                    userUsername = user.getUsername();
                    // read user.dealGroup
                    userDealGroup = user.getDealGroup();
                }

                if (userDealGroup == null) {
                    userDealGroupNull = true;
                } else {
                    userDealGroupNull = false;
                }
            // Records the branch in the local flag copy: no group sets 0x8 and 0x20, and a group
            // sets 0x4 and 0x10. Of these, only 0x10 is tested later, to gate reading the group
            // name.
            if ((dirtyFlags & 0x3L) != 0) {
                if (userDealGroupNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // mboundView3 gets one of two fixed hint literals, depending only on whether the
                // user has a deal group.
                if (userDealGroupNull) {
                    userDealGroupNullHint = "\u8fd8\u6ca1\u6709\u62fc\u5355\u7ec4, ";
                }
                else {
                    userDealGroupNullHint = "\u6211\u7684\u62fc\u5355\u7ec4: ";
                }
        }
        // 0x10 is set only on the branch where the deal group exists, so the name is read only
        // when there is a group to read it from.
        if ((dirtyFlags & 0x10L) != 0) {

                if (userDealGroup != null) {
                    // read user.dealGroup.name
                    userDealGroupName = userDealGroup.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // With no group, dealSettingTv shows a fixed prompt literal; otherwise it shows
                // the group's name. For example, a group named "Team A" puts "Team A" there while
                // mboundView3 shows the second hint.
                if (userDealGroupNull) {
                    userDealGroupNullUserDealGroupName = "\u53bb\u8bbe\u7f6e>";
                }
                else {
                    userDealGroupNullUserDealGroupName = userDealGroupName;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // All four views are written together on any 0x1 or 0x2 pass, and null values from
                // a missing user are passed straight to setText and setImageUrl.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.dealSettingTv, userDealGroupNullUserDealGroupName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userDealGroupNullHint);
                this.profileHeaderIv.setImageUrl(userAvatar);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.profileNameTv, userUsername);
        }
    }

    public static HomeProfileHeaderLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeProfileHeaderLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and build the binding, honouring the caller's
        // parent and attach choice.
        return DataBindingUtil.<HomeProfileHeaderLayoutBinding>inflate(inflater, R.layout.home_profile_header_layout, root, attachToRoot, bindingComponent);
    }

    public static HomeProfileHeaderLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeProfileHeaderLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.home_profile_header_layout, null, false), bindingComponent);
    }

    public static HomeProfileHeaderLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeProfileHeaderLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged for home_profile_header_layout is accepted; any other view, or
        // one with no tag, throws RuntimeException instead of being wrapped.
        if (!"layout/home_profile_header_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeProfileHeaderLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
