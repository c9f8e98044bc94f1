/*
 * Start screen that wires four buttons of the hometry_start layout to four category screens.
 * onCreate must set the content view before opens runs, because opens looks each button up in that
 * layout.
 */
package gardatro.arogyahealthsetu.HomeTry_Start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import gardatro.arogyahealthsetu.HomeTry_BeautyCategory;
import gardatro.arogyahealthsetu.HomeTry_Health.HomeTry_Category;
import gardatro.arogyahealthsetu.HomeTry_WeightGainCategory;
import gardatro.arogyahealthsetu.HomeTry_WeightlossCategory;
import gardatro.arogyahealthsetu.R;

import unnamed.BaseActivity;

/**
 * Start screen: one button for each of the four category grids.
 */
public class HomeTry_Main_activity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hometry_start);
        // Each call adds one click listener, and a tap starts the named screen with an explicit
        // intent that carries no extras.
        opens(R.id.start_health, HomeTry_Category.class);
        opens(R.id.start_beauty, HomeTry_BeautyCategory.class);
        opens(R.id.start_weight_gain, HomeTry_WeightGainCategory.class);
        opens(R.id.start_weight_loss, HomeTry_WeightlossCategory.class);
    }

    public void opens(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeTry_Main_activity.this, screen));
            }
        });
    }
}
