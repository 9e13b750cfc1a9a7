/*
 * Test helpers that drive the app under Robolectric. phone prepares the platform and resets the
 * shared SDK manager, device switches on a DeviceStandIn, and launch and openMain start
 * activities. idle and click move the clock of the paused main looper. Tests call phone first,
 * then device, then openMain, then idle long enough for the connection.
 */
package com.fennelio.tuneage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.fennelio.tuneage.device.DeviceStandIn;
import com.st.blueSTSDK.Manager;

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
        // Asks the package manager for the manifest's launcher intent, whose component names the
        // start activity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        try {
            Class<? extends Activity> start = (Class<? extends Activity>)
                    Class.forName(launcher.getComponent().getClassName());
            // setup takes the activity through create, start and resume, and makes it visible,
            // before returning the controller.
            return (ActivityController<Activity>) Robolectric.buildActivity(start, launcher).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle(Duration duration) {
        // Advances the main looper's clock by the duration and runs every task due by then, so
        // delayed posts fire in their order.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Clicks a view, then lets the app's time pass. */
    public static void click(View view, long thenMs) {
        view.performClick();
        idle(Duration.ofMillis(thenMs));
    }

    /** Bluetooth and location on and the app's permissions granted, as on a phone. */
    public static void phone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(MainActivity.Companion.getPERMISSIONS());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LocationManager location = app.getSystemService(LocationManager.class);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The SDK's manager outlives a test: a fresh process has no nodes and no listeners.
        Manager.getSharedInstance().resetDiscovery();
        Manager.getSharedInstance().clearListeners();
    }

    /** The device, switched on. */
    public static DeviceStandIn device(int head, int firmwareVersion) {
        DeviceStandIn device = new DeviceStandIn(head, firmwareVersion, true);
        device.switchOn();
        return device;
    }

    /** Launches the app and follows the splash screen to MainActivity. */
    public static ActivityController<MainActivity> openMain() {
        Activity splash = launch().get();
        // Two seconds of clock let the splash start its next activity. getNextStartedActivity then
        // takes the intent it fired, and MainActivity is built from that intent by hand, because
        // Robolectric does not start activities itself.
        idle(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
