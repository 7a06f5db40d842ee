/*
 * Drives UnityPlayerActivity's ad calls under Robolectric and checks what they lead to, through
 * views, the Ad fakes' recorded callbacks and the lines from UnityPlayerActivityTest.logs(). Two
 * statics decide every answer. MobAdManager.servedLoads counts how many reward video, interstitial
 * and banner loads are served, and NativeAd.servedAds is the list the next native load is served
 * with, where null means not filled. start resets both before launching, so a test that wants an
 * ad sets them after start and before its call. Each call is followed by idle(), since load
 * answers are posted to the main looper and have no effect until it runs.
 */
package com.Elritor.school.bus.org;

import static com.Elritor.school.bus.org.UnityPlayerActivityTest.idle;
import static com.Elritor.school.bus.org.UnityPlayerActivityTest.launch;
import static com.Elritor.school.bus.org.UnityPlayerActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A fresh activity for each test, launched in start. Tests also write its year, month and day
     * fields and read num and nativeView.
     */
    private UnityPlayerActivity activity;

    /** A served native ad that records what the activity reports to it. */
    static class Ad implements INativeAdData {
        /**
         * Serves as both the single image file and the logo, so both image views load the same
         * URL.
         */
        final String imageUrl;
        /**
         * Both stay null until the activity reports a show or a click. Tests compare them by
         * identity with the ad container view.
         */
        View shownOn;
        View clickedOn;
        /**
         * Set to false to get an ad that is served but that the activity does not display, as
         * nativeAdThatShowsNothingLetsTheNextCallTryAgain needs.
         */
        boolean valid = true;

        Ad(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        @Override public boolean isAdValid() { return valid; }
        /**
         * INativeAdFile has the single method getUrl, so a lambda returning imageUrl serves as the
         * file.
         */
        @Override public List<INativeAdFile> getImgFiles() { return List.of(() -> imageUrl); }
        @Override public INativeAdFile getLogoFile() { return () -> imageUrl; }
        @Override public String getTitle() { return "title"; }
        @Override public String getDesc() { return "description"; }
        @Override public String getClickBnText() { return "install"; }
        @Override public void onAdShow(View view) { shownOn = view; }
        @Override public void onAdClick(View view) { clickedOn = view; }
    }

    @Before
    public void start() {
        // With zero served loads and a null native list, every load answers not filled until a
        // test sets otherwise.
        MobAdManager.servedLoads = 0;
        NativeAd.servedAds = null;
        activity = launch().get();
        // Sets a year past the cutoff probed by nativeAdsWaitUntilJulyEighteenthTwentyTwentyThree,
        // so the date never holds native ad calls back here.
        activity.year = 2024;
        // Drops the start-up lines (login, resume), so logs() holds only what the test itself
        // triggers.
        ShadowLog.clear();
    }

    private View content() {
        return activity.findViewById(android.R.id.content);
    }

    /** The banner row that ShowBanner adds, or null. */
    private ViewGroup bannerRow() {
        // Child 0 of the content frame is the Unity player, so the banner row is expected at index
        // 1. getChildAt gives null when there is no such child.
        return (ViewGroup) ((ViewGroup) content()).getChildAt(1);
    }

    private static void waitForImage(ImageView view) throws InterruptedException {
        // Polls every 20 ms for at most 10 000 ms, running idle() each round so that anything
        // posted to the main looper is applied. The assertion fails if no drawable has arrived by
        // then.
        long deadline = System.currentTimeMillis() + 10_000;
        while (view.getDrawable() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(view.getDrawable());
    }

    @Test
    public void rewardVideoSendsTheRewardOnlyWhenServed() {
        activity.AddTimeVideo();
        idle();
        assertFalse(logs().contains("Unity: UnitySendMessage Canvas.AddTimeVideo_CallBack()"));
        // The activity logs failures under its own tag "zzz", which logs() leaves out. The 1 is
        // MobAdManager.NO_FILL.
        assertTrue(ShadowLog.getLogsForTag("zzz").stream().anyMatch(item -> item.msg.startsWith("onAdFailed: 1")));
        // One served load lets the second call get a served reward video, and only then does the
        // Canvas callback reach Unity.
        MobAdManager.servedLoads = 1;
        activity.AddTimeVideo();
        idle();
        // The position id and the 3000 ms fetch timeout come from the activity's request, echoed
        // in RewardVideoAd's log line.
        assertTrue(logs().contains("MobAd: reward video 1045712 (fetch timeout 3000 ms) served"));
        assertTrue(logs().contains("Unity: UnitySendMessage Canvas.AddTimeVideo_CallBack()"));
    }

    @Test
    public void nativeAdIsLaidOverTheGame() throws Exception {
        File image = folder.newFile("ad.png");
        ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB), "png", image);
        Ad ad = new Ad("file://" + image.getAbsolutePath());
        NativeAd.servedAds = List.of(ad);
        activity.ShowMenu();
        idle();
        // The native view is added straight to the content frame, over the player, at full height.
        assertSame(content(), activity.nativeView.getParent());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.nativeView.getLayoutParams().height);
        View container = activity.findViewById(R.id.native_ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        // The activity reports the show with the container view, and a click on that container is
        // reported with the same view.
        assertSame(container, ad.shownOn);
        assertEquals("title", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("description", ((TextView) activity.findViewById(R.id.desc_tv)).getText().toString());
        assertEquals("install", ((Button) activity.findViewById(R.id.click_bn)).getText().toString());
        waitForImage(activity.findViewById(R.id.img_iv));
        waitForImage(activity.findViewById(R.id.logo_iv));
        container.performClick();
        assertSame(container, ad.clickedOn);
    }

    @Test
    public void nativeAdBlocksFurtherLoadsUntilClosed() {
        NativeAd.servedAds = List.of(new Ad("file:///none.png"));
        // The first call shows the native ad and uses up servedAds. The two calls after it must
        // log nothing at all, not even a not-filled load.
        activity.ShowWin();
        idle();
        ShadowLog.clear();
        activity.ShowStart();
        activity.ShowWin();
        idle();
        assertEquals(List.of(), logs());
        // Closing hides the container and lets loads resume. With servedAds now null, the next
        // call logs a not-filled native load.
        activity.findViewById(R.id.close_iv).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.native_ad_container).getVisibility());
        activity.ShowStart();
        idle();
        assertTrue(logs().contains("MobAd: native ad 1045710 not filled"));
    }

    @Test
    public void nativeAdThatShowsNothingLetsTheNextCallTryAgain() {
        // The invalid ad is served but nothing is shown. The empty list is non-null, so NativeAd
        // counts it as served, yet it shows nothing either. Neither blocks the next call. The
        // third call is not filled and falls back to a banner load, which is also not filled
        // because servedLoads is 0.
        Ad invalid = new Ad("file:///none.png");
        invalid.valid = false;
        NativeAd.servedAds = List.of(invalid);
        activity.ShowMenu();
        idle();
        NativeAd.servedAds = List.of();
        activity.ShowMenu();
        idle();
        activity.ShowMenu();
        idle();
        assertEquals(List.of("MobAd: native ad 1045710 served", "MobAd: native ad 1045710 served",
                "MobAd: native ad 1045710 not filled", "MobAd: banner 1045701 not filled"), logs());
    }

    @Test
    public void nativeAdsWaitUntilJulyEighteenthTwentyTwentyThree() {
        // With year 2023 and month 6, day 17 makes no native load at all. Day 18 makes one, which
        // is not filled because servedAds is null.
        activity.year = 2023;
        activity.month = 6;
        activity.day = 17;
        activity.ShowLeftRight();
        idle();
        assertEquals(List.of(), logs());
        activity.day = 18;
        activity.ShowLeftRight();
        idle();
        assertTrue(logs().contains("MobAd: native ad 1045710 not filled"));
    }

    @Test
    public void unfilledNativeAdShowsTheBannerAndTriesAgainNextTime() {
        // The native load is not filled, so the banner row is added even though the banner load
        // itself is not filled, and num stays 0. The second call loads the native ad again and
        // destroys the old banner. That leaves two children, the player and one row, rather than a
        // new row per call.
        activity.ShowMenu();
        idle();
        assertNotNull(bannerRow());
        assertEquals(0, activity.num);
        activity.ShowMenu();
        idle();
        assertEquals(2, logs().stream().filter(line -> line.equals("MobAd: native ad 1045710 not filled")).count());
        assertTrue(logs().contains("MobAd: banner 1045701 destroyed"));
        assertEquals(2, ((ViewGroup) content()).getChildCount());
    }

    @Test
    public void bannerSitsAtTheBottomOfTheScreen() {
        // One served load, so the banner is served, as the single logged line confirms.
        MobAdManager.servedLoads = 1;
        activity.ShowBanner();
        idle();
        View content = content();
        // Measures and lays out the content frame at exactly 480 by 800 pixels so the row's
        // position can be checked. It must end at the bottom edge, 800, and start below the top,
        // so it does not fill the screen.
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 480, 800);
        ViewGroup row = bannerRow();
        assertEquals(1, row.getChildCount());
        assertEquals(800, row.getBottom());
        assertTrue(row.getTop() > 0);
        assertEquals(List.of("MobAd: banner 1045701 served"), logs());
    }

    @Test
    public void interstitialIsShownWhenReady() throws Exception {
        MobAdManager.servedLoads = 1;
        // init is private, so it is called by reflection. With one served load, the interstitial
        // is shown as soon as it is ready, with no call from the game.
        Method init = UnityPlayerActivity.class.getDeclaredMethod("init");
        init.setAccessible(true);
        init.invoke(activity);
        idle();
        assertEquals(List.of("MobAd: interstitial 456347 served", "MobAd: interstitial 456347 shown"), logs());
    }
}
