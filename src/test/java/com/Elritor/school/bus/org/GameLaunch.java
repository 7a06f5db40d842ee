/*
 * Runs the game as a device would and prints what happens, without asserting anything. It starts
 * whatever activity the manifest's launcher entry names, then calls each requested method on it in
 * order. After every call the main looper is idled so that posted answers run, and any newly
 * opened activity, toast or dialog is printed.
 */
package com.Elritor.school.bus.org;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.heytap.msp.mobad.api.MobAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/**
 * The start: Android (here Robolectric) launches the game from this package's launcher entry,
 * then, as the engine's scripts do, each method named in -Dcalls is called on it.
 * mvn -q test -Dtest=GameLaunch -Dcalls=ShowStart,AddTimeVideo,Policy,KeFu,MoreGame,Quit
 * -DservedAds=N has the next N reward video, interstitial and banner loads served.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLaunch {

    @Test
    public void launch() throws Exception {
        // Sends every Log line, from the activity and the SDK classes alike, to standard output,
        // so it interleaves with the call lines.
        ShadowLog.stream = System.out;
        // Integer.getInteger gives the default 0 when servedAds is unset or not a number, and then
        // every load goes unfilled.
        MobAdManager.servedLoads = Integer.getInteger("servedAds", 0);
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is read from the launcher intent, so the run follows the manifest rather than
        // naming UnityPlayerActivity.
        Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity game = Robolectric.buildActivity(main, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("started " + main.getName());
        // With no calls property the split gives one empty string, which the blank check skips, as
        // it does stray commas.
        for (String call : System.getProperty("calls", "").split(",")) {
            if (call.trim().isEmpty()) {
                continue;
            }
            // The latest toast and dialog are remembered by reference before the call, so only the
            // ones the call created are printed.
            Toast toast = ShadowToast.getLatestToast();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getDeclaredMethod finds only parameterless methods declared on the launched class
            // itself. setAccessible lets private ones such as init be called, and an unknown name
            // throws and ends the run.
            Method method = main.getDeclaredMethod(call.trim());
            method.setAccessible(true);
            System.out.println("call " + call.trim());
            method.invoke(game);
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each opened activity is
            // printed once.
            Intent started = shadowOf(game).getNextStartedActivity();
            if (started != null) {
                System.out.println("  opened activity " + started.getComponent().getClassName());
            }
            if (ShadowToast.getLatestToast() != toast) {
                System.out.println("  showed toast: " + ShadowToast.getTextOfLatestToast());
            }
            if (ShadowDialog.getLatestDialog() != dialog) {
                System.out.println("  showed dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
            }
        }
    }
}
