// Stand-in for the Appnext ad SDK (com.appnext.base.b.d): init only keeps the application
// context.
package com.appnext.base.b;

import android.content.Context;

public class d {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
