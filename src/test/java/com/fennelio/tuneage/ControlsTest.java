/*
 * Drives the controls of the shown tab and checks both the device's state and the bytes the app
 * last wrote. setUp connects head 1 at firmware 0. page finds a view on the pager's current
 * fragment, and tap and drag act on it and then wait 1200 ms. assertSent compares the device's
 * last command with the newest GATT write, turned into hex.
 */
package com.fennelio.tuneage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fennelio.tuneage.device.DeviceStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    private DeviceStandIn device;
    private MainActivity main;

    @Before
    public void setUp() {
        AppHost.phone();
        device = AppHost.device(1, 0);
        main = AppHost.openMain().get();
        // Four seconds let the app connect and read the device before any test acts.
        AppHost.idle(Duration.ofSeconds(4));
    }

    /** A view of the page the pager shows. */
    private View page(int id) {
        ViewPager pager = main.getBinding().viewPager;
        // getItem gives the current page's fragment, and requireView throws if that fragment has
        // no view yet.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView().findViewById(id);
    }

    /** Clicks a view of the shown page (or the tab head) and waits for the write and the next packet. */
    private void tap(int id) {
        View view = page(id);
        // Tab heads sit outside the pages, so a null page lookup falls back to the activity.
        AppHost.click(view != null ? view : main.findViewById(id), 1200);
    }

    /** Drags a seekbar of the shown page to progress through the listener the view holds. */
    private void drag(int id, int progress) {
        SeekBar bar = (SeekBar) page(id);
        // Wrapping setProgress in the listener's start and stop calls reproduces a user drag,
        // which a bare setProgress would not.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
        AppHost.idle(Duration.ofMillis(1200));
    }

    /** The device took command, and it is the last the app wrote (the device refuses out-of-range values). */
    private void assertSent(String command) {
        assertEquals(command, device.lastCommand());
        List<BluetoothGatt> gatts = shadowOf(BluetoothAdapter.getDefaultAdapter()
                .getRemoteDevice(DeviceStandIn.ADDRESS)).getBluetoothGatts();
        // The newest GATT object for the device address holds the bytes written last, which are
        // turned into hex for the comparison.
        byte[] written = shadowOf(gatts.get(gatts.size() - 1)).getLatestWrittenBytes();
        assertEquals(command, ByteUtil.byteArrayToHexString(written));
    }

    @Test
    public void controlsChangeTheDeviceAndTheScreenFollows() {
        tap(R.id.tvTab2);
        assertEquals(1, device.currentTab());
        assertEquals(1, main.getBinding().viewPager.getCurrentItem());

        tap(R.id.btElecPlus);
        assertEquals(2, device.level(1));
        assertEquals(2, ((SeekBar) page(R.id.sbElec)).getProgress());

        tap(R.id.btVib2);
        assertEquals(2, device.motorMode(1));
        assertTrue(page(R.id.btVib2).isSelected());
        drag(R.id.sbVib, 4);
        assertEquals(8, device.motorSpeed(1));
        assertEquals(4, ((SeekBar) page(R.id.sbVib)).getProgress());

        tap(R.id.btLEDOnOff);
        assertEquals(3, device.led(1));
        assertEquals(R.drawable.btn_on, shadowOf(page(R.id.btLEDOnOff).getBackground()).getCreatedFromResId());
    }

    @Test
    public void electricLevelStaysWithinOneToThree() {
        tap(R.id.btElecMinus);
        // Level 1 is the floor, so minus writes nothing, and the last command is still the one
        // carrying the activation stamp, with the stamp's hex digits appended to "314162".
        assertSent("314162" + Long.toHexString(device.activation()));
        assertEquals(1, device.level(0));
        tap(R.id.btElecPlus);
        assertSent("314566");
        // Dragging to 0 here, and pressing plus at level 3 below, both leave the last command
        // unchanged, so no other value went out.
        drag(R.id.sbElec, 0);
        assertSent("314566");
        drag(R.id.sbElec, 3);
        assertSent("314567");
        assertEquals(3, device.level(0));
        tap(R.id.btElecPlus);
        assertSent("314567");
        tap(R.id.btElecMinus);
        assertSent("314566");
        tap(R.id.btElecMinus);
        assertSent("314565");
        assertEquals(1, device.level(0));
    }

    @Test
    public void vibrationSpeedStaysWithinZeroToTenAndModesSwitch() {
        // Speed moves in steps of 2 while the seekbar shows half of it: minus from 2 gives 0,
        // progress 4 gives 8, and plus at 10 stays at 10.
        assertEquals(2, device.motorSpeed(0));
        tap(R.id.btVibMinus);
        assertSent("314761");
        assertEquals(0, device.motorSpeed(0));
        tap(R.id.btVibPlus);
        assertSent("314765");
        drag(R.id.sbVib, 4);
        assertSent("31476b");
        tap(R.id.btVibPlus);
        assertSent("31476d");
        assertEquals(10, device.motorSpeed(0));
        tap(R.id.btVibPlus);
        assertSent("31476d");
        assertEquals(10, device.motorSpeed(0));
        tap(R.id.btVibMinus);
        assertSent("31476b");
        drag(R.id.sbVib, 0);
        assertSent("314761");
        tap(R.id.btVib2);
        assertSent("314763");
        assertEquals(2, device.motorMode(0));
        tap(R.id.btVib1);
        assertSent("314762");
        assertEquals(1, device.motorMode(0));
    }

    @Test
    public void eachTabTurnsItsOwnLedColourOnAndOff() {
        tap(R.id.btLEDOnOff);
        assertSent("314662");
        tap(R.id.btLEDOnOff);
        assertSent("314661");
        assertEquals(0, device.led(0));
        // Each tab's LED on-value differs: 1 on tab 0, 2 on tab 2 and 3 on tab 1.
        tap(R.id.tvTab3);
        assertSent("314463");
        tap(R.id.btLEDOnOff);
        assertEquals(2, device.led(2));
        tap(R.id.tvTab2);
        tap(R.id.btLEDOnOff);
        assertEquals(3, device.led(1));
        tap(R.id.tvTab1);
        assertSent("314461");
        assertEquals(0, device.currentTab());
    }

    @Test
    public void queueHoldsThreeDropsARepeatAndWritesOneAtATime() {
        // Five clicks go in with no time between them. As the test's name has it, the second plus
        // is a repeat and is dropped, and the three kept writes fill the queue, so the final
        // btVib1 click is dropped too.
        page(R.id.btElecPlus).performClick();
        page(R.id.btElecPlus).performClick();
        page(R.id.btVib2).performClick();
        page(R.id.btLEDOnOff).performClick();
        page(R.id.btVib1).performClick();
        AppHost.idle(Duration.ofMillis(100));
        // After 100 ms only the first write has reached the device, so mode and LED still hold
        // their start values.
        assertEquals(2, device.level(0));
        assertEquals(1, device.motorMode(0));
        assertEquals(0, device.led(0));
        AppHost.idle(Duration.ofMillis(1000));
        // A second later the queue has drained one write at a time: mode is 2 and the LED is on,
        // with the LED command written last, and btVib1's mode 1 was never applied.
        assertEquals(2, device.motorMode(0));
        assertEquals(1, device.led(0));
        assertSent("314662");
    }
}
