/*
 * Inflates a tile layout into itself, fills it from XML attributes, and on tap opens the order
 * list for its state. The shorter constructors chain to the three-argument one. That constructor
 * binds the child views before reading the styled attributes, because the attribute values are
 * written straight into those views. setQuantity can be called later to update the count badge.
 */
package com.renrirex.bearcat.ui.order.done;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrirex.bearcat.R;

/**
 * Tile showing an image, a label and a count. A tap opens the order list at the state given by its
 * orderStateValue attribute.
 */
public class OrderView extends FrameLayout {
    @BindView(R.id.image_iv) ImageView imageView;
    @BindView(R.id.state_tv) TextView stateTv;
    @BindView(R.id.count_tv) TextView countTv;

    /**
     * Holds the orderStateValue attribute, defaulting to ALL's 0. It is put into the URI as-is and
     * is not checked against OrderState.
     */
    private int stateIndex;

    public OrderView(Context context) {
        this(context, null);
    }

    public OrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true adds the inflated layout as a child of this FrameLayout, so binding
        // against it finds the tile's views.
        View view = inflater.inflate(R.layout.order_view, this, true);
        ButterKnife.bind(this, view);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderView, defStyleAttr, 0);
        Drawable imageSource = typedArray.getDrawable(R.styleable.OrderView_orderImage);
        String stateText = typedArray.getString(R.styleable.OrderView_orderStateName);
        stateIndex = typedArray.getInteger(R.styleable.OrderView_orderStateValue, OrderState.ALL.getState());
        int quantity = typedArray.getInteger(R.styleable.OrderView_orderQuantity, 0);

        // Without an orderImage attribute, the image already set in the layout stays in place.
        if (imageSource != null) {
            imageView.setImageDrawable(imageSource);
        }
        stateTv.setText(stateText);
        setQuantity(quantity);
        // The TypedArray goes back to the system pool here and must not be read after this line.
        typedArray.recycle();
    }

    /**
     * Zero or negative counts hide the badge instead of showing 0.
     */
    public void setQuantity(int count) {
        if (count > 0) {
            countTv.setVisibility(VISIBLE);
            countTv.setText(String.valueOf(count));
        } else {
            countTv.setVisibility(GONE);
        }
    }

    @OnClick(R.id.parent_lay)
    public void openOrderList() {
        Uri orderListUri = Uri.parse("bearcat://orderlist");
        orderListUri = orderListUri.buildUpon().appendPath(String.valueOf(stateIndex)).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, orderListUri);
        getContext().startActivity(intent);
    }
}
