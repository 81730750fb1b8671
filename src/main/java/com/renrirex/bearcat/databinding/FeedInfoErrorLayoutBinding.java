/*
 * Binds one String, the error message, to the loading error view inside the feed_info_error_layout
 * layout. setErrorMsg or setVariable stores the message, sets dirty bit 1 under the lock and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings takes and clears the bits
 * and, when either is present, passes a message to loadingErrorView.setErrorMessage. A null or
 * empty message is replaced by a fixed non-empty string literal, so this method never hands the
 * error view an empty text.
 */
package com.renrirex.bearcat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;
import com.renrirex.bearcat.ui.base.adapter.BaseRecyclerViewAdapter;

public class FeedInfoErrorLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped, so both slots are filled from tagged views, and the constructor clears
     * both of those tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final BaseRecyclerViewAdapter.LoadingErrorView loadingErrorView;
    private String mErrorMsg;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public FeedInfoErrorLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: index 0 is the root LinearLayout and index 1 is the error view.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.loadingErrorView = (BaseRecyclerViewAdapter.LoadingErrorView) bindings[1];
        this.loadingErrorView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass while mErrorMsg is still null, so the error view first receives
        // the fallback literal.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for any other id, which tells the caller that the variable is not part of this
     * layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.errorMsg :
                setErrorMsg((String) variable);
                return true;
            default :
                return false;
        }
    }

    public void setErrorMsg(String errorMsg) {
        mErrorMsg = errorMsg;
        synchronized (this) {
            // Each call ORs in bit 1, so several calls before the next pass lead to one write of
            // the latest value.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.errorMsg);
        super.requestRebind();
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String errorMsgLoadingErrorViewJavaLangObjectNullLoadingErrorViewErrorMsgJavaLangString = null;
        boolean errorMsgIsEmpty = false;

        // Taking and zeroing the bits together under the lock keeps a setter that runs during this
        // pass from being cleared by it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String errorMsg = mErrorMsg;
        if ((dirtyFlags & 3L) != 0) {
            // TextUtils.isEmpty is true for both null and "", so both cases take the fallback
            // branch.
            errorMsgIsEmpty = TextUtils.isEmpty(errorMsg);
            if ((dirtyFlags & 3) != 0) {
                if (errorMsgIsEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }

        if ((dirtyFlags & 3) != 0) {
            // Example: a message of "timeout" is passed on unchanged, while null or "" becomes the
            // fixed literal below.
            if (errorMsgIsEmpty) {
                errorMsgLoadingErrorViewJavaLangObjectNullLoadingErrorViewErrorMsgJavaLangString = "该动态已被删除";
            } else {
                errorMsgLoadingErrorViewJavaLangObjectNullLoadingErrorViewErrorMsgJavaLangString = errorMsg;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Runs only when bit 1 or bit 2 was set, so a pass with no changes leaves the error
            // view alone.
            this.loadingErrorView.setErrorMessage(errorMsgLoadingErrorViewJavaLangObjectNullLoadingErrorViewErrorMsgJavaLangString);
        }
    }

    public static FeedInfoErrorLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FeedInfoErrorLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.feed_info_error_layout, root, attachToRoot, bindingComponent);
    }
    public static FeedInfoErrorLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FeedInfoErrorLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.feed_info_error_layout, null, false), bindingComponent);
    }
    public static FeedInfoErrorLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FeedInfoErrorLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag is the layout name with a suffix; a view from a different layout fails
        // here, and the exception text shows the tag it actually had.
        if (!"layout/feed_info_error_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedInfoErrorLayoutBinding(bindingComponent, view);
    }
}
