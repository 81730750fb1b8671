/*
 * Binds an int type to a selection layout and chooses either a school variant or a city variant of
 * one icon and three texts. setType or setVariable stores the value, sets bit 0x1 and requests a
 * rebind. executeBindings compares the type with DealGroup.DEAL_TYPE_SCHOOL and writes the icon
 * and all three strings in one pass. The toolbar, recycler view and finish text view are exposed
 * to callers but get no bound values here. The static factories inflate the layout or bind an
 * existing view, after checking the root tag.
 */
package com.renrirex.bearcat.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;
import com.renrirex.model.model.DealGroup;

public class DealSchoolSelectLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no bound expressions, so they are found by id. The numbers are
     * their slots in the binding array, placed after the root and the four bound views in slots 0
     * to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.finish_tv, 7);
    }
    // views
    public final android.widget.TextView finishTv;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView iconView;
    private final android.widget.TextView selectTv;
    private final android.widget.TextView notFoundTv;
    private final android.widget.TextView subtitleTv;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private int mType;

    public DealSchoolSelectLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has eight slots: 0 is the root, 1 to 4 are the bound icon and texts, and 5 to
        // 7 are the id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.finishTv = (android.widget.TextView) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.selectTv = (android.widget.TextView) bindings[2];
        this.selectTv.setTag(null);
        this.notFoundTv = (android.widget.TextView) bindings[3];
        this.notFoundTv.setTag(null);
        this.subtitleTv = (android.widget.TextView) bindings[4];
        this.subtitleTv.setTag(null);
        // The id-only views in slots 5 to 7 do not get setTag(null), unlike the bound views above.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[5];
        setRootTag(root);
        // The all-ones initial flags are replaced by the full-refresh bit, so the first pass picks
        // a variant even if setType is never called. In that case mType is 0, and the variant
        // depends on whether 0 equals DEAL_TYPE_SCHOOL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops a pending 0x1 bit. Every write still happens, because both
                // checks in executeBindings use the mask 0x3.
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
            // The (int) cast unboxes an Integer, so a null or non-Integer value throws instead of
            // returning false.
            if (BR.type == variableId) {
                setType((int) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setType(int Type) {
        // Each call sets the bit and requests a rebind even when the value is unchanged. Repeated
        // calls therefore redo the drawable load and the text writes.
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    public int getType() {
        return mType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared atomically, so a setType that races with this pass
            // sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable iconViewAndroidDrawableIconSchoolHeadIconViewAndroidDrawableIconCityHead = null;
        boolean typeSchool = false;
        int type = 0;
        java.lang.String subtitleTvJavaLangStringUpdateBecause = null;
        java.lang.String notFoundTvJavaLangStringNotFoundSchoolNotFoundCity = null;
        java.lang.String selectTvJavaLangStringSelectSchoolSelectCity = null;

        // mType is read outside the lock, so the pass uses whatever value is current at this
        // point.
        type = mType;

        if ((dirtyFlags & 0x3L) != 0) {
            // Only an exact match selects the school variant. Any other value, including negative
            // or unknown ones, falls through to the city variant.
            typeSchool = (type) == (DealGroup.DEAL_TYPE_SCHOOL);
        if((dirtyFlags & 0x3L) != 0) {
            if(typeSchool) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
        }
            // Example: a type equal to DEAL_TYPE_SCHOOL picks the school subtitle, not-found text
            // and select text, plus icon_school_head. Any other type picks the three city strings
            // and icon_city_head.
            if (typeSchool) {
                    subtitleTvJavaLangStringUpdateBecause = "更多学校自提点正在开通，";
            } else {
                    subtitleTvJavaLangStringUpdateBecause = "更多城市专属拼单正在开通，";
            }
            if (typeSchool) {
                    notFoundTvJavaLangStringNotFoundSchoolNotFoundCity = "找不到我的学校？";
            } else {
                    notFoundTvJavaLangStringNotFoundSchoolNotFoundCity = "找不到我的城市？";
            }
            if (typeSchool) {
                    selectTvJavaLangStringSelectSchoolSelectCity = "选择我的学校";
            } else {
                    selectTvJavaLangStringSelectSchoolSelectCity = "选择我的城市";
            }
            if (typeSchool) {
                    // The drawable is fetched from resources again on every pass that has a dirty
                    // bit set. It is not cached between passes.
                    iconViewAndroidDrawableIconSchoolHeadIconViewAndroidDrawableIconCityHead = DynamicUtil.getDrawableFromResource(iconView, R.drawable.icon_school_head);
            } else {
                    iconViewAndroidDrawableIconSchoolHeadIconViewAndroidDrawableIconCityHead = DynamicUtil.getDrawableFromResource(iconView, R.drawable.icon_city_head);
            }
        }
        // If neither 0x1 nor 0x2 was set, the locals stay null and nothing is written, so the
        // views keep their current content.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewAndroidDrawableIconSchoolHeadIconViewAndroidDrawableIconCityHead);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.selectTv, selectTvJavaLangStringSelectSchoolSelectCity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.notFoundTv, notFoundTvJavaLangStringNotFoundSchoolNotFoundCity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTv, subtitleTvJavaLangStringUpdateBecause);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): null
    flag mapping end*/

    public static DealSchoolSelectLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DealSchoolSelectLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is false, the parent is used only for layout parameters and the view
        // is not added to it.
        return android.databinding.DataBindingUtil.<DealSchoolSelectLayoutBinding>inflate(inflater, com.renrirex.bearcat.R.layout.deal_school_select_layout, root, attachToRoot, bindingComponent);
    }
    public static DealSchoolSelectLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DealSchoolSelectLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent is passed, so the root is inflated without parent layout parameters and then
        // checked by bind.
        return bind(inflater.inflate(com.renrirex.bearcat.R.layout.deal_school_select_layout, null, false), bindingComponent);
    }
    public static DealSchoolSelectLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DealSchoolSelectLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root from some other layout, or one with no tag, throws here instead of being mapped
        // with the wrong slot layout.
        if (!"layout/deal_school_select_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DealSchoolSelectLayoutBinding(bindingComponent, view);
    }
}
