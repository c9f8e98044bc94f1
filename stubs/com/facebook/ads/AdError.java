// Stand-in for Facebook's Audience Network SDK (com.facebook.ads): no ads are fetched; this only
// carries an error message.
package com.facebook.ads;

public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
