/*
 * Registration screen that hosts the React module "Register" and closes once an account logs in.
 */
package com.renrirex.bearcat.ui.login;

import com.renrirex.service.account.AccountListener;

public class RegisterReactActivity extends LoginBaseReactActivity implements AccountListener {

    @Override
    protected String getModuleName() {
        return "Register";
    }
}
