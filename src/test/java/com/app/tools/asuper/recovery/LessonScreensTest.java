/*
 * Drives the lesson-grid screens under Robolectric with real touch sequences. It checks tile
 * counts, the link each tapped tile hands to activityFinal, how many interstitials the taps show,
 * and offline behaviour. tapTile scrolls a tile into view, idles the main looper so the tile is
 * laid out, then dispatches a down/up pair at its centre, and openedLink pops the intent this
 * starts. adsShown is per-test state, because JUnit makes a new instance for each test, and it is
 * fed by countingListener once a test installs it on the screen's interstitialAd.
 */
package com.app.tools.asuper.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class LessonScreensTest {

    /** Counts the interstitials that a screen shows, set with the stand-in's setAdListener. */
    private int adsShown;
    /**
     * InterstitialAd.show() calls onAdClosed at once when an ad is loaded, so each count is one
     * shown ad, and a show with nothing loaded adds nothing.
     */
    private final AdListener countingListener = new AdListener() {
        @Override
        public void onAdClosed() {
            adsShown++;
        }
    };

    private static RecyclerView grid(AppCompatActivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /** A real tap: ACTION_DOWN then ACTION_UP at (x, y) of the grid. */
    private static void touch(RecyclerView grid, float x, float y) {
        long down = SystemClock.uptimeMillis();
        // Both events share the down time, and the lift comes 50 ms later, so the detector sees a
        // single tap that ends well before a long press could start.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void tapTile(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        // The scroll takes effect only on the next layout pass, which runs when the main looper is
        // idled; without this, findViewByPosition could return null.
        shadowOf(Looper.getMainLooper()).idle();
        View tile = grid.getLayoutManager().findViewByPosition(position);
        // getLeft and getTop are relative to the grid, which matches the coordinates that
        // dispatchTouchEvent on the grid expects.
        touch(grid, tile.getLeft() + tile.getWidth() / 2f, tile.getTop() + tile.getHeight() / 2f);
    }

    /** Taps tile position and returns the link that the started activityFinal is given. */
    private static String openedLink(AppCompatActivity activity, int position) {
        tapTile(grid(activity), position);
        // getNextStartedActivity pops the oldest started intent, so each call sees only this tap's
        // start. It returns null when nothing started, which makes the next line fail.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(activityFinal.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("message");
    }

    @Test
    public void h2s1Tafsir2ShowsNineTilesAndAdsOnEvenTiles() {
        H2S1PTafsir2 activity = Robolectric.buildActivity(H2S1PTafsir2.class).setup().get();
        // Replaces any listener on the screen's ad, so only shows after this point are counted.
        activity.interstitialAd.setAdListener(countingListener);
        assertEquals(9, grid(activity).getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid(activity).getLayoutManager()).getSpanCount());
        assertEquals(activity.getString(R.string.h2s1), activity.getSupportActionBar().getTitle());

        // Order matters here: position 1 opens lessonUrl2 without an ad, then position 0 opens
        // lessonUrl1 and brings the running count to 1.
        assertEquals(activity.lessonUrl2, openedLink(activity, 1));
        assertEquals(0, adsShown);
        assertEquals(activity.lessonUrl1, openedLink(activity, 0));
        assertEquals(1, adsShown);
    }

    @Test
    public void h2s1Tafsir4ShowsSixTilesAndAdsOnOddTiles() {
        H2S1Ptafsir4 activity = Robolectric.buildActivity(H2S1Ptafsir4.class).setup().get();
        activity.interstitialAd.setAdListener(countingListener);
        assertEquals(6, grid(activity).getAdapter().getItemCount());

        // The pattern is reversed: position 0 shows no ad and position 1 shows one.
        assertEquals(activity.lessonUrl1, openedLink(activity, 0));
        assertEquals(0, adsShown);
        assertEquals(activity.lessonUrl2, openedLink(activity, 1));
        assertEquals(1, adsShown);
    }

    @Test
    public void fullBlastShowsFiveTilesWithEmptySubtitles() {
        S3S2FullBlast activity = Robolectric.buildActivity(S3S2FullBlast.class).setup().get();
        activity.interstitialAd.setAdListener(countingListener);
        RecyclerView grid = grid(activity);
        assertEquals(5, grid.getAdapter().getItemCount());
        View tile = grid.getLayoutManager().findViewByPosition(0);
        assertEquals("Module 1", ((TextView) tile.findViewById(R.id.title)).getText().toString());
        assertEquals("", ((TextView) tile.findViewById(R.id.subtitle)).getText().toString());
        // getCreatedFromResId gives the resource id the thumbnail drawable was loaded from,
        // confirming that fb1s3 is bound.
        assertEquals(R.drawable.fb1s3,
                shadowOf(((ImageView) tile.findViewById(R.id.thumbnail)).getDrawable()).getCreatedFromResId());

        // Position 4 is the fifth tile; its tap opens driveLink5 and shows one ad.
        assertEquals(activity.driveLink5, openedLink(activity, 4));
        assertEquals(1, adsShown);
    }

    @Test
    public void s3s2GLastOfThirteenTilesOpensLastLink() {
        S3S2G activity = Robolectric.buildActivity(S3S2G.class).setup().get();
        assertEquals(13, grid(activity).getAdapter().getItemCount());
        // Position 12, the thirteenth tile, must be scrolled into view before it can be tapped.
        assertEquals(activity.driveLink13, openedLink(activity, 12));
    }

    @Test
    public void offlineShowsDialogStillBuildsGridAndOkFinishes() {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network before setup makes onCreate see the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        S3S2G activity = Robolectric.buildActivity(S3S2G.class).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
        assertEquals(13, grid(activity).getAdapter().getItemCount());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button click's work is posted to the main looper, so the looper is idled before
        // checking that the screen is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void activityFinalLoadsTheMessageLink() {
        String link = "https://drive.google.com/open?id=lesson";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityFinal.class)
                .putExtra("message", link);
        activityFinal activity = Robolectric.buildActivity(activityFinal.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void isConnectedIsFalseOverAnotherTransport() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // The Wi-Fi and mobile entries are removed while a connected Ethernet network is active,
        // so every screen must report offline despite a live connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));

        // get() without setup() skips onCreate, so isConnected runs on a screen that has built no
        // views.
        assertFalse(Robolectric.buildActivity(H2S1PTafsir2.class).get().isConnected(app));
        assertFalse(Robolectric.buildActivity(H2S1Ptafsir4.class).get().isConnected(app));
        assertFalse(Robolectric.buildActivity(S3S2FullBlast.class).get().isConnected(app));
        assertFalse(Robolectric.buildActivity(S3S2G.class).get().isConnected(app));
    }

    @Test
    public void touchOutsideEveryTileOpensNothing() {
        S3S2FullBlast activity = Robolectric.buildActivity(S3S2FullBlast.class).setup().get();
        activity.interstitialAd.setAdListener(countingListener);
        RecyclerView grid = grid(activity);
        // The fifth tile is alone in the last row, so the cell beside it is empty.
        View lastTile = grid.getLayoutManager().findViewByPosition(4);
        // Three quarters of the width lies to the right of the fifth tile, in the empty part of
        // its row where no child view is found, so nothing may start and no ad may show.
        touch(grid, grid.getWidth() * 0.75f, lastTile.getTop() + lastTile.getHeight() / 2f);

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, adsShown);
    }
}
