/*
 * Draws a vertical timeline of delivery statuses, one row of UNIT_HEIGHT pixels per entry, with a
 * marker circle on a line at PADDING_LEFT and the status name and time to its right. setData swaps
 * in the entries, then asks for a new layout and draw. onMeasure sizes the height from the entry
 * count, and onDraw picks a paint for each row from that entry's checked flag and its place
 * relative to the first checked row. expand and collapse run the loaded animations and switch
 * visibility, with mIsExpand holding the requested state.
 */
package com.renrirex.bearcat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.application.MainApplication;
import com.renrirex.model.model.DeliverStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeliveryStateView extends View {

    /**
     * Pixel sizes are resolved once, when the class loads, from the application's resources rather
     * than the view's context; each timeline row is UNIT_HEIGHT tall.
     */
    private static final int UNIT_HEIGHT = MainApplication.instance().getResources().getDimensionPixelSize(R.dimen.margin_huge);
    private static final int PADDING_LEFT = MainApplication.instance().getResources().getDimensionPixelSize(R.dimen.card_margin_large);
    private static final int CIRCLE_SMALL_RIDUS = MainApplication.instance().getResources().getDimensionPixelSize(R.dimen.circle_small_radius);
    private static final int CIRCLE_BIG_RIDUS = MainApplication.instance().getResources().getDimensionPixelSize(R.dimen.circle_big_radius);

    /**
     * Starts empty so onMeasure and onDraw work before setData, measuring zero height and drawing
     * nothing.
     */
    private List<DeliverStatus> list = new ArrayList<>();

    /**
     * grayPaint draws the lines, the unchecked circles and the text of rows above the first
     * checked row; selectPaint draws checked rows; finishPaint draws the names of unchecked rows
     * below a checked one.
     */
    private Paint grayPaint = new Paint();
    private Paint selectPaint = new Paint();
    private Paint finishPaint = new Paint();

    public DeliveryStateView(Context context) {
        this(context, null);
    }

    public DeliveryStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeliveryStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        grayPaint.setStyle(Paint.Style.FILL);
        grayPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_small));
        grayPaint.setColor(getResources().getColor(R.color.bg_disable));
        grayPaint.setAntiAlias(true);

        selectPaint.setStyle(Paint.Style.FILL);
        selectPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_medium_14));
        selectPaint.setColor(getResources().getColor(R.color.text_red_primary));
        selectPaint.setAntiAlias(true);

        finishPaint.setStyle(Paint.Style.FILL);
        finishPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_small));
        finishPaint.setColor(getResources().getColor(R.color.text_normal));
        finishPaint.setAntiAlias(true);

        initAnimation();
    }

    public void setData(DeliverStatus[] statusList) {
        // The array is wrapped, not copied, so later writes to it show up on the next draw.
        list = Arrays.asList(statusList);
        // The measured height follows list.size(), so a new layout pass resizes the view.
        requestLayout();
        invalidate();
    }

    /**
     * Loaded once in initAnimation; their listeners set visibility when each animation ends, so a
     * collapse ends GONE and an expand ends VISIBLE.
     */
    Animation mExpandAnimation;
    Animation mCollapseAnimation;

    private void initAnimation() {
        mExpandAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.expand);
        mExpandAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mCollapseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.collapse);
        mCollapseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int length = list.size();
        if (length > 0) {
            // The spine runs from the first row's centre to one row past the last; the second line
            // spans the display width at row length + 10.
            canvas.drawLine(PADDING_LEFT, UNIT_HEIGHT / 2, PADDING_LEFT, (length + 1) * UNIT_HEIGHT, grayPaint);
            canvas.drawLine(0, (length + 10) * UNIT_HEIGHT, MainApplication.instance().getDisplayMetrics().widthPixels, (length + 10) * UNIT_HEIGHT, grayPaint);

            // Stays true until a checked row is drawn, so unchecked rows above it get a gray name
            // and time, and rows below get only a name in finishPaint.
            boolean notFinished = true;

            for (int i = 0; i < length; i++) {
                if (list.get(i).isChecked()) {
                    // With UNIT_HEIGHT 40, row 2 centres at 2*40 + 20 = 100; the name baseline
                    // sits one big radius below that centre and the time baseline at 120, the
                    // row's bottom edge.
                    canvas.drawCircle(PADDING_LEFT, UNIT_HEIGHT * i + UNIT_HEIGHT / 2, CIRCLE_BIG_RIDUS, selectPaint);
                    // Text starts a quarter of PADDING_LEFT plus one small-circle diameter to the
                    // right of the spine, clear of the marker.
                    canvas.drawText(list.get(i).getStatusName(), PADDING_LEFT + PADDING_LEFT / 4 + CIRCLE_SMALL_RIDUS * 2, UNIT_HEIGHT * i + UNIT_HEIGHT / 2 + CIRCLE_BIG_RIDUS, selectPaint);
                    if (!TextUtils.isEmpty(list.get(i).getTime())) {
                        canvas.drawText(list.get(i).getTime(), PADDING_LEFT + PADDING_LEFT / 4 + CIRCLE_SMALL_RIDUS * 2, UNIT_HEIGHT * i + (UNIT_HEIGHT), selectPaint);
                    }
                    notFinished = false;
                } else {
                    canvas.drawCircle(PADDING_LEFT, UNIT_HEIGHT * i + UNIT_HEIGHT / 2, CIRCLE_SMALL_RIDUS, grayPaint);
                    if (notFinished) {
                        canvas.drawText(list.get(i).getStatusName(), PADDING_LEFT + PADDING_LEFT / 4 + CIRCLE_SMALL_RIDUS * 2, UNIT_HEIGHT * i + UNIT_HEIGHT / 2 + CIRCLE_SMALL_RIDUS, grayPaint);
                        if (!TextUtils.isEmpty(list.get(i).getTime())) {
                            canvas.drawText(list.get(i).getTime(), PADDING_LEFT + PADDING_LEFT / 4 + CIRCLE_SMALL_RIDUS * 2, UNIT_HEIGHT * i + (UNIT_HEIGHT), grayPaint);
                        }
                    } else {
                        canvas.drawText(list.get(i).getStatusName(), PADDING_LEFT + PADDING_LEFT / 4 + CIRCLE_SMALL_RIDUS * 2, UNIT_HEIGHT * i + UNIT_HEIGHT / 2 + CIRCLE_SMALL_RIDUS, finishPaint);
                    }
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Height grows with the entry count, so 4 statuses at 40 pixels give 160; the width takes
        // the spec size whatever its mode.
        int height = list.size() * UNIT_HEIGHT;

        setMeasuredDimension(width, height);
    }

    private boolean mIsExpand = false;

    /**
     * The flag turns at once, so a collapse during an expand reverses it; a collapse hides the view
     * when its animation ends, an expand shows it as the animation starts.
     */
    public void collapse() {
        if (mIsExpand) {
            mIsExpand = false;
            clearAnimation();
            startAnimation(mCollapseAnimation);
        }
    }

    public void expand() {
        if (!mIsExpand) {
            mIsExpand = true;
            // Cancels any running animation so the expand starts from its first frame.
            clearAnimation();
            // A collapsed view is GONE and would never draw the animation.
            setVisibility(VISIBLE);
            startAnimation(mExpandAnimation);
        }
    }

    public boolean isExpand() {
        return mIsExpand;
    }
}
