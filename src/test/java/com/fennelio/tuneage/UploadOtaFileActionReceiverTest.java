/*
 * Checks under Robolectric that the upload receiver turns firmware-upload broadcasts into calls on
 * its three listeners, each of which appends one line to the shared events list. setUp builds the
 * receiver around those listeners and registers it for the four upload actions. send broadcasts an
 * intent and then drains the main looper, so delivery is finished before a test reads events. Each
 * test compares the whole ordered list, so an extra, missing or reordered call fails it.
 */
package com.fennelio.tuneage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;

import com.st.blueSTSDK.gui.fwUpgrade.FwUpgradeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;

@RunWith(RobolectricTestRunner.class)
public class UploadOtaFileActionReceiverTest {
    /**
     * Entries appear in delivery order. JUnit makes a new test instance per test method, so each
     * test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    private UploadOtaFileActionReceiver receiver;
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The finished, status and error listeners, in that order; each formats its arguments into
        // the line the assertions expect.
        receiver = new UploadOtaFileActionReceiver(
                sec -> events.add("finished " + sec),
                (current, total) -> events.add("status " + current + "/" + total),
                message -> events.add("error " + message));
        IntentFilter filter = new IntentFilter();
        filter.addAction(FwUpgradeService.FW_UPLOAD_STARTED_ACTION);
        filter.addAction(FwUpgradeService.FW_UPLOAD_STATUS_UPGRADE_ACTION);
        filter.addAction(FwUpgradeService.FW_UPLOAD_FINISHED_ACTION);
        filter.addAction(FwUpgradeService.FW_UPLOAD_ERROR_ACTION);
        // Not exported, the receiver gets only broadcasts sent from within the app, and the test's
        // own sendBroadcast calls are such broadcasts.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    private void send(Intent intent) {
        context.sendBroadcast(intent);
        // Robolectric queues broadcast delivery on the main looper; without idling it, events
        // would still be empty when the assertions run.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void broadcastsReachTheirListenersWithTheirExtras() {
        send(new Intent(FwUpgradeService.FW_UPLOAD_STARTED_ACTION));
        send(new Intent(FwUpgradeService.FW_UPLOAD_STATUS_UPGRADE_ACTION)
                .putExtra(FwUpgradeService.FW_UPLOAD_STATUS_UPGRADE_SEND_BYTE_EXTRA, 40L)
                .putExtra(FwUpgradeService.FW_UPLOAD_STATUS_UPGRADE_TOTAL_BYTE_EXTRA, 100L));
        send(new Intent(FwUpgradeService.FW_UPLOAD_FINISHED_ACTION)
                .putExtra(FwUpgradeService.FW_UPLOAD_FINISHED_TIME_S_EXTRA, 2.5f));
        send(new Intent(FwUpgradeService.FW_UPLOAD_ERROR_ACTION)
                .putExtra(FwUpgradeService.FW_UPLOAD_ERROR_MESSAGE_EXTRA, "refused"));

        // Worked trace: the started broadcast adds nothing, 40L and 100L give "status 40/100",
        // 2.5f gives "finished 2.5", and "refused" gives "error refused".
        assertEquals(List.of("status 40/100", "finished 2.5", "error refused"), events);
    }

    @Test
    public void missingExtrasGiveTheDefaults() {
        send(new Intent(FwUpgradeService.FW_UPLOAD_STATUS_UPGRADE_ACTION));
        send(new Intent(FwUpgradeService.FW_UPLOAD_FINISHED_ACTION));
        send(new Intent(FwUpgradeService.FW_UPLOAD_ERROR_ACTION));

        // With no extras, status gets 0 of Integer.MAX_VALUE, the time becomes 0.0, and the null
        // message shows as "null" through string concatenation.
        assertEquals(List.of("status 0/" + Integer.MAX_VALUE, "finished 0.0", "error null"), events);
    }

    @Test
    public void anIntentWithoutActionIsIgnored() {
        // Calls onReceive directly rather than broadcasting, so the receiver gets the action-less
        // intent itself; an empty list shows that no listener fired.
        receiver.onReceive(context, new Intent());

        assertTrue(events.isEmpty());
    }
}
