/*
 * Lets the user choose a deal group kind, school or city, and opens the list screen for that kind,
 * expecting a result. The screen closes in two cases. The first is when the list screen reports
 * RESULT_OK. The second is when the account service reports a profile change that leaves a
 * logged-in user with a deal group. The account listener is added on creation and removed on
 * destruction.
 */
package com.renrirex.bearcat.ui.profile.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.ui.base.BaseActivity;
import com.renrirex.model.model.DealGroup;
import com.renrirex.service.account.AccountListener;
import com.renrirex.service.account.AccountService;

public class DealSelectActivity extends BaseActivity implements AccountListener{

    private static final int DEAL_SELECT_REQUEST = 1001;
    @BindView(R.id.school_btn)
    Button schoolBtn;
    @BindView(R.id.city_btn)
    Button cityBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.deal_select_layout;
    }

    @OnClick({R.id.school_btn, R.id.city_btn})
    public void onClickSelect(View view) {
        // Any click that is not from the school button maps to the city type; the list screen
        // reads this value as its "type" extra.
        int type = view.getId()==R.id.school_btn ? DealGroup.DEAL_TYPE_SCHOOL : DealGroup.DEAL_TYPE_CITY;
        Intent intent = new Intent(this, DealSelectListActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, DEAL_SELECT_REQUEST);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        accountService().addListener(this);
    }

    @Override
    public void onAccountChanged(AccountService sender) {

    }

    @Override
    public void onProfileChanged(AccountService sender) {
        // This screen finishes only once the user has a deal group, so a profile change that still
        // lacks one keeps it open.
        if(sender.isLogin() && sender.user().getDealGroup()!=null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before the base teardown runs, matching the add in
        // onActivityCreate.
        accountService().removeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the list screen's RESULT_OK, sent by its finish label, closes this screen; a back
        // press there returns RESULT_CANCELED and leaves it open.
        if(requestCode == DEAL_SELECT_REQUEST && resultCode== RESULT_OK) {
            finish();
        }
    }
}
