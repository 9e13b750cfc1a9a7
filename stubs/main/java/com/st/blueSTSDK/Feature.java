// Stand-in for the BlueST SDK's Feature: one GATT characteristic of a connected Node. Each value read
// from it goes to its listeners as a Sample holding the raw bytes.
package com.st.blueSTSDK;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Feature {
    public interface FeatureListener {
        void onUpdate(Feature f, Sample sample);
    }

    /** One value read from the characteristic. */
    public static class Sample {
        public final byte[] data;

        public Sample(byte[] data) {
            this.data = data;
        }
    }

    private final Node parent;
    private final BluetoothGattCharacteristic characteristic;
    private final List<FeatureListener> listeners = new CopyOnWriteArrayList<>();

    public Feature(Node parent, BluetoothGattCharacteristic characteristic) {
        this.parent = parent;
        this.characteristic = characteristic;
    }

    public Node getParentNode() {
        return parent;
    }

    public void addFeatureListener(FeatureListener listener) {
        listeners.add(listener);
    }

    public void removeFeatureListener(FeatureListener listener) {
        listeners.remove(listener);
    }

    BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    void notifyUpdate(Sample sample) {
        for (FeatureListener listener : listeners) {
            listener.onUpdate(this, sample);
        }
    }
}
