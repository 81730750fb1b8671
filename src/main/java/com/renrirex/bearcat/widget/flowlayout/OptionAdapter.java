package com.renrirex.bearcat.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Supplies the option views of an OptionsFlowLayout and tells which options are selected and
 * which can be chosen. A null array gives no options.
 */
public abstract class OptionAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private List<T> datas = new ArrayList<>();
    private OnDataChangedListener onDataChangedListener;

    public OptionAdapter(T[] datas) {
        if (datas != null) {
            this.datas.addAll(Arrays.asList(datas));
        }
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public boolean isSelected(int position, T t) {
        return false;
    }

    public boolean isEnabled(int position, T t) {
        return true;
    }

    /**
     * Redraws the options of the layout showing this adapter.
     */
    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }
}
