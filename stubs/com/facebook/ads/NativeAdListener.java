// Stand-in for Facebook's Audience Network SDK (com.facebook.ads): no ads are fetched; these are
// the callbacks a native ad reports to.
package com.facebook.ads;

public interface NativeAdListener {

    void onMediaDownloaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
