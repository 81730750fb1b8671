package com.renrirex.bearcat.ui.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * RecyclerView holder built from a data-bound layout, or from a plain view (no binding then).
 */
public class BaseViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private B binding;

    public BaseViewHolder(Context context, ViewGroup parent, @LayoutRes int layoutId) {
        this(DataBindingUtil.<B>inflate(LayoutInflater.from(context), layoutId, parent, false));
    }

    private BaseViewHolder(B binding) {
        this(binding.getRoot());
        this.binding = binding;
    }

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public B getBinding() {
        return binding;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
