/*
 * Shows a category's list of entries read from a SQLite table and lets the user open one in
 * HomeTry_Story, with a Facebook native banner and an Appnext interstitial around it. onCreate
 * reads the category position and title from the launching intent, starts both ads, then parses an
 * asset into the title, story and subtitle arrays. The list view and its click handler are set up
 * in the catch block that follows that parse. LoadStoriesTask then reads the table named by
 * tableNames[categoryPosition] and fills the adapter. Tapping a row passes its title and story to
 * HomeTry_Story and then shows the preloaded interstitial.
 */
package gardatro.arogyahealthsetu.HomeTry_Health;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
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

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import gardatro.arogyahealthsetu.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.StoryAdapter;
import unnamed.StoryItem;

public class HomeTry_MainListview extends BaseActivity {
    public ListView listView;
    public StoryAdapter adapter;
    public DatabaseHelper dbHelper;
    public String title;
    public String[] fileParts = null;
    /**
     * These 1000-slot arrays, like titles and subtitles below, are replaced in onCreate by arrays
     * of length fileParts.length / 3 once the asset text is split.
     */
    public String[] stories = new String[1000];
    /**
     * Running index into fileParts for the parse loop in onCreate; it is never reset, so it only
     * counts up within one activity instance.
     */
    public int k = 0;
    /**
     * Index of the category from the launching intent; selects the table in
     * DatabaseHelper.tableNames and is forwarded to HomeTry_Story as cat_pos.
     */
    public int categoryPosition;

    public String[] titles = new String[1000];
    public String[] subtitles = new String[1000];

    // FACEBOOK

    public final String tag = HomeTry_GyanCategory.class.getSimpleName();
    public RelativeLayout adContainer;
    public LinearLayout adView;
    public NativeBannerAd nativeBannerAd;
    public FrameLayout nativeBannerContainer;
    public TextView adsLoadingText;

    // APPNEXT

    public Interstitial interstitialAd;
    /**
     * The four Appnext callbacks do nothing; they are attached to interstitialAd before its first
     * load.
     */
    public OnAdLoaded onAdLoadedCallback;
    public OnAdError onAdErrorCallback;
    public OnAdClosed onAdClosedCallback;
    public OnAdClicked onAdClickedCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hometry_mainlist);

        // Appnext is initialised with this activity before the Interstitial is built from it.
        Appnext.init(this);

        onAdLoadedCallback = new OnAdLoaded() {
            @Override
            public void adLoaded(String bannerId) {
                //callback that the ad was loaded successfully
            }
        };

        onAdErrorCallback = new OnAdError() {
            @Override
            public void adError(String error) {
                //callback that the ad failed to load
            }
        };
        onAdClosedCallback = new OnAdClosed() {
            @Override
            public void onAdClosed() {
                //callback when the ad is closed
            }
        };
        onAdClickedCallback = new OnAdClicked() {
            @Override
            public void adClicked() {
                //callback when the ad was clicked (an action was done inside the ad)
            }
        };
        // The interstitial is created unconditionally, unlike the banner, so onDestroy destroys it
        // without a null check.
        interstitialAd = new Interstitial(this, getResources().getString(R.string.appnext_interstitial));
        interstitialAd.setOnAdClickedCallback(onAdClickedCallback);
        interstitialAd.setOnAdClosedCallback(onAdClosedCallback);
        interstitialAd.setOnAdErrorCallback(onAdErrorCallback);
        interstitialAd.setOnAdLoadedCallback(onAdLoadedCallback);
        // Lets the device back button dismiss the interstitial.
        interstitialAd.setBackButtonCanClose(true);

        // Loaded up front so the later showAd() from a row click can use it.
        interstitialAd.loadAd();

        nativeBannerContainer = findViewById(R.id.native_banner);
        adsLoadingText = findViewById(R.id.ads_loading);

        // check if is connected with internet or not
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
        // No active network gives a null NetworkInfo, which counts as offline; then no banner is
        // requested and nativeBannerAd stays null.
        boolean isConnected = ni != null && ni.isConnectedOrConnecting();

        if (isConnected) {
            nativeBannerContainer.setVisibility(View.VISIBLE);

            // create native banner ad, to get the assets of ad
            nativeBannerAd = new NativeBannerAd(this,
                    getString(R.string.fb_native_banner_setu));
            nativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                    Log.e(tag, "Native ad finished downloading all assets.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    Log.e(tag, "Native ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    Log.d(tag, "Native ad is loaded and ready to be displayed!");
                    // The loading label is removed only on a successful load; on error it stays as
                    // the layout set it.
                    adsLoadingText.setVisibility(View.GONE);

                    // Unregister last ad
                    nativeBannerAd.unregisterView();

                    // container where native banner to be displayed. Add the ad view to this container
                    adContainer = findViewById(R.id.native_banner_ad_container);

                    // Inflate the Ad view.
                    LayoutInflater inflater = LayoutInflater.from(HomeTry_MainListview.this);
                    // Inflated with attachToRoot false so the layout params come from adContainer,
                    // then added explicitly on the next line.
                    adView = (LinearLayout) inflater.inflate(R.layout.hometry_native_banner_ad_layout, adContainer, false);
                    adContainer.addView(adView);

                    // Create native UI using the ad metadata.
                    RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    AdChoicesView adChoicesView = new AdChoicesView(HomeTry_MainListview.this, nativeBannerAd, true);
                    // Index 0 puts the AdChoices view before any other child of its container.
                    adChoicesContainer.addView(adChoicesView, 0);

                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);

                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    // INVISIBLE rather than GONE keeps the button's space in the layout when the
                    // ad has no call to action.
                    nativeAdCallToAction.setVisibility(
                            nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

                    // Register the Title and CTA button to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Only the title and call-to-action button respond to clicks; the icon view is
                    // passed as the ad's icon.
                    nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                    Log.d(tag, "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                    Log.d(tag, "Native ad impression logged!");
                }
            });

            // Request an ad
            nativeBannerAd.loadAd();
        }

        // creating database helper
        dbHelper = new DatabaseHelper(this);

        // getExtras() must be non-null; a missing position reads as 0, selecting the first table.
        categoryPosition = getIntent().getExtras().getInt("position");
        title = getIntent().getExtras().getString("title");
        getSupportActionBar().setTitle(title);

        AssetManager am = getAssets();
        InputStream is;

        try {
            is = am.open(null);

            // available() is taken as the whole asset size and a single read() fills the buffer;
            // the bytes are decoded with the platform default charset.
            int size = is.available();
            Log.i("Size", size + "***");

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            String text = new String(buffer);

            fileParts = text.split("@xyz@");

            // Each record is three consecutive parts, so for example 7 parts give arrays of length
            // 2 and the seventh part has no slot.
            titles = new String[fileParts.length / 3];
            stories = new String[fileParts.length / 3];
            subtitles = new String[fileParts.length / 3];

            // runs until an index goes out of bounds; the list is set up in the catch block
            while (true) {
                // k % 3 picks the field and k / 3 the record: k = 4 gives 4 % 3 = 1 and 4 / 3 = 1,
                // so the fifth part becomes stories[1]. With 7 parts, k = 6 writes titles[2], past
                // the end of length-2 arrays, and throws.
                if (k % 3 == 0) {
                    titles[k / 3] = fileParts[k];
                } else if (k % 3 == 1) {
                    stories[k / 3] = fileParts[k];
                } else if (k % 3 == 2) {
                    subtitles[k / 3] = fileParts[k];
                }
                k++;
            }
        } catch (Exception e) {
            // Any Exception from the open, the read or the loop lands here; it is printed to
            // standard output and the screen setup continues.
            System.out.println("excepton occur" + e);


            listView = findViewById(R.id.msg_list);

            // The table is queried in the task's constructor, on this thread, before execute()
            // moves only the map building to the background.
            new LoadStoriesTask().execute();

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent detailIntent = new Intent(HomeTry_MainListview.this, HomeTry_Story.class);
                    // adapter is assigned in LoadStoriesTask.onPostExecute; until then the list
                    // has no rows to click.
                    detailIntent.putExtra("title", adapter.getTitle(position));
                    detailIntent.putExtra("story", adapter.getStory(position));
                    detailIntent.putExtra("cat_pos", categoryPosition);
                    startActivity(detailIntent);
                    // Each row tap starts the detail screen and then asks the interstitial to
                    // show.
                    interstitialAd.showAd();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The ads hold this screen as their context, so they are released with it.
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Raw AsyncTask: the constructor reads every row of the category's table into items,
     * doInBackground turns them into maps keyed id, name and desc, and onPostExecute hands those
     * maps to a new StoryAdapter on listView, so listView must be assigned before execute().
     */
    public class LoadStoriesTask extends AsyncTask {

        public ArrayList<StoryItem> items;
        public ProgressDialog progressDialog;

        public LoadStoriesTask() {
            ArrayList<StoryItem> list = new ArrayList<>();
            Log.e("id value", String.valueOf(categoryPosition));
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // A categoryPosition outside DatabaseHelper.tableNames throws before any query runs.
            Cursor cursor = db.rawQuery("select * from " + DatabaseHelper.tableNames[categoryPosition], null);
            // An empty table makes moveToFirst() false, so items stays empty and the list shows no
            // rows.
            if (cursor.moveToFirst()) {
                do {
                    StoryItem item = new StoryItem();
                    // Column 0 is read and discarded; only columns 1 and 2 fill name and
                    // description.
                    cursor.getInt(0);
                    item.name = cursor.getString(1);
                    item.description = cursor.getString(2);
                    list.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
            // Cursor and database are both closed before the task runs, so later steps use only
            // the copied items.
            db.close();
            items = list;
            progressDialog = new ProgressDialog(HomeTry_MainListview.this);
        }

        @Override
        public Object doInBackground(Object[] params) {

            ArrayList<HashMap<String, String>> arrayList = new ArrayList<HashMap<String, String>>();

            for (int i = 0; i < items.size(); i++) {
                HashMap<String, String> map = new HashMap<String, String>();
                // id is the row's position in items, not the table's column 0; the third row gets
                // "2".
                map.put("id", String.valueOf(i));
                map.put("name", items.get(i).name);
                map.put("desc", items.get(i).description);
                arrayList.add(map);
            }
            return arrayList;
        }

        @Override
        public void onPreExecute() {
            progressDialog.setMessage("LOADING...");
            progressDialog.setIndeterminate(true);
            // Not cancelable, so the dialog stays until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public void onPostExecute(Object o) {
            // Raw cast of the list built in doInBackground.
            ArrayList<HashMap<String, String>> arrayList = (ArrayList) o;
            progressDialog.dismiss();
            adapter = new StoryAdapter(HomeTry_MainListview.this, arrayList);
            listView.setAdapter(adapter);
        }
    }
}
