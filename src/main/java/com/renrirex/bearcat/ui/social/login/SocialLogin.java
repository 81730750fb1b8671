/*
 * Contract for one social login provider: it starts a login, takes activity results and reports
 * success to a listener.
 */
package com.renrirex.bearcat.ui.social.login;

import android.content.Context;
import android.content.Intent;

public interface SocialLogin {
    void login(Context context);

    void onThirdLoginResult(int requestCode, int resultCode, Intent data);

    void setOnThirdLoginResultListener(OnSocialLoginResultListener onThirdLoginResultListener);
}
