// Stand-in for the BlueST SDK's BLE permission helper: tells whether a BLE scan can run now.
package com.st.blueSTSDK.Utils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

public class BlePermissionHelper {
    private final Context context;

    public BlePermissionHelper(Context context) {
        this.context = context;
    }

    /** True when the adapter exists and is on, and fine or coarse location is granted. */
    public boolean checkAdapterAndPermission() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter != null && adapter.isEnabled()
                && (granted(Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    private boolean granted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
