// Stand-in for React Native's com.facebook.react.ReactPackage (the React Native SDK is not
// available here and its JS engine cannot run): a package gives the native modules that the JS
// side can call. View managers are left out: no JS engine renders here.
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public interface ReactPackage {

    List<NativeModule> createNativeModules(ReactApplicationContext reactContext);
}
