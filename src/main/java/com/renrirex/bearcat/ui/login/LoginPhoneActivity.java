/*
 * Phone login screen that hosts the React module "Login" on the shared login base.
 */
package com.renrirex.bearcat.ui.login;

import com.renrirex.service.account.AccountListener;

public class LoginPhoneActivity extends LoginBaseReactActivity implements AccountListener {

    @Override
    protected String getModuleName() {
        return "Login";
    }


}
