package com.renrirex.model.model;

/**
 * The signed-in user as the server describes it. dealGroup is null until the user picks one.
 */
public class User {
    private long id;
    private String username;
    private String avatar;
    private String phone;
    private DealGroup dealGroup;

    public long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public DealGroup getDealGroup() {
        return dealGroup;
    }
}
