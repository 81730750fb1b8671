/*
 * Profile header that shows the user's name and avatar through a data-bound layout. setUser swaps
 * in a default avatar image when there is no user or the avatar URL is empty. Tapping the avatar
 * opens settings, and tapping the deal group row opens the deal group editor.
 */
package com.renrirex.bearcat.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.databinding.HomeProfileHeaderLayoutBinding;
import com.renrirex.bearcat.ui.profile.setting.EditDealActivity;
import com.renrirex.bearcat.ui.profile.setting.SettingActivity;
import com.renrirex.bearcat.widget.NetworkImageView;
import com.renrirex.model.model.User;

public class ProfileHeaderView  extends LinearLayout{

    @BindView(R.id.profile_name_tv)
    TextView nameTv;
    @BindView(R.id.profile_header_iv)
    NetworkImageView headerIv;
    private HomeProfileHeaderLayoutBinding binding;

    public ProfileHeaderView(Context context) {
        this(context, null);
    }

    public ProfileHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated into this view before ButterKnife binds, so the name label and avatar
     * exist when their fields are set.
     */
    public ProfileHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_profile_header_layout, this, true);

        ButterKnife.bind(this);
    }

    public void setUser(User user) {
        // A null user only resets the avatar to the default image; the binding itself is not
        // updated in this branch.
        if(user==null) {
            headerIv.setImageResource(R.drawable.profile_default);
        }
        else {
            // A null or empty avatar URL gets the default image first; the binding is still set
            // afterwards, so the name is shown either way.
            if(TextUtils.isEmpty(user.getAvatar())) {
                headerIv.setImageResource(R.drawable.profile_default);
            }
            binding.setUser(user);
        }
    }

    @OnClick(R.id.profile_header_iv)
    public void onHeaderInfoClick() {
        Intent intent = new Intent(getContext(), SettingActivity.class);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.deal_group_setting_lay)
    public void setDealGroup() {
        Intent intent = new Intent(getContext(), EditDealActivity.class);
        getContext().startActivity(intent);
    }
}
