// Stand-in for React Native's dev loading view.
package com.facebook.react.devsupport;

import android.widget.TextView;

public class DefaultDevLoadingViewImplementation {

    public final TextView view;

    public DefaultDevLoadingViewImplementation(TextView view) {
        this.view = view;
    }

    /** Shows message in the given colours; a null colour stays as it is. */
    public static void a(Integer textColor, Integer backgroundColor, DefaultDevLoadingViewImplementation impl, String message) {
        impl.view.setText(message);
        if (textColor != null) {
            impl.view.setTextColor(textColor);
        }
        if (backgroundColor != null) {
            impl.view.setBackgroundColor(backgroundColor);
        }
    }
}
