/*
 * Profile content panel that inflates its data-bound layout into itself and displays the order
 * counts handed to it. A tap on the view-all-orders label fires an implicit VIEW intent with a
 * custom-scheme URI, so the system picks the order list screen from that URI.
 */
package com.renrirex.bearcat.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.databinding.HomeProfileContentLayoutBinding;
import com.renrirex.model.model.OrderCount;

public class ProfileContentView extends LinearLayout {

    @BindView(R.id.view_all_order_tv)
    TextView viewOrderTv;

    HomeProfileContentLayoutBinding binding;

    public ProfileContentView(Context context) {
        this(context, null);
    }

    public ProfileContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here; the layout is inflated with attachToRoot true, so
     * its views become children of this LinearLayout, and ButterKnife must bind after that so the
     * label can be found.
     */
    public ProfileContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_profile_content_layout, this, true);

        ButterKnife.bind(this);
    }

    @OnClick(R.id.view_all_order_tv)
    public void showAllOrder() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bearcat://orderlist"));
        getContext().startActivity(intent);
    }

    public void setOrderCount(OrderCount orderCount) {
        // Rendering of the counts is left to the layout's binding; this view keeps no copy of its
        // own.
        binding.setOrderCount(orderCount);
    }

}
