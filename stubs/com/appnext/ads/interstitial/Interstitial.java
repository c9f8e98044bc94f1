// Stand-in for the Appnext ad SDK (com.appnext.ads.interstitial): no ad is fetched or shown;
// loadAd reports a load at once and showAd reports a close (or an error when not loaded).
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {

    private final String placementId;
    private OnAdLoaded onAdLoaded;
    private OnAdError onAdError;
    private OnAdClosed onAdClosed;
    private boolean loaded;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        onAdLoaded = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        onAdError = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onAdClosed = callback;
    }

    // Nothing is shown, so there is never a click or a back key to act on.
    public void setOnAdClickedCallback(OnAdClicked callback) {
    }

    public void setBackButtonCanClose(boolean canClose) {
    }

    public void loadAd() {
        loaded = true;
        if (onAdLoaded != null) {
            onAdLoaded.adLoaded(placementId);
        }
    }

    public void showAd() {
        if (loaded) {
            if (onAdClosed != null) {
                onAdClosed.onAdClosed();
            }
        } else if (onAdError != null) {
            onAdError.adError("Ad not loaded");
        }
    }

    public void destroy() {
        loaded = false;
        onAdLoaded = null;
        onAdError = null;
        onAdClosed = null;
    }
}
