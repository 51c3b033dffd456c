// Stand-in for the date-time picker's Material time module, on the platform time picker.
package com.reactcommunity.rndatetimepicker;

import androidx.fragment.app.b0_2;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;

public class MaterialTimePickerModule extends TimePickerModule {

    public static void a(ReadableMap options, Promise promise, b0_2 fragmentManager, MaterialTimePickerModule module) {
        a(module, fragmentManager, options, promise);
    }
}
