/*
 * Checks SplashActivity's start. With no store update it copies the three firmware assets to
 * external files and opens MainActivity about two seconds in, and an unreachable store takes the
 * same path. An available update starts the immediate update flow for a result instead, and a
 * failed result finishes the splash. AppUpdateManager here has static setters for the available
 * version and reachability. noUpdate resets both after each test so that no setting carries into
 * the next one.
 */
package com.fennelio.tuneage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.appupdate.AppUpdateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @After
    public void noUpdate() {
        // Version 0 is what the tests use for "no update"; 2 is set below to offer one.
        AppUpdateManager.setAvailableVersionCode(0);
        AppUpdateManager.setReachable(true);
    }

    @Test
    public void withoutUpdateCopiesFirmwareAndOpensMainAfterTwoSeconds() throws Exception {
        Activity splash = AppHost.launch().get();
        // At 1.9 s MainActivity has not been started, yet the files below are already copied.
        AppHost.idle(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());

        for (String name : new String[] {"high.bin", "low.bin", "moreAudio.bin"}) {
            File copy = new File(splash.getExternalFilesDir(null), name);
            try (InputStream asset = splash.getAssets().open(name)) {
                // Each copy must match its asset byte for byte.
                assertArrayEquals(name, asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
            }
        }
        // By 2.1 s MainActivity has been started.
        AppHost.idle(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unreachableStoreStillCopiesFirmwareAndOpensMain() {
        AppUpdateManager.setReachable(false);
        Activity splash = AppHost.launch().get();
        // 2.1 s is past the two-second wait, so both the copy and the start are done.
        AppHost.idle(Duration.ofMillis(2100));
        assertTrue(new File(splash.getExternalFilesDir(null), "high.bin").exists());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void availableUpdateStartsImmediateFlowAndAFailedResultFinishes() {
        AppUpdateManager.setAvailableVersionCode(2);
        Activity splash = AppHost.launch().get();
        // Duration.ZERO is enough for the update check to start the flow.
        AppHost.idle(Duration.ZERO);

        ShadowActivity.IntentForResult flow = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(SplashActivity.REQUEST_IN_APP_UPDATE, flow.requestCode);
        // Nothing is copied while the update flow runs.
        assertFalse(new File(splash.getExternalFilesDir(null), "high.bin").exists());

        // A cancelled result shows app_update_failed_msg and finishes the splash.
        shadowOf(splash).receiveResult(flow.intent, Activity.RESULT_CANCELED, null);
        assertEquals(splash.getString(R.string.app_update_failed_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        assertEquals(flow.intent, shadowOf(splash).getNextStartedActivity());
        // Three seconds later no MainActivity has been started after the failure.
        AppHost.idle(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
