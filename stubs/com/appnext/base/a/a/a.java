// Stand-in for the Appnext ad SDK (com.appnext.base.a.a.a): g only keeps the application
// context.
package com.appnext.base.a.a;

import android.content.Context;

public class a {

    private static Context appContext;

    public static void g(Context context) {
        appContext = context.getApplicationContext();
    }
}
