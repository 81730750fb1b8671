/*
 * Callback that receives the WeChat login data after a social login succeeds.
 */
package com.renrirex.bearcat.ui.social.login;

import com.renrirex.model.response.WechatBody;

public interface OnSocialLoginResultListener {
    void onSocialLoginSuccessful(WechatBody thirdLoginResult);
}
