/*
 * Shows a grid of category cells, each an image from a resource array paired with the label at the
 * same index in title, under a native banner ad that is requested only while a network is up. A
 * tap sends the key and label at that index to HomeTry_MainActivity; tab and title are parallel
 * arrays, so one position indexes both. The options menu handles one item that opens a store
 * search and leaves the rest to the base class.
 */
package gardatro.arogyahealthsetu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import gardatro.arogyahealthsetu.HomeTry_Health.HomeTry_MainActivity;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.GridAdapter;
import unnamed.GridItem;

/**
 * Grid of categories. Each cell opens HomeTry_MainActivity with the file name and title at
 * that position.
 */
public class HomeTry_WeightGainCategory extends BaseActivity {

    // Ads
    public LinearLayout adView;
    public RelativeLayout adContainer;
    public NativeBannerAd adBanner;
    public FrameLayout nativeBannerFrame;
    public TextView adsLoadingText;
    public final String TAG = HomeTry_WeightGainCategory.class.getSimpleName();

    // Layout
    public GridAdapter gridAdapter;
    public GridView gridView;

    /**
     * Keys sent as "file_name"; entry n has to line up with title[n] and with image n of the grid
     * resource array.
     */
    public String[] tab = {
            "tab1" ,
            "tab2",
            "tab3",
            "tab4",
            "tab5",
            "tab6",
            "tab7",
            "tab8",
            "tab9",
            "tab10",
            "tab11",
            "tab12",
            "tab13",
            "tab14"
    };

    /**
     * Cell labels, read by the same index as tab and sent as "sub_title"; it has 14 entries,
     * matching tab.
     */
    public String[] title = {
            "\u0939\u093e\u0907\u091f \u0935 \u0935\u091c\u0928 \u092c\u095d\u093e\u092f\u0947"  ,
            "\u091c\u095c\u0940  \u092c\u0942\u091f\u093f\u092f\u093e\u0902 \u0938\u0947" ,
            "\u092e\u0939\u093f\u0932\u093e\u092f\u094b\u0902 \u0915\u0947 \u0932\u093f\u090f \u091f\u093f\u092a\u094d\u0938",
            "\u0909\u092a\u092f\u094b\u0917\u0940 \u0906\u0939\u093e\u0930",
            "\u0921\u093e\u0907\u091f \u091a\u093e\u0930\u094d\u091f ",
            "\u0926\u0938 \u0909\u092a\u093e\u092f ",
            "\u092b\u0932",
            "\u0915\u094d\u092f\u093e \u0928 \u0916\u093e\u092f\u0947" ,
            "\u092e\u0939\u093f\u0932\u093e\u092f\u094b\u0902 \u0915\u0947 \u0906\u0939\u093e\u0930",
            "\u092a\u094d\u0930\u093e\u0915\u094d\u0930\u0924\u093f\u0915 \u0909\u092a\u093e\u092f ",
            "\u0906\u092f\u0941\u0930\u094d\u0935\u0947\u0926\u093f\u0915 \u0909\u092a\u093e\u092f",
            "\u0915\u0941\u091b \u0906\u0938\u093e\u0928 \u091f\u093f\u092a\u094d\u0938 " ,
            "\u091c\u0940\u0935\u0928 \u0936\u0948\u0932\u0940" ,
            "\u092f\u094b\u0917 \u0926\u094d\u0935\u093e\u0930\u093e"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hometry_gvan);

        nativeBannerFrame = findViewById(R.id.native_banner);
        adsLoadingText = findViewById(R.id.ads_loading);

        // A network that is only connecting still counts; without an active network no ad is
        // created, so adBanner stays null and onDestroy skips it.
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
                    // Hidden only once an ad has loaded; onError only logs, so on failure the
                    // loading text remains.
                    adsLoadingText.setVisibility(View.GONE);
                    // Clears any earlier registration before a fresh view is inflated and
                    // registered for this ad.
                    adBanner.unregisterView();
                    // Setting up the ad view
                    adContainer = findViewById(R.id.native_banner_ad_container);
                    // Inflate the Ad view
                    LayoutInflater inflater = LayoutInflater.from(HomeTry_WeightGainCategory.this);
                    // attachToRoot is false so adContainer supplies the layout params without the
                    // view being added twice; addView on the next line attaches it.
                    adView = (LinearLayout) inflater.inflate(R.layout.hometry_native_banner_ad_layout, adContainer, false);
                    adContainer.addView(adView);

                    RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    AdChoicesView adChoicesView = new AdChoicesView(HomeTry_WeightGainCategory.this, adBanner, true);
                    // Inserted at index 0 so the choices view comes before any other child of its
                    // container.
                    adChoicesContainer.addView(adChoicesView, 0);
                    // Create native UI using the ad metadata.
                    TextView adTitle = adView.findViewById(R.id.native_ad_title);
                    TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    AdIconView nativeAdIcon = adView.findViewById(R.id.native_icon_view);
                    Button adCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    // Set the Text.
                    adCallToAction.setText(adBanner.getAdCallToAction());
                    // INVISIBLE keeps the button's space in the layout when the ad has no call to
                    // action.
                    adCallToAction.setVisibility(adBanner.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    adTitle.setText(adBanner.getAdvertiserName());
                    adSocialContext.setText(adBanner.getAdSocialContext());
                    sponsoredLabel.setText(adBanner.getSponsoredTranslation());

                    // Create a list of clickable views
                    ArrayList<View> clickableViews = new ArrayList<>();
                    // Only these two views start the ad's click; the icon is passed separately as
                    // the icon view.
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

        gridView = findViewById(R.id.gridView);
        ArrayList<GridItem> gridArray = new ArrayList<>();

        // The resource array sets the cell count, and title[i] is read for each index, so the
        // array must hold no more than 14 items or the loop throws ArrayIndexOutOfBoundsException.
        TypedArray arrayGrid =  getResources().obtainTypedArray(R.array.hometry_grid_imageweightgain);
        for(int i=0; i< arrayGrid.length();i++){
            // getResourceId returns the default -1 when item i is not a resource reference.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),arrayGrid.getResourceId(i,-1));
            String tabName = title[i];
            gridArray.add(new GridItem(bitmap,tabName));
        }
        // recycle releases the TypedArray, so it has to come after the loop; the array must not be
        // read after this call.
        arrayGrid.recycle();

        // GridAdapter builds each cell from the hometry_header_card layout.
        gridAdapter = new GridAdapter(this,R.layout.hometry_header_card,gridArray);
        gridView.setAdapter(gridAdapter);

        SharedPreferences pref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        boolean isFirstRun = pref.getBoolean("isFirstRun", true); //true is the default

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position is the tapped cell's index in gridArray, which was filled in
                // resource-array order, so it matches the same entry in tab and title.
                Intent intent = new Intent(HomeTry_WeightGainCategory.this, HomeTry_MainActivity.class);
                intent.putExtra("file_name",tab[position]);
                intent.putExtra("sub_title", title[position]);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The ads hold this screen as their context, so they are released with it.
        if (adBanner != null) {
            adBanner.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show.
        getMenuInflater().inflate(R.menu.hometry_menu_apps, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only menu_rate is handled here: it fires ACTION_VIEW on a market: URI that searches the
        // store by publisher, and returns true to mark the event consumed; any other id falls
        // through to the base class.
        if (id == R.id.menu_rate) {
            Intent appStore = new Intent(Intent.ACTION_VIEW);
            appStore.setData(Uri.parse("market://search?q=pub:Sample+Studio"));
            startActivity(appStore);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
