/*
 * Native module that React Native scripts call under the name "AccountModule" to drive login from
 * JavaScript. The social login methods pass the activity currently hosting the React view to
 * SocialLoginManager; that flow's result comes back through the host activity's onActivityResult.
 * loginSuccess turns the user map sent from the script into a UserResponse and stores the user,
 * token and client id in the account service, whose listeners then react. close finishes the host
 * activity.
 */
package com.renrirex.bearcat.ui.login;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.renrirex.bearcat.application.MainApplication;
import com.renrirex.bearcat.ui.social.SocialType;
import com.renrirex.bearcat.ui.social.login.SocialLoginManager;
import com.renrirex.bearcat.util.statistic.StatWrapper;
import com.renrirex.model.response.UserResponse;
import com.microsoft.codepush.react.CodePushUtils;

public class AccountModule extends ReactContextBaseJavaModule {

    public AccountModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "AccountModule";
    }

    @ReactMethod
    public void loginQQ() {
        // The host activity may be absent when the script calls in, so each call checks for it
        // first and does nothing otherwise.
        if (getCurrentActivity() != null) {
            SocialLoginManager.instance().login(getCurrentActivity(), SocialType.QQ);
        }
    }

    @ReactMethod
    public void loginSina() {
        if (getCurrentActivity() != null) {
            SocialLoginManager.instance().login(getCurrentActivity(), SocialType.SINA);
        }
    }

    @ReactMethod
    public void loginWechat() {
        if (getCurrentActivity() != null) {
            SocialLoginManager.instance().login(getCurrentActivity(), SocialType.WECHAT);
        }
    }

    @ReactMethod
    public void openForgotPassword() {

    }

    @ReactMethod
    public void loginSuccess(ReadableMap userObject) {
        final Gson gson = new Gson();
        // The readable map is turned into JSON text and parsed by Gson, so the field names in the
        // script object must match those of UserResponse.
        final UserResponse userResponse = gson.fromJson(CodePushUtils.convertReadableToJsonObject(userObject).toString(), UserResponse.class);
        if (userResponse != null && getCurrentActivity() != null) {
            // The account updates run on the UI thread in this order: user, then token, then
            // client id.
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MainApplication.instance().accountService().saveUser(userResponse.getUser());
                    MainApplication.instance().accountService().updateToken(userResponse.getToken());
                    MainApplication.instance().accountService().updateClientId();
                    // The statistics call is skipped when the payload carries no user.
                    if (userResponse.getUser() != null) {
                        StatWrapper.onProfileSignIn(String.valueOf(userResponse.getUser().getId()));
                    }
                }
            });

        }
    }

    @ReactMethod
    public void close() {
        if (getCurrentActivity() != null) {
            getCurrentActivity().finish();
        }
    }
}
