// Stand-in for the BlueST SDK's Manager: the process's one BLE discovery. startDiscovery scans with
// Android's BluetoothLeScanner for the given time and keeps one Node per advertising address that a
// filter accepts; a node is reported to the listeners once per discovery run. Scan results are
// posted to the main looper, so listeners run there.
package com.st.blueSTSDK;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import com.st.blueSTSDK.Utils.advertise.AdvertiseFilter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class Manager {
    public interface ManagerListener {
        void onDiscoveryChange(Manager m, boolean enabled);

        void onNodeDiscovered(Manager m, Node node);
    }

    private static Manager sharedInstance;

    private final Map<String, Node> nodes = new LinkedHashMap<>();
    private final Set<String> reported = new HashSet<>();
    private final CopyOnWriteArrayList<ManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable stopTimeout = this::stopDiscovery;
    private List<AdvertiseFilter> filters = new ArrayList<>();
    private BluetoothLeScanner scanner;
    private Handler handler;
    private boolean discovering;

    public static synchronized Manager getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new Manager();
        }
        return sharedInstance;
    }

    public boolean isDiscovering() {
        return discovering;
    }

    /** Scans for timeoutMs ms, keeping the devices that one of the filters accepts. */
    public boolean startDiscovery(int timeoutMs, List<AdvertiseFilter> filters) {
        if (discovering) {
            return false;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            return false;
        }
        this.filters = new ArrayList<>(filters);
        reported.clear();
        discovering = true;
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(stopTimeout, timeoutMs);
        scanner.startScan(null, new ScanSettings.Builder().build(), scanCallback);
        notifyDiscoveryChange(true);
        return true;
    }

    public boolean stopDiscovery() {
        if (!discovering) {
            return false;
        }
        discovering = false;
        handler.removeCallbacks(stopTimeout);
        scanner.stopScan(scanCallback);
        notifyDiscoveryChange(false);
        return true;
    }

    /** Stops a running discovery and forgets every known node. */
    public void resetDiscovery() {
        stopDiscovery();
        nodes.clear();
        reported.clear();
    }

    public Node getNodeWithTag(String tag) {
        return nodes.get(tag);
    }

    public void addListener(ManagerListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    private void notifyDiscoveryChange(boolean enabled) {
        for (ManagerListener listener : listeners) {
            listener.onDiscoveryChange(this, enabled);
        }
    }

    private void onScanResult(ScanResult result) {
        if (!discovering || !accepted(result)) {
            return;
        }
        BluetoothDevice device = result.getDevice();
        Node node = nodes.get(device.getAddress());
        if (node == null) {
            String name = device.getName();
            if (name == null && result.getScanRecord() != null) {
                name = result.getScanRecord().getDeviceName();
            }
            node = new Node(device, name);
            nodes.put(device.getAddress(), node);
        } else {
            node.device = device;
        }
        if (reported.add(device.getAddress())) {
            for (ManagerListener listener : listeners) {
                listener.onNodeDiscovered(this, node);
            }
        }
    }

    private boolean accepted(ScanResult result) {
        for (AdvertiseFilter filter : filters) {
            if (filter.filter(result.getScanRecord())) {
                return true;
            }
        }
        return false;
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            handler.post(() -> Manager.this.onScanResult(result));
        }
    };
}
