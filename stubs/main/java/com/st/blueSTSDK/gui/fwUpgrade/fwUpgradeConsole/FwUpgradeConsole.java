// Stand-in for the BlueST SDK GUI's firmware upgrade console, with the stand-ins' own protocol (see
// BlueNRGOTASupport): CONTROL gets 0x01 and the file length, then DATA gets the file in chunks of at
// most 20 bytes, each write sent once the previous one is answered. Progress counts accepted bytes.
package com.st.blueSTSDK.gui.fwUpgrade.fwUpgradeConsole;

import android.bluetooth.BluetoothGatt;

import com.st.BlueNRG.fwUpgrade.feature.BlueNRGOTASupport;
import com.st.blueSTSDK.Feature;
import com.st.blueSTSDK.Node;
import com.st.blueSTSDK.Utils.FwVersion;
import com.st.blueSTSDK.gui.fwUpgrade.fwUpgradeConsole.util.FwFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class FwUpgradeConsole {
    /** onLoadFwError codes. */
    public static final int ERROR_READ_FILE = 1;
    public static final int ERROR_TRANSMISSION = 2;

    private static final int CHUNK_SIZE = 20;
    private static final byte START_FILE = 0x01;

    public interface FwUpgradeCallback {
        void onLoadFwProgressUpdate(FwUpgradeConsole console, FwFileDescriptor fw, long totByteSent);

        void onLoadFwComplete(FwUpgradeConsole console, FwFileDescriptor fw);

        void onLoadFwError(FwUpgradeConsole console, FwFileDescriptor fw, int error);
    }

    private final Node node;
    private final Feature control;
    private final Feature data;
    private FwUpgradeCallback callback;

    private FwUpgradeConsole(Node node, Feature control, Feature data) {
        this.node = node;
        this.control = control;
        this.data = data;
    }

    /** The console of a node connected in OTA mode, or null when it has no OTA service. */
    public static FwUpgradeConsole getFwUpgradeConsole(Node node, FwVersion version) {
        Feature control = node.getFeature(BlueNRGOTASupport.CONTROL_UUID);
        Feature data = node.getFeature(BlueNRGOTASupport.DATA_UUID);
        return control == null || data == null ? null : new FwUpgradeConsole(node, control, data);
    }

    public void setLicenseConsoleListener(FwUpgradeCallback callback) {
        this.callback = callback;
    }

    /** Uploads the file; the type is not used by this protocol. */
    public boolean loadFw(int type, FwFileDescriptor fw) {
        byte[] file;
        try {
            file = fw.getContent();
        } catch (IOException e) {
            error(fw, ERROR_READ_FILE);
            return false;
        }
        byte[] start = ByteBuffer.allocate(5).put(START_FILE).putInt(file.length).array();
        node.writeFeature(control, start, status -> {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                sendChunk(fw, file, 0);
            } else {
                error(fw, ERROR_TRANSMISSION);
            }
        });
        return true;
    }

    private void sendChunk(FwFileDescriptor fw, byte[] file, int offset) {
        if (offset == file.length) {
            if (callback != null) {
                callback.onLoadFwComplete(this, fw);
            }
            return;
        }
        int end = Math.min(offset + CHUNK_SIZE, file.length);
        node.writeFeature(data, Arrays.copyOfRange(file, offset, end), status -> {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                error(fw, ERROR_TRANSMISSION);
                return;
            }
            if (callback != null) {
                callback.onLoadFwProgressUpdate(this, fw, end);
            }
            sendChunk(fw, file, end);
        });
    }

    private void error(FwFileDescriptor fw, int code) {
        if (callback != null) {
            callback.onLoadFwError(this, fw, code);
        }
    }
}
