// Stand-in for the Appnext ad SDK (com.appnext.base.b.k): p tells whether the user limits ad
// tracking, read from the device setting Settings.Secure "limit_ad_tracking" (1 = limited).
package com.appnext.base.b;

import android.content.Context;
import android.provider.Settings;

public class k {

    public static boolean p(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking", 0) != 0;
    }
}
