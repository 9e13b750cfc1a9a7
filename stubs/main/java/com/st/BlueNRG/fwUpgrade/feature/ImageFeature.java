// Stand-in for the BlueST SDK's BlueNRG image feature: the flash range the device can take, read
// from BOUNDS_UUID (8 bytes, lower then upper bound, each unsigned 32-bit big-endian).
package com.st.BlueNRG.fwUpgrade.feature;

import android.bluetooth.BluetoothGattCharacteristic;

import com.st.blueSTSDK.Feature;
import com.st.blueSTSDK.Node;

public class ImageFeature extends Feature {
    public ImageFeature(Node parent, BluetoothGattCharacteristic characteristic) {
        super(parent, characteristic);
    }

    public static long getFlashLowerBound(Sample sample) {
        return readUInt32(sample.data, 0);
    }

    public static long getFlashUpperBound(Sample sample) {
        return readUInt32(sample.data, 4);
    }

    private static long readUInt32(byte[] data, int offset) {
        long value = 0;
        for (int i = offset; i < offset + 4; i++) {
            value = (value << 8) | (data[i] & 0xff);
        }
        return value;
    }
}
