/*
 * Common base for the React-hosted login screens, where each subclass only names its script
 * module. This class listens to the account service from create to destroy. It routes activity
 * results to SocialLoginManager so social login callbacks can complete. It closes the screen once
 * the account service reports a login.
 */
package com.renrirex.bearcat.ui.login;

import android.content.Intent;
import android.os.Bundle;

import com.renrirex.bearcat.ui.base.ReactBaseActivity;
import com.renrirex.bearcat.ui.profile.setting.DealSelectActivity;
import com.renrirex.bearcat.ui.social.login.SocialLoginManager;
import com.renrirex.service.account.AccountListener;
import com.renrirex.service.account.AccountService;

public abstract class LoginBaseReactActivity extends ReactBaseActivity implements AccountListener {

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        accountService().addListener(this);
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SocialLoginManager.instance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAccountChanged(AccountService sender) {
        // Only a logged-in state closes the screen; other account changes are ignored.
        if (sender.isLogin()) {
            // DealSelectActivity opens only for a login whose user has no deal group, and only
            // once. The flag defaults to true and is then stored as false, so later logins skip
            // it.
            if (sender.user().getDealGroup() == null &&
                    preferences().getBoolean("set_deal_first", true)) {
                Intent intent = new Intent(this, DealSelectActivity.class);
                startActivity(intent);
                preferences().edit().putBoolean("set_deal_first", false).apply();
            }
            finish();
        }
    }

    @Override
    public void onProfileChanged(AccountService sender) {

    }

    @Override
    protected void onDestroy() {
        // Removes the listener before teardown so the account service no longer calls back into a
        // destroyed activity.
        accountService().removeListener(this);
        super.onDestroy();
    }
}
