package com.renrirex.bearcat.ui.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renrirex.bearcat.ui.base.BaseViewHolder;

/**
 * Adapter of BaseViewHolder rows.
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The text of an error row; a tap on the row asks again.
     */
    public static class LoadingErrorView extends TextView {

        public LoadingErrorView(Context context) {
            super(context);
        }

        public LoadingErrorView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setErrorMessage(String errorMessage) {
            setText(errorMessage);
        }
    }
}
