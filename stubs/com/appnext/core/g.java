// Stand-in for the Appnext ad SDK (com.appnext.core.g): c only logs the throwable.
package com.appnext.core;

import android.util.Log;

public class g {

    public static void c(Throwable t) {
        Log.e("Appnext", String.valueOf(t.getMessage()), t);
    }
}
