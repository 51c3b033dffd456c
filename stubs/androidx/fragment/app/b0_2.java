// Stand-in for androidx's FragmentManager: shows dialogs in its activity.
package androidx.fragment.app;

import android.app.Activity;
import android.app.AlertDialog;

public class b0_2 {

    public final Activity activity;
    public AlertDialog shown;

    public b0_2(Activity activity) {
        this.activity = activity;
    }

    public void show(AlertDialog dialog) {
        shown = dialog;
        dialog.show();
    }
}
