/*
 * Holds the fixed WeChat app settings and the values for one login: an auth code that can be set,
 * plus an access token, open id, nickname, avatar URL and union id that are only read through
 * getters.
 */
package com.renrirex.bearcat.ui.social.login.wechat;

public class WxLoginInfo {

    public void setCode(String code) {
        this.code = code;
    }

    public static final String appId = "YOUR_WECHAT_APP_ID";
    public static final String appSecret = "YOUR_WECHAT_APP_SECRET";
    /**
     * The scope requests permission to read the user's profile information.
     */
    public static final String scope = "snsapi_userinfo";
    public static final String state = "wechat_sdk_demo";
    public static final String getUnionIDUrl = "https://api.weixin.qq.com/sns/userinfo";
    /**
     * Standard OAuth grant type for trading an authorization code for a token.
     */
    public static final String grant_type = "authorization_code";


    /**
     * These instance getters return the static constants, so every instance reports the same app
     * id, secret and grant type.
     */
    public String getAppid() {
        return appId;
    }

    public String getSecret() {
        return appSecret;
    }

    public String getCode() {
        return code;
    }

    public String getGrant_type() {
        return grant_type;
    }

    private String code;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    private String access_token;
    private String openid;
    private String nickname;
    private String headimgurl;
    private String unionid;
}
