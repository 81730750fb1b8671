package com.renrirex.bearcat.ui.social.share.wechat;

import android.content.Context;
import android.widget.Toast;

import com.renrirex.bearcat.ui.social.login.wechat.WxLoginInfo;
import com.renrirex.bearcat.ui.social.share.SocialShare;
import com.renrirex.model.model.ShareMessage;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Shares a message as a web page to a WeChat chat.
 */
public class WechatShare extends SocialShare {

    @Override
    protected void share(Context context, ShareMessage message) {
        send(context, message, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Sends the message as a web page to the given WeChat scene; sendReq answers false when the
     * request cannot reach WeChat, which is reported as WeChat not being installed.
     */
    static void send(Context context, ShareMessage message, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WxLoginInfo.appId, false);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = message.getUrl();
        WXMediaMessage mediaMessage = new WXMediaMessage(webpage);
        mediaMessage.title = message.getTitle();
        mediaMessage.description = message.getContent();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = mediaMessage;
        req.scene = scene;
        boolean result = api.sendReq(req);
        if (!result) {
            Toast.makeText(context, "请检查是否安装微信", Toast.LENGTH_LONG).show();
        }
    }
}
