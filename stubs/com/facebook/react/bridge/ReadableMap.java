// Stand-in for React Native's ReadableMap.
package com.facebook.react.bridge;

import java.util.Map;

public class ReadableMap {

    private final Map<String, Object> a;

    public ReadableMap(Map<String, Object> a) {
        this.a = a;
    }

    public double getDouble(String name) {
        // A missing key throws NullPointerException here, whereas React Native throws
        // NoSuchKeyException.
        return ((Number) a.get(name)).doubleValue();
    }
}
