/*
 * Turns an OptionAdapter's items into child views and keeps a single selection among them.
 * setAdapter moves the adapter's change listener to this layout and builds the views at once.
 * Every later notifyDataChanged calls onChanged, which rebuilds all children in position order.
 * Each tap goes through onItemClick, which keeps the choice only in the children's selected state
 * and reports it to the listener, so child index must equal adapter position.
 */
package com.renrirex.bearcat.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Flow layout of single-choice options from an OptionAdapter: a tap on an enabled option checks
 * it and unchecks the others, a tap on the checked option unchecks it; disabled options cannot be
 * chosen.
 */
public class OptionsFlowLayout extends FlowLayout implements OptionAdapter.OnDataChangedListener {

    public interface OnItemCheckedListener {
        void onSelected(int position, boolean checked);
    }

    private OptionAdapter adapter;
    private OnItemCheckedListener onItemCheckedListener;
    private int itemMargin;

    public OptionsFlowLayout(Context context) {
        this(context, null);
    }

    public OptionsFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default item margin of 4dp in pixels, truncated by the cast: a density of 1.5 gives 6.
        itemMargin = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(OptionAdapter adapter) {
        if (this.adapter != null) {
            // Detaching the old adapter stops its notifyDataChanged from rebuilding this layout.
            this.adapter.setOnDataChangedListener(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this);
        }
        onChanged();
    }

    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        onItemCheckedListener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged() {
        // A rebuild drops any selection made by taps; it comes back only from adapter.isSelected.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            View view = adapter.getView(this, i, item);
            view.setSelected(adapter.isSelected(i, item));
            view.setEnabled(adapter.isEnabled(i, item));
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(position, v);
                }
            });
            // Views that carry their own layout params keep them; the others get the default
            // params with itemMargin on each side.
            if (view.getLayoutParams() == null) {
                MarginLayoutParams lp = (MarginLayoutParams) generateDefaultLayoutParams();
                lp.setMargins(itemMargin, itemMargin, itemMargin, itemMargin);
                addView(view, lp);
            } else {
                addView(view);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void onItemClick(int position, View view) {
        if (!adapter.isEnabled(position, adapter.getItem(position))) {
            return;
        }
        // Tapping unselected child 2 gives checked true and selects only child 2; tapping it again
        // gives false and clears every child.
        boolean checked = !view.isSelected();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(checked && i == position);
        }
        if (onItemCheckedListener != null) {
            onItemCheckedListener.onSelected(position, checked);
        }
    }
}
