// Stand-in for Google Play services activity recognition (com.google.android.gms.location): no
// activity is detected; this only holds a list of DetectedActivity and reads it back from an
// intent extra.
package com.google.android.gms.location;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityRecognitionResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The extra under which the host (whoever sends the intent) puts the result, as a
     * Serializable.
     */
    public static final String EXTRA_RESULT = "com.google.android.gms.location.EXTRA_ACTIVITY_RESULT";

    // Kept as an ArrayList: callers cast the list to ArrayList.
    private final ArrayList<DetectedActivity> probableActivities;

    public ActivityRecognitionResult(List<DetectedActivity> probableActivities) {
        this.probableActivities = new ArrayList<>(probableActivities);
    }

    public List<DetectedActivity> getProbableActivities() {
        return probableActivities;
    }

    public static ActivityRecognitionResult extractResult(Intent intent) {
        if (intent == null) {
            return null;
        }
        return (ActivityRecognitionResult) intent.getSerializableExtra(EXTRA_RESULT);
    }
}
