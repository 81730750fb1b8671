/*
 * Scroll view that stretches a given top view while the content is pulled past the top, and
 * shrinks it back on release. setTopView records the top view's laid-out height as the minimum and
 * 1.5 times that height as the maximum once layout has run. onScrollChanged passes each
 * over-the-top scroll step to setTopHeight, which clamps the new height into that range and lays
 * the view out again. ACTION_UP ends the zoom state.
 */
package com.renrirex.bearcat.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class PullZoomScrollView extends ScrollView {

    private int mCurrentOffset = 0;
    private int mTopViewHeight = 0;
    private int mMinTopHeight = 0;
    private int mMaxTopHeight = 0;
    private boolean isZoomState = false;
    private boolean isTouchOne = false;
    private View mTopView;

    private ObjectAnimator objectAnimator;

    public PullZoomScrollView(Context context) {
        this(context, null);
    }

    public PullZoomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Over-scrolling is allowed even when the content fits inside the view.
        setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    public void setTopView(View topView) {
        this.mTopView = topView;
        // Posted so the height is read after layout, since getHeight is 0 before that; a 300 pixel
        // top view gets a range of 300 to 450.
        mTopView.post(new Runnable() {
            @Override
            public void run() {
                mTopViewHeight = mTopView.getHeight();
                mMinTopHeight = mTopViewHeight;
                mMaxTopHeight = (int) (mTopViewHeight * 1.5);
                // Pins the layout height to a fixed pixel value, so later changes to it resize the
                // view.
                mTopView.getLayoutParams().height = mTopViewHeight;
            }
        });
    }

    private float startY = 0;
    private float moveY = 0;
    private float moveDistance = 0;
    private float distance = 0;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                if (isZoomState) {
                    // On release the scroll returns to the top, the top view shrinks back to its
                    // laid-out height and the zoom flag clears.
                    smoothScrollTo(0, 0);
                    // Passing the excess over the minimum makes setTopHeight subtract all of it:
                    // 380 - (380 - 300) leaves exactly 300.
                    setTopHeight(mTopViewHeight - mMinTopHeight);
                    isZoomState = false;
                }
                break;
            default:
                break;
        }
        // The event still reaches ScrollView, so normal scrolling and flinging keep working.
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int delta = t - oldt;
        // Only steps that start and end at or above the top resize the view; a downward pull gives
        // a negative delta, which grows the height.
        if (t <= 0 && oldt <= 0) {
            isZoomState = true;
            setTopHeight(delta);
        }
    }

    private void setTopHeight(int delta) {
        // Height moves opposite to delta: a -10 step at 300 gives 310, and a +10 step at 300 is
        // clamped back to the minimum.
        mTopViewHeight -= delta;
        if (mTopViewHeight <= mMinTopHeight) {
            mTopViewHeight = mMinTopHeight;
        } else if (mTopViewHeight >= mMaxTopHeight) {
            mTopViewHeight = mMaxTopHeight;
        }
        // Needs setTopView to have been called first, because mTopView is used here without a
        // check.
        mTopView.getLayoutParams().height = mTopViewHeight;
        mTopView.requestLayout();
    }

    private void reset() {
        if (objectAnimator == null || !objectAnimator.isRunning()) {
            objectAnimator = ObjectAnimator.ofInt(this, "reset", (int) -distance / 4, 0);
            objectAnimator.setDuration(150);
            objectAnimator.start();
        }
    }
}
