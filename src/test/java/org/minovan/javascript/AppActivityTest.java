/*
 * Robolectric tests of the game activity as seen from outside: splash and ad preloading at start,
 * lifecycle hand-off to the engine, banner placement, the interstitial and reward-video flows, the
 * exit and offline dialogs, the update check, and the ad position rules. Before each test a fresh
 * activity is built and set up, then the test waits past the one-second ad preload so the setup's
 * timer work is done first. Outcomes are read mostly from log lines counted by tag and message,
 * and also from the latest shadow dialog, the latest toast and the window's views.
 */
package org.minovan.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ym.gamesdk.util.ConfUtil;
import com.ym.gamesdk.util.SettingSp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.Map;

import layaair.game.config.config;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Kept so that one test can drive pause, resume, stop and destroy on the same activity.
     */
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        // setup() takes the activity through create, start and resume, so it also counts as one
        // onResume and one engine init in the later counts.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // Past the 1 s ad preload, so that no test's timer runs into the next test.
        waitAndIdle(1100);
    }

    /** Runs the app's Timer tasks, then what they post to the UI thread. */
    private static void waitAndIdle(long millis) throws InterruptedException {
        // A real sleep is needed because timer tasks run on their own thread by wall-clock time,
        // which idling the main looper does not advance. The idle() call then runs what those
        // tasks posted.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts log entries for the tag whose message contains msg as a substring, so "load
     * positionId" matches every load line of that tag. It is static and not private so
     * MyApplicationTest can reuse it.
     */
    static int count(String tag, String msg) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(msg)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Looks for a banner container among the decor view's direct children, beside the content
     * rather than inside it. It matches by layout gravity and returns null when none is found.
     */
    private FrameLayout bannerContainer(int gravity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            // Gravity must equal the edge combined with CENTER_HORIZONTAL exactly, so asking for
            // BOTTOM matches only BOTTOM|CENTER_HORIZONTAL.
            if (child instanceof FrameLayout && child.getLayoutParams() instanceof FrameLayout.LayoutParams
                    && ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity == (gravity | Gravity.CENTER_HORIZONTAL)) {
                return (FrameLayout) child;
            }
        }
        return null;
    }

    /** Returns the network that was active, to go online again. */
    private NetworkInfo setActiveNetwork(NetworkInfo network) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo previous = cm.getActiveNetworkInfo();
        // With null, getActiveNetworkInfo returns null, which Utils.isNetworkConnected reads as
        // offline.
        shadowOf(cm).setActiveNetworkInfo(network);
        return previous;
    }

    /**
     * Tests call this only after an action that is expected to have shown an AlertDialog.
     */
    private static CharSequence latestDialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
    }

    // Game screen start
    @Test
    public void gameScreenStartsUnderSplashThenPreloadsAds() {
        // The splash is still expected to be up after the preload wait, because only hideSplash
        // takes it down.
        assertTrue(AppActivity.mSplashDialog.isShowing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Exact class equality is used, so a subclass of View in that slot would fail the test.
        assertEquals(View.class, content.getChildAt(0).getClass());
        assertNotNull(bannerContainer(Gravity.BOTTOM));
        assertNotNull(bannerContainer(Gravity.TOP));

        // The preload loads each ad type once: the banner with its id, and the interstitial and
        // video with their position 2 ids, as ConfUtil resolves them when no setting is stored.
        assertEquals(1, count("VivoBannerAd", "load positionId=YOUR_VIVO_BANNER_POSITION_ID"));
        assertEquals(1, count("VivoInterstitialAd", "load positionId=YOUR_VIVO_INTERSTITIAL_POSITION_ID_2"));
        assertEquals(1, count("VivoVideoAd", "load positionId=YOUR_VIVO_VIDEO_POSITION_ID_2"));

        JSBridge.hideSplash();
        // hideSplash posts the dismissal to the UI thread, so the looper must idle before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppActivity.mSplashDialog.isShowing());
    }

    // Lifecycle
    @Test
    public void lifecycleReachesEngineAndDestroysBanner() {
        AppActivity.showBannerAd("BOTTOM");
        shadowOf(Looper.getMainLooper()).idle();
        // setup() already resumed the activity once, so pause().resume() brings the count to two
        // onResume and one onPause.
        controller.pause().resume().stop().destroy();
        assertEquals(1, count("GameEngine", "onPause"));
        assertEquals(2, count("GameEngine", "onResume"));
        assertEquals(1, count("GameEngine", "onDestory"));
        // Destroying the activity is expected to take the banner view out of its container, not
        // just hide it.
        assertEquals(0, bannerContainer(Gravity.BOTTOM).getChildCount());
    }

    // Banner
    @Test
    public void bannerShowsInChosenContainerAndCloses() {
        AppActivity.showBannerAd("BOTTOM");
        // The banner calls post their work to the main thread, hence the idle before reading the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("AD", ((TextView) bannerContainer(Gravity.BOTTOM).getChildAt(0)).getText().toString());

        AppActivity.showBannerAd("TOP");
        // "LEFT" is not a placement the activity acts on, so the banner is expected to stay at the
        // top with the bottom container empty.
        AppActivity.showBannerAd("LEFT");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, bannerContainer(Gravity.BOTTOM).getChildCount());
        assertEquals(1, bannerContainer(Gravity.TOP).getChildCount());

        AppActivity.closeBannerAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, bannerContainer(Gravity.TOP).getChildCount());
        // The preload's load plus one more: the three show calls and the close together make only
        // one new banner request.
        assertEquals(2, count("VivoBannerAd", "load positionId"));
    }

    // Interstitial
    @Test
    public void interstitialShowsLaterAndReloadsOnClose() throws Exception {
        AppActivity.showInterstitialAd(1);
        shadowOf(Looper.getMainLooper()).idle();
        // No dialog appears right after the call; the show is expected on a delay, which the 400
        // ms wait then passes.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        waitAndIdle(400);
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("YOUR_VIVO_INTERSTITIAL_POSITION_ID_1", latestDialogMessage());

        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Two loads of position 1: one for the show request and one after the ad is closed.
        assertEquals(2, count("VivoInterstitialAd", "load positionId=YOUR_VIVO_INTERSTITIAL_POSITION_ID_1"));
    }

    @Test
    public void failedInterstitialLoadIsDroppedSoNextShowPreloads() throws Exception {
        // Position 3 has no id, so its load fails. A failed ad is expected to be dropped, so the
        // second call loads again, giving two failure logs and never a dialog.
        AppActivity.showInterstitialAd(3);
        shadowOf(Looper.getMainLooper()).idle();
        AppActivity.showInterstitialAd(3);
        waitAndIdle(400);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(2, count("AppActivity", "插屏广告加载失败"));
    }

    // Reward video
    @Test
    public void rewardVideoPlaysAndTellsGameTheAward() {
        AppActivity.showRewardVideoAd(1);
        // Advancing the main looper clock by 15 s lets the video run to its end, and the award
        // reaches the game as a RunJS call logged by the engine.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(1, count("ConchJNI", "RunJS GlobalAdManage.anrdroidCallbackAward()"));
    }

    @Test
    public void rewardVideoClosedEarlyGivesNoAwardAndNextRequestPlaysANewOne() {
        AppActivity.showRewardVideoAd(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds in, the back press is expected to close the playing video rather than open
        // the exit dialog, so no award and no dialog follow.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(0, count("ConchJNI", "RunJS"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A second request must load a new video, because one that has already played will not
        // play again.
        AppActivity.showRewardVideoAd(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(1, count("ConchJNI", "RunJS GlobalAdManage.anrdroidCallbackAward()"));
    }

    @Test
    public void rewardVideoNotLoadedFallsBackToInterstitial() throws Exception {
        // Position 3 has no video id, so the request is expected to fail with a toast, and the
        // interstitial at position 1 is shown in its place.
        AppActivity.showRewardVideoAd(3);
        waitAndIdle(400);
        assertEquals("获取失败，请稍后重试...", ShadowToast.getTextOfLatestToast());
        assertEquals("YOUR_VIVO_INTERSTITIAL_POSITION_ID_1", latestDialogMessage());
        assertEquals(1, count("AppActivity", "激励视频广告请求失败"));
    }

    @Test
    public void rewardVideoOfflineOnlyToasts() {
        setActiveNetwork(null);
        // Offline, the request is expected to stop at a toast, with no award call.
        AppActivity.showRewardVideoAd(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请连接网络观看视频获取奖励！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("ConchJNI", "RunJS"));
    }

    // Exit
    @Test
    public void backOpensExitDialogAndCancelKeepsGame() {
        activity.onBackPressed();
        assertEquals("确定退出游戏吗?", latestDialogMessage());
        // Choosing the negative button of the exit dialog keeps the game running.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    // Network and update check
    @Test
    public void offlineCheckAsksForNetworkAndNoFinishes() {
        setActiveNetwork(null);
        activity.checkApkUpdate(activity);
        assertEquals("是否对网络进行设置?", latestDialogMessage());
        // In the offline dialog, "No" is expected to finish the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineYesOpensSettingsAndResultChecksAgain() {
        // The active network is kept so the test can go back online later.
        NetworkInfo online = setActiveNetwork(null);
        activity.checkApkUpdate(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // "Yes" opens the wireless settings for a result, and that result drives the next check.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());

        setActiveNetwork(online);
        // Once back online, the AR_CHECK_UPDATE result reruns the check, which now reaches engine
        // init: two inits counting the one from setup.
        activity.onActivityResult(AppActivity.AR_CHECK_UPDATE, 0, null);
        assertEquals(2, count("GameEngine", "init"));
    }

    @Test
    public void updateCheckFollowsIsHandleUpdateAPK() {
        // Loads the engine config from an in-memory properties stream, turning IsHandleUpdateAPK
        // on.
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1\n".getBytes()));
        final int[] result = new int[1];
        // In the callback form, the check hands its result to the lambda: 1 is expected, and the
        // updater logs that no newer APK is offered.
        activity.checkApkUpdate(activity, value -> result[0] = value);
        assertEquals(1, result[0]);
        assertEquals(1, count("AutoUpdateAPK", "no newer APK offered"));

        // The plain form is expected not to run the updater again but to start the engine, adding
        // a second init to the one from setup.
        activity.checkApkUpdate(activity);
        assertEquals(1, count("AutoUpdateAPK", "no newer APK offered"));
        assertEquals(2, count("GameEngine", "init"));
    }

    // The rules the ad positions rest on
    @Test
    public void positionListsKeepOrderLeaveOutEmptyIdsAndSettingSpWins() {
        // A stored video value overrides the manifest: "B, ,D" yields only positions 1 and 3.
        RuntimeEnvironment.getApplication().getSharedPreferences(SettingSp.SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(Constants.ConfigureKey.VIDEO_POSITION_ID, "B, ,D").commit();
        Map<Integer, String> video = ConfUtil.getRewardVideoPositions(activity);
        assertEquals(2, video.size());
        assertEquals("B", video.get(1));
        assertEquals("D", video.get(3));
        // The video setting leaves the interstitial ids alone.
        assertEquals("YOUR_VIVO_INTERSTITIAL_POSITION_ID_2", ConfUtil.getInterstitialPositions(activity).get(2));
    }

    @Test
    public void noBannerIdConfiguredMeansNoBanner() throws Exception {
        String pkg = activity.getPackageName();
        // Removes the banner id from the meta-data Robolectric serves, so a new activity finds
        // none in the manifest.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(pkg)
                .applicationInfo.metaData.remove(Constants.ConfigureKey.BANNER_POSITION_ID);
        // Loads logged so far, so the new activity's setup must add none.
        int loads = count("VivoBannerAd", "load");
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        waitAndIdle(1100);
        assertEquals(Constants.DefaultConfigValue.BANNER_POSITION_ID, ConfUtil.getBannerPositionId(activity));
        // With the built-in id in place, no bottom container is expected to be added.
        assertNull(bannerContainer(Gravity.BOTTOM));
        assertEquals(loads, count("VivoBannerAd", "load"));
    }
}
