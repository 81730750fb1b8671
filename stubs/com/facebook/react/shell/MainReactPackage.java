// Stand-in for React Native's com.facebook.react.shell.MainReactPackage (the React Native SDK is
// not available here and its JS engine cannot run): the core package. Its modules all serve the JS
// engine, so it gives none here.
package com.facebook.react.shell;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

public class MainReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }
}
