/*
 * Shows one category's entries as a list and, when the device has a network, a native banner ad
 * above it. onCreate reads the "position" and "title" extras, titles the action bar, then tries to
 * split an asset into groups of three, and any exception in that step lands in the catch block
 * that wires up the list. There, LoadMessagesTask reads the table chosen by pos in its
 * constructor, turns the rows into maps in the background and hands them to a StoryAdapter on the
 * UI thread. Tapping a row opens HomeTry_Story with that row's title and story and the category
 * index.
 */
package gardatro.arogyahealthsetu;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import gardatro.arogyahealthsetu.HomeTry_Health.HomeTry_Story;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.StoryAdapter;
import unnamed.StoryItem;

public class HomeTry_MainListviews extends BaseActivity {

    // Ads
    public LinearLayout adView;
    public RelativeLayout adContainer;
    public NativeBannerAd adBanner;
    public FrameLayout nativeBannerFrame;
    public TextView adsLoadingText;
    public final String TAG = HomeTry_MainListviews.class.getSimpleName();

    // Parsing
    public String[] items;
    /**
     * Index for the split loop in onCreate; it starts at 0 and is advanced by each pass of that
     * loop, while doInBackground declares its own i, which shadows this field.
     */
    public int i = 0;
    public String title;
    /**
     * Category index from the "position" extra; it picks the table in DatabaseHelper.tableNames
     * and is forwarded as "cat_pos" when a row is opened.
     */
    public int pos;
    /**
     * These 1000-slot arrays are replaced in onCreate by arrays sized to a third of the split
     * pieces.
     */
    public String[] desc = new String[1000];
    public String[] titles = new String[1000];
    public String[] desc1 = new String[1000];
    /**
     * Assigned only in onPostExecute; the row click handler reads each row's title and story from
     * it.
     */
    public StoryAdapter listAdapter;

    public ListView listView;
    public DatabaseHelper db;

    @Override
    public void onResume() {
        super.onResume();
    }

    // Loads the category's entries from the database and shows them in the list
    public class LoadMessagesTask extends AsyncTask<Void, Void, Object> {
        public ProgressDialog pDialog;
        /**
         * Rows read in the constructor, in cursor order.
         */
        public ArrayList<StoryItem> entries;
        /**
         * Filled by doInBackground and handed back to onPostExecute as the task's result.
         */
        ArrayList<HashMap<String, String>> entryRows;

        /**
         * Runs on the thread that creates the task, which is the UI thread in onCreate: every row
         * of tableNames[pos] is read here, column 1 as the name and column 2 as the description,
         * and the cursor and database are closed before the task starts. The progress dialog is
         * also built here so onPreExecute can show it.
         */
        public LoadMessagesTask() {
            ArrayList<StoryItem> list = new ArrayList<>();
            Log.e("id value", String.valueOf(pos));
            SQLiteDatabase database = db.getReadableDatabase();
            Cursor cursor = database.rawQuery("select * from " + DatabaseHelper.tableNames[pos], null);
            // moveToFirst returns false on an empty table, so no entry is added and the list ends
            // up empty.
            if (cursor.moveToFirst()) {
                do {
                    StoryItem entry = new StoryItem();
                    cursor.getInt(0);
                    entry.name = cursor.getString(1);
                    entry.description = cursor.getString(2);
                    list.add(entry);
                } while (cursor.moveToNext());
            }
            cursor.close();
            database.close();
            entries = list;
            entryRows = new ArrayList<>();
            pDialog = new ProgressDialog(HomeTry_MainListviews.this);
        }

        @Override
        public void onPreExecute() {
            // The dialog can't be cancelled by the user; it stays up until onPostExecute dismisses
            // it.
            pDialog.setMessage("LOADING...");
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        public Object doInBackground(Void... params) {
            HashMap<String, String> map;
            // Each entry becomes a map with keys "id", "name" and "desc"; the id is the list
            // index, not a database column, so entries [A, B] give {id "0", name A.name, desc
            // A.description} and {id "1", name B.name, desc B.description}.
            for (int i = 0; i < entries.size(); i++) {
                map = new HashMap<>();
                map.put("id", String.valueOf(i));
                map.put("name", entries.get(i).name);
                map.put("desc", entries.get(i).description);
                entryRows.add(map);
            }
            return entryRows;
        }

        @Override
        public void onPostExecute(Object object) {
            // object is always the entryRows returned by doInBackground, so the cast holds.
            entryRows = (ArrayList<HashMap<String, String>>) object;
            // Runs on the UI thread, so the dialog is dismissed and the adapter attached here;
            // listView has to be assigned already, which onCreate does before calling execute.
            pDialog.dismiss();
            listAdapter = new StoryAdapter(HomeTry_MainListviews.this, entryRows);
            listView.setAdapter(listAdapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hometry_item_list);

        nativeBannerFrame = findViewById(R.id.native_banner);
        adsLoadingText = findViewById(R.id.ads_loading);

        // isConnectedOrConnecting also counts a network still being set up; with no active network
        // the ad block is skipped, adBanner stays null and the banner frame keeps the visibility
        // it has in the layout.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork!= null && activeNetwork.isConnectedOrConnecting();

        if (isConnected){
            nativeBannerFrame.setVisibility(View.VISIBLE);
            String fbNativeBannerPlacementId = getString(R.string.fb_native_banner_upchar);
            adBanner = new NativeBannerAd(this, fbNativeBannerPlacementId);
            adBanner.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                    Log.e(TAG, "Native ad finished downloading all assets.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                    // The loading text is hidden only on success; onError just logs, so the text
                    // stays visible when no ad arrives.
                    adsLoadingText.setVisibility(View.GONE);
                    // Detaches the ad from any view registered earlier, before a new view is
                    // inflated and registered below.
                    adBanner.unregisterView();
                    // Setting up the ad view
                    adContainer = findViewById(R.id.native_banner_ad_container);
                    // Inflate the Ad view
                    LayoutInflater inflater = LayoutInflater.from(HomeTry_MainListviews.this);
                    // Inflated with attachToRoot false so its layout params come from adContainer,
                    // then attached explicitly on the next line.
                    adView = (LinearLayout) inflater.inflate(R.layout.hometry_native_banner_ad_layout, adContainer, false);
                    adContainer.addView(adView);

                    RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    AdChoicesView adChoicesView = new AdChoicesView(HomeTry_MainListviews.this, adBanner, true);
                    // Index 0 makes the choices view the first child of its container.
                    adChoicesContainer.addView(adChoicesView, 0);
                    // Create native UI using the ad metadata.
                    TextView adTitle = adView.findViewById(R.id.native_ad_title);
                    TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    AdIconView nativeAdIcon = adView.findViewById(R.id.native_icon_view);
                    Button adCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    // Set the Text.
                    adCallToAction.setText(adBanner.getAdCallToAction());
                    // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                    // shift when the ad has no call to action.
                    adCallToAction.setVisibility(adBanner.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    adTitle.setText(adBanner.getAdvertiserName());
                    adSocialContext.setText(adBanner.getAdSocialContext());
                    sponsoredLabel.setText(adBanner.getSponsoredTranslation());

                    // Create a list of clickable views
                    ArrayList<View> clickableViews = new ArrayList<>();
                    // Only the title and the button are passed as clickable; other parts of the ad
                    // view do not trigger the ad's click.
                    clickableViews.add(adTitle);
                    clickableViews.add(adCallToAction);

                    // Register the Title and CTA button to listen for clicks.
                    adBanner.registerViewForInteraction(adView, nativeAdIcon, clickableViews);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                    Log.d(TAG, "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                    Log.d(TAG, "Native ad impression logged!");
                }
            });

            // Request an ad
            adBanner.loadAd();
        }

        // The launching intent must carry extras; getInt yields 0 when "position" is absent, which
        // selects the first table.
        db = new DatabaseHelper(HomeTry_MainListviews.this);
        pos = getIntent().getExtras().getInt("position");
        title = getIntent().getExtras().getString("title");
        getSupportActionBar().setTitle(title);

        // Reading entries from the asset file
        try {
            InputStream istr = getAssets().open(null);
            int size = istr.available();
            Log.i("Size", size + "***");
            byte[] buffer = new byte[size];
            istr.read(buffer);
            istr.close();
            // new String(buffer) decodes the bytes with the platform default charset.
            String data = new String(buffer);

            // Pieces are grouped in threes by index: piece i goes to titles, desc or desc1 by i %
            // 3, into slot i / 3.
            items = data.split("@xyz@");
            // Integer division drops a partial group. With 7 pieces the arrays hold 2, and piece 6
            // would write titles[2], which throws.
            titles = new String[items.length / 3];
            desc = new String[items.length / 3];
            desc1 = new String[items.length / 3];
            // Has no exit condition; it only ends by an exception, which leads to the database list below
            while (true) {
                // Example: with 6 pieces the arrays hold 2; at i = 4, 4 % 3 = 1 and 4 / 3 = 1, so
                // desc[1] = items[4]; at i = 6, items[6] is out of range and throws.
                if (i % 3 == 0)
                    titles[i / 3] = items[i];
                else if (i % 3 == 1)
                    desc[i / 3] = items[i];
                else if (i % 3 == 2)
                    desc1[i / 3] = items[i];
                i++;
            }

        } catch (Exception e) {
            // Everything from here on runs only after the try block has thrown; the list view, its
            // loading task and its click handler are set up nowhere else.
            System.out.println("excepton occur" + e);

            // Fetching data from database
            // Initializing the listview
            listView = findViewById(R.id.msg_list);

            // The task reads the database in its constructor, so rows are loaded before execute
            // returns; only the map building runs in the background.
            new LoadMessagesTask().execute();

            // SET ITEM LISTENER ON LIST
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    Intent intent = new Intent(HomeTry_MainListviews.this, HomeTry_Story.class);
                    // The title and story come from listAdapter, which onPostExecute assigns, and
                    // pos travels along as "cat_pos".
                    intent.putExtra("title",listAdapter.getTitle(position));
                    intent.putExtra("story", listAdapter.getStory(position));
                    intent.putExtra("cat_pos", pos);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The ads hold this screen as their context, so they are released with it.
        if (adBanner != null) {
            adBanner.destroy();
        }
        super.onDestroy();
    }
}
