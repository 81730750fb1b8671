/*
 * Lists social platforms, each with a fixed integer code that getType and toString return as text,
 * so QQ gives "2".
 */
package com.renrirex.bearcat.ui.social;

public enum SocialType {
    SINA(0),
    WECHAT(1),
    QQ(2),
    WECHATGROUP(3),
    QZONE(4),
    SINACLIENT(5);
    private int type;

    SocialType(int type) {
        this.type = type;
    }

    public String getType() {
        return String.valueOf(type);
    }

    @Override
    public String toString() {
        return getType();
    }
}
