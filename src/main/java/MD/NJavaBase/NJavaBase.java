/*
 * Keeps one process-wide Activity reference that callers store and later read back statically.
 */
package MD.NJavaBase;

import android.app.Activity;

public class NJavaBase {
    static Activity activity;
    public static void setActivity(Activity activity) { NJavaBase.activity = activity; }
    public static Activity getActivity() { return activity; }
}
