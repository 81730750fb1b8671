// Stand-in for CodePush's com.microsoft.codepush.react.CodePushUtils (react-native-code-push is
// not available here): converts a JS object (ReadableMap) into a JSONObject, nested objects and
// arrays included.
package com.microsoft.codepush.react;

import com.facebook.react.bridge.ReadableMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Map;

public class CodePushUtils {

    public static JSONObject convertReadableToJsonObject(ReadableMap map) {
        try {
            return toJsonObject(map.toHashMap());
        } catch (JSONException e) {
            throw new RuntimeException("Cannot convert the map to JSON", e);
        }
    }

    private static JSONObject toJsonObject(Map<?, ?> map) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            jsonObject.put(String.valueOf(entry.getKey()), toJsonValue(entry.getValue()));
        }
        return jsonObject;
    }

    private static Object toJsonValue(Object value) throws JSONException {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof ReadableMap) {
            return toJsonObject(((ReadableMap) value).toHashMap());
        }
        if (value instanceof Map) {
            return toJsonObject((Map<?, ?>) value);
        }
        if (value instanceof Collection) {
            JSONArray jsonArray = new JSONArray();
            for (Object item : (Collection<?>) value) {
                jsonArray.put(toJsonValue(item));
            }
            return jsonArray;
        }
        // Numbers, strings and booleans keep their Java type here, so an Integer stays an Integer,
        // whereas CodePush reads every number of a ReadableMap as a double.
        return value;
    }
}
