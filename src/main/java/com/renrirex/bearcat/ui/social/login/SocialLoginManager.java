/*
 * Routes social login requests to a provider chosen by SocialType, then turns a successful result
 * into either a caller callback or a server login. login picks the provider from the map, makes
 * this manager its listener and starts it. onActivityResult passes results on to whichever
 * provider login last picked. When a result arrives, a listener set through
 * setOnSocialLoginResultListener receives it. Otherwise the manager sends it to the server and
 * stores the returned user and token. One lazily created instance holds all this state.
 */
package com.renrirex.bearcat.ui.social.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.renrirex.bearcat.application.MainApplication;
import com.renrirex.bearcat.ui.social.SocialType;
import com.renrirex.bearcat.ui.social.login.model.SocialLoginInfo;
import com.renrirex.bearcat.ui.social.login.wechat.WeChatLogin;
import com.renrirex.bearcat.util.statistic.StatWrapper;
import com.renrirex.model.response.UserResponse;
import com.renrirex.model.response.WechatBody;
import com.renrirex.service.api.ApiFactory;

import java.util.HashMap;

import rx.Subscriber;

public class SocialLoginManager implements OnSocialLoginResultListener {

    private static SocialLoginManager sThirdLoginManager;

    /**
     * Provider picked by the latest login call; it becomes null again if that call asked for a
     * type with no provider.
     */
    private SocialLogin currentThirdLogin;
    /**
     * Only WECHAT is registered, by the constructor, so every other type looks up to null.
     */
    private HashMap<SocialType, SocialLogin> thirdLoginHashMap = new HashMap<>();

    /**
     * Optional override: while set, successful results go here instead of to the server login.
     */
    private OnSocialLoginResultListener mOnSocialLoginResultListener;

    private SocialLoginManager() {
        registerThirdLogin();
    }

    /**
     * Created on the first call and reused afterwards, so every caller shares the provider map,
     * the current provider and the listener.
     */
    public static SocialLoginManager instance() {
        if (sThirdLoginManager == null) {
            sThirdLoginManager = new SocialLoginManager();
        }
        return sThirdLoginManager;
    }

    private void registerThirdLogin() {
        thirdLoginHashMap.put(SocialType.WECHAT, new WeChatLogin());
    }

    /**
     * An unregistered type leaves currentThirdLogin null, so nothing starts and later
     * onActivityResult calls do nothing.
     */
    public void login(Context context, SocialType socialType) {
        currentThirdLogin = thirdLoginHashMap.get(socialType);
        if (currentThirdLogin != null) {
            currentThirdLogin.setOnThirdLoginResultListener(this);
            currentThirdLogin.login(context);
        }
    }

    /**
     * Should be called from the host activity's onActivityResult after login, so the provider
     * picked there sees the result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (currentThirdLogin != null) {
            currentThirdLogin.onThirdLoginResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSocialLoginSuccessful(WechatBody result) {
        // A null result is dropped without notifying anyone.
        if (result != null) {
            if (mOnSocialLoginResultListener != null) {
                mOnSocialLoginResultListener.onSocialLoginSuccessful(result);
            } else {
                thirdLogin(result);
            }
        }
    }

    /**
     * Sends the WeChat data to the server. On success it stores the user, token and client id in
     * the account service and records a sign-in; on failure it shows the error message as a long
     * toast.
     */
    private void thirdLogin(WechatBody result) {
        ApiFactory.instance().wechatLogin(result)
                .subscribe(new Subscriber<UserResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MainApplication.instance(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(UserResponse userResponse) {
                        MainApplication.instance().accountService().saveUser(userResponse.getUser());
                        MainApplication.instance().accountService().updateToken(userResponse.getToken());
                        MainApplication.instance().accountService().updateClientId();
                        // The sign-in is recorded under WECHAT's code, "1".
                        StatWrapper.onProfileSignIn(SocialType.WECHAT.getType(), String.valueOf(userResponse.getUser().getId()));
                    }
                });
    }

    private void thirdRegister(SocialLoginInfo result, boolean regsuccess, String thirdText, String thirdImage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("renrirex://register"));
        intent.putExtra("thirdLoginResult", result);
        intent.putExtra("regsuccess", regsuccess);
        intent.putExtra("thirdtext", thirdText);
        intent.putExtra("thirdimage", thirdImage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainApplication.instance().startActivity(intent);
    }

    /**
     * Setting a listener replaces any earlier one; removing it sends later results back to the
     * server login.
     */
    public void setOnSocialLoginResultListener(OnSocialLoginResultListener onSocialLoginResultListener) {
        mOnSocialLoginResultListener = onSocialLoginResultListener;
    }

    public void removeOnSocialLoginResultListener() {
        mOnSocialLoginResultListener = null;
    }
}
