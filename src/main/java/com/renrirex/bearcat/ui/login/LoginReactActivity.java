/*
 * Login screen that hosts the React module "Account" with the shared login behaviour.
 */
package com.renrirex.bearcat.ui.login;

import com.renrirex.service.account.AccountListener;

public class LoginReactActivity extends LoginBaseReactActivity implements AccountListener {

    @Override
    protected String getModuleName() {
        return "Account";
    }
}
