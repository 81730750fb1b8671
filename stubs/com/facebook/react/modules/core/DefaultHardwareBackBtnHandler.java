// Stand-in for React Native's com.facebook.react.modules.core.DefaultHardwareBackBtnHandler (the
// React Native SDK is not available here and its JS engine cannot run): the activity's own back
// handling, called when the JS side does not take a back press.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {

    void invokeDefaultOnBackPressed();
}
