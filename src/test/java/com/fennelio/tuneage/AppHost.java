package com.fennelio.tuneage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Starts the app as its users do, through the launcher intent of its manifest. */
public final class AppHost {
    private AppHost() {
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        try {
            Class<? extends Activity> start = (Class<? extends Activity>)
                    Class.forName(launcher.getComponent().getClassName());
            return (ActivityController<Activity>) Robolectric.buildActivity(start, launcher).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
