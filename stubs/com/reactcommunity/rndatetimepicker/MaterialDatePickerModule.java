// Stand-in for the date-time picker's Material date module, on the platform date picker.
package com.reactcommunity.rndatetimepicker;

import androidx.fragment.app.b0_2;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;

public class MaterialDatePickerModule extends DatePickerModule {

    public static void a(ReadableMap options, Promise promise, b0_2 fragmentManager, MaterialDatePickerModule module) {
        a(module, fragmentManager, options, promise);
    }
}
