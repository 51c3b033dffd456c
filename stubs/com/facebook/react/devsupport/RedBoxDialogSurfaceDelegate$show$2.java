// Stand-in for React Native's red-box insets listener.
package com.facebook.react.devsupport;

import android.view.View;

import t1.m0_2;

public final class RedBoxDialogSurfaceDelegate$show$2 {

    public static m0_2 a(View view, m0_2 insets) {
        view.setPadding(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
        return insets;
    }
}
