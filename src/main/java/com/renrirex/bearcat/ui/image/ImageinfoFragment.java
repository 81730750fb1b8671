/*
 * Builds a full-size zoomable image view for each page and loads into it the URL stored in the
 * fragment's arguments.
 */
package com.renrirex.bearcat.ui.image;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrirex.bearcat.widget.ZoommableImageView;

/**
 * One page of the image viewer: a zoomable image loaded from the URL in the arguments.
 */
public class ImageinfoFragment extends Fragment {

    public static ImageinfoFragment instantiate(String url) {
        ImageinfoFragment fragment = new ImageinfoFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments Bundle instead of a field, so the URL survives when the system
        // recreates the fragment.
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ZoommableImageView imageView = new ZoommableImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Requires instantiate to have set the arguments. The key read here must match the one
        // written there.
        imageView.setImageUrl(getArguments().getString("url"));
        return imageView;
    }
}
