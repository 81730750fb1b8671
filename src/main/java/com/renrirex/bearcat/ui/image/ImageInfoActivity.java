/*
 * Shows a swipeable full-screen pager of images and lets the user save the one on screen. The
 * static start overloads put an ImageInfo array and a start index into the launching Intent.
 * onActivityCreate reads them back, builds the pager adapter and moves to that index. The adapter
 * makes one fragment per image URL, and the save menu action passes the current page's URL to
 * SaveImageService, which downloads and stores it off the UI thread.
 */
package com.renrirex.bearcat.ui.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.ui.base.BaseActivity;
import com.renrirex.model.model.ImageInfo;

import java.util.Arrays;

public class ImageInfoActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private ImageinfoPagerAdapter adapter;

    /**
     * A null array opens nothing, so the activity is never started without data. The selected
     * index is passed through unchecked.
     */
    public static void start(Context context, ImageInfo[] imageInfos, int selected) {
        if (imageInfos == null) {
            return;
        }
        Intent intent = new Intent(context, ImageInfoActivity.class);
        intent.putExtra("imageInfos", imageInfos);
        intent.putExtra("selected", selected);
        context.startActivity(intent);
    }

    /**
     * Finds the start position by matching ids and stops at the first match. For example, selected
     * id 7 in ids [3, 7, 9] gives position 1. A null selected, or an id that matches nothing,
     * falls back to position 0.
     */
    public static void start(Context context, ImageInfo[] imageInfos, ImageInfo selected) {
        int selectedPosition = 0;
        if (imageInfos != null && selected != null) {
            for (int i = 0; i < imageInfos.length; i++) {
                if (imageInfos[i].getId() == selected.getId()) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        start(context, imageInfos, selectedPosition);
    }

    /**
     * Opens on the first image.
     */
    public static void start(Context context, ImageInfo[] imageInfos) {
        start(context, imageInfos, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acvitity_imageinfo;
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Array extras come back as Parcelable[], so the elements are copied into a typed
        // ImageInfo[] before use.
        Parcelable[] parcelables = getIntent().getParcelableArrayExtra("imageInfos");
        // Missing or empty input ends the activity here, before adapter is created.
        if (parcelables == null || parcelables.length == 0) {
            showToast("参数错误");
            finish();
            return;
        }
        ImageInfo[] imageInfos = new ImageInfo[parcelables.length];
        // toArray fills imageInfos in place because that array has exactly the list's length.
        Arrays.asList(parcelables).toArray(imageInfos);
        int selected = getIntent().getIntExtra("selected", 0);
        adapter = new ImageinfoPagerAdapter(getSupportFragmentManager(), imageInfos);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(selected);
    }


    /**
     * FragmentStatePagerAdapter can destroy off-screen fragments and keep only their saved state.
     * A page that comes back is rebuilt from its URL.
     */
    private class ImageinfoPagerAdapter extends FragmentStatePagerAdapter {

        ImageInfo[] imageInfos;

        public ImageinfoPagerAdapter(FragmentManager fm, ImageInfo[] imageInfos) {
            super(fm);
            this.imageInfos = imageInfos;
        }

        @Override
        public Fragment getItem(int position) {
            return ImageinfoFragment.instantiate(imageInfos[position].getUrl());
        }

        @Override
        public int getCount() {
            return imageInfos.length;
        }


        /**
         * Uses the application context, so the download is not tied to this activity.
         */
        public void saveImage(int pos) {
            SaveImageService.start(getApplicationContext(), imageInfos[pos].getUrl());
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_imageinfo, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == R.id.menu_action_save) {
            // adapter is null only on the empty-input path, which has already called finish().
            adapter.saveImage(viewPager.getCurrentItem());
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }


}
