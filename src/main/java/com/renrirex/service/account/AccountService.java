/*
 * Declares the account contract: login state and token, the current User and its id, a cart count,
 * and listeners notified through AccountListener.
 */
package com.renrirex.service.account;

import android.content.Context;

import com.renrirex.model.model.User;

public interface AccountService {

    void updateToken(String token);

    boolean isLogin();

    boolean isActivated();

    int id();

    User user();

    void active(Context context, AccountListener listener);

    void update(User user);

    void logout();

    void addListener(AccountListener l);

    void removeListener(AccountListener l);

    void updateCart(int count);

    int getCartCount();

    String token();

    void login(Context context);

    /**
     * Unlike the overload above, this one also takes a listener to receive account events.
     */
    void login(Context context, AccountListener listener);

    void saveUser(User user);

    void refreshSelf();

    void updateClientId();

    int getUserStatus();
}
