/*
 * Callback with two events, each passing the AccountService that raised it.
 */
package com.renrirex.service.account;

public interface AccountListener {
    void onAccountChanged(AccountService sender);
    void onProfileChanged(AccountService sender);
}
