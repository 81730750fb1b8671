/*
 * Pushes a Content and an optional set of layout params onto an image view and a text view. Each
 * setter stores its value, sets its bit under the lock and asks for a rebind. executeBindings
 * later takes and clears the bits, reads the two fields once, and recomputes only the groups the
 * bits select. So several setter calls made before one pass are applied together in that pass.
 */
package com.renrirex.bearcat.databinding;

import android.view.View;

import com.renrirex.bearcat.BR;
import com.renrirex.bearcat.R;

/**
 * Binds one Content to the content_card layout: the image (its url, and the layout params the
 * caller sizes from the image; without them the image keeps its own) and the text, hidden when
 * empty. Bits: 0x1 content, 0x2 imageLayoutParams, 0x4 full rebind.
 */
public class ContentCardBinding extends android.databinding.ViewDataBinding  {

    /**
     * No includes and no id-only views, so mapBindings finds all three views through their binding
     * tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id-only views: the image and the text are both bound views.
        sViewsWithIds = null;
    }
    // views
    public final com.renrirex.bearcat.widget.NetworkImageView imageView;
    /**
     * The root LinearLayout; only its tag is cleared.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows content.text, and is hidden when that text is empty.
     */
    private final android.widget.TextView mboundView2;
    // variables
    private com.renrirex.model.model.Content mContent;
    private android.widget.FrameLayout.LayoutParams mImageLayoutParams;

    public ContentCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: root 0, imageView 1, text 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView = (com.renrirex.bearcat.widget.NetworkImageView) bindings[1];
        // Each mapped view's binding tag is cleared, and the root's tag is cleared below in the
        // same way.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone makes both groups in executeBindings run, because the 0x5 and 0x6
                // masks both contain it.
                mDirtyFlags = 0x4L;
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
        // A known id with a value of the wrong type throws ClassCastException in the cast below,
        // rather than returning false.
        boolean variableSet = true;
        switch(variableId) {
            case BR.content :
                setContent((com.renrirex.model.model.Content) variable);
                break;
            case BR.imageLayoutParams :
                setImageLayoutParams((android.widget.FrameLayout.LayoutParams) variable);
                break;
            // An unknown id returns false instead of throwing.
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setContent(com.renrirex.model.model.Content Content) {
        this.mContent = Content;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to take the flags. A bit set
            // after that takeover is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // The binding is itself observable, so listeners registered on it hear of the BR.content
        // change.
        notifyPropertyChanged(BR.content);
        // This schedules executeBindings rather than running it now, so views update on a later
        // pass.
        super.requestRebind();
    }
    public com.renrirex.model.model.Content getContent() {
        return mContent;
    }
    public void setImageLayoutParams(android.widget.FrameLayout.LayoutParams ImageLayoutParams) {
        this.mImageLayoutParams = ImageLayoutParams;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageLayoutParams);
        super.requestRebind();
    }
    public android.widget.FrameLayout.LayoutParams getImageLayoutParams() {
        return mImageLayoutParams;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them in one locked step stops a setter's bit from
            // being lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentImageInfoUrl = null;
        boolean textUtilsIsEmptyContentText = false;
        // Both variables are read once into locals, and this pass uses those values throughout.
        android.widget.FrameLayout.LayoutParams imageLayoutParams = mImageLayoutParams;
        com.renrirex.model.model.Content content = mContent;
        int textUtilsIsEmptyContentTextViewGONEViewVISIBLE = 0;
        boolean imageLayoutParamsJavaLangObjectNull = false;
        com.renrirex.model.model.ImageInfo contentImageInfo = null;
        java.lang.String contentText = null;
        android.view.ViewGroup.LayoutParams imageLayoutParamsJavaLangObjectNullImageLayoutParamsImageViewLayoutParams = null;

        // 0x5 selects a content change (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null content leaves the url and the text null. The image then gets a null url,
                // and because isEmpty(null) is true, the text view is hidden.
                if (content != null) {
                    // read content.imageInfo
                    contentImageInfo = content.getImageInfo();
                    // read content.text
                    contentText = content.getText();
                }


                // A content without imageInfo gives only a null url; the text is still shown.
                if (contentImageInfo != null) {
                    // read content.imageInfo.url
                    contentImageInfoUrl = contentImageInfo.getUrl();
                }
                // read TextUtils.isEmpty(content.text)
                textUtilsIsEmptyContentText = android.text.TextUtils.isEmpty(contentText);
            // These bits mark the chosen branch in the local copy only. The masks tested later
            // (0x5 and 0x6) never include 0x8 or 0x10, so the bits change nothing that is applied.
            if((dirtyFlags & 0x5L) != 0) {
                // For example, text that is null or "" takes this branch and the view becomes
                // GONE. A single space is not empty, so the view stays VISIBLE showing blank text.
                if(textUtilsIsEmptyContentText) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(content.text) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyContentTextViewGONEViewVISIBLE = ((textUtilsIsEmptyContentText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x6 selects a params change (0x2) or a full rebind (0x4). A change of content alone
        // (0x1) skips the layout-params step.
        if ((dirtyFlags & 0x6L) != 0) {



                // read imageLayoutParams != null
                imageLayoutParamsJavaLangObjectNull = (imageLayoutParams) != (null);
            // As with 0x8 and 0x10 above, 0x20 and 0x40 only record the branch taken.
            if((dirtyFlags & 0x6L) != 0) {
                if(imageLayoutParamsJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x6L) != 0) {

                // read imageLayoutParams != null ? imageLayoutParams : imageView.layoutParams
                imageLayoutParamsJavaLangObjectNullImageLayoutParamsImageViewLayoutParams = ((imageLayoutParamsJavaLangObjectNull) ? (imageLayoutParams) : (imageView.getLayoutParams()));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.imageView.setImageUrl(contentImageInfoUrl);
            // The text goes through the library's binding adapter, which can skip setting text
            // that matches what is already shown.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contentText);
            // Visibility is worked out from the same text set on the line above, so the two always
            // agree within one pass.
            this.mboundView2.setVisibility(textUtilsIsEmptyContentTextViewGONEViewVISIBLE);
        }
        // With null params, the image's own current params are passed back to setLayoutParams,
        // which still requests a layout.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.imageView.setLayoutParams(imageLayoutParamsJavaLangObjectNullImageLayoutParamsImageViewLayoutParams);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): imageLayoutParams
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(content.text) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(content.text) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): imageLayoutParams != null ? imageLayoutParams : imageView.layoutParams
        flag 6 (0x40L): imageLayoutParams != null ? imageLayoutParams : imageView.layoutParams
    flag mapping end*/

    public static ContentCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ContentCardBinding>inflate(inflater, R.layout.content_card, root, attachToRoot, bindingComponent);
    }
    public static ContentCardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentCardBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.content_card, null, false), bindingComponent);
    }
    public static ContentCardBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentCardBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must still carry this layout's tag. The constructor clears that tag, so binding
        // an already-bound root through this method throws.
        if (!"layout/content_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentCardBinding(bindingComponent, view);
    }
}
