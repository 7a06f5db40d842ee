/*
 * Covers UnityPlayerActivity's start-up, lifecycle, input and menu calls under Robolectric, and
 * provides launch, idle and logs, which AdsTest also uses. Results are read from the lines logged
 * under the tags Unity, GameCenter and MobAd, compared as exact ordered lists. They are also read
 * from the views, started intents, dialogs and toasts the activity creates. start resets
 * GameCenterSDK.failingLogins before launching, so each test begins logged in. Tests that check
 * logs clear ShadowLog first to drop the start-up lines.
 */
package com.Elritor.school.bus.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Elritor.school.bus.org.privacyview.PrivacyPolicyActivity;
import com.nearme.game.sdk.GameCenterSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    /** Starts the game as the launcher does, with a "unity" extra. */
    static ActivityController<UnityPlayerActivity> launch() {
        // An ACTION_MAIN, CATEGORY_LAUNCHER intent, as the home screen sends. The "unity" extra
        // must come through to getIntent, which startHostsTheFocusedUnityPlayerAndLogsIn checks.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("unity", "-force-gles20");
        ActivityController<UnityPlayerActivity> controller =
                Robolectric.buildActivity(UnityPlayerActivity.class, launcher).setup();
        idle();
        return controller;
    }

    static void idle() {
        // Runs the tasks due now on the main looper, where the ad and login answers are posted.
        // Without it their callbacks never run in a test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What reached the stand-ins, in order, as "tag: message". */
    static List<String> logs() {
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Other tags, such as the activity's own "zzz" and the framework's, are left out so
            // that whole sequences can be compared exactly.
            if (item.tag.equals("Unity") || item.tag.equals("GameCenter") || item.tag.equals("MobAd")) {
                logs.add(item.tag + ": " + item.msg);
            }
        }
        return logs;
    }

    @Before
    public void start() {
        // Reset before launch so the start-up login succeeds on its first try.
        GameCenterSDK.failingLogins = 0;
        controller = launch();
        activity = controller.get();
    }

    @Test
    public void startHostsTheFocusedUnityPlayerAndLogsIn() {
        // The verified-info request comes after the resume because it waits for the login success.
        // That success is posted and only runs in launch's idle. The same instance must also be
        // stored in the static mActivity.
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals("-force-gles20", activity.getIntent().getStringExtra("unity"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.mUnityPlayer, content.getChildAt(0));
        assertTrue(activity.mUnityPlayer.hasFocus());
        assertSame(activity, UnityPlayerActivity.mActivity);
        assertTrue(activity.FullScreenisTrue);
        assertEquals(List.of("GameCenter: doLogin", "Unity: resume", "GameCenter: doGetVerifiedInfo"), logs());
    }

    @Test
    public void failedLoginsRetryUntilOneSucceeds() {
        // Two failing logins: each failure makes the activity call doLogin again, so the third
        // succeeds, and only then is the verified info asked for.
        GameCenterSDK.failingLogins = 2;
        ShadowLog.clear();
        activity.Login();
        idle();
        assertEquals(List.of("GameCenter: doLogin", "GameCenter: doLogin", "GameCenter: doLogin",
                "GameCenter: doGetVerifiedInfo"), logs());
    }

    @Test
    public void lifecycleReachesThePlayer() {
        // ShowMenu first creates a native ad, whose destroy must be logged after the player quits
        // at the end.
        activity.ShowMenu();
        idle();
        Configuration rotated = new Configuration(activity.getResources().getConfiguration());
        // The flipped orientation is the value the player must receive, as checked in the
        // configurationChanged log line.
        rotated.orientation = rotated.orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        ShadowLog.clear();
        controller.pause().resume();
        activity.onLowMemory();
        // RUNNING_CRITICAL is passed on as a low-memory signal, like onLowMemory, while
        // RUNNING_LOW must produce no line.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        controller.configurationChange(rotated);
        controller.windowFocusChanged(false);
        Intent next = new Intent("next");
        // onNewIntent must replace the activity's intent, so getIntent returns the new one.
        controller.newIntent(next);
        assertSame(next, activity.getIntent());
        // stop writes no line. destroy makes the player quit and then destroys the native ad.
        controller.pause().stop().destroy();
        assertEquals(List.of("Unity: pause", "Unity: resume", "Unity: lowMemory", "Unity: lowMemory",
                "Unity: configurationChanged " + rotated.orientation, "Unity: windowFocusChanged false",
                "Unity: pause", "Unity: quit", "MobAd: native ad 1045710 destroyed"), logs());
    }

    @Test
    public void inputReachesThePlayer() {
        ShadowLog.clear();
        // The KeyEvent(time, characters, device, flags) form makes an ACTION_MULTIPLE event. That
        // event, the key up and the touch through both handlers each reach the player as one
        // injectEvent, four in all, and each handler reports the event as handled.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0)));
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertTrue(activity.onTouchEvent(touch));
        assertTrue(activity.onGenericMotionEvent(touch));
        assertEquals(4, logs().stream().filter(line -> line.startsWith("Unity: injectEvent")).count());
    }

    @Test
    public void volumeKeysChangeTheMusicVolumeAndOtherKeysDoNothing() {
        AudioManager audio = activity.getSystemService(AudioManager.class);
        // A volume of 5 leaves room both ways, so a one-step change shows in the music stream.
        int volume = 5;
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        ShadowLog.clear();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Other keys are still reported as handled but change nothing. onKeyDown passes them
        // nothing to the player, so no line is logged.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(List.of(), logs());
    }

    @Test
    public void backKeyOpensTheExitFlowAndCancelKeepsPlaying() {
        ShadowLog.clear();
        // Back opens GameCenterSDK's exit dialog. Its cancel button has no listener, so pressing
        // it only dismisses the dialog and the activity keeps running.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertEquals(List.of("GameCenter: onExit"), logs());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void moreGamesAsksForTheLeisurePage() {
        ShadowLog.clear();
        // MoreGame only asks GameCenterSDK for the leisure page, and nothing else is logged.
        activity.MoreGame();
        idle();
        assertEquals(List.of("GameCenter: jumpLeisureSubject: leisure-games page asked for"), logs());
    }

    @Test
    public void policyOpensThePrivacyScreen() {
        // Policy starts PrivacyPolicyActivity. The test builds that activity from the same intent
        // and finds the policy text in the TextView inside its ScrollView.
        activity.Policy();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
        ScrollView scroll = (ScrollView) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy), ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void customerServiceToastsTheSupportAddress() {
        // KeFu shows a toast carrying the customer support address.
        activity.KeFu();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("support@mail.example"));
    }

    @Test
    public void timerTurnsFullScreenBackOnAfterTwoSeconds() throws InterruptedException {
        // The flag is cleared, and timer must set it again no sooner than 2 s after the call. It
        // is still false at 1.5 s, then polled every 20 ms for at most 10 s. The final check is
        // that at least 2 000 000 000 ns have passed.
        activity.FullScreenisTrue = false;
        long started = System.nanoTime();
        activity.timer();
        Thread.sleep(1500);
        assertFalse(activity.FullScreenisTrue);
        while (!activity.FullScreenisTrue && System.nanoTime() - started < 10_000_000_000L) {
            Thread.sleep(20);
        }
        assertTrue(activity.FullScreenisTrue);
        assertTrue(System.nanoTime() - started >= 2_000_000_000L);
    }
}
