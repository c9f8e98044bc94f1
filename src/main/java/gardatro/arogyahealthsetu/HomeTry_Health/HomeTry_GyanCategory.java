/*
 * Shows a grid of health-tip categories and opens HomeTry_MainActivity for the tapped one. Each
 * grid cell pairs an image from a resource array with the label in subTitles at the same index.
 * onCreate does all the setup in order: it starts loading an interstitial ad, loads a native
 * banner ad only when a network connection is active, fills the grid, and wires the click handler.
 * A tap sends the asset file name and label at the tapped index of fileNames and subTitles, then
 * shows the interstitial. onDestroy releases both ads.
 */
package gardatro.arogyahealthsetu.HomeTry_Health;

import android.content.DialogInterface;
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

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.GridAdapter;
import unnamed.GridItem;

public class HomeTry_GyanCategory extends BaseActivity {
    /**
     * Created only when onCreate finds an active network connection, so it stays null when
     * offline; onDestroy checks for that before destroying it.
     */
    public NativeBannerAd nativeBannerAd;
    public GridView gridView;
    public Interstitial interstitialAd;
    public OnAdLoaded adLoadedCallback;
    public OnAdError adErrorCallback;
    public OnAdClosed adClosedCallback;
    public OnAdClicked adClickedCallback;
    public GridAdapter gridAdapter;
    public FrameLayout nativeBannerContainer;
    public TextView adsLoadingText;
    public RelativeLayout adContainer;
    public LinearLayout nativeBannerAdView;

    public final String logTag = HomeTry_GyanCategory.class.getSimpleName();
    /**
     * Asset file names read by HomeTry_MainActivity; entry i must describe the same category as
     * subTitles[i] and the i-th grid image, because a tap at position i sends both values.
     */
    public String fileNames[] = {"hometry_swathya.txt", "hometry_nirogi.txt", "hometry_garamwater.txt",
            "hometry_young.txt", "hometry_healthcaretips.txt", "hometry_advise.txt"
            , "hometry_dava.txt", "hometry_natura.txt"};
    /**
     * Grid labels, also sent as the next screen's title; the image loop reads one label per image,
     * so the image array must not hold more entries than this array (eight) or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    public String subTitles[] = {"आयुर्वेद के अनुसार नियम (सूत्र)", "निरोगी जीवन की शैली",
            "गर्म पानी पीने के लाभ", "हमेशा जवान कैसे रहे", "स्वस्थ जीवन सूत्र","स्वास्थ्य सुझाव",
            "प्राकृतिक औषधियां ", "घरेलू उपचार"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hometry_gyan);

        // Initialises the Appnext SDK before the Interstitial is constructed below.
        Appnext.init(this);

        // These four callbacks have empty bodies; they exist only to be registered on the
        // interstitial below.
        adLoadedCallback = new OnAdLoaded() {
            @Override
            public void adLoaded(String placementID) {

            }
        };

        adErrorCallback = new OnAdError() {
            @Override
            public void adError(String error) {

            }
        };

        adClosedCallback = new OnAdClosed() {
            @Override
            public void onAdClosed() {

            }
        };

        adClickedCallback = new OnAdClicked() {
            @Override
            public void adClicked() {

            }
        };

        String interstitialId = getResources().getString(R.string.appnext_interstitial);
        interstitialAd = new Interstitial(this,interstitialId);
        interstitialAd.setOnAdClickedCallback(adClickedCallback);
        interstitialAd.setOnAdClosedCallback(adClosedCallback);
        interstitialAd.setOnAdErrorCallback(adErrorCallback);
        interstitialAd.setOnAdLoadedCallback(adLoadedCallback);
        interstitialAd.setBackButtonCanClose(true);
        // Loading starts here, during onCreate, while showAd is called only later, from the grid
        // click handler.
        interstitialAd.loadAd();

        nativeBannerContainer = findViewById(R.id.native_banner);
        adsLoadingText = findViewById(R.id.ads_loading);

        // Check for an activate network connection
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Load the ad only when there is a network connection
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {

            // The banner area is made visible before the ad arrives; the loading text stays on
            // screen until onAdLoaded hides it.
            nativeBannerContainer.setVisibility(View.VISIBLE);

            nativeBannerAd = new NativeBannerAd(this,getString(R.string.fb_native_banner_setu));
            nativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    Log.e(logTag, "Native ad finished downloading all assets.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e(logTag, "Native ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d(logTag, "Native ad is loaded and ready to be displayed!");
                    adsLoadingText.setVisibility(View.GONE);
                    // Clears any views registered earlier, before the new views are registered at
                    // the end of this callback.
                    nativeBannerAd.unregisterView();

                    // Add the Ad view into the ad container.
                    adContainer = findViewById(R.id.native_banner_ad_container);
                    LayoutInflater inflater = LayoutInflater.from(HomeTry_GyanCategory.this);
                    // Inflate the Ad view.
                    nativeBannerAdView = (LinearLayout) inflater.inflate(R.layout.hometry_native_banner_ad_layout, adContainer, false);
                    adContainer.addView(nativeBannerAdView);

                    // Add the AdChoices view
                    RelativeLayout adChoicesContainer = nativeBannerAdView.findViewById(R.id.ad_choices_container);
                    AdChoicesView adChoicesView = new AdChoicesView(HomeTry_GyanCategory.this, nativeBannerAd, true);
                    // Index 0 places the AdChoices view before any other children of its
                    // container.
                    adChoicesContainer.addView(adChoicesView, 0);

                    // Create native UI using the ad metadata.
                    TextView nativeAdTitle = nativeBannerAdView.findViewById(R.id.native_ad_title);
                    TextView nativeAdSocialContext = nativeBannerAdView.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = nativeBannerAdView.findViewById(R.id.native_ad_sponsored_label);
                    AdIconView nativeAdIconView = nativeBannerAdView.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = nativeBannerAdView.findViewById(R.id.native_ad_call_to_action);
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    // INVISIBLE rather than GONE keeps the button's space in the layout when the
                    // ad has no call to action.
                    nativeAdCallToAction.setVisibility(
                            nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

                    // Register the Title and CTA button to listen for clicks.
                    ArrayList<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Only the title and the call-to-action button react to clicks; the icon view
                    // is passed separately for the ad's icon.
                    nativeBannerAd.registerViewForInteraction(
                            nativeBannerAdView, nativeAdIconView, clickableViews);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d(logTag, "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d(logTag, "Native ad impression logged!");
                }
            });

            nativeBannerAd.loadAd();
        }

        Bundle extras = getIntent().getExtras();
        String title = extras.getString("title");
        // The action bar title is a fixed string; the title read from the extras is not used for
        // it.
        String actionBarTitle = "स्वास्थ्य सुझाव";
        getSupportActionBar().setTitle(actionBarTitle);

         gridView = findViewById(R.id.gridView);
         ArrayList<GridItem> gridItem = new ArrayList<>();

        // Each array entry is a drawable resource id; the loop decodes one bitmap per entry and
        // pairs it with the label at the same index, so grid position i shows image i and
        // subTitles[i].
        TypedArray imgs = getResources().obtainTypedArray(R.array.hometry_grid_imagegvan1);

        for (int i = 0; i < imgs.length(); i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgs.getResourceId(i, -1));
            String text = subTitles[i];
            gridItem.add(new GridItem(bitmap, text));
        }
        // Returns the TypedArray to the system; imgs must not be read after this call.
        imgs.recycle();
        gridAdapter = new GridAdapter(this, R.layout.hometry_card, gridItem);
        gridView.setAdapter(gridAdapter);
        //grid view ends

        SharedPreferences pref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
         boolean isFirst = pref.getBoolean("isFirstRun", true);

        //setting on click listener on gridview
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {
                // position equals the index into fileNames and subTitles, because grid items were
                // added in array order; for example, tapping the third cell sends
                // hometry_garamwater.txt.
                Intent intent = new Intent(HomeTry_GyanCategory.this, HomeTry_MainActivity.class);
                intent.putExtra("file_name", fileNames[position]);
                intent.putExtra("sub_title", subTitles[position]);
                startActivity(intent);
                // Requested after startActivity, so the new screen is already being opened when
                // the ad is asked to show.
                interstitialAd.showAd();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The ads hold this screen as their context, so they are released with it.
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        // interstitialAd is always assigned in onCreate, so, unlike the banner, it needs no null
        // check.
        interstitialAd.destroy();
        super.onDestroy();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.hometry_menu_apps, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Opens a store page through ACTION_VIEW in whichever app handles the URL; any other
            // item falls through to the superclass handler.
            case R.id.menu_rate:
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                startActivity(browserIntent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class FirstDialogButtonListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            throw null;
        }
    }

    public static class SecondDialogButtonListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            throw null;
        }
    }
}
