// Stand-in for Facebook's Audience Network SDK (com.facebook.ads): no ads are fetched; this is an
// empty view in place of the ad icon (it can be inflated from layout XML).
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
