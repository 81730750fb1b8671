/*
 * Maps each supported SocialType to one shared SocialShare, built once when the class loads.
 * instance returns that object, or null for a type such as QQ that has no mapping.
 */
package com.renrirex.bearcat.ui.social.share;

import com.renrirex.bearcat.ui.social.SocialType;
import com.renrirex.bearcat.ui.social.share.wechat.WechatGroupShare;
import com.renrirex.bearcat.ui.social.share.wechat.WechatShare;

import java.util.HashMap;

public class ShareManager {
    private static HashMap<SocialType, SocialShare> thirdShareHashMap;

    static {
        thirdShareHashMap = new HashMap<>();
        thirdShareHashMap.put(SocialType.WECHAT, new WechatShare());
        thirdShareHashMap.put(SocialType.WECHATGROUP, new WechatGroupShare());
    }

    public static SocialShare instance(SocialType socialType) {
        return thirdShareHashMap.get(socialType);
    }
}
