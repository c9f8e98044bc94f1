// Stand-in for the Appnext ad SDK (com.appnext.core.callbacks): no ad network is contacted; this
// is only the callback type.
package com.appnext.core.callbacks;

public interface OnAdError {

    void adError(String error);
}
