/*
 * Holds four strings, openid, name, unionid and avatar, with setters and getters, plus a Builder
 * that fills them through chained calls.
 */
package com.renrirex.model.response;

public class WechatBody {
    private String openid;

    private String name;

    private String unionid;

    private String avatar;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOpenid() {
        return openid;
    }

    public String getName() {
        return name;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getAvatar() {
        return avatar;
    }

    public static final class Builder {
        /**
         * Created once in the Builder constructor; every chained call changes this same instance.
         */
        private WechatBody wechatBody;

        public Builder() {
            wechatBody = new WechatBody();
        }

        public Builder openid(String openid) {
            wechatBody.setOpenid(openid);
            return this;
        }

        public Builder name(String name) {
            wechatBody.setName(name);
            return this;
        }

        public Builder unionid(String unionid) {
            wechatBody.setUnionid(unionid);
            return this;
        }

        public Builder avatar(String avatar) {
            wechatBody.setAvatar(avatar);
            return this;
        }

        /**
         * Returns that instance itself rather than a copy, so repeated build calls give the same
         * object and later builder calls still change it; any field never set stays null.
         */
        public WechatBody build() {
            return wechatBody;
        }
    }
}
