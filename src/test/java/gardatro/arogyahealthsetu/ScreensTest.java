/*
 * Robolectric tests that walk the app's screens along the paths a user takes. Each screen is built
 * from the exact intent the screen before it started, which is taken from the activity with
 * getNextStartedActivity, and then its grids, lists, menus and ad views are checked. Grid tiles
 * are tapped through performItemClick, menus are inflated into a PopupMenu's menu and picked by
 * id, and list rows are rendered straight from their adapter. Screens that fill their lists in an
 * AsyncTask are opened through openLoading, so the task and its result handler finish before the
 * checks. Tiles that open files are checked by the file_name and sub_title extras of their
 * tip-list intent.
 */
package gardatro.arogyahealthsetu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import android.widget.TextView;

import gardatro.arogyahealthsetu.HomeTry_Health.HomeTry_Category;
import gardatro.arogyahealthsetu.HomeTry_Health.HomeTry_GyanCategory;
import gardatro.arogyahealthsetu.HomeTry_Health.HomeTry_MainActivity;
import gardatro.arogyahealthsetu.HomeTry_Health.HomeTry_MainListview;
import gardatro.arogyahealthsetu.HomeTry_Health.HomeTry_Story;
import gardatro.arogyahealthsetu.HomeTry_Start.HomeTry_Main_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Each screen started as the app starts it: from the screen before it, with the intent that
 * screen sends.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void startScreenOpensEachGrid() {
        Activity start = Robolectric.buildActivity(HomeTry_Main_activity.class).setup().get();
        int[] buttons = {R.id.start_health, R.id.start_beauty, R.id.start_weight_gain, R.id.start_weight_loss};
        Class<?>[] grids = {HomeTry_Category.class, HomeTry_BeautyCategory.class,
                HomeTry_WeightGainCategory.class, HomeTry_WeightlossCategory.class};
        // buttons[i] pairs with grids[i]. Each click queues one started intent, and next takes it
        // off the queue, so each check sees only its own button's intent.
        for (int i = 0; i < buttons.length; i++) {
            start.findViewById(buttons[i]).performClick();
            assertEquals(grids[i].getName(), next(start).getComponent().getClassName());
        }
    }

    @Test
    public void healthGridOpensGyanGridAndTipFilesRatesAndGoesBack() {
        // A null intent gives the grid a default intent, since it needs no extras.
        HomeTry_Category grid = open(HomeTry_Category.class, null);
        assertEquals(8, tileCount(grid));
        assertEquals("दर्द और उपचार", text(grid, R.id.gridView, 3, R.id.text));

        // Tile 0 opens the Gyan grid instead of a file, while tile 3 opens the tip list for its
        // file, with the tile caption as sub_title.
        tap(grid, R.id.gridView, 0);
        assertEquals(HomeTry_GyanCategory.class.getName(), next(grid).getComponent().getClassName());
        assertFile("hometry_pain.txt", "दर्द और उपचार", tapNext(grid, R.id.gridView, 3));

        assertEquals("https://play.google.com/store/apps/developer?id=Demo+Publisher",
                menuNext(grid, R.id.menu_rate).getDataString());

        // Back must finish this grid and also start the start screen with a new intent.
        grid.onBackPressed();
        assertTrue(grid.isFinishing());
        assertEquals(HomeTry_Main_activity.class.getName(), next(grid).getComponent().getClassName());
    }

    @Test
    public void gyanGridOpensItsFilesAndRates() {
        HomeTry_Category health = open(HomeTry_Category.class, null);
        // The Gyan grid is built from the very intent that health tile 0 sent, so any extras it
        // carries reach the grid.
        HomeTry_GyanCategory gyan = open(HomeTry_GyanCategory.class, tapNext(health, R.id.gridView, 0));
        assertEquals("स्वास्थ्य सुझाव", gyan.getActionBar().getTitle());
        assertEquals(8, tileCount(gyan));

        assertFile("hometry_garamwater.txt", "गर्म पानी पीने के लाभ", tapNext(gyan, R.id.gridView, 2));
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
                menuNext(gyan, R.id.menu_rate).getDataString());
    }

    @Test
    public void tipListShowsTheFileRecordsAndOpensAStory() {
        HomeTry_Category health = open(HomeTry_Category.class, null);
        // The tip list reads the file named in the tile's intent. These checks expect two records,
        // each showing its title and subtitle in separate views of the row.
        HomeTry_MainActivity tips = open(HomeTry_MainActivity.class, tapNext(health, R.id.gridView, 3));
        assertEquals("दर्द और उपचार", tips.getActionBar().getTitle());
        assertEquals(2, tips.listView.getAdapter().getCount());
        assertEquals("hometry_pain tip 1", text(tips, R.id.list, 0, R.id.list_item_text));
        assertEquals("Placeholder record 2 of hometry_pain", text(tips, R.id.list, 1, R.id.subtitle));

        // Tapping row 1 passes that record's title and story text to the story screen as extras.
        Intent story = tapNext(tips, R.id.list, 1);
        assertEquals(HomeTry_Story.class.getName(), story.getComponent().getClassName());
        assertEquals("hometry_pain tip 2", story.getStringExtra("title"));
        assertEquals("Placeholder story 2 of hometry_pain: the real tip text goes here.",
                story.getStringExtra("story"));
    }

    @Test
    public void storyShowsAndSharesTheTrimmedText() {
        // The newlines and spaces around the story text are expected to be trimmed, both on screen
        // and in the shared text.
        Intent intent = new Intent().putExtra("title", "A tip").putExtra("story", "\n  Drink water.  \n");
        HomeTry_Story story = open(HomeTry_Story.class, intent);
        assertEquals("A tip", story.getActionBar().getTitle());
        assertEquals("Drink water.", story.storyView.getText().toString());

        // Sharing must wrap an ACTION_SEND intent in a chooser, and the inner intent is read back
        // from EXTRA_INTENT.
        Intent chooser = menuNext(story, R.id.action_share_item);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Drink water.", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void beautyFirstTileListsItsTableAndOpensAStory() {
        HomeTry_BeautyCategory beauty = open(HomeTry_BeautyCategory.class, null);
        Intent list = tapNext(beauty, R.id.gridView, 0);
        assertEquals(HomeTry_MainListview.class.getName(), list.getComponent().getClassName());
        // The beauty tile selects its table by index: position 3 is tableNames[3], the saundarya
        // table.
        assertEquals(3, list.getIntExtra("position", -1));

        // The list fills from the database on a background task, so its rows are checked only
        // after the paused executor runs that task and the main looper delivers the result.
        HomeTry_MainListview entries = openLoading(HomeTry_MainListview.class, list);
        assertEquals("आयुर्वेदिक सौंदर्य टिप्स ", entries.getActionBar().getTitle());
        assertTableRowsOpenStories(entries, "saundarya");
    }

    @Test
    public void secondDatabaseListDoesTheSame() {
        // Position 1 selects tableNames[1], upchar, and the title extra becomes the action bar
        // title.
        Intent intent = new Intent().putExtra("position", 1).putExtra("title", "उपचार");
        HomeTry_MainListviews entries = openLoading(HomeTry_MainListviews.class, intent);
        assertEquals("उपचार", entries.getActionBar().getTitle());
        assertTableRowsOpenStories(entries, "upchar");
    }

    @Test
    public void beautyWeightGainAndWeightlossTilesOpenTheirFiles() {
        HomeTry_BeautyCategory beauty = open(HomeTry_BeautyCategory.class, null);
        assertEquals(13, tileCount(beauty));
        assertFile("hometry_facepack.txt", "आयुर्वेदिक फेसपैक", tapNext(beauty, R.id.gridView, 1));
        Intent hair = tapNext(beauty, R.id.gridView, 5);
        // The hair tile names its file with no .txt suffix, and the tip list opened from that
        // intent still shows its records.
        assertFile("hair", "बालो के लिए टिप्स", hair);
        HomeTry_MainActivity tips = open(HomeTry_MainActivity.class, hair);
        assertEquals("बालो के लिए टिप्स", tips.getActionBar().getTitle());
        assertEquals("hair tip 1", text(tips, R.id.list, 0, R.id.list_item_text));

        HomeTry_WeightGainCategory gain = open(HomeTry_WeightGainCategory.class, null);
        assertEquals(13, tileCount(gain));
        // The expected caption is read from the grid's own title array, so this ties tile 12 to
        // its caption rather than to a fixed string.
        assertFile("tab13", gain.title[12], tapNext(gain, R.id.gridView, 12));

        HomeTry_WeightlossCategory loss = open(HomeTry_WeightlossCategory.class, null);
        assertEquals(6, tileCount(loss));
        assertFile("pet_kam", "पेट कम करे", tapNext(loss, R.id.gridView, 3));

        for (Activity grid : new Activity[]{beauty, gain, loss}) {
            // For these three grids only the start of the rate link is checked.
            assertTrue(menuNext(grid, R.id.menu_rate).getDataString().startsWith("market://search?q=pub:"));
        }
    }

    @Test
    public void bannerIsBoundWithANetworkAndInterstitialShowsOnTaps() {
        HomeTry_Category grid = open(HomeTry_Category.class, null);
        // Idling runs work posted to the main looper, such as ad callbacks, before the banner
        // views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, grid.findViewById(R.id.native_banner).getVisibility());
        assertEquals(View.GONE, grid.adsLoadingText.getVisibility());
        assertEquals("Stand-in ad: native_banner_setu",
                ((TextView) grid.findViewById(R.id.native_ad_title)).getText().toString());
        assertTrue(grid.findViewById(R.id.gridView).getHeight() > 0);

        // The one-element array is a counter the lambda can change. A loaded interstitial reports
        // a close on each show, so two taps count 2.
        final int[] shown = {0};
        grid.interstitialAd.setOnAdClosedCallback(() -> shown[0]++);
        tap(grid, R.id.gridView, 0);
        tap(grid, R.id.gridView, 4);
        assertEquals(2, shown[0]);
    }

    @Test
    public void noBannerIsRequestedWithoutANetwork() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network the screen should not request a banner at all, which leaves
        // nativeBannerAd null and the ad title view absent.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeTry_Story story = open(HomeTry_Story.class, new Intent().putExtra("title", "t").putExtra("story", "s"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(story.nativeBannerAd);
        assertEquals(View.GONE, story.findViewById(R.id.native_banner).getVisibility());
        assertNull(story.findViewById(R.id.native_ad_title));
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens a screen whose entries load in an AsyncTask, and lets the task finish. */
    private static <T extends Activity> T openLoading(Class<T> screen, Intent intent) {
        // The paused executor holds AsyncTask background work until runAll. It must be installed
        // before open, so the task started during setup lands in it.
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        T activity = open(screen, intent);
        executor.runAll();
        // Delivers onPostExecute and other posted results on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * performItemClick calls the list's item click listener with no view, and the position doubles
     * as the id.
     */
    private static void tap(Activity activity, int listId, int position) {
        ((AdapterView<?>) activity.findViewById(listId)).performItemClick(null, position, position);
    }

    private static Intent tapNext(Activity activity, int listId, int position) {
        tap(activity, listId, position);
        return next(activity);
    }

    /** Selects an item of the menu the screen inflates, as the action bar does. */
    private static Intent menuNext(Activity activity, int itemId) {
        // The PopupMenu only supplies an empty Menu. The screen's own onCreateOptionsMenu inflates
        // into it, and both calls must return true for the item to count as handled.
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertTrue(activity.onOptionsItemSelected(menu.findItem(itemId)));
        return next(activity);
    }

    private static int tileCount(Activity grid) {
        return ((AdapterView<?>) grid.findViewById(R.id.gridView)).getAdapter().getCount();
    }

    private static String text(Activity activity, int listId, int position, int textId) {
        AdapterView<?> list = activity.findViewById(listId);
        // Renders the row straight from the adapter with no recycled view, so the list does not
        // need to be laid out.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    /** The list shows the table's two entries by name, and row 1 opens its story. */
    private static void assertTableRowsOpenStories(Activity entries, String table) {
        AdapterView<?> list = entries.findViewById(R.id.msg_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(table + " entry 1", text(entries, R.id.msg_list, 0, android.R.id.text1));

        Intent story = tapNext(entries, R.id.msg_list, 1);
        assertEquals(HomeTry_Story.class.getName(), story.getComponent().getClassName());
        assertEquals(table + " entry 2", story.getStringExtra("title"));
        assertEquals("Placeholder description 2 of table " + table + ".", story.getStringExtra("story"));
    }

    private static void assertFile(String file, String caption, Intent intent) {
        assertEquals(HomeTry_MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(file, intent.getStringExtra("file_name"));
        assertEquals(caption, intent.getStringExtra("sub_title"));
    }
}
