package com.renrirex.bearcat.widget;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * ImageView that loads its picture from a URL or a Uri through Glide.
 */
public class NetworkImageView extends ImageView {

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An empty url only cancels a pending load and keeps the image shown (e.g. a default avatar
     * set before).
     */
    public void setImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            Glide.clear(this);
            return;
        }
        Glide.with(getContext()).load(url).into(this);
    }

    public void setImageUri(Uri uri) {
        Glide.with(getContext()).load(uri).into(this);
    }

    /**
     * Cancels a pending load first, so it does not replace the resource when it ends.
     */
    @Override
    public void setImageResource(@DrawableRes int resId) {
        Glide.clear(this);
        super.setImageResource(resId);
    }
}
