package org.minovan.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part, not a test (the default test run leaves it out): Robolectric creates the
 * Application from the manifest, this starts the launcher activity as Android does, runs the main
 * looper past the 1 s ad preload, makes the game's hideSplash call and prints the app's log.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;

        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("splash showing: " + AppActivity.mSplashDialog.isShowing());

        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();

        // The game's first screen is up: it hides the splash through the engine, as the game does.
        JSBridge.hideSplash();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        System.out.println("splash showing: " + AppActivity.mSplashDialog.isShowing()
                + "; content: " + content.getChildAt(0));
    }
}
