/*
 * Hands React Native the app's native modules: one AccountModule, built on the React context
 * passed in and returned in a one-element list.
 */
package com.renrirex.bearcat.application;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.renrirex.bearcat.ui.login.AccountModule;

import java.util.Collections;
import java.util.List;

/**
 * The app's own native modules for the JS side: AccountModule.
 */
public class NativeReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // singletonList cannot be changed, so adding a second module needs a different list here.
        return Collections.<NativeModule>singletonList(new AccountModule(reactContext));
    }
}
