/*
 * Caches the user, the login token and the cart count in memory, writes each change to the
 * account_service preferences file, and reloads all three in the constructor. The token alone
 * decides login; a stored user on top of it makes the account activated. Listeners are kept in a
 * list without duplicates and are called from a copy of it, so a listener may add or remove
 * listeners inside its own callback.
 */
package com.renrirex.service.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renrirex.model.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the user, the token and the cart count in the preferences, so they outlive a restart. The
 * account is logged in while a token is held; logging in and out tells the listeners
 * onAccountChanged, a profile change onProfileChanged.
 */
public abstract class BaseAccountService implements AccountService {

    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_CART = "cart_count";

    protected Context context;
    private SharedPreferences preferences;
    private Gson gson = new Gson();
    private List<AccountListener> listeners = new ArrayList<>();
    private User user;
    private String token;
    private int cartCount;

    public BaseAccountService(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("account_service", Context.MODE_PRIVATE);
        // Gson returns null for a missing entry, so a fresh install starts with no user, no token
        // and a count of 0.
        user = gson.fromJson(preferences.getString(KEY_USER, null), User.class);
        token = preferences.getString(KEY_TOKEN, null);
        cartCount = preferences.getInt(KEY_CART, 0);
    }

    @Override
    public void updateToken(String token) {
        boolean wasLogin = isLogin();
        this.token = token;
        preferences.edit().putString(KEY_TOKEN, token).apply();
        // Listeners hear only a change of login state: replacing one token with another, or null
        // with an empty one, notifies nobody.
        if (wasLogin != isLogin()) {
            notifyAccountChanged();
        }
    }

    @Override
    public boolean isLogin() {
        return token != null && !token.isEmpty();
    }

    @Override
    public boolean isActivated() {
        return isLogin() && user != null;
    }

    @Override
    public int id() {
        // A missing user gives 0; otherwise the long id is cast down to int.
        return user == null ? 0 : (int) user.getId();
    }

    @Override
    public User user() {
        return user;
    }

    @Override
    public void saveUser(User user) {
        this.user = user;
        preferences.edit().putString(KEY_USER, gson.toJson(user)).apply();
    }

    @Override
    public void update(User user) {
        saveUser(user);
        for (AccountListener l : new ArrayList<>(listeners)) {
            l.onProfileChanged(this);
        }
    }

    @Override
    public void logout() {
        user = null;
        token = null;
        cartCount = 0;
        // clear() drops every key of this file, so the stored user, token and cart count go
        // together, matching the fields reset above.
        preferences.edit().clear().apply();
        notifyAccountChanged();
    }

    @Override
    public void addListener(AccountListener l) {
        if (l != null && !listeners.contains(l)) {
            listeners.add(l);
        }
    }

    @Override
    public void removeListener(AccountListener l) {
        listeners.remove(l);
    }

    @Override
    public void updateCart(int count) {
        cartCount = count;
        preferences.edit().putInt(KEY_CART, count).apply();
    }

    @Override
    public int getCartCount() {
        return cartCount;
    }

    @Override
    public String token() {
        return token;
    }

    @Override
    public int getUserStatus() {
        // 1 for a token and a user, 0 for a token alone, -1 for no token.
        return isActivated() ? 1 : isLogin() ? 0 : -1;
    }

    private void notifyAccountChanged() {
        for (AccountListener l : new ArrayList<>(listeners)) {
            l.onAccountChanged(this);
        }
    }
}
