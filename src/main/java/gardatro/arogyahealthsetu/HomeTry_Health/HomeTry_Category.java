/*
 * Shows a grid of health topic tiles and runs two ad types next to it: an Appnext interstitial
 * that onCreate always creates and requests, and a Facebook native banner that is requested only
 * when a network is connected or connecting. onCreate builds the grid by pairing each icon from a
 * resource array with the title at the same index. A click listener then picks the next screen
 * from the clicked position and shows the interstitial right after starting that screen. onDestroy
 * releases both ads, and nativeBannerAd stays null when the device was offline at creation.
 */
package gardatro.arogyahealthsetu.HomeTry_Health;

import android.content.Context;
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

import gardatro.arogyahealthsetu.HomeTry_Start.HomeTry_Main_activity;
import gardatro.arogyahealthsetu.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.GridAdapter;
import unnamed.GridItem;

public class HomeTry_Category extends BaseActivity {

    public GridView gridView;
    public GridAdapter gridAdapter;
    /**
     * Indexed by the clicked grid position for every position other than 0, 8 and 9, so its order
     * must follow the order of titles and of the icon array; for example, clicking position 2
     * sends "hometry_rog.txt" as file_name.
     */
    public String[] fileNames = {"hometry_advise.txt", "hometry_healthcaretips.txt", "hometry_rog.txt", "hometry_pain.txt", "hometry_natura.txt", "hometry_weightdecrease.txt", "hometry_dava.txt", "hometry_beauty.txt", "abc.txt"};

    /**
     * Tile labels, read by the same index as the icon resource array in onCreate; the grid loop
     * reads titles[i] for each icon, so the icon array must not have more entries than this array.
     */
    public String[] titles = { "स्वास्थ्य सुझाव","स्वस्थ रहने के सूत्र", "रोग और उपचार", "दर्द और उपचार", "घरेलू उपचार", "\u0935\u091c\u093c\u0928  \u0918\u091f\u093e\u090f\u0902 ", "प्राकृतिक औषधियां", "प्राकृतिक सौन्दर्य"
    };





    //Appnext
    public OnAdLoaded adLoadedCallback;
    public OnAdError adErrorCallback;
    public OnAdClosed adClosedCallback;
    public OnAdClicked adClickedCallback;
    public Interstitial interstitialAd;


    // FB ads code
    public final String tag = HomeTry_Category.class.getSimpleName();
    //fb ads ncbanner
    public NativeBannerAd nativeBannerAd;
    public RelativeLayout adContainer;
    public LinearLayout adView;
    public FrameLayout nativeBannerFrame;
    public TextView adsLoadingText;

    @Override
    public void onBackPressed() {
        // Back finishes this screen through super.onBackPressed and then always starts
        // HomeTry_Main_activity.
        super.onBackPressed();
        Intent intent = new Intent(HomeTry_Category.this, HomeTry_Main_activity.class);
        startActivity(intent);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hometry_main);

        // used for action bar
        getSupportActionBar().setTitle(R.string.app_name);

        Appnext.init(this);
        // All four Appnext callbacks have empty bodies, so the interstitial's load, error, close
        // and click events change nothing on this screen.
        adLoadedCallback = new OnAdLoaded() {
            @Override
            public void adLoaded(String bannerID) {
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

        // The interstitial placement id comes from a string resource, and the ad is requested at
        // creation so it has time to load before the first tile click calls showAd.
        String placementID = getResources().getString(R.string.appnext_interstitial);
        interstitialAd = new Interstitial(this, placementID);

        interstitialAd.setOnAdClickedCallback(adClickedCallback);
        interstitialAd.setOnAdClosedCallback(adClosedCallback);
        interstitialAd.setOnAdErrorCallback(adErrorCallback);
        interstitialAd.setOnAdLoadedCallback(adLoadedCallback);
        // Lets the device back button dismiss the interstitial while it is on screen.
        interstitialAd.setBackButtonCanClose(true);
        interstitialAd.loadAd();



        nativeBannerFrame = findViewById(R.id.native_banner);
        adsLoadingText = findViewById(R.id.ads_loading);

        // isConnected is true only when an active network exists and is connected or connecting; a
        // null NetworkInfo counts as offline, so the banner frame keeps its layout visibility and
        // no banner is requested.
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();

        if (isConnected) {

            nativeBannerFrame.setVisibility(View.VISIBLE);




            // Instantiate a NativeBannerAd object.
            String placementId = getString(R.string.fb_native_banner_setu);
            nativeBannerAd = new NativeBannerAd(this, placementId);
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

                    // The loading text is hidden only on a successful load; on an error it stays
                    // visible and no ad view is added.
                    adsLoadingText.setVisibility(View.GONE);

                    // Clears any earlier view registration before the freshly inflated views are
                    // registered at the end of this callback.
                    nativeBannerAd.unregisterView();

                    // Add the Ad view into the ad container.
                    adContainer = findViewById(R.id.native_banner_ad_container);
                    LayoutInflater inflater = LayoutInflater.from(HomeTry_Category.this);
                    // Inflate the Ad view.
                    adView = (LinearLayout) inflater.inflate(R.layout.hometry_native_banner_ad_layout, adContainer, false);
                    adContainer.addView(adView);

                    // Create a AdChoices icon view and add it to the ad view
                    AdChoicesView adChoicesView = new AdChoicesView(HomeTry_Category.this, nativeBannerAd, true);
                    RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    // Index 0 places the AdChoices icon first among the children of its container.
                    adChoicesContainer.addView(adChoicesView, 0);

                    // Create native UI using the ad metadata IDs.
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    AdIconView nativeAdIcon = adView.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    // Setting the Text
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    // INVISIBLE rather than GONE keeps the button's space in the layout when the
                    // ad has no call to action.
                    nativeAdCallToAction.setVisibility(
                            nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

                    // You can use the following to specify the clickable areas.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);

                    // Register the Title and CTA button to listen for clicks.
                    nativeBannerAd.registerViewForInteraction(
                            adView,
                            nativeAdIcon,
                            clickableViews);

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

        // fb native banner ad end

        gridView = findViewById(R.id.gridView);
        ArrayList<GridItem> gridArray = new ArrayList<>();

        // read the grid images from the resource array
        TypedArray imgIds = getResources().obtainTypedArray(R.array.hometry_grid_image_ids);
        // One GridItem is built per entry of the icon array, so the grid's size is set by the
        // resource array and not by titles.
        for (int i = 0; i < imgIds.length(); i++) {
            // getResourceId returns the default -1 when an entry holds no resource id.
            Bitmap icon = BitmapFactory.decodeResource(getResources(), imgIds.getResourceId(i, -1));
            String imageTitle = titles[i];

            gridArray.add(new GridItem(icon, imageTitle));
        }
        // The TypedArray is recycled after the loop and must not be read after this call.
        imgIds.recycle();
        gridAdapter = new GridAdapter(this, R.layout.hometry_item_layout, gridArray);
        gridView.setAdapter(gridAdapter);

        SharedPreferences sharedPref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        boolean isFirstRun = sharedPref.getBoolean("isFirstRun", true);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i;

                // Position 0 opens HomeTry_GyanCategory with "position" 0 and the first title.
                if (position == 0) {

                    i = new Intent(HomeTry_Category.this, HomeTry_GyanCategory.class);  //start activity based on the position of the image

                    i.putExtra("position", 0);
                    i.putExtra("title", titles[position]);
                    startActivity(i);
                    // In every branch the interstitial is shown after the next screen is started,
                    // so it appears on top of that screen.
                    interstitialAd.showAd();
                }

                //Open up listview


                else if (position == 8) {

                    i = new Intent(HomeTry_Category.this, HomeTry_MainListview.class);  //start activity based on the position of the image
                    i.putExtra("position", 0);
                    i.putExtra("title", titles[position]);
                    startActivity(i);
                    interstitialAd.showAd();
                } else if (position == 9) {
                    i = new Intent(HomeTry_Category.this, HomeTry_MainListview.class);  //start activity based on the position of the image
                    i.putExtra("position", 1);
                    i.putExtra("title", titles[position]);
                    startActivity(i);
                    interstitialAd.showAd();
                } else {
                    // Every other position opens HomeTry_MainActivity with the file and title at
                    // that index; for example, position 5 sends "hometry_weightdecrease.txt" with
                    // titles[5].
                    i = new Intent(HomeTry_Category.this, HomeTry_MainActivity.class);  //start activity based on the position of the image

                    i.putExtra("file_name", fileNames[position]);


                    i.putExtra("sub_title", titles[position]);
                    startActivity(i);
                    interstitialAd.showAd();

                }
            }
        }

        );


    }

    @Override
    public void onDestroy() {
        // The ads hold this screen as their context, so they are released with it.
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        // No null check is needed here, because onCreate always assigns interstitialAd before
        // onDestroy can run.
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.hometry_menu_apps, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses  on the action bar items
        switch (item.getItemId()) {


            // The rate item opens a store page through an ACTION_VIEW intent, and every other item
            // id falls through to the superclass.
            case R.id.menu_rate:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Demo+Publisher"));
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }






}
