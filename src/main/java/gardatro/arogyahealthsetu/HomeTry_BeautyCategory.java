/*
 * Shows a grid of beauty-topic cards, pairing each image in a resource array with the title at the
 * same index; a tap opens either a list screen or a text screen for that topic. When a network is
 * active at creation, it also requests a native banner ad. The ad's view is built only in the
 * onAdLoaded callback, and the ad is destroyed in onDestroy. The options menu's single handled
 * item opens a store search by URI.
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

import gardatro.arogyahealthsetu.HomeTry_Health.HomeTry_MainActivity;
import gardatro.arogyahealthsetu.HomeTry_Health.HomeTry_MainListview;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.GridAdapter;
import unnamed.GridItem;

public class HomeTry_BeautyCategory extends BaseActivity {

    /**
     * Read by grid position when a card opens a text screen; entry 0 is never read, because
     * position 0 opens the list screen instead.
     */
    public String[] fileNames = {"vastu.txt","hometry_facepack.txt", "hometry_gulabihont.txt" ,"tipsbeauty", "fairness", "hair", "makeupone", "teeth", "tipsthree", "makeup", "daily", "tipsone", "tipstwo", "tipsfour"};
    /**
     * Read for every image in the typed array and for every tapped position, so it needs at least
     * as many entries as the image array has items.
     */
    public String[] titles = {"आयुर्वेदिक सौंदर्य टिप्स ", "आयुर्वेदिक फेसपैक", "गुलाबी होंठो के लिए", "ब्यूटी टिप्स", "गोरा होने के उपाय", "बालो के लिए टिप्स", "स्किन केयर टिप्स", "\u0938\u095e\u0947\u0926 \u0926\u093e\u0902\u0924 ","चेहरे के लिए टिप्स", "डेली ब्यूटी टिप्स", "खूबसूरती के लिए टिप्स", "प्राकर्तिक ब्यूटी टिप्स", "एक्सपर्ट ब्यूटी टिप्स" };
    public GridAdapter adapter;
    public GridView gridView;
    public LinearLayout adView;
    public final String tag = HomeTry_BeautyCategory.class.getSimpleName();
    /**
     * Stays null when no network was active in onCreate, which is why onDestroy checks it before
     * destroying.
     */
    public NativeBannerAd nativeBannerAd;
    public RelativeLayout adContainer;
    public TextView loadingText;
    public FrameLayout bannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hometry_gvan);

        // native banner ads
        bannerContainer = findViewById(R.id.native_banner);
        loadingText = findViewById(R.id.ads_loading);

        // Only a connected or connecting active network triggers the ad request. Offline, the
        // banner container's visibility is left as the layout sets it, and the loading text is
        // never hidden.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

        if (isConnected) {
            bannerContainer.setVisibility(View.VISIBLE);
            String key = getString(R.string.fb_native_banner_upchar);
            nativeBannerAd = new NativeBannerAd(this, key);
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
                    // The loading text is hidden only after a successful load; a failed load just
                    // logs and leaves it showing.
                    loadingText.setVisibility(View.GONE);
                    // Inflate Native Banner Ad into Container
                    nativeBannerAd.unregisterView();
                    adContainer = findViewById(R.id.native_banner_ad_container);
                    LayoutInflater inflater = LayoutInflater.from(HomeTry_BeautyCategory.this);
                    // Inflated with attachToRoot false so the container's layout params apply,
                    // then attached explicitly by the next line.
                    adView = (LinearLayout) inflater.inflate(R.layout.hometry_native_banner_ad_layout, adContainer, false);
                    adContainer.addView(adView);

                    // Create native UI using the ad metadata.
                    AdChoicesView adChoicesView = new AdChoicesView(HomeTry_BeautyCategory.this, nativeBannerAd, true);
                    RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    // Index 0 makes the AdChoices view the first child of its container.
                    adChoicesContainer.addView(adChoicesView, 0);
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    // Set the Text.
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    // INVISIBLE rather than GONE, so the button keeps its space in the layout when
                    // there is no call to action.
                    nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

                    // Create a list of clickable views
                    List<View> clickableViews = new ArrayList<>();
                    // Only the title and the call-to-action button respond to clicks; the icon
                    // view is passed separately when the view is registered.
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);

                    // Register the Title and CTA button to listen for clicks.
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

        gridView = findViewById(R.id.gridView);

        ArrayList<GridItem> cardItems = new ArrayList<>();

        // Each entry of the typed array is a drawable resource id decoded to a Bitmap; a missing
        // id yields the default -1.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.hometry_grid_imageweightgain);
        for (int i = 0; i < typedArray.length(); i++) {
            Bitmap image = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(i, -1));
            cardItems.add(new GridItem(image, titles[i]));
        }
        // Returns the TypedArray to the system once all images are decoded; it must not be read
        // after this.
        typedArray.recycle();

        adapter = new GridAdapter(this, R.layout.hometry_header_card, cardItems);
        gridView.setAdapter(adapter);
        SharedPreferences preferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        boolean isFirstRun = preferences.getBoolean("isFirstRun", true);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 opens HomeTry_MainListview with "position" 3. Every other position
                // opens HomeTry_MainActivity with a file name. For example, position 3 sends
                // "tipsbeauty" with titles[3].
                if (position == 0 ) {
                    Intent intent = new Intent(HomeTry_BeautyCategory.this, HomeTry_MainListview.class);
                    intent.putExtra("position", 3);
                    intent.putExtra("title", titles[position]);
                    startActivity(intent);
                }
                else if (position == 1 || position == 2 ){
                    {
                        Intent intent = new Intent(HomeTry_BeautyCategory.this, HomeTry_MainActivity.class);
                        intent.putExtra("file_name", fileNames[position]);
                        intent.putExtra("sub_title", titles[position]);
                        startActivity(intent);
                    }
                }
                else {
                    Intent intent = new Intent(HomeTry_BeautyCategory.this, HomeTry_MainActivity.class);
                    intent.putExtra("file_name", fileNames[position]);
                    intent.putExtra("sub_title", titles[position]);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The ads hold this screen as their context, so they are released with it.
        if (nativeBannerAd != null) {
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
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_rate:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Uses the market URI scheme, so an installed app that handles that scheme must be
                // present to open the search.
                intent.setData(Uri.parse("market://search?q=pub:Example+Studio"));
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
