// Stand-in for React Native's com.facebook.react.bridge.NativeModule (the React Native SDK is not
// available here and its JS engine cannot run): a Java module that the JS side calls by its name.
package com.facebook.react.bridge;

public interface NativeModule {

    String getName();
}
