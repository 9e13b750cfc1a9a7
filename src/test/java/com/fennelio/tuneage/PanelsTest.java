/*
 * Exercises the firmware and settings panels by tapping views through AppHost.click and pressing
 * Back, then checks which layers show after each step. The helpers share the device and main
 * fields that open() sets. connect() then switches the device on and waits 4 s, so each test can
 * try the panels before and after a connection. settings() and licences() reach the panel roots as
 * fixed ancestors of known views. Back must close one layer at a time, in order: licence view,
 * terms state, firmware panel, settings panel, then an exit prompt.
 */
package com.fennelio.tuneage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.fennelio.tuneage.device.DeviceStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The firmware and settings panels, Back, and the settings rows. */
@RunWith(RobolectricTestRunner.class)
public class PanelsTest {
    /**
     * Both are set by open() and read by every helper, so open() must come first.
     */
    private DeviceStandIn device;
    private MainActivity main;

    @Before
    public void setUp() {
        AppHost.phone();
    }

    /** MainActivity opened with the device off; connect() switches it on. */
    private void open() {
        device = new DeviceStandIn(1, 0, true);
        main = AppHost.openMain().get();
    }

    private void connect() {
        device.switchOn();
        AppHost.idle(Duration.ofSeconds(4));
    }

    private void tap(int id) {
        tap(main.findViewById(id));
    }

    private void tap(View view) {
        // Every tap here passes 0 as the second argument.
        AppHost.click(view, 0);
    }

    private void back() {
        main.onBackPressed();
        // Duration.ZERO runs work already posted without moving the clock.
        AppHost.idle(Duration.ZERO);
    }

    private boolean fwShown() {
        return !main.getSupportFragmentManager().findFragmentById(R.id.fragmentFw).isHidden();
    }

    private View settings() {
        // The settings panel root is the grandparent of layoutFwReset.
        return (View) main.findViewById(R.id.layoutFwReset).getParent().getParent();
    }

    private View licences() {
        // The licence view is the parent of btClose.
        return (View) main.findViewById(R.id.btClose).getParent();
    }

    private static AlertDialog dialog() {
        // The cast throws ClassCastException if the latest dialog is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void press(int button) {
        tap(dialog().getButton(button));
    }

    @Test
    public void panelsOpenWhileConnectedAndDimTapClosesThem() {
        open();
        AppHost.idle(Duration.ofSeconds(1));
        // Before a connection the firmware button opens nothing.
        tap(R.id.btFw);
        assertFalse(fwShown());
        connect();

        // Two taps toggle the panel open and then shut.
        tap(R.id.btFw);
        tap(R.id.btFw);
        assertFalse(fwShown());
        tap(R.id.btFw);
        // Settings opens over the firmware panel, which stays shown, and brings in the dim view.
        tap(main.getBinding().btSetting);
        assertTrue(fwShown());
        assertEquals(View.VISIBLE, settings().getVisibility());
        assertEquals(View.VISIBLE, main.getBinding().vDimm.getVisibility());
        // One tap on the dim view closes both panels and hides it.
        tap(R.id.vDimm);
        assertFalse(fwShown());
        assertEquals(View.GONE, settings().getVisibility());
        assertEquals(View.GONE, main.getBinding().vDimm.getVisibility());

        // During an upload neither the dim view nor Back closes the firmware panel.
        tap(R.id.btFw);
        tap(main.getSupportFragmentManager().findFragmentById(R.id.fragmentFw).getView()
                .findViewById(R.id.btFwUpdate));
        press(AlertDialog.BUTTON_POSITIVE);
        tap(R.id.vDimm);
        back();
        assertTrue(fwShown());
    }

    @Test
    public void backClosesOneLayerPerPressThenAsksBeforeExit() {
        open();
        connect();
        tap(main.getBinding().btSetting);
        // Terms, source licence and the firmware panel are opened to stack up every layer Back
        // must close.
        tap(R.id.layoutTerms);
        tap(R.id.layoutSourceLicense);
        tap(R.id.btFw);
        assertEquals(View.VISIBLE, licences().getVisibility());

        back();
        assertEquals(View.GONE, licences().getVisibility());
        back();
        assertTrue(fwShown());  // this press cleared the terms state
        back();
        assertFalse(fwShown());
        // Back closed the firmware panel but left settings open under it.
        assertEquals(View.VISIBLE, settings().getVisibility());
        back();
        assertEquals(View.GONE, settings().getVisibility());
        // No dialog has appeared while layers remained to close.
        assertNull(ShadowDialog.getLatestDialog());

        // With a device connected and nothing open, Back asks first; the negative button keeps the
        // activity.
        back();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        back();
        assertEquals(main.getString(R.string.exit_popup), shadowOf(dialog()).getMessage().toString());
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backWithoutDeviceExitsAtOnce() {
        open();
        AppHost.idle(Duration.ofSeconds(1));
        // With no device connected, Back finishes at once and shows no dialog.
        back();
        assertTrue(main.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void factoryResetLicencesAndTerms() {
        open();
        connect();
        tap(main.getBinding().btSetting);

        // Cancelling the reset sends no "314864" and shows no toast.
        tap(R.id.layoutFwReset);
        press(AlertDialog.BUTTON_NEGATIVE);
        AppHost.idle(Duration.ofSeconds(1));
        assertNotEquals("314864", device.lastCommand());
        assertNull(ShadowToast.getLatestToast());
        tap(R.id.layoutFwReset);
        // Confirming sends "314864" and shows the reset_complete toast.
        press(AlertDialog.BUTTON_POSITIVE);
        AppHost.idle(Duration.ofSeconds(1));
        assertEquals("314864", device.lastCommand());
        assertEquals(main.getString(R.string.reset_complete), ShadowToast.getTextOfLatestToast());

        tap(R.id.layoutSourceLicense);
        assertEquals(View.VISIBLE, licences().getVisibility());
        back();
        assertEquals(View.GONE, licences().getVisibility());
        // btClose clears the terms state too, so the next Back closes the settings panel.
        tap(R.id.layoutTerms);
        tap(R.id.layoutSourceLicense);
        tap(R.id.btClose);
        assertEquals(View.GONE, licences().getVisibility());
        back();
        assertEquals(View.GONE, settings().getVisibility());
    }

    @Test
    public void debugModeNeedsElevenTapsAndEndsWithSettings() {
        open();
        connect();
        ViewGroup appInfo = main.findViewById(R.id.layoutSettingAppInfo);
        // Child 3 of the app-info row is the view whose visibility shows debug mode.
        View activation = appInfo.getChildAt(3);
        // Two rounds show that closing settings restarts the count: eleven taps are needed again
        // the second time.
        for (int round = 0; round < 2; round++) {
            tap(main.getBinding().btSetting);
            // Ten taps leave it hidden; the eleventh shows it.
            for (int i = 0; i < 10; i++) tap(appInfo);
            assertEquals(View.GONE, activation.getVisibility());
            tap(appInfo);
            assertEquals(View.VISIBLE, activation.getVisibility());
            // Closing settings through its own btSetting hides the view again.
            tap(settings().findViewById(R.id.btSetting));
            assertEquals(View.GONE, activation.getVisibility());
        }
    }
}
