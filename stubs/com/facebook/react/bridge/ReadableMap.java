// Stand-in for React Native's com.facebook.react.bridge.ReadableMap (the React Native SDK is not
// available here and its JS engine cannot run): a JS object passed to a native module. JavaOnlyMap
// is the implementation that Java code (e.g. a test acting as the JS side) creates.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {

    /**
     * The entries of the object; nested objects are ReadableMap (or Map) values, arrays are List
     * values.
     */
    HashMap<String, Object> toHashMap();
}
