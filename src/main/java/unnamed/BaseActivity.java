package unnamed;

import android.app.ActionBar;
import android.app.Activity;

/**
 * Base of every screen of the app. The screens set their titles through getSupportActionBar(),
 * which is the platform action bar.
 */
public class BaseActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
