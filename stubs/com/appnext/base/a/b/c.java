// Stand-in for the Appnext ad SDK (com.appnext.base.a.b.c): a plain operation config holding a
// key, a mode (bf) and a cycle type (bh).
package com.appnext.base.a.b;

public class c {

    private final String key;
    private final String mode;
    private final String cycleType;

    public c(String key, String mode, String cycleType) {
        this.key = key;
        this.mode = mode;
        this.cycleType = cycleType;
    }

    public String getKey() {
        return key;
    }

    public String bf() {
        return mode;
    }

    public String bh() {
        return cycleType;
    }
}
