// Stand-in for Facebook's Audience Network SDK (com.facebook.ads): no ads are fetched; loadAd
// only reports a load on the main thread, and the texts say that this is a stand-in.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Clicks on registered views reach onAdClicked, but onError, onMediaDownloaded and
 * onLoggingImpression are never called, unlike the Audience Network SDK, which reports failed
 * loads, downloaded media and impressions through them.
 */
public class NativeBannerAd implements Ad {

    private final String placementId;
    private NativeAdListener listener;
    private final List<View> registeredViews = new ArrayList<>();

    public NativeBannerAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // An ad destroyed before the load is reported reports nothing.
                if (listener != null) {
                    listener.onAdLoaded(NativeBannerAd.this);
                }
            }
        });
    }

    public void destroy() {
        unregisterView();
        listener = null;
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }

    /**
     * The adView and icon arguments are ignored in this stub; only clickableViews get click
     * handlers.
     */
    public void registerViewForInteraction(View adView, AdIconView icon, List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked(NativeBannerAd.this);
                    }
                }
            });
            registeredViews.add(view);
        }
    }

    public String getAdCallToAction() {
        return "Stand-in ad";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdvertiserName() {
        return "Stand-in ad: " + placementId;
    }

    public String getAdSocialContext() {
        return "No ad network here";
    }

    public String getSponsoredTranslation() {
        return "Sponsored (stand-in)";
    }
}
