/*
 * Shows a swipeable pager of remote images with a dot indicator and, when enabled in XML, moves to
 * the next page every interval milliseconds. setImageinfos and setImageUrls refill the shared
 * imageUrls list, which the inner adapter reads for the page count and for each page's url. The
 * indicator is hidden for zero or one image. autoRunnable reposts itself to step through pages.
 * restartAutoRun is called on new data, on attach and on any touch of a page; it cancels the
 * pending step and starts the delay again.
 */
package com.renrirex.bearcat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrirex.bearcat.R;
import com.renrirex.model.model.ImageInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class MultiImageView extends FrameLayout {

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.indicator)
    CircleIndicator indicator;

    /**
     * Both come from the autoRun and interval attributes in the constructor; interval is in
     * milliseconds and defaults to 3000.
     */
    private boolean autoRun = false;
    private int interval = 3000;

    private List<String> imageUrls = new ArrayList<>();

    private PagerAdapter adapter = new ImagesPagerAdapter();

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiImageView, defStyleAttr, 0);
        autoRun = a.getBoolean(R.styleable.MultiImageView_autoRun, false);
        interval = a.getInt(R.styleable.MultiImageView_interval, 3000);
        a.recycle();

        LayoutInflater.from(context).inflate(R.layout.widget_multi_imageview, this, true);
        // Binds viewPager and indicator from the inflated layout; they are null until this runs,
        // so the adapter setup has to follow it.
        ButterKnife.bind(this, this);

        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
        // Lets the indicator redraw its dots when notifyDataSetChanged reports a new page count.
        adapter.registerDataSetObserver(indicator.getDataSetObserver());
    }

    public void setImageinfos(ImageInfo[] imageinfos) {
        imageUrls.clear();
        if (imageinfos != null) {
            for (ImageInfo imageInfo : imageinfos) {
                // Null entries are dropped, so positions count only the non-null infos.
                if (imageInfo != null)
                    imageUrls.add(imageInfo.getUrl());
            }
        }

        if (imageUrls.size() <= 1) {
            indicator.setVisibility(GONE);
        } else {
            indicator.setVisibility(VISIBLE);
        }
        adapter.notifyDataSetChanged();
        // Restarts the timer so a fresh list waits a full interval before its first advance.
        restartAutoRun();
    }

    public void setImageUrls(String[] imageUrls) {
        this.imageUrls.clear();

        if (imageUrls != null) {
            this.imageUrls.addAll(Arrays.asList(imageUrls));
        }

        if (this.imageUrls.size() <= 1) {
            indicator.setVisibility(GONE);
        } else {
            indicator.setVisibility(VISIBLE);
        }

        adapter.notifyDataSetChanged();

        restartAutoRun();
    }

    public interface OnItemClickListener {
        void onItemClick(ViewGroup container, View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private class ImagesPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Each position gets a new image view, with its touch and click handling wired here.
            final NetworkImageView imageView = new NetworkImageView(getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageUrl(imageUrls.get(position));
            imageView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Any touch pushes the next automatic advance back by a full interval;
                    // returning false lets the click still fire.
                    restartAutoRun();
                    return false;
                }
            });
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(container, imageView, position);
                    }
                }
            });
            container.addView(imageView, 0);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are made again after notifyDataSetChanged, so new urls show.
            return POSITION_NONE;
        }
    }

    /**
     * Runs through the view's handler and posts itself again, so it keeps advancing until
     * removeCallbacks stops it.
     */
    private Runnable autoRunnable = new Runnable() {
        @Override
        public void run() {
            showNextFrame();
            postDelayed(this, interval);
        }
    };

    private void restartAutoRun() {
        removeCallbacks(autoRunnable);
        // Posts only when there is more than one image, which also keeps showNextFrame from taking
        // a modulo by zero.
        if (autoRun && imageUrls.size() > 1)
            postDelayed(autoRunnable, interval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoRun();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The self-reposting advance would keep the view alive; it starts again on attach.
        removeCallbacks(autoRunnable);
        super.onDetachedFromWindow();
    }

    private void showNextFrame() {
        int currentPage = viewPager.getCurrentItem();
        currentPage++;
        // Wraps past the end: with 3 images, page 2 becomes 3 % 3 = 0, the first page.
        currentPage %= imageUrls.size();
        viewPager.setCurrentItem(currentPage, true);
    }

}
