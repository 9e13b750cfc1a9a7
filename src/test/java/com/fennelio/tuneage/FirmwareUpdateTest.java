/*
 * Runs whole firmware updates from MainActivity's firmware panel against a DeviceStandIn. Each run
 * opens the panel, taps update, answers the confirm dialog and lets time pass with AppHost.idle.
 * It then checks the files the device received, the dialogs shown and whether the panel closed.
 * The helpers all read the shared main field, so a test must set it from AppHost.openMain() before
 * calling panel, tapUpdate, fwFragment or errorDialogs. Timeouts are pinned by idling just short
 * of a bound and then just past it, for example 14 s and then 2 s more for the node search. One
 * test calls BleOTAUtil directly on the shared Manager to cover a search asked for while Bluetooth
 * is off.
 */
package com.fennelio.tuneage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.fennelio.tuneage.databinding.LayoutFwBinding;
import com.fennelio.tuneage.device.DeviceStandIn;
import com.st.blueSTSDK.Manager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {
    /**
     * Set by each UI test from AppHost.openMain(); the helpers dereference it, so calling them
     * before it is set throws a NullPointerException.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppHost.phone();
    }

    @Test
    public void updatesTheDeviceWithProgressAndShowsItsNewVersion() throws Exception {
        // The second argument is the version the confirm dialog reports, "0" here, which is why an
        // update is offered; after the run, firmwareVersion() reads 1.
        DeviceStandIn device = AppHost.device(1, 0);
        main = AppHost.openMain().get();
        // Four seconds is the wait every test here uses for the scan to find and connect the
        // device before the panel is opened.
        AppHost.idle(Duration.ofSeconds(4));
        LayoutFwBinding fw = panel();
        assertEquals(main.getString(R.string.update_version), title(fw));

        AlertDialog confirm = tapUpdate(fw);
        assertTrue(shown(confirm).contains(main.getString(R.string.fw_version_code_pre, "0")));
        // Cancelling must leave the device out of OTA mode, and its last command must still carry
        // the "314162" prefix it had on connecting, so cancel sends nothing.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        assertFalse(device.isInOta());
        assertTrue(device.lastCommand().startsWith("314162"));

        List<String> percents = new ArrayList<>();
        // Records a percent text only while the progress view shows and the update button is
        // hidden, that is during the upload itself; texts set before or after it are ignored.
        fw.tvFwPercent.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void onTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void afterTextChanged(Editable s) {
                if (fw.progressUpdate.getVisibility() == View.VISIBLE && fw.btFwUpdate.getVisibility() != View.VISIBLE)
                    percents.add(s.toString());
            }
        });
        // A second tap, confirmed this time; within one second "324961" must be the last command
        // the device got.
        tapUpdate(fw).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        assertEquals("324961", device.lastCommand());
        // Ten more seconds give both files time to upload.
        AppHost.idle(Duration.ofSeconds(10));

        // Order matters: moreAudio.bin goes first, then high.bin for this device, and each must
        // match its asset byte for byte.
        assertFiles(device, "moreAudio.bin", "high.bin");
        // More than ten progress texts, every one digits followed by "%", and the run must reach
        // "100%".
        assertTrue(percents.toString(), percents.size() > 10 && percents.stream().allMatch(p -> p.matches("\\d+%")));
        assertTrue(percents.toString(), percents.contains("100%"));
        Dialog complete = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.update_complete), shown(complete));
        // When the run completes, the panel is hidden and the update button is visible again for
        // the next use.
        assertTrue(fwFragment().isHidden());
        assertEquals(1, device.firmwareVersion());
        assertEquals(View.VISIBLE, fw.btFwUpdate.getVisibility());

        // Scanning resumed: the device is back, with its new version, and needs no update.
        AppHost.idle(Duration.ofSeconds(5));
        assertEquals(main.getString(R.string.fw_version_code_pre, "1"), fw.textView5.getText().toString());
        assertEquals(main.getString(R.string.newest_version), title(fw));
        // The finished search leaves nothing behind: no late failure, no reconnected update link.
        assertEquals(0, errorDialogs());
        // Exactly one GATT to the device's address may remain open, the one the resumed scan made
        // for the reconnected device.
        assertEquals(1, shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(DeviceStandIn.ADDRESS))
                .getBluetoothGatts().stream().filter(g -> !shadowOf(g).isClosed()).count());
    }

    /**
     * A search refused while Bluetooth is off runs once it is on, and connects at once a node the
     * manager knows by its address.
     */
    @Test
    public void searchRunsAgainOnceBluetoothIsOnAndConnectsAKnownNode() {
        // Version 1 on both arguments; only the address and the connection matter here.
        AppHost.device(1, 1);
        Manager manager = Manager.getSharedInstance();
        // Discovery on the shared Manager, with a filter that accepts every record, puts the node
        // in the manager's list so that it is known by its address.
        manager.startDiscovery(500, Collections.singletonList(record -> true));
        AppHost.idle(Duration.ofSeconds(1));
        BleOTAUtil ota = new BleOTAUtil(RuntimeEnvironment.getApplication());
        List<String> failed = new ArrayList<>();

        // With the adapter off, searchAndConnect starts no discovery and, as the empty list at the
        // end shows, does not call the failure callback either.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ota.searchAndConnect(DeviceStandIn.ADDRESS, (node, type, version) -> { }, () -> failed.add("off"));
        assertFalse(manager.isDiscovering());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ota.searchAndConnect(DeviceStandIn.ADDRESS, (node, type, version) -> { }, () -> failed.add("on"));
        // The same call with the adapter on starts discovery at once.
        assertTrue(manager.isDiscovering());
        // Sixteen seconds is past the 15 s search limit, so a missed connection would have added
        // "on" to failed.
        AppHost.idle(Duration.ofSeconds(16));
        assertTrue(manager.getNodeWithTag(DeviceStandIn.ADDRESS).isConnected());
        assertEquals(Collections.emptyList(), failed);
        // Leaves BleOTAUtil's state reset after the direct use.
        ota.reset();
    }

    @Test
    public void tapWithNoUpdateNeededShowsItsDialogAndSendsNothing() {
        DeviceStandIn device = AppHost.device(1, 1);
        main = AppHost.openMain().get();
        AppHost.idle(Duration.ofSeconds(4));
        // Recorded after the connection so that any command sent by the "not needed" path would
        // change it.
        String stamp = device.lastCommand();

        AlertDialog dialog = tapUpdate(panel());
        assertEquals(main.getString(R.string.not_need_update), shown(dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertTrue(stamp.startsWith("314162"));
        assertEquals(stamp, device.lastCommand());
        assertFalse(device.isInOta());
    }

    @Test
    public void lowFlashBoundsUploadLowFirmware() throws Exception {
        // Built directly so that the third argument can be false; the second upload then has to be
        // low.bin instead of high.bin.
        DeviceStandIn device = new DeviceStandIn(1, 0, false);
        device.switchOn();
        main = AppHost.openMain().get();
        AppHost.idle(Duration.ofSeconds(4));
        tapUpdate(panel()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(Duration.ofSeconds(10));

        assertFiles(device, "moreAudio.bin", "low.bin");
        assertEquals(main.getString(R.string.update_complete), shown(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void noNodeWithinFifteenSecondsShowsOneErrorDialog() {
        DeviceStandIn device = AppHost.device(1, 0);
        // Once in OTA mode the device keeps out of the scan, so the node search must time out.
        device.setHiddenInOta(true);
        main = AppHost.openMain().get();
        AppHost.idle(Duration.ofSeconds(4));
        tapUpdate(panel()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // No error dialog yet at 14 s, exactly one after 16 s: the search limit lies between.
        AppHost.idle(Duration.ofSeconds(14));
        assertEquals(0, errorDialogs());
        AppHost.idle(Duration.ofSeconds(2));
        assertEquals(1, errorDialogs());
        assertTrue(fwFragment().isHidden());

        // Scanning resumed: the device, restarted, connects again; a second failure while the
        // first dialog shows adds no dialog.
        device.switchOff();
        device.switchOn();
        AppHost.idle(Duration.ofSeconds(4));
        tapUpdate(panel()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(Duration.ofSeconds(16));
        assertTrue(device.isInOta());
        // The second timeout fails while the first error dialog still shows, so the count stays at
        // 1.
        assertEquals(1, errorDialogs());
    }

    @Test
    public void refusedUploadShowsOneErrorDialogAndResetsTheUpload() {
        DeviceStandIn device = AppHost.device(1, 0);
        // The device refuses the upload, so no file reaches it.
        device.setRefuseUpload(true);
        main = AppHost.openMain().get();
        AppHost.idle(Duration.ofSeconds(4));
        tapUpdate(panel()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Twenty seconds cover the search and the refusal.
        AppHost.idle(Duration.ofSeconds(20));

        assertEquals(1, errorDialogs());
        assertTrue(device.uploadedFiles().isEmpty());
        assertTrue(fwFragment().isHidden());
        // The upload state is reset: once the device is back, Back closes the panel again.
        device.switchOff();
        device.switchOn();
        AppHost.idle(Duration.ofSeconds(4));
        // Back closes the panel only when no upload is marked as under way, so this checks that
        // the refusal cleared that mark.
        panel();
        main.onBackPressed();
        AppHost.idle(Duration.ofMillis(100));
        assertTrue(fwFragment().isHidden());
    }

    private FwOtaUpdateFragment fwFragment() {
        return (FwOtaUpdateFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentFw);
    }

    /** Opens the firmware panel and returns its views. */
    private LayoutFwBinding panel() {
        // The 100 ms idle lets the fragment show before the fragment is checked as visible.
        main.getBinding().btFw.performClick();
        AppHost.idle(Duration.ofMillis(100));
        assertFalse(fwFragment().isHidden());
        return fwFragment().getBinding();
    }

    /** Taps the panel's update button and returns the confirm dialog. */
    private AlertDialog tapUpdate(LayoutFwBinding fw) {
        fw.btFwUpdate.performClick();
        AppHost.idle(Duration.ofMillis(100));
        // The cast throws ClassCastException if the latest dialog is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String title(LayoutFwBinding fw) {
        // The title is a TextView inside the button's own layout, so it is found through the
        // button.
        return ((TextView) fw.btFwUpdate.findViewById(R.id.tvTitle)).getText().toString();
    }

    private static String shown(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private int errorDialogs() {
        String error = main.getString(R.string.update_error);
        // Counts only error dialogs still showing; a dismissed one no longer counts.
        return (int) ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && error.equals(shown(d))).count();
    }

    private void assertFiles(DeviceStandIn device, String... names) throws Exception {
        // The count is checked first, so a missing or extra file fails before any byte compare;
        // index i pairs upload order with the order of names.
        assertEquals(names.length, device.uploadedFiles().size());
        for (int i = 0; i < names.length; i++) {
            try (InputStream asset = main.getAssets().open(names[i])) {
                assertArrayEquals(names[i], asset.readAllBytes(), device.uploadedFiles().get(i));
            }
        }
    }
}
