/*
 * Checks the order of MainActivity.onResume's guards by making one precondition fail at a time
 * through Robolectric shadows. Each test then reads what the activity did instead of scanning: a
 * dialog, an enable request or a permission request. scanning() looks at active LE scans, so a
 * scan counts as started only when every check passed. dialog() also requires the dialog to be
 * showing and not cancelable, so the user has to pick a button. setUp starts every test from
 * AppHost.phone().
 */
package com.fennelio.tuneage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;


/** MainActivity.onResume: location, adapter, Bluetooth on, permissions, then the scan. */
@RunWith(RobolectricTestRunner.class)
public class StartupChecksTest {
    @Before
    public void setUp() {
        AppHost.phone();
    }

    @Test
    public void allInOrderStartsScanning() {
        // With every check passing, scanning starts during openMain, with no dialog and no
        // permission request.
        MainActivity main = AppHost.openMain().get();
        assertTrue(scanning());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(main).getLastRequestedPermission());
    }

    /** Both providers off shows the dialog, whose setting button opens settings; network alone is enough. */
    @Test
    public void locationOffShowsItsDialog() {
        LocationManager location = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Both location providers are disabled, which is the case that shows the dialog.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ActivityController<MainActivity> controller = AppHost.openMain();
        MainActivity main = controller.get();

        press(dialog(main, R.string.loc_on_popup_title), DialogInterface.BUTTON_POSITIVE);
        // The setting button opens the location settings, and no scan starts.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(scanning());

        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Pause and resume run onResume's checks again, and the network provider alone lets the
        // scan start.
        controller.pause().resume();
        assertTrue(scanning());
    }

    @Test
    public void noAdapterAsksToEnableIt() {
        // Without an adapter the activity asks to enable Bluetooth with request code 1 and shows
        // no dialog.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        MainActivity main = AppHost.openMain().get();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        assertEquals(1, request.requestCode);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Its setting button asks to enable Bluetooth; still off on return, it shows again; exit finishes. */
    @Test
    public void bluetoothOffShowsItsDialog() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ActivityController<MainActivity> controller = AppHost.openMain();
        MainActivity main = controller.get();
        // Bluetooth off starts nothing at once; the dialog comes first.
        assertNull(shadowOf(main).getNextStartedActivity());

        AlertDialog first = dialog(main, R.string.bluetooth_on_popup_title);
        press(first, DialogInterface.BUTTON_POSITIVE);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(main).getNextStartedActivity().getAction());
        // On resume with Bluetooth still off, a new dialog instance is shown rather than the old
        // one reused.
        controller.pause().resume();
        AlertDialog again = dialog(main, R.string.bluetooth_on_popup_title);
        assertNotSame(first, again);
        // The negative button finishes the activity without scanning.
        press(again, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
        assertFalse(scanning());
    }

    @Test
    public void missingPermissionIsRequestedWithoutScan() {
        // Denying only the second permission is enough to make the activity request the whole
        // PERMISSIONS array with code 2, and no scan starts.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(MainActivity.Companion.getPERMISSIONS()[1]);
        MainActivity main = AppHost.openMain().get();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(MainActivity.Companion.getPERMISSIONS(), request.requestedPermissions);
        assertEquals(2, request.requestCode);
        assertFalse(scanning());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static boolean scanning() {
        return !shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getActiveScans().isEmpty();
    }

    private static void press(AlertDialog dialog, int button) {
        // Clicks with 0 as the second argument, as every tap in these tests does.
        AppHost.click(dialog.getButton(button), 0);
    }

    private static AlertDialog dialog(MainActivity main, int title) {
        // The cast throws ClassCastException if the latest dialog is not an AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(title), shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        return dialog;
    }
}
