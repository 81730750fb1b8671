/*
 * Shows a buyer's delivery address, lets the user switch to an edit form, pick an area and save.
 * Data binding fills the layout from a BuyerInfo and an editable flag, while ButterKnife binds the
 * same views for clicks and for reading the inputs. Callers must call setBuyerInfo before setArea
 * or saveAddress, because both write into the stored BuyerInfo. Choosing an area is left to the
 * listener. Tapping the area text asks it to pick one, the caller passes the result to setArea,
 * and a valid save hands the updated BuyerInfo back through saveArea.
 */
package com.renrirex.bearcat.ui.order.process;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.databinding.OrderAddressViewBinding;
import com.renrirex.model.model.BuyerInfo;
import com.renrirex.model.model.Region;

public class OrderAddressView extends RelativeLayout {
    private OnAreaListener areaListener;
    OrderAddressViewBinding binding;

    private BuyerInfo buyerInfo;

    @BindView(R.id.addr_edit_lay) LinearLayout editLay;
    @BindView(R.id.addr_info_lay) View addrInfoLay;
    @BindView(R.id.area_tv) TextView areaTv;
    @BindView(R.id.receiver_name_et) EditText nameEt;
    @BindView(R.id.phone_et) EditText phoneEt;
    @BindView(R.id.address_et) EditText addressEt;
    @BindView(R.id.image_arrow_iv)View arrowView;

    /**
     * Starts true, so tapping the info block opens the form even before any setBuyerInfo call.
     */
    private boolean isEditable = true;

    public OrderAddressView(Context context) {
        this(context, null);
    }

    public OrderAddressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.order_address_view, this, true);
        // Runs after inflation so ButterKnife finds the views the data binding has just added to
        // this layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.addr_info_lay)
    public void editAddrInfo(View addrInfoLay) {
        if (isEditable) {
            addrInfoLay.setVisibility(View.GONE);
            editLay.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.area_tv)
    public void editArea() {
        if (areaListener != null) {
            areaListener.selectArea();
        }
    }

    /**
     * Shows the region text and copies province, city and district into buyerInfo, which must
     * already be set.
     */
    public void setArea(Region region) {
        areaTv.setText(region.getRegion());
        buyerInfo.setProvince(region.getProvince());
        buyerInfo.setCity(region.getCity());
        buyerInfo.setRegion(region.getDistrict());
    }

    public void setAreaListener(OnAreaListener areaListener) {
        this.areaListener = areaListener;
    }

    public void setBuyerInfo(BuyerInfo buyerInfo) {
        setBuyerInfo(buyerInfo, true);
    }

    /**
     * The flag is stored here for the click handler and also pushed into the binding, so the
     * layout and editAddrInfo agree.
     */
    public void setBuyerInfo(BuyerInfo buyerInfo, boolean isEditable) {
        this.buyerInfo = buyerInfo;
        this.isEditable = isEditable;
        binding.setIsEditable(isEditable);
        binding.setBuyerInfo(buyerInfo);
        // Applies the bound values at once instead of on the next frame, so the views show the new
        // buyer right away.
        binding.executePendingBindings();
    }

    /**
     * True only when the summary shows and the form is hidden, meaning the user is not in the
     * middle of an edit.
     */
    public boolean isAddressValid() {
        return addrInfoLay.getVisibility() == View.VISIBLE && editLay.getVisibility() == View.GONE;
    }

    @OnClick(R.id.addr_save_btn)
    public void saveAddress() {
        // Checks run in a fixed order and only the first empty field is reported. The area is read
        // from the text set by setArea or by the binding.
        if (TextUtils.isEmpty(nameEt.getText().toString())) {
            showError("请填写收货人");
        } else if (TextUtils.isEmpty(phoneEt.getText().toString())) {
            showError("请填写手机号码");
        } else if (TextUtils.isEmpty(areaTv.getText().toString())) {
            showError("请选择所在地区");
        } else if (TextUtils.isEmpty(addressEt.getText().toString())) {
            showError("请填写详细信息");
        } else {
            // Only name, phone and address come from the inputs here, because setArea already
            // stored the area fields.
            buyerInfo.setName(nameEt.getText().toString());
            buyerInfo.setPhone(phoneEt.getText().toString());
            buyerInfo.setAddress(addressEt.getText().toString());
            // Rebinds so the summary shows the values just saved.
            binding.setBuyerInfo(buyerInfo);
            if (areaListener != null) {
                areaListener.saveArea(buyerInfo);
            }
        }
    }

    /**
     * Unlike setBuyerInfo, this does not call executePendingBindings, so the layout updates on the
     * binding's next pass.
     */
    public void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
        binding.setIsEditable(isEditable);
    }

    private void showError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    interface OnAreaListener {
        void selectArea();

        void saveArea(BuyerInfo buyerInfo);
    }
}
