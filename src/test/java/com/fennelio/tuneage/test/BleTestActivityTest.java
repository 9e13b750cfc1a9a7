/*
 * Drives BleTestActivity under Robolectric with the shadow Bluetooth adapter on or off and
 * fine-location permission granted or not. The tests check what it asks for at start-up, that it
 * finishes on a denied or empty permission answer, and what its command buttons log. setup() runs
 * the activity through create, start and resume, so the start-up requests have been made before
 * any assertion reads them.
 */
package com.fennelio.tuneage.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.fennelio.tuneage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BleTestActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets the shadow adapter's enabled state. It must be called before the activity is built,
     * because the start-up requests in the first test depend on it.
     */
    private void bluetoothOn(boolean on) {
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(on);
    }

    @Test
    public void asksForBluetoothAndLocationAndClosesOnDenial() {
        bluetoothOn(false);
        BleTestActivity activity = Robolectric.buildActivity(BleTestActivity.class).setup().get();

        assertTrue(activity.findViewById(R.id.btHeadInfo).isShown());
        List<String> started = new ArrayList<>();
        // Drains every started intent, since the activity may start more than one. The test only
        // requires the enable request among them, and the collected actions serve as the failure
        // message.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.add(i.getAction());
        }
        assertTrue(started.toString(), started.contains(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        // The most recent permission request; fine location has to be its first entry.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);

        // Replays the asked permissions with a denial. The activity must react by finishing.
        activity.onRequestPermissionsResult(2, asked, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyPermissionResultClosesToo() {
        BleTestActivity activity = Robolectric.buildActivity(BleTestActivity.class).setup().get();
        // An empty answer, with no permissions and no results, must also finish the activity
        // rather than be skipped.
        activity.onRequestPermissionsResult(2, new String[0], new int[0]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void commandButtonLogsSourceCategoryAndIndex() {
        bluetoothOn(true);
        // With Bluetooth on and location granted, nothing should make the activity close, which
        // the next assertion checks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BleTestActivity activity = Robolectric.buildActivity(BleTestActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        // Clears the start-up logging so that indexes 0 and 1 are the two clicks, in click order.
        ShadowLog.clear();

        activity.findViewById(R.id.btElectric3).performClick();
        activity.findViewById(R.id.btFW2).performClick();

        // Each click logs one "Write Characteristic" line under the tag onClick; the expected
        // texts are fixed per button.
        assertEquals("Write Characteristic : 314563", ShadowLog.getLogsForTag("onClick").get(0).msg);
        assertEquals("Write Characteristic : 314262", ShadowLog.getLogsForTag("onClick").get(1).msg);
    }
}
