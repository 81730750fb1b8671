/*
 * Starts WeChat authorization by sending an auth request built from WxLoginInfo's fixed app id,
 * scope and state. If sendReq reports that the request was not sent, a toast asks the user to
 * check that WeChat is installed.
 */
package com.renrirex.bearcat.ui.social.login.wechat;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.renrirex.bearcat.ui.social.login.OnSocialLoginResultListener;
import com.renrirex.bearcat.ui.social.login.SocialLogin;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeChatLogin implements SocialLogin {

    @Override
    public void login(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WxLoginInfo.appId, false);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = WxLoginInfo.scope;
        req.state = WxLoginInfo.state;
        // A false return is the only failure handled here.
        boolean result = api.sendReq(req);
        if (!result) {
            // The Chinese text asks the user to check whether WeChat is installed.
            Toast.makeText(context, "请检查是否安装微信", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onThirdLoginResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void setOnThirdLoginResultListener(OnSocialLoginResultListener onThirdLoginResultListener) {

    }
}
