// Stand-in for React Native's com.facebook.react.bridge.JavaOnlyMap (the React Native SDK is not
// available here and its JS engine cannot run): a ReadableMap backed by a Java map, so Java code
// can pass a JS-like object to a native module.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

public class JavaOnlyMap implements ReadableMap {

    private final Map<String, Object> mBackingMap;

    public JavaOnlyMap() {
        mBackingMap = new HashMap<>();
    }

    public static JavaOnlyMap from(Map<String, ?> map) {
        JavaOnlyMap result = new JavaOnlyMap();
        result.mBackingMap.putAll(map);
        return result;
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        return new HashMap<>(mBackingMap);
    }
}
