// Stand-in for React Native's Promise (the host hands it in): keeps how it was settled.
package com.facebook.react.bridge;

public class Promise {

    public Object value;
    public String errorMessage;
    public Throwable error;

    public void resolve(Object value) {
        this.value = value;
    }

    public void reject(String message, Throwable error) {
        this.errorMessage = message;
        this.error = error;
    }
}
