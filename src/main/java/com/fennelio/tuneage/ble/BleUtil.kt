/*
 * Manages one BLE link to a device found by a name scan. scanLeDevice feeds matches to
 * connectToDevice, the GATT callback then discovers the read and write characteristics, and two
 * Handler loops poll reads every 200 ms and drain a three-slot command queue. initBLE must run
 * first, because the adapter and callback are later dereferenced with !!. Incoming bytes reach
 * BleCallback.onReadDeviceData unless an electric or vibration command is waiting. Connection,
 * disconnection and both loops share the gatt, device, characteristic and queue fields, and
 * disconnectDevice resets them, which also ends the read loop.
 */
package com.fennelio.tuneage.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log

import com.fennelio.tuneage.ByteUtil

import java.util.concurrent.LinkedBlockingQueue

@SuppressLint("MissingPermission")
class BleUtil(private val context: Context) {

    private val TAG : String = BleUtil::class.java.simpleName
    /**
     * Handler() with no Looper argument binds to the thread that constructs this object, so that
     * thread must have a Looper, and both loops run on it.
     */
    private var handler: Handler? = Handler()
    /**
     * The capacity of 3 matches the size check in writeValue, and a command stays at the head
     * until a write of it succeeds.
     */
    private val messageQueue = LinkedBlockingQueue<String>(3)
    /**
     * Polls the read characteristic every 200 ms while a device is set, so nulling device in
     * disconnectDevice is what stops it.
     */
    private val bleReadLooper: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (gatt != null && readCharacteristic != null) {
                gatt!!.readCharacteristic(readCharacteristic)
                isReading = true
            }

            // Retries the connection while no characteristic is known; connectToDevice ignores
            // this as long as gatt still exists.
            if (readCharacteristic == null && device != null) {
                connectToDevice(device!!)
            }
            if (device != null) {
                sendEmptyMessageDelayed(0, 200)
            }
        }
    }

    /**
     * Sends the head of the queue, retrying every 150 ms until the stack accepts it, and stops
     * itself by clearing isWriting once the queue is empty or the link is not ready; writeValue
     * restarts it.
     */
    private val bleWriteLooper: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Because this also requires readCurrentMessage, nothing is sent before at least one
            // read has completed.
            if (writeCharacteristic != null && readCurrentMessage != null && messageQueue.size != 0) {
                // The command is peeked, not polled, so it leaves the queue only after a
                // successful write, and a rejected write is retried with the same text.
                writeCurrentMessage = messageQueue.peek()

                Log.d(TAG, "writeValue : $writeCurrentMessage")
                writeCharacteristic!!.value = ByteUtil.hexStringToByteArray(writeCurrentMessage)
                Log.d(TAG, "writeByteArr : ${ByteUtil.hexStringToByteArray(writeCurrentMessage).contentToString()}")

                // A disconnect on the binder thread can clear gatt; that write counts as rejected.
                val writeResult = gatt?.writeCharacteristic(writeCharacteristic) == true

                Log.d(TAG, "writeCharacteristic : $writeResult , $writeCount")

                if (writeResult) {
                    writeCount = 0
                    messageQueue.poll()

                    // Mode commands get a 1000 ms gap instead of 150 ms.
                    if (writeCurrentMessage!!.contains(WRITE_SOURCE + CATEGORY_MODE)) {
                        sendEmptyMessageDelayed(0, 1000)
                    } else {
                        sendEmptyMessageDelayed(0, 150)
                    }
                } else {
                    sendEmptyMessageDelayed(0, 150)
                    writeCount++
                }
            } else {
                isWriting = false
            }
        }
    }
    private var isScanning = false
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var device: BluetoothDevice? = null
    private var gatt: BluetoothGatt? = null

    private var readCharacteristic: BluetoothGattCharacteristic? = null
    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    private var readCurrentMessage: String? = null
    private var isReading = false
    private var callback: BleCallback? = null

    /**
     * Holds the last command accepted into the queue, so writeValue drops an identical next
     * command; a new connection resets it.
     */
    var lastWriteData: String = ""
    private var writeCurrentMessage: String? = null
    private var isWriting = false
    private var writeCount = 0

    private var leScanCallback: ScanCallback = object : ScanCallback() {
        override fun onScanFailed(errorCode: Int) {
            Log.d("onScanFailed", "ErrorCode : $errorCode")
            // The flag is cleared first because scanLeDevice returns early when isScanning already
            // equals the requested state.
            isScanning = false
            scanLeDevice(true)
        }

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            Log.d("onScanResult", "result : $result")
            val deviceName = result.device.name
            // The scan uses no filters, so every advertiser is reported, and only a device whose
            // name contains this text is kept and connected.
            if (deviceName != null && deviceName.contains("Smart-Cure")) {
                device = result.device
                Log.d("onScanResult", "result : $result")
                connectToDevice(result.device)
            }
        }
    }

    private val gattCallback: BluetoothGattCallback = object : BluetoothGattCallback() {
        override fun onCharacteristicRead(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
        ) {
            // The range 17..19 is inclusive, so it takes three bytes and the value must be at
            // least 20 bytes long; their hex becomes readCurrentMessage, which gates writes.
            readCharacteristic = characteristic
            val byteArr = characteristic!!.value.sliceArray(17..19)
            readCurrentMessage = ByteUtil.byteArrayToHexString(byteArr)

            // While an electric or vibration command waits, reads are not forwarded to the callback.
            if (messageQueue.size != 0) {
                val pending = messageQueue.peek()
                // For example, a head command containing "3145" or "3147" suppresses the callback
                // for this read.
                if (pending != null && (pending.contains(WRITE_SOURCE + CATEGORY_ELECTRIC) || pending.contains(WRITE_SOURCE + CATEGORY_VIBRATION))) {
                    return
                }
            }

            // The callback receives the full characteristic value, not only the sliced bytes.
            callback!!.onReadDeviceData(characteristic.value)
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            Log.d("onServicesDiscovered", "Status : $status / Gatt : $gatt")
            for (service in gatt!!.services) {
                Log.d("onServicesDiscovered", "Service : ${service.uuid} / ${service.type}")
                for (characteristic in service.characteristics) {
                    Log.d("onCharDiscovered", "characteristic : ${characteristic.uuid}")
                    // Both characteristics are matched by UUID string across all services, and
                    // this first read also reaches onCharacteristicRead.
                    if (characteristic.uuid.toString() == READ_CHARACTERISTIC_UUID) {
                        gatt.readCharacteristic(characteristic)
                        readCharacteristic = characteristic
                    }
                    if (characteristic.uuid.toString() == WRITE_CHARACTERISTIC_UUID) {
                        writeCharacteristic = characteristic
                    }
                }
            }
        }

        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            Log.d("onConnectionStateChange", "Status : $status")
            // Connected only on success with the connected state; a success with any other state
            // is a clean disconnect and goes to the else branch.
            when {
                status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED -> {
                    gatt!!.discoverServices()
                    callback!!.connectedDevice()
                    if (!isReading) {
                        // Starts the poll loop one second after connecting, unless a loop is
                        // already running.
                        bleReadLooper.sendEmptyMessageDelayed(0, 1000)
                    }
                    // Commands queued before the connection completed are dropped, and the next
                    // one is no repeat.
                    messageQueue.clear()
                    lastWriteData = ""
                    Log.e("gattCallback", "STATE_CONNECTED")
                }
                // Both this branch and the else branch report the disconnect and release the GATT;
                // this one only adds a log line.
                status == 8 -> {
                    callback!!.disconnectedDevice()
                    disconnectDevice()
                    Log.e("gattCallback", "STATE_DISCONNECTED : $status")
                }
                else -> {
                    callback!!.disconnectedDevice()
                    disconnectDevice()
                }
            }
        }
    }

    fun initBLE(callback: BleCallback) {
        val bluetoothManager: BluetoothManager =
            context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothAdapter = bluetoothManager.adapter
        this.callback = callback
    }

    /**
     * Reports only whether an adapter exists, not whether Bluetooth is turned on; isBluetoothOn
     * checks that.
     */
    fun isEnabled(): Boolean {
        return bluetoothAdapter != null
    }

    fun isBluetoothOn(): Boolean {
        return bluetoothAdapter!!.isEnabled
    }

    private fun connectToDevice(device: BluetoothDevice) {
        // Only one GATT client is kept. With autoConnect set to true the stack keeps trying to
        // reach the device, and scanning stops once a client exists.
        if (gatt == null) {
            gatt = device.connectGatt(context, true, gattCallback)
            scanLeDevice(false)
        }
    }

    fun disconnectDevice() {
        gatt?.let { gatt ->
            gatt.disconnect()
            gatt.close()
        }
        gatt = null
        device = null
        readCharacteristic = null
        writeCharacteristic = null
        isReading = false

        // Pending commands are lost here, while lastWriteData stays as it is until the next
        // connect.
        messageQueue.clear()
    }

    fun scanLeDevice(enable: Boolean) {
        if (isScanning == enable) {
            return
        }
        val scanSettings = ScanSettings.Builder()
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .build()

        val scanFilters = mutableListOf<ScanFilter>()

        if (enable) {
            // Schedules an automatic stop after SCAN_PERIOD milliseconds.
            handler!!.postDelayed(object : Runnable {
                override fun run() {
                    bluetoothAdapter!!.bluetoothLeScanner.stopScan(leScanCallback)
                    isScanning = false
                }
            }, SCAN_PERIOD)
            bluetoothAdapter!!.bluetoothLeScanner.startScan(scanFilters, scanSettings, leScanCallback)
        } else {
            bluetoothAdapter?.bluetoothLeScanner?.stopScan(leScanCallback)
        }
        isScanning = enable
    }

    fun writeValue(hexString: String) {
        // A command identical to the last accepted one is ignored, even if it was already sent,
        // until the next connection clears the queue.
        if (lastWriteData == hexString) {
            return
        }

        // When three commands are already waiting, the new one is dropped and lastWriteData is not
        // updated, so the same command can be tried again.
        if (messageQueue.size < 3) {
            messageQueue.put(hexString)
            lastWriteData = hexString
        }

        // Starts the write loop only if it has stopped, since a running loop picks up the new
        // entry by itself.
        if (!isWriting) {
            isWriting = true
            bleWriteLooper.sendEmptyMessage(0)
        }
    }

    fun getConnectedDeviceAddress(): String {
        // Valid only while connected, because gatt is null otherwise.
        return gatt!!.device.address
    }

    companion object {
        private const val SCAN_PERIOD: Long = 9999999

        const val READ_CHARACTERISTIC_UUID = "d973f2e1-b19e-11e2-9e96-0800200c9a66"
        const val WRITE_CHARACTERISTIC_UUID = "d973f2e2-b19e-11e2-9e96-0800200c9a66"

        const val WRITE_SOURCE = "31"
        const val WRITE_SOURCE_FW = "32"

        const val NUMBER_START = 97

        const val CATEGORY_HEAD = "41"
        const val CATEGORY_FW = "42"
        const val CATEGORY_POWER = "43"
        const val CATEGORY_MODE = "44"
        const val CATEGORY_ELECTRIC = "45"
        const val CATEGORY_LED = "46"
        const val CATEGORY_VIBRATION = "47"
        const val CATEGORY_SAVE = "48"
        const val CATEGORY_FW_UPDATE = "49"
    }

    /**
     * All three methods are called from BluetoothGattCallback methods, so they run on the
     * Bluetooth callback thread, not on the Handler loops' thread.
     */
    interface BleCallback {
        fun onReadDeviceData(byteArray: ByteArray)
        fun connectedDevice()
        fun disconnectedDevice()
    }
}
