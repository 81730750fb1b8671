/*
 * Binds a User to the settings screen: avatar, nickname, phone and deal-group name, plus the image
 * cache size and the app version. setUser sets dirty bit 1 and invalidateAll sets bit 2.
 * executeBindings reads both bits under the lock and refreshes only what they cover. User-derived
 * text is recomputed for either bit, but cache size and version are read only on a full refresh,
 * so setting a new user alone leaves them unchanged. A missing phone or deal group falls back to
 * one fixed placeholder string.
 */
package com.renrirex.bearcat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;
import com.renrirex.bearcat.util.glide.ImageCacheUtil;
import com.renrirex.bearcat.widget.NetworkImageView;
import com.renrirex.model.model.DealGroup;
import com.renrirex.model.model.User;
import com.renrirex.service.utils.Environment;

public class ActivitySettingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout cacheClearLay;
    public final TextView cacheTv;
    public final TextView goodsGroupTv;
    public final LinearLayout groupLay;
    public final LinearLayout logoutLay;
    private final LinearLayout mboundView0;
    private final TextView mboundView3;
    public final LinearLayout nickNameLay;
    public final TextView nickNameTv;
    public final LinearLayout phoneLay;
    public final NetworkImageView protraitImageIv;
    public final LinearLayout protraitLay;
    public final Toolbar toolbar;
    public final LinearLayout versionInfoLay;
    public final TextView versionInfoTv;
    /**
     * The constructor's invalidateAll replaces this with 2 before the first pass.
     */
    private long mDirtyFlags = -1L;
    private User mUser;

    static {
        // This layout has no included layouts, so mapBindings receives null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.protrait_lay, 8);
        sViewsWithIds.put(R.id.nick_name_lay, 9);
        sViewsWithIds.put(R.id.phone_lay, 10);
        sViewsWithIds.put(R.id.group_lay, 11);
        sViewsWithIds.put(R.id.cache_clear_lay, 12);
        sViewsWithIds.put(R.id.version_info_lay, 13);
        sViewsWithIds.put(R.id.logout_lay, 14);
    }

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots: 0 to 6 are the tagged views bound below, and 7 to 14 are the toolbar and
        // rows registered by id in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.cacheClearLay = (LinearLayout) bindings[12];
        this.cacheTv = (TextView) bindings[5];
        this.cacheTv.setTag(null);
        this.goodsGroupTv = (TextView) bindings[4];
        this.goodsGroupTv.setTag(null);
        this.groupLay = (LinearLayout) bindings[11];
        this.logoutLay = (LinearLayout) bindings[14];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nickNameLay = (LinearLayout) bindings[9];
        this.nickNameTv = (TextView) bindings[2];
        this.nickNameTv.setTag(null);
        this.phoneLay = (LinearLayout) bindings[10];
        this.protraitImageIv = (NetworkImageView) bindings[1];
        this.protraitImageIv.setTag(null);
        this.protraitLay = (LinearLayout) bindings[8];
        this.toolbar = (Toolbar) bindings[7];
        this.versionInfoLay = (LinearLayout) bindings[13];
        this.versionInfoTv = (TextView) bindings[6];
        this.versionInfoTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Unlike setUser, this notifies no property listeners; it only marks every view stale and
        // schedules a pass.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.user:
                // A non-User object under this id throws ClassCastException; any other id makes
                // the method return false.
                setUser((User) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUser(User User) {
        this.mUser = User;
        synchronized (this) {
            // OR-ing keeps bit 2 if a full refresh is already queued, so cache size and version
            // are still refreshed on the next pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    public User getUser() {
        return this.mUser;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are cleared inside the lock, so a setter that runs mid-pass schedules a
            // new rebind instead of being lost.
            this.mDirtyFlags = 0L;
        }
        String groupText = null;
        boolean phoneEmpty = false;
        String phone = null;
        String phoneText = null;
        String cacheSize = null;
        String groupName = null;
        String avatar = null;
        String username = null;
        DealGroup dealGroup = null;
        User user = this.mUser;
        boolean dealGroupMissing = false;
        if ((dirtyFlags & 2L) != 0L) {
            // Bit 2 only: a setUser call on its own never re-reads the cache size.
            cacheSize = ImageCacheUtil.getCacheSize();
        }
        if ((dirtyFlags & 3L) != 0L) {
            // With a null user every field stays null, so phone and group show the placeholder,
            // the nickname is cleared, and the avatar receives a null URL.
            if (user != null) {
                phone = user.getPhone();
                avatar = user.getAvatar();
                username = user.getUsername();
                dealGroup = user.getDealGroup();
            }
            phoneEmpty = TextUtils.isEmpty(phone);
            // dealGroupMissing drives the placeholder choice below and also bit 4, which gates
            // reading the group name.
            if (dealGroup == null) {
                dealGroupMissing = true;
            } else {
                dealGroupMissing = false;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (phoneEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (dealGroupMissing) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            if (phoneEmpty) {
                // The same placeholder text is used for the group fallback below. Example: a phone
                // of null or "" shows it, while a phone of "123" shows "123".
                phoneText = "\u672a\u8bbe\u7f6e";
            } else {
                phoneText = phone;
            }
        }
        // Bit 4 is set only when dealGroup is non-null, so getName is never reached on a null
        // group.
        if ((dirtyFlags & 4L) != 0L && dealGroup != null) {
            groupName = dealGroup.getName();
        }
        if ((dirtyFlags & 3L) != 0L) {
            if (dealGroupMissing) {
                groupText = "\u672a\u8bbe\u7f6e";
            } else {
                // A group whose name is null shows empty text, not the placeholder, because only a
                // null group triggers the fallback.
                groupText = groupName;
            }
        }
        if ((dirtyFlags & 2L) != 0L) {
            TextViewBindingAdapter.setText(this.cacheTv, cacheSize);
            // Version text comes from Environment and, like the cache size, is updated only on a
            // full refresh.
            TextViewBindingAdapter.setText(this.versionInfoTv, Environment.version());
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.goodsGroupTv, groupText);
            TextViewBindingAdapter.setText(this.mboundView3, phoneText);
            TextViewBindingAdapter.setText(this.nickNameTv, username);
            // The avatar URL, even when null, is passed straight to the image view to load.
            this.protraitImageIv.setImageUrl(avatar);
        }
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    public static ActivitySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view's tag must match this layout exactly; any other view makes bind throw
        // instead of building a binding over the wrong views.
        if ("layout/activity_setting_0".equals(view.getTag())) {
            return new ActivitySettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
