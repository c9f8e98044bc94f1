/*
 * Shows the entries of one text asset as a list and opens HomeTry_Story for the tapped entry. The
 * asset name and the action bar title come from the intent extras file_name and sub_title.
 * onCreate reads the whole asset and splits it on the @xyz@ marker. It then deals the pieces in
 * turn into titles, subtitles and stories, three pieces per entry. The inner StoryAdapter reads
 * titles and subtitles straight from those arrays, and a row tap passes the story and title at the
 * same index. Ads are set up as on the category screen and released in onDestroy.
 */
package gardatro.arogyahealthsetu.HomeTry_Health;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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

import unnamed.BaseActivity;

public class HomeTry_MainActivity extends BaseActivity {
    static final int[] CAR_COLORS = {
            Color.parseColor("#DD7500"),
            Color.parseColor("#718017"),
            Color.parseColor("#a200ff"),
            Color.parseColor("#cddc39"),
            Color.parseColor("#00aba9"),
            Color.parseColor("#ffc425"),
            Color.parseColor("#f37735"),
            Color.parseColor("#00aedb"),
            Color.parseColor("#00b159"),
            Color.parseColor("#d11141"),
            Color.parseColor("#009688"),
            Color.parseColor("#795548"),
            Color.parseColor("#607d8b"),
            Color.parseColor("#3f51b5"),
            Color.parseColor("#8bc34a"),
            Color.parseColor("#795548"),
    };
    /**
     * The initial size of 1000 remains only if parsing fails before the arrays are replaced; a
     * successful split replaces all three arrays with arrays sized to the entry count.
     */
    public String[] subtitles = new String[1000];
    public String[] lines;
    /**
     * Piece index for the parsing loop in onCreate; it starts at 0 and is never reset, so parsing
     * depends on running once per activity instance.
     */
    public int i = 0;
    public String[] titles = new String[1000];
     public String[] stories = new String[1000];
    public ListView listView;
    public StoryAdapter adapter;
    public String fileName,subTitle;
    /**
     * Null when onCreate finds no active network connection; onDestroy checks for this.
     */
    public NativeBannerAd nativeBannerAd;
    public Interstitial interstitialAd;
    public OnAdLoaded adLoadedCallback;
    public OnAdError adErrorCallback;
    public OnAdClosed adClosedCallback;
    public OnAdClicked adClickedCallback;
    public FrameLayout nativeBannerContainer;
    public TextView adsLoadingText;
    public RelativeLayout adContainer;
    public LinearLayout nativeBannerAdView;

    public final String logTag = HomeTry_MainActivity.class.getSimpleName();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hometry_mains);

        // Initialises the Appnext SDK before the Interstitial is constructed below.
        Appnext.init(this);

        // The four callbacks have empty bodies and are only registered on the interstitial below.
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
        // Loading starts here, while showAd is called only from the row click handler.
        interstitialAd.loadAd();

        nativeBannerContainer = findViewById(R.id.native_banner);
        adsLoadingText = findViewById(R.id.ads_loading);

        // Check for an activate network connection
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Load the ad only when there is a network connection
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {

            // The banner area is shown before the ad arrives; the loading text is hidden only in
            // onAdLoaded.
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
                    // Clears any earlier registration before the new views are registered at the
                    // end of this callback.
                    nativeBannerAd.unregisterView();

                    // Add the Ad view into the ad container.
                    adContainer = findViewById(R.id.native_banner_ad_container);
                    LayoutInflater inflater = LayoutInflater.from(HomeTry_MainActivity.this);
                    // Inflate the Ad view.
                    nativeBannerAdView = (LinearLayout) inflater.inflate(R.layout.hometry_native_banner_ad_layout, adContainer, false);
                    adContainer.addView(nativeBannerAdView);

                    // Add the AdChoices view
                    RelativeLayout adChoicesContainer = nativeBannerAdView.findViewById(R.id.ad_choices_container);
                    AdChoicesView adChoicesView = new AdChoicesView(HomeTry_MainActivity.this, nativeBannerAd, true);
                    // Index 0 places the AdChoices view first among its container's children.
                    adChoicesContainer.addView(adChoicesView, 0);

                    // Create native UI using the ad metadata.
                    TextView nativeAdTitle = nativeBannerAdView.findViewById(R.id.native_ad_title);
                    TextView nativeAdSocialContext = nativeBannerAdView.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = nativeBannerAdView.findViewById(R.id.native_ad_sponsored_label);
                    AdIconView nativeAdIconView = nativeBannerAdView.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = nativeBannerAdView.findViewById(R.id.native_ad_call_to_action);
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    // INVISIBLE keeps the button's space in the layout when the ad has no call to
                    // action.
                    nativeAdCallToAction.setVisibility(
                            nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

                    // Register the Title and CTA button to listen for clicks.
                    ArrayList<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Only the title and the call-to-action button are made clickable.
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

        // Extract intent.
        fileName = getIntent().getExtras().getString("file_name");
        // getExtras() must be non-null here; file_name must name an asset, because it is passed to
        // getAssets().open below.
        subTitle = getIntent().getExtras().getString("sub_title");
        getSupportActionBar().setTitle(subTitle);
        try
        {
            InputStream input = getAssets().open(fileName);
            // available() gives the byte count the stream reports as readable, and that count
            // sizes the single buffer the whole asset is read into.
            int size = input.available();
            Log.i("Size" , size + "***");
            byte[] buffer = new byte[size];
            input.read(buffer);
            input.close();
            // Decodes the bytes with the platform default charset.
            String text = new String(buffer);
            lines = text.split("@xyz@");
            // Pieces come in threes: title, subtitle, story. Integer division drops any trailing
            // partial entry; for example, 7 pieces give arrays of length 2.
            titles = new String[lines.length/3];
            subtitles = new String[lines.length/3];
            stories = new String[lines.length/3];

            // Runs until the index passes the end of the arrays; the exception ends the loop.
            while (true) {



                // i%3 picks the field and i/3 picks the entry; for example, piece 4 is the
                // subtitle of entry 1. With 7 pieces, pieces 0 to 5 fill two entries, and piece 6
                // writes titles[2], past the end.
                if((i%3)==0)
                {
                    titles[i/3 ] = lines[i];


                }else if((i%3)==1)
                {
                    subtitles[i/3 ] = lines[i];

                }else if((i%3)==2)
                {
                    stories[i/3] = lines[i];

                }
                i++;
            }


        }catch (Exception e)
        {
            // If the asset cannot be opened, the arrays keep their initial 1000 null slots, and
            // getCount then reports 1000.
            System.out.println("excepton occur"+e);
        }

            listView = findViewById(R.id.list);


            adapter = new StoryAdapter(this);
            listView.setAdapter(adapter);

            // Add a listener to manage responses to the user tapping on a row.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // create an intent to open up the new activity.
                Intent intent = new Intent(HomeTry_MainActivity.this, HomeTry_Story.class);
                // add information that the next activity can use.
                intent.putExtra("story", stories[position]);
                intent.putExtra("title", titles[position]);
                // start the next activity
                startActivity(intent);
                // Requested after startActivity, so the story screen is already being opened when
                // the ad is asked to show.
                interstitialAd.showAd();

            }});



        }

        @Override
        public void onDestroy() {
            // The ads hold this screen as their context, so they are released with it.
            if (nativeBannerAd != null) {
                nativeBannerAd.destroy();
            }
            // Always assigned in onCreate, so, unlike the banner, it needs no null check.
            interstitialAd.destroy();
            super.onDestroy();
        }

        @Override
        public void onResume() {
                super.onResume();


            }
            /**
             * A non-static inner class, so it reads the activity's titles and subtitles arrays
             * directly instead of holding its own copy.
             */
            public class StoryAdapter extends BaseAdapter{

                public LayoutInflater inflater;


                public StoryAdapter(Context context) {
                    inflater = LayoutInflater.from(context);
                }

                @Override
                public int getCount() {
                    // Reads the field on every call, so the row count follows whichever titles
                    // array onCreate left: the parsed one or the initial 1000 slots.
                    return titles.length;
                }

                @Override
                public Object getItem(int position) {
                    // Returns the position itself, boxed as an Integer, not the entry's text.
                    return position;
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int i, View view, ViewGroup parent) {
                    ViewHolder holder;
                    // A row is inflated only when the list offers no recycled view; its two
                    // TextViews are found once and cached in a ViewHolder stored as the view's
                    // tag.
                    if (view == null) {
                        view = inflater.inflate(R.layout.hometry_list, null);
                        // configure view holder
                        holder = new ViewHolder();
                        holder.titleView = view.findViewById(R.id.list_item_text);
                        holder.subtitleView = view.findViewById(R.id.subtitle);
                        view.setTag(holder);
                    } else {
                        // A recycled row already carries its holder, so the findViewById lookups
                        // are skipped.
                        holder = (ViewHolder) view.getTag();
                    }

                    // Here i is the row position; it shadows the activity's parse index field of
                    // the same name.
                    holder.titleView.setText(titles[i]);
                    holder.subtitleView.setText(subtitles[i]);

                    return view;
                }



                // this is used so you only ever have to do
                // inflation and finding by ID once for each row
                public class ViewHolder {
                    public TextView titleView;
                    public TextView subtitleView;

                }

            }

            }
