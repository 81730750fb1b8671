/*
 * Binds one Area to a row made of a LinearLayout, a name TextView and an icon ImageView. setArea
 * and invalidateAll record what changed in a bit mask and request a rebind. executeBindings later
 * takes and clears that mask under the object lock, reads the area's name and parent flag, and
 * writes the text and the icon's visibility. Instances come from the static inflate and bind
 * methods, which either go through DataBindingUtil or check the root's layout tag before calling
 * the constructor.
 */
package com.renrirex.bearcat.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;

public class AreaViewHolderBinding extends ViewDataBinding {

    /**
     * There are no included layouts and no views located by id alone, so each view below is found
     * by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout areaLay;
    private final android.widget.TextView nameTv;
    private final android.widget.ImageView parentIcon;
    // variables
    private com.renrirex.model.model.Area mArea;
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Resolves the three tagged views from the root by index (0 root layout, 1 name, 2 icon) and
     * clears their tags. It then tags the root with this binding and marks everything dirty, so
     * the first pass does a full bind.
     */
    public AreaViewHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.areaLay = (android.widget.LinearLayout)bindings[0];
        this.areaLay.setTag(null);
        this.nameTv = (android.widget.TextView)bindings[1];
        this.nameTv.setTag(null);
        this.parentIcon = (android.widget.ImageView)bindings[2];
        this.parentIcon.setTag(null);
        setRootTag(root);
        // Without this call the views would stay empty until a variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask with bit 0x2, the full-rebind bit. Bit 0x1 is the area bit set by
        // setArea.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true while any bit is set: from construction until executeBindings has run, and
        // again after any later setter call.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.area returns false and changes nothing. A value of the wrong type
        // for BR.area throws ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.area :
                setArea((com.renrirex.model.model.Area) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Null is accepted; the next pass then clears the name and hides the icon. The notify and
     * rebind request come after the flag update, so the scheduled pass sees bit 0x1.
     */
    public void setArea(com.renrirex.model.model.Area Area) {
        this.mArea = Area;
        synchronized(this) {
            mDirtyFlags |= 0x1L;

        }
        notifyPropertyChanged(BR.area);
        super.requestRebind();
    }
    public com.renrirex.model.model.Area getArea() {
        return mArea;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0 to super), so there is
        // nothing to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String areaName = null;
        int parentIconVisibility = 0;
        boolean areaParent = false;
        com.renrirex.model.model.Area area = mArea;

        // Either bit (area changed, or full rebind) triggers the reads. When area is null, the
        // defaults stay: name null, parent false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (area != null) {
                    // read area.parent
                    areaParent = area.isParent();
                    // read area.name
                    areaName = area.getName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(areaParent) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read area.parent ? View.VISIBLE : View.GONE
                parentIconVisibility = ((areaParent) ? (View.VISIBLE) : (View.GONE));

        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: an area with parent true and name N shows N with the icon VISIBLE. Parent
            // false, or no area at all, gives GONE, with the name from getName or null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, areaName);
            this.parentIcon.setVisibility(parentIconVisibility);
        }
    }

    /**
     * This overload uses the default component. The variant that takes a parent lets
     * DataBindingUtil inflate and bind in one step, attaching only when attachToRoot is true.
     */
    public static AreaViewHolderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AreaViewHolderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AreaViewHolderBinding>inflate(inflater, R.layout.area_view_holder, root, attachToRoot, bindingComponent);
    }
    public static AreaViewHolderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, then hands the view to bind for the tag check.
     */
    public static AreaViewHolderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.area_view_holder, null, false), bindingComponent);
    }
    public static AreaViewHolderBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AreaViewHolderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The constant comes first, so a view with no tag at all also fails the check and throws
        // this exception rather than a null dereference.
        if (!"layout/area_view_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AreaViewHolderBinding(bindingComponent, view);
    }
}
