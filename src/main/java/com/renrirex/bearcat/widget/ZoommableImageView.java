/*
 * Zoomable image view that loads a remote image by first letting Glide download it to a local
 * file, then handing that file's uri to the subsampling view for decoding; setImageUri skips the
 * download for a uri already in hand.
 */
package com.renrirex.bearcat.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

public class ZoommableImageView extends SubsamplingScaleImageView {

    public ZoommableImageView(Context context) {
        this(context, null);
    }

    public ZoommableImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void setImageUrl(String url) {
        Glide.with(getContext())
                .load(url)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        setImage(ImageSource.uri(Uri.fromFile(resource)));
                    }
                });
    }

    public void setImageUri(Uri uri) {
        setImage(ImageSource.uri(uri));
    }
}
