/*
 * Shows one entry's title and text passed in the intent, with a Facebook native banner when a
 * network is available and a share menu item. onCreate starts the banner request, then fills the
 * action bar title and the story TextView from the title and story extras. The share action sends
 * the same trimmed story as plain text. The banner is released in onDestroy.
 */
package gardatro.arogyahealthsetu.HomeTry_Health;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import gardatro.arogyahealthsetu.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;

public class HomeTry_Story extends BaseActivity {

    public TextView storyView;
    /**
     * Both come from the launching intent; story must be non-null, since onCreate and the share
     * action call trim() on it.
     */
    public String title, story;

        // FACEBOOK

    public final String tag = HomeTry_Story.class.getSimpleName();
    public RelativeLayout adContainer;
    public LinearLayout adView;
    /**
     * Stays null when onCreate finds no network, which is why onDestroy checks it.
     */
    public NativeBannerAd nativeBannerAd;
    public FrameLayout nativeBannerContainer;
    public TextView adsLoadingText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hometry_series);

        nativeBannerContainer = findViewById(R.id.native_banner);
        adsLoadingText = findViewById(R.id.ads_loading);

        // check if is connected with internet or not
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means no active network, so no banner is requested and
        // nativeBannerContainer keeps its layout visibility.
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
                    // Only a successful load hides the loading label.
                    adsLoadingText.setVisibility(View.GONE);

                    // Unregister last ad
                    nativeBannerAd.unregisterView();

                    // container where native banner to be displayed. Add the ad view to this container
                    adContainer = findViewById(R.id.native_banner_ad_container);

                    // Inflate the Ad view.
                    LayoutInflater inflater = LayoutInflater.from(HomeTry_Story.this);
                    // attachToRoot is false so the inflated layout takes adContainer's params
                    // without being added twice; addView follows.
                    adView = (LinearLayout) inflater.inflate(R.layout.hometry_native_banner_ad_layout, adContainer, false);
                    adContainer.addView(adView);

                    // Create native UI using the ad metadata.
                    RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    AdChoicesView adChoicesView = new AdChoicesView(HomeTry_Story.this, nativeBannerAd, true);
                    // Index 0 places the AdChoices view first in its container.
                    adChoicesContainer.addView(adChoicesView, 0);

                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);

                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    // INVISIBLE keeps the button's space when the ad has no call to action.
                    nativeAdCallToAction.setVisibility(
                            nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

                    // Register the Title and CTA button to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Only the title and call-to-action button are clickable; the icon view is the
                    // ad's icon.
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

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPreferences.getString("prefsize", "Small");
        sharedPreferences.getString("prefcolor", "White");
        // HomeTry_MainListview supplies title and story from the tapped row; a missing story extra
        // is null and makes the trim() below throw.
        title = getIntent().getStringExtra("title");
        story = getIntent().getStringExtra("story");
        storyView = findViewById(R.id.story);
        getSupportActionBar().setTitle(title);
        // Leading and trailing whitespace is removed before display.
        storyView.setText(story.trim());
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
        getMenuInflater().inflate(R.menu.hometry_menu_share, menu);
        // Returning true makes the inflated share menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Share sends the trimmed story text through a system chooser titled "Share via".
            case R.id.action_share_item:
                Intent msgIntent = new Intent(Intent.ACTION_SEND);
                msgIntent.setType("text/plain");
                String shareData = story.trim();
                msgIntent.putExtra(Intent.EXTRA_TEXT, shareData);
                startActivity(Intent.createChooser(msgIntent, "Share via"));
                // break leads to the return true below, marking the share item as handled.
                break;
            default:
                // Any other item is passed to the base class, which decides whether it is handled.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
