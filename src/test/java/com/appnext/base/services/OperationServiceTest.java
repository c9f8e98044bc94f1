/*
 * Robolectric tests that hand OperationService one intent at a time and judge it only by its
 * effects: local broadcasts caught by receiver, values in the "appnext_base" preferences, and log
 * lines tagged "OperationService", where each "run NAME" line counts as one operation run. An
 * intent whose DETECTED extra holds the marker value should be relayed as a local broadcast and
 * run nothing. A "config_data_obj" JSON extra should run one operation unless ad tracking is
 * limited, the JSON cannot be parsed, or the same interval config is handled twice in a row.
 */
package com.appnext.base.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * OperationService started as Android starts it: its manifest entry and an intent.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationServiceTest {
    /**
     * DETECTED is used as both the key and the value of the marker extra, and another value under
     * the same key does not count as a marker.
     */
    private static final String DETECTED = "com.appnext.sdk.DETECTED_ACTIVITIES";
    private static final String INTERVAL = "{\"key\":\"contacts\",\"mode\":\"interval\",\"cycle_type\":\"interval\"}";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects the local broadcasts caught between listen and stopListening, in the order they
     * arrive. JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<Intent> relayed = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            relayed.add(intent);
        }
    };

    @Before
    public void listen() {
        // The receiver is registered before each test and removed after it, so it only collects
        // broadcasts sent while that test runs.
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver,
                new IntentFilter("com.appnext.sdk.ACTIVITIES_BROADCAST_ACTION"));
    }

    @After
    public void stopListening() {
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
    }

    @Test
    public void activityUpdatesAreRelayedAsALocalBroadcast() {
        List<DetectedActivity> activities = Arrays.asList(new DetectedActivity(3, 80), new DetectedActivity(7, 20));
        handle(new Intent().putExtra(DETECTED, DETECTED)
                .putExtra(ActivityRecognitionResult.EXTRA_RESULT, new ActivityRecognitionResult(activities)));

        assertEquals(1, relayed.size());
        assertEquals(activities, relayed.get(0).getSerializableExtra("com.appnext.sdk.ACTIVITIES_EXTRA"));
        // The relay must go only through LocalBroadcastManager: no system-wide broadcast may be
        // recorded, and no run may be logged.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        assertEquals(0, runs());
    }

    @Test
    public void onlyTheMarkerValueMakesAnActivityUpdate() {
        assertFalse(OperationService.isDetectedActivitiesIntent(null));
        assertFalse(OperationService.isDetectedActivitiesIntent(new Intent()));
        Intent other = config(INTERVAL).putExtra(DETECTED, "something else");
        assertFalse(OperationService.isDetectedActivitiesIntent(other));

        handle(other);
        assertTrue(relayed.isEmpty());
        // With a non-marker value the intent is handled as a plain config, so the contacts
        // operation runs once.
        assertEquals(1, runs("contacts"));
    }

    @Test
    public void configRunsUnderTheActionOrElseTheConfigKey() {
        handle(config(INTERVAL).putExtra("action", "collect"));
        assertEquals(1, runs("collect"));
        // The run is named after the action extra, but its time is stored under the config key,
        // here contacts_lastupdate.
        assertTrue(store().getLong("contacts_lastupdate", 0) > 0);

        handle(config("{\"key\":\"apps\",\"mode\":\"monitoring\"}"));
        assertEquals(1, runs("apps"));
    }

    @Test
    public void limitedAdTrackingOnlyStoresLat() {
        Settings.Secure.putInt(app.getContentResolver(), "limit_ad_tracking", 1);
        handle(config(INTERVAL));
        assertTrue(store().getBoolean("lat", false));
        assertEquals(0, runs());
    }

    @Test
    public void missingOrBadConfigRunsNothing() {
        handle(new Intent());
        handle(config("not a config"));
        handle(null);
        assertEquals(0, runs());
    }

    @Test
    public void intervalConfigIsSkippedWithinFourSecondsButMonitoringIsNot() {
        handle(config(INTERVAL));
        handle(config(INTERVAL));
        // The identical interval config handled straight after the first is expected to run
        // nothing. Monitoring configs are expected to run every time.
        assertEquals(1, runs("contacts"));

        String monitoring = "{\"key\":\"location\",\"mode\":\"monitoring\",\"cycle_type\":\"interval\"}";
        handle(config(monitoring));
        handle(config(monitoring));
        assertEquals(2, runs("location"));
    }

    @Test
    public void aFailingOperationIsCaughtAndReported() {
        handle(config("{\"mode\":\"monitoring\"}"));
        assertEquals(0, runs());
        // A config with no key gives the operation no name, so it throws. The test expects no run
        // line and an ERROR-level entry as the first log under the "Appnext" tag.
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("Appnext").get(0).type);
    }

    private void handle(Intent intent) {
        // handleIntent runs the service's work at once on the test thread. Idling the main looper
        // then delivers posted work, such as local broadcasts, before the assertions run.
        Robolectric.buildIntentService(OperationService.class, intent).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent config(String json) {
        return new Intent().putExtra("config_data_obj", json);
    }

    private SharedPreferences store() {
        return app.getSharedPreferences("appnext_base", Context.MODE_PRIVATE);
    }

    /** Operations run, as the operation reports each run. */
    private static int runs() {
        return ShadowLog.getLogsForTag("OperationService").size();
    }

    private static int runs(String name) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OperationService")) {
            count += item.msg.equals("run " + name) ? 1 : 0;
        }
        return count;
    }
}
