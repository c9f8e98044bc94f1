// Stand-in for the Appnext ad SDK (com.appnext.base.b.i): a plain store over the
// "appnext_base" SharedPreferences file; init must be called before the other methods.
package com.appnext.base.b;

import android.content.Context;
import android.content.SharedPreferences;

public class i {

    private static final i INSTANCE = new i();

    private SharedPreferences prefs;

    private i() {
    }

    public static i cG() {
        return INSTANCE;
    }

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("appnext_base", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }
}
