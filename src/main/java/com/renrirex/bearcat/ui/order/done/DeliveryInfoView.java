package com.renrirex.bearcat.ui.order.done;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.renrirex.bearcat.databinding.DeliveryInfoViewBinding;
import com.renrirex.model.model.DeliverStatus;

/**
 * Delivery progress of an order: the head shows the current state and its time, and the check
 * box (or a tap on the head) unfolds or folds the whole state list.
 */
public class DeliveryInfoView extends FrameLayout {

    private DeliveryInfoViewBinding binding;

    public DeliveryInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DeliveryInfoViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.headLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.expandCb.toggle();
            }
        });
        binding.expandCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    expand();
                } else {
                    collapse();
                }
            }
        });
    }

    /**
     * The states come oldest first; the current one is the last checked entry, or the last entry
     * when none is checked. An order without states hides the view.
     */
    public void setData(DeliverStatus[] statusList) {
        if (statusList == null || statusList.length == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        DeliverStatus current = statusList[statusList.length - 1];
        for (DeliverStatus status : statusList) {
            if (status.isChecked()) {
                current = status;
            }
        }
        binding.setDeliverStatus(current);
        binding.deliveryStateView.setData(statusList);
        binding.executePendingBindings();
    }

    private void expand() {
        // Shown before the animation runs, so the list unfolds on screen instead of appearing at
        // its end.
        binding.deliveryStateView.setVisibility(VISIBLE);
        binding.deliveryStateView.expand();
    }

    private void collapse() {
        binding.deliveryStateView.collapse();
    }
}
