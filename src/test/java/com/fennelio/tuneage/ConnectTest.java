package com.fennelio.tuneage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;

import com.fennelio.tuneage.databinding.ActivityMainBinding;
import com.fennelio.tuneage.device.DeviceStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    @Before
    public void setUp() {
        AppHost.phone();
    }

    @Test
    public void connectsAndShowsTheDevice() {
        long before = Long.parseLong(new SimpleDateFormat("yyMMddHHmm", Locale.KOREA).format(new Date()));
        DeviceStandIn device = AppHost.device(1, 0);
        MainActivity main = AppHost.openMain().get();
        AppHost.idle(Duration.ofSeconds(4));

        ActivityMainBinding binding = main.getBinding();
        assertEquals(main.getString(R.string.headtitle_facial1), binding.tvHeadTitle1.getText().toString());
        assertEquals(main.getString(R.string.headtitle_facial2), binding.tvHeadTitle2.getText().toString());
        assertEquals(3, binding.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, binding.layoutViewPager.getVisibility());
        long after = Long.parseLong(new SimpleDateFormat("yyMMddHHmm", Locale.KOREA).format(new Date()));
        assertTrue(device.activation() >= before && device.activation() <= after);
    }
}
