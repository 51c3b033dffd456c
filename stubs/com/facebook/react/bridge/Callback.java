// Stand-in for React Native's Callback (the host hands it in).
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
