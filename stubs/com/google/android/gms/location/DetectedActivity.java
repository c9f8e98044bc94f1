// Stand-in for Google Play services activity recognition (com.google.android.gms.location): no
// activity is detected; this only holds an activity type and a confidence.
package com.google.android.gms.location;

import java.io.Serializable;

public class DetectedActivity implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int type;
    private final int confidence;

    public DetectedActivity(int type, int confidence) {
        this.type = type;
        this.confidence = confidence;
    }

    public int getType() {
        return type;
    }

    public int getConfidence() {
        return confidence;
    }
}
