// Stand-in for Facebook's Audience Network SDK (com.facebook.ads): no ads are fetched; this is
// only the marker type that ad objects implement.
package com.facebook.ads;

public interface Ad {
}
