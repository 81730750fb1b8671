/*
 * Pairs a token string with a User object, both exposed only through getters.
 */
package com.renrirex.model.response;

import com.renrirex.model.model.User;

public class UserResponse {
    private String token;
    private User user;

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }
}
