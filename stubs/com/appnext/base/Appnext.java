// Stand-in for the Appnext ad SDK (com.appnext.base.Appnext): no ad network is contacted; init
// only keeps the application context.
package com.appnext.base;

import android.content.Context;

public class Appnext {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
