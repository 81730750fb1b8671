/*
 * Adapts the shared account service to this app: login opens the login screen and registers a
 * listener, the push client id is sent to the server, and logout returns the user to the home
 * screen after the base logout. Profile refresh and activation are left as no-ops, and cart
 * updates go straight to the base class.
 */
package com.renrirex.bearcat.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.renrirex.bearcat.application.MainApplication;
import com.renrirex.bearcat.ui.home.HomeActivity;
import com.renrirex.bearcat.ui.login.LoginReactActivity;
import com.renrirex.bearcat.util.ActionsUtil;
import com.renrirex.bearcat.util.statistic.StatWrapper;
import com.renrirex.service.account.AccountListener;
import com.renrirex.service.account.BaseAccountService;
import com.renrirex.service.api.ApiFactory;

import rx.functions.Actions;

public class DefaultAccountService extends BaseAccountService {

    public DefaultAccountService(Context context) {
        super(context);
    }

    @Override
    public void login(Context context) {
        login(context, null);
    }

    @Override
    public void login(Context context, AccountListener listener) {
        // The listener is added after the screen starts, so a null listener from the one-argument
        // login is passed to addListener as it is.
        Intent intent = new Intent(context, LoginReactActivity.class);
        context.startActivity(intent);
        addListener(listener);
    }

    @Override
    public void updateClientId() {
        // An empty or missing push client id skips the upload entirely.
        String clientId = PushManager.getInstance().getClientid(MainApplication.instance());
        if (!TextUtils.isEmpty(clientId)) {
            // Success and failure are both ignored; the server call is fire-and-forget.
            ApiFactory.instance().updateClient(clientId)
                    .subscribe(Actions.empty(), ActionsUtil.ignoreErrorAction());
        }
    }

    @Override
    public void refreshSelf() {

    }

    @Override
    public void logout() {
        // The base logout runs first, then sign-off statistics, then the home screen; NEW_TASK
        // lets the service's stored context, which need not be an Activity, start it.
        super.logout();
        StatWrapper.onProfileSignOff();
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void active(Context context, AccountListener listener) {
    }

    @Override
    public void updateCart(int count) {
        super.updateCart(count);
    }
}
