/*
 * Checks what MainActivity shows once it is connected, for several heads and firmware versions,
 * using AppHost to prepare the phone, switch on a device and open the main screen. Each test then
 * reads the binding's views or the device's recorded state, while tab and assertFirmwarePanel
 * share the common lookups. Robolectric lets drawables be compared by the resource id they were
 * created from.
 */
package com.fennelio.tuneage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fennelio.tuneage.databinding.ActivityMainBinding;
import com.fennelio.tuneage.device.DeviceStandIn;
import com.fennelio.tuneage.tabs.ModeTabAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    @Before
    public void setUp() {
        // Every test starts from the same phone state and a reset SDK manager, so no device or
        // listener left by an earlier test takes part.
        AppHost.phone();
    }

    @Test
    public void connectsAndShowsTheDevice() {
        // The clock is read as yyMMddHHmm before and after, bracketing the activation the device
        // got, so the app must have sent the current time in that form, to the minute.
        long before = Long.parseLong(new SimpleDateFormat("yyMMddHHmm", Locale.KOREA).format(new Date()));
        DeviceStandIn device = AppHost.device(1, 0);
        MainActivity main = AppHost.openMain().get();
        AppHost.idle(Duration.ofSeconds(4));

        ActivityMainBinding binding = main.getBinding();
        assertEquals(main.getString(R.string.headtitle_facial1), binding.tvHeadTitle1.getText().toString());
        assertEquals(main.getString(R.string.headtitle_facial2), binding.tvHeadTitle2.getText().toString());
        // Head 1 gives three mode tabs; head 3 below gives one, and head 4 gives none.
        assertEquals(3, binding.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, binding.layoutViewPager.getVisibility());
        long after = Long.parseLong(new SimpleDateFormat("yyMMddHHmm", Locale.KOREA).format(new Date()));
        assertTrue(device.activation() >= before && device.activation() <= after);
    }

    /** Head 3 at firmware 0: one tab, its titles and header, and the firmware panel asks for an update. */
    @Test
    public void slimmingHeadShowsOneTabAndNeedsUpdate() {
        AppHost.device(3, 0);
        MainActivity main = AppHost.openMain().get();
        AppHost.idle(Duration.ofSeconds(4));

        ActivityMainBinding binding = main.getBinding();
        assertEquals(1, binding.viewPager.getAdapter().getCount());
        assertEquals(main.getString(R.string.headtitle_sliming1), binding.tvHeadTitle1.getText().toString());
        assertEquals(main.getString(R.string.headtitle_sliming2), binding.tvHeadTitle2.getText().toString());
        assertEquals(R.drawable.img_product_spot, shadowOf(binding.ivHeadInfo.getDrawable()).getCreatedFromResId());
        // For head 3, layoutTabs still holds all three tab heads, but only the third stays
        // visible.
        assertEquals(View.GONE, binding.layoutTabs.getChildAt(0).getVisibility());
        assertEquals(View.GONE, binding.layoutTabs.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, binding.layoutTabs.getChildAt(2).getVisibility());
        assertFirmwarePanel(main, "0", true);
    }

    /**
     * Head 4 and a head from 8 up (the packet's sign bit set) show their titles, and their packets
     * are handled to the end: the update confirm's OK takes the app into the update search.
     */
    @Test
    public void otherHeadsShowTheirTitleAndHandleEveryPacket() {
        DeviceStandIn low = AppHost.device(4, 1);
        MainActivity main = AppHost.openMain().get();
        AppHost.idle(Duration.ofSeconds(4));
        ActivityMainBinding binding = main.getBinding();
        assertEquals(main.getString(R.string.headtitle_low), binding.tvHeadTitle1.getText().toString());
        // There are zero pages, yet the title changed, so the head's packet was still handled.
        assertEquals(0, binding.viewPager.getAdapter().getCount());

        // Switching the first device off and waiting half a second lets the app see the loss
        // before a second device with head 9 appears, which the app must then reach within three
        // seconds.
        low.switchOff();
        AppHost.idle(Duration.ofMillis(500));
        DeviceStandIn unknown = AppHost.device(9, 0);
        AppHost.idle(Duration.ofSeconds(3));
        assertEquals(main.getString(R.string.headtitle_unknown), binding.tvHeadTitle1.getText().toString());
        // Opens the firmware panel from the header, presses its update button and confirms the
        // dialog; a second later, the device's last command and its OTA state show that the update
        // search began.
        AppHost.click(binding.btFw, 100);
        AppHost.click(main.findViewById(R.id.btFwUpdate), 100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        assertEquals("324961", unknown.lastCommand());
        assertTrue(unknown.isInOta());
    }

    /** Changes made on two tabs show on each tab's views as the device holds them. */
    @Test
    public void tabsShowEachModeOfTheDevice() {
        DeviceStandIn device = AppHost.device(1, 1);
        MainActivity main = AppHost.openMain().get();
        AppHost.idle(Duration.ofSeconds(4));
        // Four changes on tab 0, half a second apart so each write is done, before the second tab
        // head is pressed and its LED toggled.
        for (int id : new int[] {R.id.btElecPlus, R.id.btLEDOnOff, R.id.btVib2, R.id.btVibPlus})
            AppHost.click(tab(main, 0).findViewById(id), 500);
        AppHost.click(main.findViewById(R.id.tvTab2), 1500);
        AppHost.click(tab(main, 1).findViewById(R.id.btLEDOnOff), 1000);

        assertEquals(1, device.currentTab());
        assertEquals(1, main.getBinding().viewPager.getCurrentItem());
        assertEquals(Color.WHITE, ((TextView) main.findViewById(R.id.tvTab2)).getCurrentTextColor());
        assertNotEquals(Color.WHITE, ((TextView) main.findViewById(R.id.tvTab1)).getCurrentTextColor());
        // These three checks make the tabs differ, so the loop below cannot pass by showing one
        // mode's values on every tab.
        assertNotEquals(device.level(0), device.level(2));
        assertNotEquals(device.motorSpeed(0) / 2, device.motorSpeed(2) / 2);
        assertNotEquals(device.led(0), device.led(1));
        for (int i = 0; i < 3; i++) {
            View tab = tab(main, i);
            assertEquals(device.level(i), ((SeekBar) tab.findViewById(R.id.sbElec)).getProgress());
            // The vibration seekbar shows half the motor speed, so a speed of 8 shows as progress
            // 4.
            assertEquals(device.motorSpeed(i) / 2, ((SeekBar) tab.findViewById(R.id.sbVib)).getProgress());
            assertEquals(device.motorMode(i) == 1, tab.findViewById(R.id.btVib1).isSelected());
            assertEquals(device.motorMode(i) == 2, tab.findViewById(R.id.btVib2).isSelected());
            int led = shadowOf(tab.findViewById(R.id.btLEDOnOff).getBackground()).getCreatedFromResId();
            // Any nonzero LED value shows the on background, and 0 shows the off one.
            assertEquals(device.led(i) != 0 ? R.drawable.btn_on : R.drawable.btn_off, led);
        }
        assertFirmwarePanel(main, "1", false);
    }

    /** The stamp is past Int's range (2022 on); debug mode shows it as its date. */
    @Test
    public void debugModeShowsTheActivationDate() throws Exception {
        DeviceStandIn device = AppHost.device(1, 0);
        MainActivity main = AppHost.openMain().get();
        AppHost.idle(Duration.ofSeconds(4));
        AppHost.click(main.getBinding().btSetting, 100);
        ViewGroup appInfo = main.findViewById(R.id.layoutSettingAppInfo);
        // Eleven clicks on the app-info row, 100 ms apart, are what reveal the activation text in
        // child 3.
        for (int i = 0; i < 11; i++)
            AppHost.click(appInfo, 100);

        TextView activated = (TextView) appInfo.getChildAt(3);
        // The stamp is parsed back with the format the app sent and then reformatted the way the
        // screen writes dates.
        Date stamp = new SimpleDateFormat("yyMMddHHmm", Locale.KOREA).parse(Long.toString(device.activation()));
        assertEquals(View.VISIBLE, activated.getVisibility());
        assertEquals(new SimpleDateFormat("yyyy년 MM월 dd일 HH:mm", Locale.KOREA).format(stamp),
                activated.getText().toString());
    }

    private static View tab(MainActivity main, int index) {
        // Each page is a fragment from ModeTabAdapter, whose view holds that tab's seekbars and
        // buttons.
        return ((ModeTabAdapter) main.getBinding().viewPager.getAdapter()).getItem(index).getView();
    }

    private static void assertFirmwarePanel(MainActivity main, String version, boolean needed) {
        // fw_version_code_pre is a format string, filled here with the version number as text.
        assertEquals(main.getString(R.string.fw_version_code_pre, version),
                ((TextView) main.findViewById(R.id.textView5)).getText().toString());
        // Selected reads "newest version"; an update leaves it unselected.
        assertEquals(!needed, main.findViewById(R.id.btFwUpdate).isSelected());
        ImageView btFw = main.getBinding().btFw;
        // A needed update swaps the header icon to the new-firmware drawable.
        assertEquals(needed ? R.drawable.nav_fw_new : R.drawable.nav_fw,
                shadowOf(btFw.getDrawable()).getCreatedFromResId());
    }
}
