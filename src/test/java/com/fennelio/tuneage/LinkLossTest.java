/*
 * Checks how MainActivity reacts when the connected device goes away: switched off, disconnecting
 * cleanly, going silent, or the activity being paused. Each test connects through openConnected,
 * changes the DeviceStandIn, idles, then reads the header titles, the view pager's page count and
 * panel visibility. Silence is timed: 6.5 s of it drops the link with a dialog. Ten seconds with
 * packets arriving show nothing, and neither do 7 silent seconds while an update is pending. The
 * last test times the no-connection text, between 13 and 15 s, and checks that pausing stops all
 * scans.
 */
package com.fennelio.tuneage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.view.View;

import com.fennelio.tuneage.databinding.ActivityMainBinding;
import com.fennelio.tuneage.device.DeviceStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LinkLossTest {
    @Before
    public void setUp() {
        AppHost.phone();
    }

    /**
     * A device whose first argument is 1 brings three pages; openConnected is only used with such
     * devices.
     */
    private static MainActivity openConnected() {
        MainActivity main = AppHost.openMain().get();
        AppHost.idle(Duration.ofSeconds(4));
        assertEquals(3, main.getBinding().viewPager.getAdapter().getCount());
        return main;
    }

    @Test
    public void droppedLinkShowsPowerOnAndReconnectsWithTheNewHead() {
        // The first argument picks the kind of device: 1 gives three pages, 2 gives the spot title
        // and one page, as the asserts below show.
        DeviceStandIn facial = AppHost.device(1, 1);
        MainActivity main = openConnected();
        ActivityMainBinding binding = main.getBinding();

        // Switching off must show the power-on text, empty the pager and hide it, with no dialog
        // at all.
        facial.switchOff();
        AppHost.idle(Duration.ofMillis(500));
        assertEquals(main.getString(R.string.please_power_on1), binding.tvHeadTitle1.getText().toString());
        assertEquals("", binding.tvHeadTitle2.getText().toString());
        assertEquals(0, binding.viewPager.getAdapter().getCount());
        assertEquals(View.GONE, binding.layoutViewPager.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A different device switched on after the loss is connected within 3 s and its own layout
        // replaces the first one.
        DeviceStandIn spot = AppHost.device(2, 1);
        AppHost.idle(Duration.ofSeconds(3));
        assertEquals(main.getString(R.string.headtitle_spot1), binding.tvHeadTitle1.getText().toString());
        assertEquals(1, binding.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, binding.layoutViewPager.getVisibility());
        // Its time stamp is sent, though it may be the one sent to the first device this minute.
        assertNotEquals(0L, spot.activation());

        // A link that the device ends in good order is dropped the same way.
        spot.disconnect();
        AppHost.idle(Duration.ofMillis(500));
        assertEquals(main.getString(R.string.please_power_on1), binding.tvHeadTitle1.getText().toString());
        AppHost.idle(Duration.ofSeconds(3));
        assertEquals(main.getString(R.string.headtitle_spot1), binding.tvHeadTitle1.getText().toString());
        // Neither switch-off nor a clean disconnect ever shows a dialog; only the silence case
        // below does.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void silentDeviceIsDroppedWithDialogAndPanelsClosed() {
        DeviceStandIn device = AppHost.device(1, 1);
        MainActivity main = openConnected();
        ActivityMainBinding binding = main.getBinding();
        // Both panels are opened first so that the drop can be seen to close them and remove the
        // dim view.
        binding.btFw.performClick();
        binding.btSetting.performClick();
        AppHost.idle(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, binding.vDimm.getVisibility());

        device.setSilent(true);
        // 6.5 s without packets triggers the drop: the unexpected_disconnect dialog, an empty
        // hidden pager, no dim view and a hidden firmware panel.
        AppHost.idle(Duration.ofMillis(6500));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.unexpected_disconnect), shadowOf(dialog).getMessage().toString());
        assertEquals(View.GONE, binding.layoutViewPager.getVisibility());
        assertEquals(0, binding.viewPager.getAdapter().getCount());
        assertEquals(View.GONE, binding.vDimm.getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragmentFw).isHidden());

        // The link was dropped and scanning restarted: the device, answering again, is connected anew.
        device.setSilent(false);
        AppHost.idle(Duration.ofSeconds(3));
        // Connected anew, the device brings its three pages back.
        assertEquals(3, binding.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, binding.layoutViewPager.getVisibility());
    }

    @Test
    public void watchdogStaysQuietWhilePacketsComeOrAnUploadIsUnderWay() {
        DeviceStandIn device = AppHost.device(1, 0);
        MainActivity main = openConnected();
        ActivityMainBinding binding = main.getBinding();
        // Ten seconds with the device sending show no dialog.
        AppHost.idle(Duration.ofSeconds(10));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.VISIBLE, binding.layoutViewPager.getVisibility());

        // The update is confirmed and the device goes quiet before its echo is read.
        binding.btFw.performClick();
        AppHost.idle(Duration.ofMillis(100));
        // Silenced before the update is tapped, so the watchdog would fire during the pending
        // update if it were not held back.
        device.setSilent(true);
        main.getSupportFragmentManager().findFragmentById(R.id.fragmentFw).requireView()
                .findViewById(R.id.btFwUpdate).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(Duration.ofSeconds(7));
        // After 7 s, longer than the 6.5 s that dropped the silent device above, the confirm
        // dialog is still the latest and the pager still shows.
        assertSame(confirm, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.VISIBLE, binding.layoutViewPager.getVisibility());
    }

    @Test
    public void delayedConnectionTextUntilConnectedAndLeavingDropsTheDevice() {
        // No device exists here, so the scan finds nothing.
        ActivityController<MainActivity> controller = AppHost.openMain();
        ActivityMainBinding binding = controller.get().getBinding();
        // The no-connection text is still hidden at 13 s and shows by 15 s.
        AppHost.idle(Duration.ofSeconds(13));
        assertFalse(binding.tvNoConnectionTitle3.isShown());
        AppHost.idle(Duration.ofSeconds(2));
        assertTrue(binding.tvNoConnectionTitle3.isShown());

        // Any device connecting hides that text again.
        AppHost.device(3, 1);
        AppHost.idle(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, binding.layoutViewPager.getVisibility());
        assertFalse(binding.tvNoConnectionTitle3.isShown());

        // Pausing must stop every LE scan and drop the device, emptying and hiding the pager.
        controller.pause();
        AppHost.idle(Duration.ofSeconds(1));
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getActiveScans().isEmpty());
        assertEquals(View.GONE, binding.layoutViewPager.getVisibility());
        assertEquals(0, binding.viewPager.getAdapter().getCount());
    }
}
