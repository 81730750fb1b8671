package com.renrirex.bearcat.util;

import android.content.Context;

import com.renrirex.bearcat.application.MainApplication;
import com.renrirex.service.account.AccountListener;
import com.renrirex.service.account.AccountService;

/**
 * Runs an action that needs a logged-in user.
 */
public class AccountUtil {

    /**
     * Runs the action at once when logged in. Otherwise the login page opens and the action runs
     * once, on the first account change that reports a login.
     */
    public static void runWhenLogin(Context context, final Runnable action) {
        AccountService accountService = MainApplication.instance().accountService();
        if (accountService.isLogin()) {
            action.run();
        } else {
            accountService.login(context, new AccountListener() {
                @Override
                public void onAccountChanged(AccountService sender) {
                    if (sender.isLogin()) {
                        sender.removeListener(this);
                        action.run();
                    }
                }

                @Override
                public void onProfileChanged(AccountService sender) {

                }
            });
        }
    }
}
