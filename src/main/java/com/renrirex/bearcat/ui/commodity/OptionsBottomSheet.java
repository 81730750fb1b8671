/*
 * Bottom sheet for choosing an sku and a count, backed by the shared CommodityViewModel. The sku
 * chips come from the commodity's skus through MyOptionAdapter; checking a chip selects its sku,
 * unchecking clears the selection, and the count view writes the count. The sheet is held fully
 * expanded. The operation type decides what confirming does: ADD_TO_CART and BUY_NOW preselect the
 * first sku with stock if none is chosen and then call addToCart or buyNow, while NO_OPERATION
 * only closes the sheet.
 */
package com.renrirex.bearcat.ui.commodity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.databinding.OptionsBottomSheetBinding;
import com.renrirex.bearcat.ui.cart.CountView;
import com.renrirex.bearcat.widget.flowlayout.FlowLayout;
import com.renrirex.bearcat.widget.flowlayout.OptionAdapter;
import com.renrirex.bearcat.widget.flowlayout.OptionsFlowLayout;
import com.renrirex.model.model.Commodity;
import com.renrirex.model.model.Sku;

public class OptionsBottomSheet extends BottomSheetDialog implements CountView.CountChangedListener,
        OptionsFlowLayout.OnItemCheckedListener {

    @BindView(R.id.countView)
    CountView countView;

    @BindView(R.id.optionsLayout)
    OptionsFlowLayout optionsLayout;

    /**
     * One of NO_OPERATION, ADD_TO_CART or BUY_NOW; set in the constructor before setDefaults reads
     * it.
     */
    private int operationType;

    /**
     * Field initializers run after the BottomSheetDialog constructor, so getContext already
     * returns the dialog's context here.
     */
    private OptionsBottomSheetBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
            R.layout.options_bottom_sheet, null, false);

    public static final int NO_OPERATION = 0;
    public static final int ADD_TO_CART = 1;
    public static final int BUY_NOW = 2;

    private MyOptionAdapter adapter;


    /**
     * 该底部弹窗作为下单的入口，它本身并不处理购物车及下单操作，都是MVVM模式下统一由CommodityViewModel处理。
     * 因此，除了创建并显示该底部弹窗之外，尽量摒弃业务直接写在这里。
     */
    public OptionsBottomSheet(@NonNull Context context, CommodityViewModel viewModel, int type) {
        super(context);
        binding.setViewModel(viewModel);
        setContentView(binding.getRoot());

        // design_bottom_sheet is the container BottomSheetDialog wraps its content in, available
        // once setContentView has run.
        View view = findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
            if (behavior != null) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // Dragging the sheet hidden dismisses the dialog and resets the state to expanded,
                // and a collapse is pushed back to expanded, so the sheet never rests half open.
                behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            OptionsBottomSheet.this.dismiss();
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                });
            }
        }

        operationType = type;

        // Binding must follow setContentView, since it finds countView and optionsLayout among the
        // dialog's views; the listener and adapter calls below need those fields.
        ButterKnife.bind(this);
        countView.setCountChangedListener(this);
        optionsLayout.setAdapter(adapter = new MyOptionAdapter(getContext(), viewModel));
        optionsLayout.setOnItemCheckedListener(this);

        // Runs last because it calls adapter.notifyDataChanged, so the adapter must already exist.
        setDefaults();
    }

    /**
     * 加入购物车或立即购买时，若尚未选择，则默认选中第一个有库存的sku
     */
    private void setDefaults() {
        // Example: skus with stock 0, 4 and 2 select the second one; if every stock is 0, nothing
        // is selected and the count is left as it was.
        if ((operationType == ADD_TO_CART || operationType == BUY_NOW)
                && binding.getViewModel() != null && binding.getViewModel().getSelected() == null) {
            Commodity commodity = binding.getViewModel().getCommodity();
            if (commodity == null || commodity.getSkus() == null) return;
            if (commodity.getSkus().length == 0) return;
            for (Sku sku : commodity.getSkus()) {
                if (sku != null && sku.getStock() > 0) {
                    // 找到第一个库存大于0的sku即可
                    binding.getViewModel().setCount(1);
                    binding.getViewModel().setSelected(sku);
                    adapter.notifyDataChanged();
                    break;
                }
            }
        }
    }

    @OnClick(R.id.closeView)
    public void close() {
        dismiss();
    }


    @OnClick(R.id.confirmTextView)
    public void confirmOptions() {
        // The sheet is dismissed before the action runs; the view model shows its own toasts or
        // opens the next screen.
        dismiss();
        if (binding.getViewModel() != null) {
            switch (operationType) {
                case ADD_TO_CART:
                    binding.getViewModel().addToCart();
                    break;
                case BUY_NOW:
                    binding.getViewModel().buyNow();
                    break;
                default:
            }
        }
    }

    /**
     * 数字变化回调
     */
    @Override
    public void onCountChanged(int fromCount, int toCount) {
        if (binding.getViewModel() != null) {
            binding.getViewModel().setCount(toCount);
        }
    }

    @Override
    public void onSelected(int position, boolean checked) {
        if (binding.getViewModel() != null) {
            if (checked) {
                binding.getViewModel().setSelected
                        (binding.getViewModel().getCommodity().getSkus()[position]);
            } else {
                binding.getViewModel().setSelected(null);
            }
            adapter.notifyDataChanged();
        }
    }

    /**
     * Reads the selection from the view model instead of keeping its own, so notifyDataChanged
     * checks each chip against the latest selected sku.
     */
    private class MyOptionAdapter extends OptionAdapter<Sku> {

        Context context;
        CommodityViewModel viewModel;

        public MyOptionAdapter(Context context, CommodityViewModel viewModel) {
            super(viewModel.getCommodity().getSkus());
            this.context = context;
            this.viewModel = viewModel;
        }

        @Override
        public View getView(FlowLayout parent, int position, Sku sku) {
            View itemView = LayoutInflater.from(OptionsBottomSheet.this.getContext())
                    .inflate(R.layout.options_item, null);
            TextView textView = (TextView) itemView.findViewById(R.id.textView);
            textView.setText(sku.getTitle());
            return itemView;
        }

        @Override
        public boolean isSelected(int position, Sku sku) {
            // Compares by id, so an sku whose id matches the selected one shows as checked even if
            // it is a different object.
            return sku != null && viewModel.getSelected() != null &&
                    sku.getId() == viewModel.getSelected().getId();
        }

        @Override
        public boolean isEnabled(int position, Sku sku) {
            // Null and out-of-stock skus are drawn disabled, so tapping cannot select them.
            return sku != null && sku.getStock() > 0;
        }
    }
}
