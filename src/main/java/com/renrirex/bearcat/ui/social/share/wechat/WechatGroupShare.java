package com.renrirex.bearcat.ui.social.share.wechat;

import android.content.Context;

import com.renrirex.bearcat.ui.social.share.SocialShare;
import com.renrirex.model.model.ShareMessage;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

/**
 * Shares a message as a web page to WeChat moments.
 */
public class WechatGroupShare extends SocialShare {

    @Override
    protected void share(Context context, ShareMessage message) {
        WechatShare.send(context, message, SendMessageToWX.Req.WXSceneTimeline);
    }
}
