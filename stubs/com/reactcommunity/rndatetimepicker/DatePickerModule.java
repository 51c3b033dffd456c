// Stand-in for the date-time picker's date module.
package com.reactcommunity.rndatetimepicker;

import android.app.DatePickerDialog;

import androidx.fragment.app.b0_2;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;

import java.util.Calendar;

public class DatePickerModule {

    /** Opens a date picker at options' "value" (ms); the promise gets the picked date. */
    public static void a(DatePickerModule module, b0_2 fragmentManager, ReadableMap options, Promise promise) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis((long) options.getDouble("value"));
        // Ignores minimumDate, maximumDate and display, which the library applies to its dialog.
        fragmentManager.show(new DatePickerDialog(fragmentManager.activity,
                (view, year, month, day) -> promise.resolve(year + "-" + (month + 1) + "-" + day),
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)));
    }
}
