// Stand-in for the Appnext ad SDK (com.appnext.base.b.e): av parses a config JSON object
// ({"key":..., "mode":..., "cycle_type":...}) into a c; absent fields stay null.
package com.appnext.base.b;

import com.appnext.base.a.b.c;

import org.json.JSONException;
import org.json.JSONObject;

public class e {

    private static final e INSTANCE = new e();

    private e() {
    }

    public static e cz() {
        return INSTANCE;
    }

    public static c av(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            return new c(stringOrNull(object, "key"), stringOrNull(object, "mode"),
                    stringOrNull(object, "cycle_type"));
        } catch (JSONException ex) {
            return null;
        }
    }

    private static String stringOrNull(JSONObject object, String name) throws JSONException {
        return object.isNull(name) ? null : object.getString(name);
    }
}
