/*
 * Starts the app under Robolectric as a launcher would. It asks the package manager for this
 * package's launch intent, loads the activity class that intent names, builds it through setup,
 * and prints the text of every shown TextView in tree order.
 */
package gardatro.arogyahealthsetu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (mvn test -Dtest=StartApp): does the host's part as Android does, resolving
 * the manifest's MAIN/LAUNCHER activity, starting it, and printing the texts its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launch component is not an Activity.
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println("Started " + screen.getName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Only shown text views are printed, and a TextView is never searched for children. Views
        // that are neither a TextView nor a ViewGroup are skipped.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
