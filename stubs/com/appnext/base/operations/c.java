// Stand-in for the Appnext ad SDK (com.appnext.base.operations.c): no real operation runs; a run
// only records its time under "<key>_lastupdate" and logs the operation name.
package com.appnext.base.operations;

import android.os.Bundle;
import android.util.Log;

import com.appnext.base.b.i;

public class c {

    private static final c INSTANCE = new c();

    private c() {
    }

    public static c bG() {
        return INSTANCE;
    }

    public void a(String name, com.appnext.base.a.b.c config, Bundle bundle) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("operation without a name");
        }
        i.cG().putLong(config.getKey() + "_lastupdate", System.currentTimeMillis());
        Log.d("OperationService", "run " + name);
    }
}
