/*
 * Shows the "HelpMe" React Native module in a home tab that needs login, and keeps it in step with
 * the account. It listens for account changes from the time its view exists until onDestroy. Every
 * account or profile change sends onHelpMeRefresh to the JavaScript side, as a repeat tab tap
 * does.
 */
package com.renrirex.bearcat.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.application.MainApplication;
import com.renrirex.service.account.AccountListener;
import com.renrirex.service.account.AccountService;

public class AssistantFragment extends HomeReactFragment implements AccountListener {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        accountService().addListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void refresh() {
        MainApplication.instance().sendReactEvent("onHelpMeRefresh");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.assistant_fragment;
    }

    @Override
    protected String getModuleName() {
        return "HelpMe";
    }

    @Override
    public void onAccountChanged(AccountService sender) {
        // Because needLogin() returns true, the base class skips showReactPage() while logged out,
        // so the page is mounted here after a later login; the flag keeps it from starting twice.
        if (sender.isLogin()) {
            if (!isReactAttatched) {
                showReactPage();
            }
        }
        MainApplication.instance().sendReactEvent("onHelpMeRefresh");
    }

    @Override
    public void onProfileChanged(AccountService sender) {
        MainApplication.instance().sendReactEvent("onHelpMeRefresh");
    }

    @Override
    public void onDestroy() {
        accountService().removeListener(this);
        super.onDestroy();
    }

    @Override
    protected boolean needLogin() {
        return true;
    }
}
