/*
 * Holds one avatar string, exposed read-only through its single getter.
 */
package com.renrirex.model.response;

public class AvatarResponse {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
