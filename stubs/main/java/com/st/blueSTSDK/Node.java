// Stand-in for the BlueST SDK's Node: one advertising BLE device kept by Manager (tag = its address,
// name = its name), connected over Android's GATT API. connect goes Connecting -> Connected once the
// services are discovered (one Feature per characteristic named in the option's feature map);
// a connect that fails goes Dead, disconnect or a lost link goes Idle. GATT callbacks are posted to
// the main looper, so listeners run there.
package com.st.blueSTSDK;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.st.blueSTSDK.Utils.ConnectionOption;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class Node {
    /**
     * Only four states here; the SDK's Node.State also has Init, Unreachable, Disconnecting and
     * Lost, so this stub never reports those.
     */
    public enum State { Idle, Connecting, Connected, Dead }

    public interface NodeStateListener {
        void onStateChange(Node node, State newState, State prevState);
    }

    /** Gets the GATT status of one feature write. */
    public interface WriteListener {
        void onWrite(int status);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String tag;
    private final String name;
    BluetoothDevice device;
    private State state = State.Idle;
    private BluetoothGatt gatt;
    private ConnectionOption option;
    private final List<Feature> features = new ArrayList<>();
    private final CopyOnWriteArrayList<NodeStateListener> listeners = new CopyOnWriteArrayList<>();
    private WriteListener pendingWrite;

    Node(BluetoothDevice device, String name) {
        this.device = device;
        this.tag = device.getAddress();
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public boolean isConnected() {
        return state == State.Connected;
    }

    public void addNodeStateListener(NodeStateListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeNodeStateListener(NodeStateListener listener) {
        listeners.remove(listener);
    }

    public void connect(Context context, ConnectionOption option) {
        if (state == State.Connecting || state == State.Connected) {
            return;
        }
        this.option = option;
        setState(State.Connecting);
        gatt = device.connectGatt(context, option.isAutoConnect(), gattCallback);
        if (gatt == null) {
            setState(State.Dead);
        }
    }

    public void disconnect() {
        closeGatt();
        pendingWrite = null;
        setState(State.Idle);
    }

    /** The first feature of the given class, or null. */
    public <T extends Feature> T getFeature(Class<T> type) {
        for (Feature feature : features) {
            if (type.isInstance(feature)) {
                return type.cast(feature);
            }
        }
        return null;
    }

    /** The feature built for the characteristic with this UUID, or null. */
    public Feature getFeature(UUID uuid) {
        for (Feature feature : features) {
            if (feature.getCharacteristic().getUuid().equals(uuid)) {
                return feature;
            }
        }
        return null;
    }

    /** Reads the feature's characteristic; its listeners get the value. */
    public boolean readFeature(Feature feature) {
        return gatt != null && state == State.Connected && gatt.readCharacteristic(feature.getCharacteristic());
    }

    /** Writes data to the feature's characteristic; a write that can't be sent reports GATT_FAILURE. */
    public void writeFeature(Feature feature, byte[] data, WriteListener listener) {
        BluetoothGattCharacteristic characteristic = feature.getCharacteristic();
        characteristic.setValue(data);
        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        if (gatt != null && state == State.Connected) {
            pendingWrite = listener;
            if (gatt.writeCharacteristic(characteristic)) {
                return;
            }
            pendingWrite = null;
        }
        handler.post(() -> listener.onWrite(BluetoothGatt.GATT_FAILURE));
    }

    private void setState(State newState) {
        State prevState = state;
        if (prevState == newState) {
            return;
        }
        state = newState;
        for (NodeStateListener listener : listeners) {
            listener.onStateChange(this, newState, prevState);
        }
    }

    private void closeGatt() {
        BluetoothGatt g = gatt;
        gatt = null;
        if (g != null) {
            g.disconnect();
            g.close();
        }
    }

    private void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        if (g != gatt) {
            return;
        }
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            if (state == State.Connecting && !g.discoverServices()) {
                closeGatt();
                setState(State.Dead);
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
            WriteListener write = pendingWrite;
            pendingWrite = null;
            closeGatt();
            setState(state == State.Connecting ? State.Dead : State.Idle);
            if (write != null) {
                write.onWrite(BluetoothGatt.GATT_FAILURE);
            }
        }
    }

    private void onServicesDiscovered(BluetoothGatt g, int status) {
        if (g != gatt || state != State.Connecting) {
            return;
        }
        if (status != BluetoothGatt.GATT_SUCCESS) {
            closeGatt();
            setState(State.Dead);
            return;
        }
        features.clear();
        for (BluetoothGattService service : g.getServices()) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                Class<? extends Feature> type = option.getFeatureMap().get(characteristic.getUuid());
                if (type != null) {
                    try {
                        features.add(type.getConstructor(Node.class, BluetoothGattCharacteristic.class)
                                .newInstance(this, characteristic));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        setState(State.Connected);
    }

    private void onCharacteristicRead(BluetoothGatt g, UUID uuid, int status, byte[] value) {
        if (g != gatt || status != BluetoothGatt.GATT_SUCCESS) {
            return;
        }
        Feature feature = getFeature(uuid);
        if (feature != null) {
            feature.notifyUpdate(new Feature.Sample(value));
        }
    }

    private void onCharacteristicWrite(BluetoothGatt g, int status) {
        WriteListener write = pendingWrite;
        if (g != gatt || write == null) {
            return;
        }
        pendingWrite = null;
        write.onWrite(status);
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> Node.this.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> Node.this.onServicesDiscovered(g, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue() == null ? new byte[0] : characteristic.getValue().clone();
            UUID uuid = characteristic.getUuid();
            handler.post(() -> Node.this.onCharacteristicRead(g, uuid, status, value));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            handler.post(() -> Node.this.onCharacteristicWrite(g, status));
        }
    };
}
