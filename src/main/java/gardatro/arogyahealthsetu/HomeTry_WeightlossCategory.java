/*
 * Builds a six-tile weight-loss grid from an icon resource array paired by index with titles, and
 * requests a Facebook native banner only when a network is connected or connecting. When the
 * banner loads, its listener inflates the ad layout into the container and registers the title and
 * call-to-action button for clicks. A grid click passes the fileNames and titles entries at the
 * clicked position and shows no interstitial. onDestroy therefore releases only the banner, which
 * is null if the screen was created offline.
 */
package gardatro.arogyahealthsetu;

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

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import gardatro.arogyahealthsetu.HomeTry_Health.HomeTry_GyanCategory;
import gardatro.arogyahealthsetu.HomeTry_Health.HomeTry_MainActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.GridAdapter;
import unnamed.GridItem;

/**
 * Grid of weight-loss topics. Each tile opens HomeTry_MainActivity with the file name and
 * title that match its position.
 */
public class HomeTry_WeightlossCategory extends BaseActivity {



    //fb ads
    public NativeBannerAd nativeBannerAd;
    public RelativeLayout adContainer;
    public LinearLayout adView;
    public FrameLayout nativeBannerFrame;
    public TextView adsLoadingText;
    //gridview
    public GridView gridView;
    public GridAdapter gridAdapter;
    /**
     * Six labels, read by the same index as fileNames and the icon array, so all three must keep
     * the same order.
     */
    public String[] titles = {"30 दिन कोर्स ", "\u0935\u095b\u0928 \u0915\u092e \u0915\u0947 \u0906\u0939\u093e\u0930 ", "\u0935\u095b\u0928 \u0918\u091f\u093e\u092f\u0947\u0902", "पेट कम करे", "उपयोगी टिप्स", "फिट(संतुलित) रहे"};

    // FB ads code
    public final String tag = HomeTry_GyanCategory.class.getSimpleName();

    /**
     * Positions 4 and 5 both send "tips", so those two tiles open the same file with different sub
     * titles.
     */
    public String[] fileNames = {"thirtydays", "lowfat", "firelast", "pet_kam", "tips", "tips"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hometry_gvan);

        //fb



        nativeBannerFrame = findViewById(R.id.native_banner);
        adsLoadingText = findViewById(R.id.ads_loading);

        // isConnected is false when there is no active network at all, and in that case no banner
        // is created and nativeBannerAd stays null.
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();

        if (isConnected) {

            nativeBannerFrame.setVisibility(View.VISIBLE);




            // Instantiate a NativeBannerAd object.
            String placementId = getString(R.string.fb_native_banner_upchar);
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

                    // The loading text is hidden only after a successful load; on an error it
                    // stays visible.
                    adsLoadingText.setVisibility(View.GONE);

                    // Clears any previous view registration before the new views are registered
                    // below.
                    nativeBannerAd.unregisterView();

                    // Add the Ad view into the ad container.
                    adContainer = findViewById(R.id.native_banner_ad_container);
                    LayoutInflater inflater = LayoutInflater.from(HomeTry_WeightlossCategory.this);
                    // Inflate the Ad view.
                    adView = (LinearLayout) inflater.inflate(R.layout.hometry_native_banner_ad_layout, adContainer, false);
                    adContainer.addView(adView);

                    // Create a AdChoices icon view and add it to the ad view
                    AdChoicesView adChoicesView = new AdChoicesView(HomeTry_WeightlossCategory.this, nativeBannerAd, true);
                    RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    // Index 0 places the AdChoices icon first in its container.
                    adChoicesContainer.addView(adChoicesView, 0);

                    // Create native UI using the ad metadata IDs.
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    AdIconView nativeAdIcon = adView.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    // Setting the Text
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    // INVISIBLE keeps the button's space when the ad has no call to action.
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
        TypedArray imgIds = getResources().obtainTypedArray(R.array.hometry_grid_imageweightloss);
        // One tile is built per icon entry, reading titles[i] at the same index.
        for (int i = 0; i < imgIds.length(); i++) {
            // An entry that holds no resource id yields the default -1.
            Bitmap icon = BitmapFactory.decodeResource(getResources(), imgIds.getResourceId(i, -1));
            String imageTitle = titles[i];

            gridArray.add(new GridItem(icon, imageTitle));
        }
        // The TypedArray is recycled once the loop is done and must not be used after this call.
        imgIds.recycle();
        // Each tile is drawn with the hometry_header_card layout.
        gridAdapter = new GridAdapter(this, R.layout.hometry_header_card, gridArray);
        gridView.setAdapter(gridAdapter);

        SharedPreferences sharedPref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        boolean isFirstRun = sharedPref.getBoolean("isFirstRun", true);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()

        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Every position opens the same screen; for example, position 3 sends "pet_kam"
                // with titles[3] as sub_title.
                Intent i = new Intent(HomeTry_WeightlossCategory.this, HomeTry_MainActivity.class);  //start activity based on the position of the image


                i.putExtra("file_name", fileNames[position]);

                i.putExtra("sub_title", titles[position]);
                startActivity(i);
            }
        });


    }

    @Override
    public void onDestroy() {
        // The ads hold this screen as their context, so they are released with it.
        if (nativeBannerAd != null) {
            // The null check covers a screen created offline, where no banner was built.
            nativeBannerAd.destroy();
        }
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
        // Handle presses  on the action bar items
        switch (item.getItemId()) {


            // The rate item opens a store search through an ACTION_VIEW intent with a market URI,
            // and every other item id falls through to the superclass.
            case R.id.menu_rate:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://search?q=pub:Sample+Studio"));
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
