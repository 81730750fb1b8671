// Stand-in for React Native's com.facebook.react.ReactApplication (the React Native SDK is not
// available here and its JS engine cannot run): the Application that owns the ReactNativeHost.
package com.facebook.react;

public interface ReactApplication {

    ReactNativeHost getReactNativeHost();
}
