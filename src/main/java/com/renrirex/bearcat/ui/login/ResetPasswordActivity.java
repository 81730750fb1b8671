/*
 * Password reset screen that hosts the React module "ResetPassword" and closes when login
 * succeeds.
 */
package com.renrirex.bearcat.ui.login;

import com.renrirex.service.account.AccountListener;

public class ResetPasswordActivity extends LoginBaseReactActivity implements AccountListener {

    @Override
    protected String getModuleName() {
        return "ResetPassword";
    }
}
