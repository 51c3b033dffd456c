// Stand-in for the date-time picker's time module.
package com.reactcommunity.rndatetimepicker;

import android.app.TimePickerDialog;

import androidx.fragment.app.b0_2;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;

import java.util.Calendar;

public class TimePickerModule {

    /** Opens a 24-hour time picker at options' "value" (ms); the promise gets the picked time. */
    public static void a(TimePickerModule module, b0_2 fragmentManager, ReadableMap options, Promise promise) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis((long) options.getDouble("value"));
        // Always 24-hour; the library takes is24Hour from options, else the device setting.
        fragmentManager.show(new TimePickerDialog(fragmentManager.activity,
                (view, hour, minute) -> promise.resolve(hour + ":" + minute),
                time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true));
    }
}
