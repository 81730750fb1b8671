/*
 * A card in the commodity list for one content entry: bindContent hands the entry to the layout
 * binding and sizes its image from the image's own width and height. A tap on the image opens
 * ImageInfoActivity with that one image.
 */
package com.renrirex.bearcat.ui.commodity;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.OnClick;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.application.MainApplication;
import com.renrirex.bearcat.databinding.ContentCardBinding;
import com.renrirex.bearcat.ui.base.BaseViewHolder;
import com.renrirex.bearcat.ui.image.ImageInfoActivity;
import com.renrirex.bearcat.util.LKUtil;
import com.renrirex.model.model.Content;
import com.renrirex.model.model.ImageInfo;

public class ContentViewHolder extends BaseViewHolder<ContentCardBinding> {

    public ContentViewHolder(ViewGroup parent) {
        super(parent.getContext(), parent, R.layout.content_card);
    }

    public void bindContent(Content content) {
        getBinding().setContent(content);
        // For null content the image layout parameters keep whatever value they held before, which
        // matters when a recycled holder is bound again.
        if (content != null) {
            getBinding().setImageLayoutParams(imageLayoutParam(content.getImageInfo()));
        }
    }

    @OnClick(R.id.imageView)
    public void startImagesActivity() {
        if (getBinding().getContent() != null) {
            ImageInfo selected = getBinding().getContent().getImageInfo();
            // Passes a one-element array along with the image to start on.
            ImageInfoActivity.start(getContext(), new ImageInfo[]{selected}, selected);
        }
    }

    /**
     * Scales the image's pixel width by screen density, caps it at screen width minus 32dp, and
     * keeps the aspect ratio; without positive dimensions it falls back to a 240dp square. Example
     * at density 2.0 on a 1080px screen: a 300x200 image gives min(1016, 600) = 600 by 600*200/300
     * = 400, and an 800x400 image gives min(1016, 1600) = 1016 by 508.
     */
    private FrameLayout.LayoutParams imageLayoutParam(ImageInfo imgInfo) {
        float density = getContext().getResources().getDisplayMetrics().density;
        int parentWidth = getContext().getResources().getDisplayMetrics().widthPixels;

        int horizontalPadding = LKUtil.dip2px(MainApplication.instance(), 32);
        int width = LKUtil.dip2px(MainApplication.instance(), 240);
        int height = LKUtil.dip2px(MainApplication.instance(), 240);
        if (imgInfo != null && imgInfo.getWidth() > 0 && imgInfo.getHeight() > 0) {
            width = Math.min(parentWidth - horizontalPadding, (int) (imgInfo.getWidth() * density));
            // Multiplying before dividing keeps integer precision; the result is truncated.
            height = width * imgInfo.getHeight() / imgInfo.getWidth();
        }

        return new FrameLayout.LayoutParams(width, height);
    }
}
