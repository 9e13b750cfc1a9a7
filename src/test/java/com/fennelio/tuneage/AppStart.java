/*
 * Runs the whole start once and prints what each screen shows instead of asserting anything. It
 * prints the splash's name, then MainActivity's titles, tab count, device panel and connection
 * text after the hand-off, and finally the stamp the device received.
 */
package com.fennelio.tuneage;

import android.app.Activity;

import com.fennelio.tuneage.databinding.ActivityMainBinding;
import com.fennelio.tuneage.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

/**
 * The app's start under its host (README: mvn -B test -Dtest=AppStart): a phone with Bluetooth and
 * location on, the device switched on, the app launched through its launcher intent. Prints each
 * screen it reaches. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        AppHost.phone();
        // Head 1 at firmware 0, the same device ConnectTest expects to show three tabs.
        DeviceStandIn device = AppHost.device(1, 0);
        Activity splash = AppHost.launch().get();
        System.out.println("Screen: " + splash.getClass().getSimpleName() + " showing "
                + splash.getString(R.string.app_name));
        AppHost.idle(Duration.ofSeconds(2));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                Shadows.shadowOf(splash).getNextStartedActivity()).setup().get();
        // Four seconds of clock cover the connection and the first packets before show reads the
        // screen.
        AppHost.idle(Duration.ofSeconds(4));
        show(main);
        System.out.println("Device received time stamp: " + device.activation());
    }

    private static void show(MainActivity main) {
        ActivityMainBinding b = main.getBinding();
        System.out.println("Screen: MainActivity: title '" + b.tvHeadTitle1.getText()
                + "' / '" + b.tvHeadTitle2.getText() + "', tabs " + b.viewPager.getAdapter().getCount()
                + ", device panel shown " + b.layoutHeadInfo.isShown()
                + ", connection text '" + b.tvNoConnectionTitle1.getText() + "' shown "
                + b.tvNoConnectionTitle1.isShown());
    }
}
