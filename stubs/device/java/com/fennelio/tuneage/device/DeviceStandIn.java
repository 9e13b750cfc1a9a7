// Stand-in for the Bluetooth LE device the app drives, played through Robolectric's Bluetooth shadows.
package com.fennelio.tuneage.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/**
 * Stands in for the Bluetooth LE device the app drives, played through Robolectric's Bluetooth
 * shadows on the main Looper. It keeps its own copy of the control and OTA protocols.
 *
 * Switched on, it advertises every 100 ms to each active scan (its filters honoured) and answers
 * every connectGatt made to ADDRESS: connection, service discovery, reads and writes, each answer
 * posted to the main Looper and dropped once the gatt is closed. Switched off, it drops its links
 * with status 8 (link timeout) and stays silent; a gatt made while it is off connects when it is
 * switched on, a dropped one only through its own connect(). disconnect() ends its links in good
 * order (GATT_SUCCESS) and leaves it on. Silent, it keeps its links up but answers no read.
 *
 * Status packet (20 bytes): 0 head << 4 | firmware version + 1; 1 (tab + 1) << 4; 2..7 the three
 * modes as level << 4 | led, motorMode << 4 | motorSpeed; 8..11 the activation stamp, unsigned
 * big-endian yyMMddHHmm, 0 until the first time stamp command and kept after it; 12..16 zero
 * (unused and reserved bits); 17..19 the first three bytes of the last accepted command.
 *
 * Commands (source 0x31, category, value): 44 tab v-97 (97..99); 45 level of the current tab,
 * 98..100 -> v-97 (direct level) and 101..103 -> v-100 (steps and seekbar); 46 LED v-97 (97 off,
 * 98..112 colour 1..15); 47 vibration 97 speed 0, 98 motor mode 1, 99 motor mode 2, 100..109
 * speed v-99; 48 64 reset of tab and modes; 41 62 + the stamp's bytes (unsigned big-endian).
 * Source 0x32: 49 61 (two files) or 49 62 (one file) enters OTA mode. A command in the table is
 * applied, echoed and answered GATT_SUCCESS; anything else is refused with GATT_FAILURE.
 *
 * OTA mode: advertised as "OTA-Update" under the same address with OTA_SERVICE listed; new links
 * get the OTA service (version major,0,0; flash bounds; control 01 + length; data chunks up to 20
 * bytes). After the expected files, or when switched off, it leaves OTA mode; the files take it
 * to firmware version 1.
 */
public final class DeviceStandIn {
    public static final String ADDRESS = "C4:7F:51:0A:3B:12";

    private static final String NAME = "Smart-Cure";
    private static final String OTA_NAME = "OTA-Update";
    private static final UUID CONTROL_SERVICE = UUID.fromString("d973f2e0-b19e-11e2-9e96-0800200c9a66");
    private static final UUID READ_UUID = UUID.fromString("d973f2e1-b19e-11e2-9e96-0800200c9a66");
    private static final UUID WRITE_UUID = UUID.fromString("d973f2e2-b19e-11e2-9e96-0800200c9a66");
    private static final UUID OTA_SERVICE = UUID.fromString("f0c4a000-0451-4000-b000-000000000000");
    private static final UUID VERSION_UUID = UUID.fromString("f0c4a001-0451-4000-b000-000000000000");
    private static final UUID BOUNDS_UUID = UUID.fromString("f0c4a002-0451-4000-b000-000000000000");
    private static final UUID OTA_CONTROL_UUID = UUID.fromString("f0c4a003-0451-4000-b000-000000000000");
    private static final UUID DATA_UUID = UUID.fromString("f0c4a004-0451-4000-b000-000000000000");
    private static final long HIGH_LOWER = 268826624L, HIGH_UPPER = 268953599L;
    private static final long LOW_LOWER = 268697600L, LOW_UPPER = 268826623L;
    private static final int LINK_LOST = 8;
    private static final long ADVERTISE_MS = 100, CONNECT_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BluetoothDevice device;
    private final List<Link> links = new ArrayList<>();
    private final Runnable advertise = this::advertise;

    private final int head;
    private final boolean flashHigh;
    private int firmwareVersion;
    private boolean on, refuseUpload, hiddenInOta, silent;

    private int tab;
    private final int[] level = new int[3], led = new int[3], motorMode = new int[3], motorSpeed = new int[3];
    private long activation;
    private byte[] ack = new byte[3];
    private String lastCommand = "";

    private boolean ota;
    private int filesExpected;
    private long fileLength = -1;
    private ByteArrayOutputStream file;
    private final List<byte[]> uploadedFiles = new ArrayList<>();

    /** head 0..15, firmware version 0..14 (below 1 asks for an update), flash bounds high or low. */
    public DeviceStandIn(int head, int firmwareVersion, boolean flashHigh) {
        this.head = head;
        this.firmwareVersion = firmwareVersion;
        this.flashHigh = flashHigh;
        reset();
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(NAME);
        shadow.setGattConnectionInterceptor(this::onNewGatt);
    }

    public void setRefuseUpload(boolean refuse) {
        refuseUpload = refuse;
    }

    public void setHiddenInOta(boolean hidden) {
        hiddenInOta = hidden;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void switchOn() {
        if (on)
            return;
        on = true;
        handler.post(advertise);
        for (Link link : new ArrayList<>(links))
            handler.postDelayed(link::connect, CONNECT_MS);
    }

    public void switchOff() {
        if (!on)
            return;
        on = false;
        handler.removeCallbacks(advertise);
        // A power cycle restarts it in normal mode; an unfinished upload is lost.
        ota = false;
        fileLength = -1;
        setName(NAME);
        for (Link link : new ArrayList<>(links))
            link.drop(true);
    }

    public void disconnect() {
        for (Link link : new ArrayList<>(links))
            link.drop(false);
    }

    public int currentTab() { return tab; }
    public int level(int tab) { return level[tab]; }
    public int led(int tab) { return led[tab]; }
    public int motorMode(int tab) { return motorMode[tab]; }
    public int motorSpeed(int tab) { return motorSpeed[tab]; }
    /** The last accepted command as lower-case hex, "" before any. */
    public String lastCommand() { return lastCommand; }
    /** The first time stamp received (yyMMddHHmm), 0 before any. */
    public long activation() { return activation; }
    public int firmwareVersion() { return firmwareVersion; }
    public boolean isInOta() { return ota; }
    /** Each completely uploaded file, in order. */
    public List<byte[]> uploadedFiles() { return uploadedFiles; }

    private void reset() {
        tab = 0;
        for (int i = 0; i < 3; i++) {
            level[i] = 1;
            led[i] = 0;
            motorMode[i] = 1;
            motorSpeed[i] = 2;
        }
    }

    private void advertise() {
        links.removeIf(link -> link.shadow.isClosed());
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (scanner != null && !(ota && hiddenInOta)) {
            ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(scanRecord()), -50,
                    SystemClock.elapsedRealtimeNanos());
            ShadowBluetoothLeScanner shadow = Shadow.extract(scanner);
            for (ShadowBluetoothLeScanner.ScanParams scan : new ArrayList<>(shadow.getActiveScans())) {
                if (scan.scanCallback() != null && matches(scan.scanFilters(), result))
                    scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
        handler.postDelayed(advertise, ADVERTISE_MS);
    }

    private static boolean matches(List<ScanFilter> filters, ScanResult result) {
        if (filters == null || filters.isEmpty())
            return true;
        for (ScanFilter filter : filters) {
            if (filter.matches(result))
                return true;
        }
        return false;
    }

    /** Flags, complete local name and, in OTA mode, the complete list of 128-bit service UUIDs. */
    private byte[] scanRecord() {
        byte[] name = (ota ? OTA_NAME : NAME).getBytes(StandardCharsets.US_ASCII);
        ByteBuffer record = ByteBuffer.allocate(3 + 2 + name.length + (ota ? 18 : 0));
        record.put(new byte[] {2, 0x01, 0x06});
        record.put((byte) (name.length + 1)).put((byte) 0x09).put(name);
        if (ota) {
            record.put((byte) 17).put((byte) 0x07);
            ByteBuffer uuid = ByteBuffer.allocate(16);
            uuid.putLong(OTA_SERVICE.getMostSignificantBits()).putLong(OTA_SERVICE.getLeastSignificantBits());
            for (int i = 15; i >= 0; i--)
                record.put(uuid.get(i));
        }
        return record.array();
    }

    private void onNewGatt(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = Shadow.extract(gatt);
        if (shadow.getGattCallback() == null)
            return;
        Link link = new Link(gatt, shadow);
        if (ota) {
            shadow.addDiscoverableService(service(OTA_SERVICE, VERSION_UUID, BOUNDS_UUID, OTA_CONTROL_UUID, DATA_UUID));
        } else {
            shadow.addDiscoverableService(service(CONTROL_SERVICE, READ_UUID, WRITE_UUID));
        }
        links.add(link);
        if (on)
            handler.postDelayed(link::connect, CONNECT_MS);
    }

    private static BluetoothGattService service(UUID uuid, UUID... characteristics) {
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (UUID c : characteristics) {
            boolean read = c.equals(READ_UUID) || c.equals(VERSION_UUID) || c.equals(BOUNDS_UUID);
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(c,
                    read ? BluetoothGattCharacteristic.PROPERTY_READ : BluetoothGattCharacteristic.PROPERTY_WRITE,
                    read ? BluetoothGattCharacteristic.PERMISSION_READ : BluetoothGattCharacteristic.PERMISSION_WRITE);
            // The shadow answers no read of a characteristic whose value is null.
            characteristic.setValue(new byte[0]);
            service.addCharacteristic(characteristic);
        }
        return service;
    }

    private byte[] read(UUID uuid) {
        if (uuid.equals(READ_UUID))
            return packet();
        if (uuid.equals(VERSION_UUID))
            return new byte[] {(byte) firmwareVersion, 0, 0};
        return ByteBuffer.allocate(8).putInt((int) (flashHigh ? HIGH_LOWER : LOW_LOWER))
                .putInt((int) (flashHigh ? HIGH_UPPER : LOW_UPPER)).array();
    }

    private byte[] packet() {
        byte[] p = new byte[20];
        p[0] = (byte) (head << 4 | (firmwareVersion + 1) & 0x0F);
        p[1] = (byte) ((tab + 1) << 4);
        for (int i = 0; i < 3; i++) {
            p[2 + 2 * i] = (byte) (level[i] << 4 | led[i]);
            p[3 + 2 * i] = (byte) (motorMode[i] << 4 | motorSpeed[i]);
        }
        ByteBuffer.wrap(p, 8, 4).putInt((int) activation);
        System.arraycopy(ack, 0, p, 17, 3);
        return p;
    }

    private int write(UUID uuid, byte[] value) {
        boolean ok;
        if (uuid.equals(WRITE_UUID))
            ok = command(value);
        else if (uuid.equals(OTA_CONTROL_UUID))
            ok = startFile(value);
        else if (uuid.equals(DATA_UUID))
            ok = data(value);
        else
            ok = false;
        return ok ? BluetoothGatt.GATT_SUCCESS : BluetoothGatt.GATT_FAILURE;
    }

    private boolean command(byte[] c) {
        if (c == null || c.length < 3)
            return false;
        int source = c[0] & 0xFF, category = c[1] & 0xFF, v = c[2] & 0xFF;
        if (source == 0x32) {
            if (category != 0x49 || (v != 97 && v != 98))
                return false;
            ota = true;
            filesExpected = v == 97 ? 2 : 1;
            fileLength = -1;
            setName(OTA_NAME);
        } else if (source != 0x31) {
            return false;
        } else if (category == 0x44 && v >= 97 && v <= 99) {
            tab = v - 97;
        } else if (category == 0x45 && v >= 98 && v <= 103) {
            level[tab] = v <= 100 ? v - 97 : v - 100;
        } else if (category == 0x46 && v >= 97 && v <= 112) {
            led[tab] = v - 97;
        } else if (category == 0x47 && v >= 97 && v <= 109) {
            if (v == 98 || v == 99)
                motorMode[tab] = v - 97;
            else
                motorSpeed[tab] = v == 97 ? 0 : v - 99;
        } else if (category == 0x48 && v == 100) {
            reset();
        } else if (category == 0x41 && v == 98 && c.length > 3 && c.length <= 11) {
            long stamp = 0;
            for (int i = 3; i < c.length; i++)
                stamp = stamp << 8 | (c[i] & 0xFF);
            if (activation == 0)
                activation = stamp;
        } else {
            return false;
        }
        ack = new byte[] {c[0], c[1], c[2]};
        StringBuilder hex = new StringBuilder();
        for (byte b : c)
            hex.append(String.format("%02x", b & 0xFF));
        lastCommand = hex.toString();
        return true;
    }

    private boolean startFile(byte[] c) {
        if (!ota || c == null || c.length != 5 || c[0] != 0x01)
            return false;
        fileLength = ByteBuffer.wrap(c, 1, 4).getInt() & 0xFFFFFFFFL;
        file = new ByteArrayOutputStream();
        return true;
    }

    private boolean data(byte[] chunk) {
        if (!ota || refuseUpload || fileLength < 0 || chunk == null || chunk.length == 0 || chunk.length > 20
                || file.size() + chunk.length > fileLength)
            return false;
        file.write(chunk, 0, chunk.length);
        if (file.size() == fileLength) {
            uploadedFiles.add(file.toByteArray());
            fileLength = -1;
            if (--filesExpected == 0) {
                ota = false;
                firmwareVersion = 1;
                setName(NAME);
            }
        }
        return true;
    }

    private void setName(String name) {
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(name);
    }

    /**
     * One gatt made to this device. It takes the place of the caller's callback on the gatt's
     * shadow, so the shadow's calls reach the device first; the device posts its answer on.
     */
    private final class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final ShadowBluetoothGatt shadow;
        final BluetoothGattCallback app;
        boolean fresh = true, up, lost;

        Link(BluetoothGatt gatt, ShadowBluetoothGatt shadow) {
            this.gatt = gatt;
            this.shadow = shadow;
            this.app = shadow.getGattCallback();
            shadow.setGattCallback(this);
        }

        void connect() {
            if (on && fresh && !shadow.isClosed())
                shadow.notifyConnection(ADDRESS);
        }

        void drop(boolean lost) {
            if (up && !shadow.isClosed()) {
                this.lost = lost;
                shadow.notifyDisconnection(ADDRESS);
            }
        }

        private boolean live() {
            return on && up && !shadow.isClosed();
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            boolean connected = newState == BluetoothProfile.STATE_CONNECTED;
            if (connected && !on)
                return;
            int answer = lost ? LINK_LOST : status;
            lost = false;
            up = connected;
            fresh &= !connected;
            handler.post(() -> {
                if (!shadow.isClosed())
                    app.onConnectionStateChange(gatt, answer, newState);
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (live())
                    app.onServicesDiscovered(gatt, status);
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            handler.post(() -> {
                if (!live() || silent)
                    return;
                byte[] value = read(c.getUuid());
                c.setValue(value);
                app.onCharacteristicRead(gatt, c, value, BluetoothGatt.GATT_SUCCESS);
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] value = c.getValue() == null ? null : c.getValue().clone();
            handler.post(() -> {
                if (live())
                    app.onCharacteristicWrite(gatt, c, write(c.getUuid(), value));
            });
        }
    }
}
