/*
 * A small stepper. The constructor inflates the layout into this row and wires minus and plus,
 * which call changeCount only within the bounds. changeCount stores the new count, redraws, and
 * then calls the listener with the old and new values. The listener therefore sees the new count
 * already on screen, and a caller that refuses the change must call setCount with the old value.
 * updateViews is the single place that draws the count and enables the buttons.
 */
package com.renrirex.bearcat.ui.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrirex.bearcat.R;

/**
 * Minus, count and plus: a tap changes the count by one, kept within 1 and the max count given
 * (no upper limit until one is given), and tells the listener. setCount and setMaxCount only show
 * the values they are given.
 */
public class CountView extends LinearLayout {

    public interface CountChangedListener {
        void onCountChanged(int fromCount, int toCount);
    }

    private TextView minusView;
    private TextView countTextView;
    private TextView plusView;

    private int count = 1;
    /**
     * Until setMaxCount is called, plus stays enabled.
     */
    private int maxCount = Integer.MAX_VALUE;

    private CountChangedListener countChangedListener;

    public CountView(Context context) {
        this(context, null);
    }

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.count_view, this, true);
        minusView = (TextView) findViewById(R.id.count_minus);
        countTextView = (TextView) findViewById(R.id.count_text);
        plusView = (TextView) findViewById(R.id.count_plus);
        minusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // At 1, minus is disabled and does nothing, so tapping never takes the count below
                // 1.
                if (count > 1) {
                    changeCount(count - 1);
                }
            }
        });
        plusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (count < maxCount) {
                    changeCount(count + 1);
                }
            }
        });
        updateViews();
    }

    /**
     * No bounds check: a value outside 1 to maxCount is shown as given, and the listener is not
     * called.
     */
    public void setCount(int count) {
        this.count = count;
        updateViews();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        updateViews();
    }

    public void setCountChangedListener(CountChangedListener listener) {
        countChangedListener = listener;
    }

    private void changeCount(int toCount) {
        int fromCount = count;
        count = toCount;
        updateViews();
        // The listener is optional; without one, a tap still changes the shown count.
        if (countChangedListener != null) {
            countChangedListener.onCountChanged(fromCount, toCount);
        }
    }

    private void updateViews() {
        countTextView.setText(String.valueOf(count));
        minusView.setEnabled(count > 1);
        plusView.setEnabled(count < maxCount);
    }
}
