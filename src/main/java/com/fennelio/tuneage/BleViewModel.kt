/*
 * Holds the UI state for one controlled device and drives both its control link (BleUtil) and its
 * over-the-air upload link (BleOTAUtil), exposing everything the layouts bind to as LiveData. Each
 * status packet arrives through onReadDeviceData and is decoded into head, tab, mode, activation
 * and ack values. On the first packet after a connect, it marks the link connected, starts a
 * three-second watchdog and writes the current time to the device. Button clicks and seek bars
 * become hex command strings sent through writeInfoToDevice. A firmware update moves
 * fileUploadState from NONE through READY, START, AUDIO and FIRMWARE, and each finished upload
 * reconnects or tears down according to that state.
 */
package com.fennelio.tuneage

import android.app.Application
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fennelio.tuneage.ble.BleUtil
import com.fennelio.tuneage.ble.BleUtil.Companion.CATEGORY_ELECTRIC
import com.fennelio.tuneage.ble.BleUtil.Companion.CATEGORY_FW_UPDATE
import com.fennelio.tuneage.ble.BleUtil.Companion.CATEGORY_HEAD
import com.fennelio.tuneage.ble.BleUtil.Companion.CATEGORY_LED
import com.fennelio.tuneage.ble.BleUtil.Companion.CATEGORY_MODE
import com.fennelio.tuneage.ble.BleUtil.Companion.CATEGORY_SAVE
import com.fennelio.tuneage.ble.BleUtil.Companion.CATEGORY_VIBRATION
import com.fennelio.tuneage.ble.BleUtil.Companion.NUMBER_START
import com.fennelio.tuneage.ble.BleUtil.Companion.WRITE_SOURCE
import com.fennelio.tuneage.ble.BleUtil.Companion.WRITE_SOURCE_FW
import com.fennelio.tuneage.ble.ModeStatus
import com.st.blueSTSDK.Node
import com.st.blueSTSDK.Utils.FwVersion
import com.st.blueSTSDK.gui.fwUpgrade.fwUpgradeConsole.FwUpgradeConsole
import com.st.blueSTSDK.gui.fwUpgrade.fwUpgradeConsole.util.FwFileDescriptor

import java.io.File
import java.math.BigInteger
import java.util.Calendar
import java.util.Locale

import kotlin.jvm.JvmStatic

/**
 * Private MutableLiveData fields are written only here and published read-only through the
 * matching public properties. Writes from BLE and upload callbacks use postValue, so they take
 * effect later on the main thread; some click handlers assign value directly instead.
 */
class BleViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Both links are created once in init, before initBLE registers the packet callback, and are
     * never reassigned.
     */
    @Volatile
    private var bleUtil: BleUtil
    @Volatile
    private var bleOTAUtil: BleOTAUtil
    /**
     * Stays null until setEventCallback runs; every call site uses ?., so events raised before
     * then are dropped.
     */
    private var eventCallback: EventCallback? = null

    /**
     * Events for the hosting screen: notNeedUpdate and confirmFwUpdate come from the btFwUpdate
     * click, confirmReset from layoutFwReset, unExpectedDisconnect from the watchdog, updateError
     * from exitUpdate and uploadComplete from the end of the firmware stage.
     */
    interface EventCallback {
        fun notNeedUpdate()
        fun confirmFwUpdate()
        fun confirmReset()
        fun unExpectedDisconnect()
        fun updateError()
        fun uploadComplete()
    }

    object BindingModel {
        @JvmStatic
        @BindingAdapter("setActivatedText")
        fun setActivatedText(textView: TextView, value: Int) {
            // Zero means no stamp, and the text keeps whatever it showed before rather than being
            // cleared.
            if (value == 0)
                return
            val str = (value.toLong() and 0xFFFFFFFFL).toString()
            // Fewer than ten digits cannot be split into the five pairs that the substring calls
            // below need.
            if (str.length < 10)
                return
            val text = "20" + str.substring(0..1) + "년 " + str.substring(2..3) + "월 " + str.substring(4..5) + "일 " + str.substring(6..7) + ":" + str.substring(8..9)
            textView.text = text
        }
        @JvmStatic
        @BindingAdapter("tabChecked")
        fun tabChecked(textView: TextView, checked: Boolean) {
            // The checked tab gets white text on the checked background; unchecked tabs get grey
            // text on the plain one.
            if (checked) {
                textView.setTextColor(Color.WHITE)
                textView.setBackgroundResource(R.drawable.bg_tab_rect_checked)
            } else {
                textView.setTextColor(Color.parseColor("#999999"))
                textView.setBackgroundResource(R.drawable.bg_tab_rect)
            }
        }

        @JvmStatic
        @BindingAdapter("setHeadImageResource")
        fun setHeadImageResource(imageView: ImageView, headImageResource: Int) {
            imageView.setImageResource(headImageResource)
        }
        @JvmStatic
        @BindingAdapter("textColorHighlight")
        fun textColorHighlight(textView: TextView, check: Boolean) {
            if (check)
                textView.setTextColor(Color.parseColor("#0d8bfd"))
            else
                textView.setTextColor(Color.GRAY)
        }
        @JvmStatic
        @BindingAdapter("textStyle")
        fun textBold(textView: TextView, check: Boolean) {
            if (check)
                textView.setTypeface(null, Typeface.BOLD)
            else
                textView.setTypeface(null, Typeface.NORMAL)
        }


        @JvmStatic
        @BindingAdapter("ledChecked")
        fun ledChecked(imageButton: ImageButton, check: Boolean) {
            if (check)
                imageButton.setBackgroundResource(R.drawable.btn_on)
            else
                imageButton.setBackgroundResource(R.drawable.btn_off)
        }
        @JvmStatic
        @BindingAdapter("newFwExist")
        fun newFwExist(imageButton: ImageButton, exist: Boolean) {
            if (exist)
                imageButton.setImageResource(R.drawable.nav_fw_new)
            else
                imageButton.setImageResource(R.drawable.nav_fw)
        }
    }

    /**
     * Replaces any earlier callback; the view model keeps this reference until another one is set.
     */
    fun setEventCallback(eventCallback: EventCallback) {
        this.eventCallback = eventCallback
    }

    // View Binding Data
    private val _headTitle1 = MutableLiveData<String>()
    val headTitle1: LiveData<String>
        get() = _headTitle1
    private val _headTitle2 = MutableLiveData<String>()
    val headTitle2: LiveData<String>
        get() = _headTitle2
    private val _headImage = MutableLiveData<Int>()
    val headImage: LiveData<Int>
        get() = _headImage

    /**
     * Starts false. It gates the first-packet setup in onReadDeviceData, tryFirmwareUpdate and the
     * watchdog.
     */
    private val _connected = MutableLiveData<Boolean>()
    val connected: LiveData<Boolean>
        get() = _connected
    /**
     * Head number from the high nibble of the first packet byte. It is posted as null on
     * disconnect, which makes initConnectedUI do nothing.
     */
    private val _currentHead = MutableLiveData<Int>()
    val currentHead: LiveData<Int>
        get() = _currentHead
    /**
     * Tab index from the second packet byte; the click handlers use it to pick among mode1, mode2
     * and mode3.
     */
    private val _currentTab = MutableLiveData<Int>()
    val currentTab: LiveData<Int>
        get() = _currentTab
    /**
     * Raw activation stamp from packet bytes 9 to 12. It is reset to 0 on disconnect, and
     * setActivatedText ignores 0.
     */
    private val _activated = MutableLiveData<Int>()
    val activated: LiveData<Int>
        get() = _activated
    private val _fwVisible = MutableLiveData<Boolean>()
    val fwVisible: LiveData<Boolean>
        get() = _fwVisible
    /**
     * OTA node found by BleOTAUtil. updateAudio and updateFirmware read it with !!, so they must
     * run only after the posted value has reached the main thread.
     */
    private val _fwUpdateConnectedNode = MutableLiveData<Node>()
    val fwUpdateConnectedNode: LiveData<Node>
        get() = _fwUpdateConnectedNode
    private val _settingVisible = MutableLiveData<Boolean>()
    val settingVisible: LiveData<Boolean>
        get() = _settingVisible

    /**
     * Upload progress pair. Both are set to null again when an update finishes or fails.
     */
    private val _fwUpdateCurrent = MutableLiveData<Long>()
    val fwUpdateCurrent: LiveData<Long>
        get() = _fwUpdateCurrent     // numerator
    private val _fwUpdateTotal = MutableLiveData<Long>()
    val fwUpdateTotal: LiveData<Long>
        get() = _fwUpdateTotal       // denominator

    private val _fwVersionCurrent = MutableLiveData<String>()
    val fwVersionCurrent: LiveData<String>
        get() = _fwVersionCurrent

    private val _debugMode = MutableLiveData<Boolean>()
    val debugMode: LiveData<Boolean>
        get() = _debugMode

    /**
     * Becomes true when scanDevice's 15-second check still finds no connection; disconnectDevice
     * sets it back to false.
     */
    private val _delayedConnection = MutableLiveData<Boolean>()
    var delayedConnection: LiveData<Boolean> = _delayedConnection


    /**
     * One ModeStatus per mode slot, each built from two packet bytes; the click handlers read
     * current, motorSpeed and led from them.
     */
    private val _mode1 = MutableLiveData<ModeStatus>()
    val mode1: LiveData<ModeStatus>
        get() = _mode1
    private val _mode2 = MutableLiveData<ModeStatus>()
    val mode2: LiveData<ModeStatus>
        get() = _mode2
    private val _mode3 = MutableLiveData<ModeStatus>()
    val mode3: LiveData<ModeStatus>
        get() = _mode3

    private val _reserved = MutableLiveData<String>()
    val reserved: LiveData<String>
        get() = _reserved
    /**
     * Hex of packet bytes 18 to 20. It is kept internal; onReadDeviceData compares the local copy
     * against the update start commands.
     */
    private val _ack = MutableLiveData<String>()

    /**
     * Holds true when the reported firmware version is below UPDATE_FIRMWARE_VERSION. The
     * btFwUpdate click reads it to choose between confirmFwUpdate and notNeedUpdate.
     */
    private val _isNeedFwUpdate = MutableLiveData<Boolean>()
    val isNeedFwUpdate: LiveData<Boolean>
        get() = _isNeedFwUpdate
    private val _isNeedAppUpdate = MutableLiveData<Boolean>()
    val isNeedAppUpdate: LiveData<Boolean>
        get() = _isNeedAppUpdate

    /**
     * Open flags for the open-source and terms overlays, set by their layouts and cleared by
     * btClose or onBackPressed.
     */
    private val _isShowOpensource = MutableLiveData<Boolean>()
    val isShowOpensource: LiveData<Boolean>
        get() = _isShowOpensource
    private val _isShowTerms = MutableLiveData<Boolean>()
    val isShowTerms: LiveData<Boolean>
        get() = _isShowTerms



    // UI Object
    val handler = Handler()
    /**
     * Only tryFirmwareUpdate, updateAudio, updateFirmware, startFirmwareUpdate, the upload
     * callback and exitUpdate change it. While it is not NONE, scanDevice does not scan, the
     * watchdog stops rescheduling, and vDimm and back leave the firmware panel open.
     */
    var fileUploadState: Int = FILE_UPLOAD_STATE_NONE // 0 : None, 1 : Ready, 2 : Start, 3 : Audio, 4 : Firmware

    // Firmware Update Callback Data
    var fwVersionObject: FwVersion? = null
    /**
     * Set from the OTA onConnected callback and passed with !! to loadFw, so a console upload
     * needs a prior connect.
     */
    var fwType: Int? = null
    /**
     * Result of checkFirmwareHigh; updateFirmware uses it to choose high.bin or low.bin.
     */
    var isFwAddressHigh: Boolean? = null

    /**
     * timeoutCheckSeq counts received packets; lastTimeoutCheckSeq holds the count at the last
     * watchdog check.
     */
    var timeoutCheckSeq = 0
    var lastTimeoutCheckSeq = 0
    /**
     * While a seek bar is dragged, packets are still counted for the watchdog but not decoded, so
     * bound values are not replaced mid-drag.
     */
    var isSeekbarTracking = false

    /**
     * Fixed to the audio-first path. It selects which start command startFirmwareUpdate sends and
     * whether tryFirmwareUpdate begins at START or skips to AUDIO.
     */
    val firmwareUpdateType = FIRMWARE_UPDATE_AUDIO    // 0 : firm update only, 1 : goto audio update first


    /**
     * Initial values are set before initBLE, so the first packet sees connected == false and runs
     * the first-connect setup.
     */
    init {
        bleUtil = BleUtil(application)
        bleOTAUtil = BleOTAUtil(application)

        _headTitle1.value = application.getString(R.string.please_power_on1)
        _headTitle2.value = ""
        _connected.value = false
        _currentTab.value = TAB_FACIAL
        _headImage.value = R.drawable.white_dot
        _fwVisible.value = false
        _settingVisible.value = false


        initBLE()
    }

    /**
     * Registers the only packet callback. connectedDevice is empty because the link is treated as
     * connected only once data arrives.
     */
    private fun initBLE() {
        bleUtil.initBLE(object : BleUtil.BleCallback {
            override fun connectedDevice() {
            }

            // Returns the header to the power-on prompt, hides the firmware panel and restarts
            // scanning at once.
            override fun disconnectedDevice() {
                _connected.postValue(false)

                _headTitle1.postValue(getApplication<Application>().getString(R.string.please_power_on1))
                _headTitle2.postValue("")
                _fwVisible.postValue(false)
                _currentHead.postValue(null)
                _activated.postValue(0)

                bleUtil.scanLeDevice(true)
            }

            override fun onReadDeviceData(byteArray: ByteArray) {
                // Counted before the tracking check, so the watchdog keeps seeing traffic while a
                // seek bar is held.
                timeoutCheckSeq++
                if (isSeekbarTracking)
                    return
                // Low nibble minus one is the firmware version and the high nibble is the head;
                // masking with 0xFF stops sign extension for bytes of 0x80 and above. Example:
                // 0x32 gives head 3 and version 1.
                val headByte = byteArray[0].toInt()   // 1st byte
                val fwVersion = (headByte and 0x0F) - 1
                _fwVersionCurrent.postValue(getApplication<Application>().getString(R.string.fw_version_code_pre, fwVersion.toString()))
                _currentHead.postValue((headByte and 0xFF) shr 4)
                if (fwVersion < UPDATE_FIRMWARE_VERSION)
                    _isNeedFwUpdate.postValue(true)
                else
                    _isNeedFwUpdate.postValue(false)

                // High nibble minus one gives the tab index. Example: 0x20 gives tab 1.
                _currentTab.postValue((byteArray[1].toInt() shr 4) - 1)   // 2nd byte

                // The packet must have at least 20 bytes; a shorter array makes sliceArray throw
                // here or in the slices below.
                _mode1.postValue(ModeStatus(byteArray.sliceArray(2..3)))    // 3rd, 4th byte
                _mode2.postValue(ModeStatus(byteArray.sliceArray(4..5)))    // 5th, 6th byte
                _mode3.postValue(ModeStatus(byteArray.sliceArray(6..7)))    // 7th, 8th byte
                // BigInteger reads the four bytes big-endian as two's complement, so a stamp from
                // 2022 on is negative here; setActivatedText reads the yyMMddHHmm Int as unsigned.
                _activated.postValue(BigInteger(byteArray.sliceArray(8..11)).toInt())    // 9th, 10th, 11th, 12th byte

                // skip 13th, 14th, 15th byte
                _reserved.postValue(ByteUtil.toBitString(byteArray.sliceArray(15..16)))  // 16th, 17th byte

                val ack = ByteUtil.byteArrayToHexString(byteArray.sliceArray(17..19))   // 18th, 19th, 20th byte
                _ack.postValue(ack)

                // This reads currentHead.value, which still holds the value from an earlier
                // packet, because the postValue above is applied later on the main thread.
                initConnectedUI()

                // Runs once per connection: marks the link connected, arms the three-second
                // watchdog and writes the phone's current time to the device.
                if (connected.value == false) {
                    _connected.postValue(true)
                    timeoutCheckHandler.sendEmptyMessageDelayed(0,3000)

                    @Suppress("SpellCheckingInspection")
                    val formatter = java.text.SimpleDateFormat("yyMMddHHmm", Locale.KOREA)
                    val cal = Calendar.getInstance()
                    val time = formatter.format(cal.time)
                    // yyMMddHHmm is past Int's range from 2022 on, so it is read as a Long.
                    val timeInt = java.lang.Long.parseLong(time)
                    Log.d(TAG, "Write TimeStamp : $timeInt")
                    // The time command is WRITE_SOURCE, CATEGORY_HEAD, the hex of 98 and the
                    // unpadded hex of the stamp, joined as one string.
                    val utcData: String = WRITE_SOURCE + CATEGORY_HEAD + Integer.toHexString(98) + java.lang.Long.toHexString(timeInt)
                    bleUtil.writeValue(utcData)
                }

                // An echo of either start command from startFirmwareUpdate begins the OTA
                // hand-off; tryFirmwareUpdate acts only in READY, so later echoes do nothing.
                if (ack.toUpperCase() == WRITE_SOURCE_FW + CATEGORY_FW_UPDATE + Integer.toHexString(NUMBER_START) || ack.toUpperCase() == WRITE_SOURCE_FW + CATEGORY_FW_UPDATE + Integer.toHexString(98)) {
                    tryFirmwareUpdate()
                }
            }
        })
    }




    /**
     * Moves READY to START, or to AUDIO when audio is skipped. It then searches for the OTA node
     * by the control link's address and drops the control link. The callbacks chain: onConnected
     * stores the version and type, checkFirmwareHigh reports the address half, and onChecked posts
     * the node.
     */
    private fun tryFirmwareUpdate() {
        if (connected.value!!) {
            if (fileUploadState == FILE_UPLOAD_STATE_READY) {
                Log.d(TAG, "Read Firmware Update State")
                fileUploadState = FILE_UPLOAD_STATE_START
                if (firmwareUpdateType == FIRMWARE_UPDATE_FIRM_ONLY)
                    fileUploadState = FILE_UPLOAD_STATE_AUDIO   // when don't need to update audio data
                val connectedCallback = object : BleOTAUtil.ConnectedCallback {
                    override fun onConnected(node: Node, type: Int, version: FwVersion) {
                        Log.d(TAG, "Connected Firmware Update Device :  " + node.getName())
                        fwVersionObject = version
                        fwType = type

                        val checkCallback = object : BleOTAUtil.UploadFileTypeCheckCallback {
                            override fun onChecked(isAddressHigh: Boolean) {
                                Log.d(TAG, "UploadFileTypeCheckCallback")
                                isFwAddressHigh = isAddressHigh
                                _fwUpdateConnectedNode.postValue(node)
                            }
                        }
                        bleOTAUtil.checkFirmwareHigh(node, checkCallback)
                    }
                }
                bleOTAUtil.searchAndConnect(bleUtil.getConnectedDeviceAddress(), connectedCallback, updateScanFailedCallback)
                // disconnectDevice posts connected = false, so the watchdog's next run returns
                // without rescheduling.
                disconnectDevice()
            }
        }
    }

    // UI Tasks
    fun initConnectedUI() {
        // The headTitle1 array has five entries and the other two have three, matching the index
        // rule in the comment below.
        val headTitle1 = arrayOf(R.string.headtitle_facial1, R.string.headtitle_spot1, R.string.headtitle_sliming1, R.string.headtitle_low, R.string.headtitle_unknown)
        val headTitle2 = arrayOf(R.string.headtitle_facial2, R.string.headtitle_spot2, R.string.headtitle_sliming2)
        val headImage = arrayOf(R.drawable.img_product_facial, R.drawable.img_product_spot, R.drawable.img_product_spot)

        // For heads outside 1 to 3, headTitle2 and headImage keep their previous values. Example:
        // head 2 shows the spot titles and image.
        currentHead.value?.let {
            // Heads 1-3 use entry n-1 of each array. Head 4 shows only its headTitle1 entry, and
            // any other head only the last (unknown) one.
            if (it in HEAD_FACIAL..HEAD_SLIMING) {
                _headTitle1.postValue(getApplication<Application>().getString(headTitle1[it - 1]))
                _headTitle2.postValue(getApplication<Application>().getString(headTitle2[it - 1]))
                _headImage.postValue(headImage[it - 1])
            } else
                _headTitle1.postValue(getApplication<Application>().getString(headTitle1[if (it == 4) 3 else 4]))
        }
    }

    /**
     * LED value of the user-mode slot, saved when its LED is switched off and sent back when it is
     * switched on; it stays 0 until saved.
     */
    var userModeLedColor = 0


    /**
     * START leads to the audio upload and AUDIO to the firmware upload; any other state is
     * ignored.
     */
    fun handleFileUploadState() {
        Log.d(TAG, "handleFileUploadState : $fileUploadState")
        when(fileUploadState) {
            FILE_UPLOAD_STATE_START -> {
                updateAudio()
            }
            FILE_UPLOAD_STATE_AUDIO -> {
                updateFirmware()
            }
        }
    }


    /**
     * State becomes AUDIO before loading, so onLoadFwComplete knows to reconnect for the firmware
     * stage. If getFwUpgradeConsole returns null, nothing is sent and the state stays AUDIO.
     */
    private fun updateAudio() {
        Log.d(TAG, "updateAudio")
        fileUploadState = FILE_UPLOAD_STATE_AUDIO
        val fileUri = Uri.fromFile(File(getApplication<Application>().getExternalFilesDir(null)!!.absolutePath + "/moreAudio.bin"))
        val node = fwUpdateConnectedNode.value!!

        val uploadAudioConsole = FwUpgradeConsole.getFwUpgradeConsole(node, fwVersionObject)
        uploadAudioConsole?.apply {
            setLicenseConsoleListener(fwUpgradeCallback)
            loadFw(fwType!!, FwFileDescriptor(getApplication<Application>().contentResolver, fileUri))
        }
    }


    private fun updateFirmware() {
        Log.d(TAG, "updateFirmware")
        // The guard lets the firmware stage start only once after the audio stage.
        if (fileUploadState != FILE_UPLOAD_STATE_AUDIO)
            return
        fileUploadState = FILE_UPLOAD_STATE_FIRMWARE
        // The file comes from the app's external files directory; getExternalFilesDir is unwrapped
        // with !! and throws if it returns null.
        val fileUri = if (isFwAddressHigh!!) {  // upload high address data
            Log.d("EngineProtocolState", "WRITE_FIRMWARE_HIGH")
            Uri.fromFile(File(getApplication<Application>().getExternalFilesDir(null)!!.absolutePath + "/high.bin"))
        } else {
            Log.d("EngineProtocolState", "WRITE_FIRMWARE_LOW")
            Uri.fromFile(File(getApplication<Application>().getExternalFilesDir(null)!!.absolutePath + "/low.bin"))
        }
        val node = fwUpdateConnectedNode.value!!

        val uploadFwConsole = FwUpgradeConsole.getFwUpgradeConsole(node, fwVersionObject)
        uploadFwConsole?.apply {
            setLicenseConsoleListener(fwUpgradeCallback)
            loadFw(fwType!!, FwFileDescriptor(getApplication<Application>().contentResolver, fileUri))
        }
    }

    // BLE Utils
    fun isBluetoothEnabled(): Boolean {
        return bleUtil.isEnabled()
    }

    fun isBluetoothOn(): Boolean {
        return bleUtil.isBluetoothOn()
    }


    /**
     * Scanning starts only while no upload is running. The 15-second connection check is posted on
     * every call, whatever the value of enable, and is never cancelled.
     */
    fun scanDevice(enable: Boolean) {
        Log.d(TAG, "scanDevice : $enable")
        if (fileUploadState == FILE_UPLOAD_STATE_NONE)
                bleUtil.scanLeDevice(enable)
        val scanCallback = Runnable {
            if (connected.value == false) {
                _delayedConnection.postValue(true)
            }
        }
        handler.postDelayed(scanCallback, 1000*15)
    }

    /**
     * Resets connected, delayedConnection and isNeedFwUpdate as well as closing the link.
     */
    fun disconnectDevice() {
        Log.d(TAG, "disconnectDevice")
        bleUtil.disconnectDevice()
        _delayedConnection.postValue(false)
        _connected.postValue(false)
        _isNeedFwUpdate.postValue(false)
    }

    fun writeInfoToDevice(hexString: String) {
        bleUtil.writeValue(hexString)
    }

    /**
     * Counts taps on the app info row. The eleventh tap turns on debug mode, and btSetting resets
     * the count.
     */
    var debugCount = 0

    /**
     * Shared click handler for the bound views; each branch sends one command or toggles one
     * panel.
     */
    fun onClick(view: View) {
        when (view.id) {
            // Tapping the dimmed background closes settings, but leaves the firmware panel open
            // while an upload runs.
            R.id.vDimm -> {
                if (fileUploadState == FILE_UPLOAD_STATE_NONE) {
                    _fwVisible.postValue(false)
                }
                _settingVisible.postValue(false)
            }

            // toolbar navigation setting fw
            R.id.btFw -> {
                // Nothing happens before both values exist; the panel toggles only while
                // connected.
                if (_fwVisible.value == null || connected.value == null)
                    return
                if (connected.value!!) {
                    _fwVisible.value = !(_fwVisible.value!!)
                }
            }
            R.id.btSetting -> {
                _settingVisible.value?.let {
                    _settingVisible.value = !it
                    debugCount = 0
                    _debugMode.postValue(false)
                }
            }
            R.id.btClose -> {
                _isShowOpensource.postValue(false)
                _isShowTerms.postValue(false)
            }

            // main button binding
            R.id.tvTab1 -> {
                // The three tabs send CATEGORY_MODE with NUMBER_START, 98 and 99 in hex.
                writeInfoToDevice(WRITE_SOURCE + CATEGORY_MODE + Integer.toHexString(NUMBER_START))
            }
            R.id.tvTab2 -> {
                writeInfoToDevice(WRITE_SOURCE + CATEGORY_MODE + Integer.toHexString(98))
            }
            R.id.tvTab3 -> {
                writeInfoToDevice(WRITE_SOURCE + CATEGORY_MODE + Integer.toHexString(99))
            }

            R.id.btElecMinus -> {
                // Picks the ModeStatus of the current tab; both !! throw if no packet has set the
                // tab or the mode yet.
                val currentMode = arrayOf(mode1.value, mode2.value, mode3.value)[currentTab.value!!]!!
                val currentLevelInt = currentMode.current
                // The electric level t is sent as NUMBER_START+3+t. Example: level 3 sends
                // NUMBER_START+5 (level 2); at level 1, nothing is sent.
                if (currentLevelInt-1 >= 1)
                    writeInfoToDevice(WRITE_SOURCE + CATEGORY_ELECTRIC + Integer.toHexString(currentLevelInt+NUMBER_START-1+3))
            }
            R.id.btElecPlus -> {
                val currentMode = arrayOf(mode1.value, mode2.value, mode3.value)[currentTab.value!!]!!
                val currentLevelInt = currentMode.current
                // Example: level 1 sends NUMBER_START+5 (level 2); at level 3, nothing is sent.
                if (currentLevelInt+1 <= 3)
                    writeInfoToDevice(WRITE_SOURCE + CATEGORY_ELECTRIC + Integer.toHexString(currentLevelInt+NUMBER_START+1+3))
            }
            R.id.btVibMinus -> {
                val currentMode = arrayOf(mode1.value, mode2.value, mode3.value)[currentTab.value!!]!!
                val currentLevelInt = currentMode.motorSpeed
                // Steps the speed down by 2. Example: speed 6 sends the hex of 103; any speed
                // below 3 sends the hex of 97.
                if (currentLevelInt-2 >= 1)
                    writeInfoToDevice(WRITE_SOURCE + CATEGORY_VIBRATION + Integer.toHexString(currentLevelInt+96-1+2))
                else
                    writeInfoToDevice(WRITE_SOURCE + CATEGORY_VIBRATION + Integer.toHexString(96+1))
            }
            R.id.btVibPlus -> {
                val currentMode = arrayOf(mode1.value, mode2.value, mode3.value)[currentTab.value!!]!!
                val currentLevelInt = currentMode.motorSpeed
                // Steps the speed up by 2. Example: speed 4 sends NUMBER_START+8; speeds 9 and 10
                // fall to the else branch and send the capped NUMBER_START+12.
                if (currentLevelInt+2 <= 10) {
                    writeInfoToDevice(WRITE_SOURCE + CATEGORY_VIBRATION + Integer.toHexString(currentLevelInt + 2 + NUMBER_START + 2))
                }
                else if (currentLevelInt+2 >= 10)   // motor max is 10
                    writeInfoToDevice(WRITE_SOURCE + CATEGORY_VIBRATION + Integer.toHexString(10+NUMBER_START+2))
            }

            // LED buttons 1 to 3 send NUMBER_START plus the button number, but only once the
            // current mode is known.
            R.id.btLED1 -> {
                onClickLEDButton(1)
            }
            R.id.btLED2 -> {
                onClickLEDButton(2)
            }
            R.id.btLED3 -> {
                onClickLEDButton(3)
            }
            R.id.btLEDOnOff -> {
                onClickLEDOnOff()
            }

            // Direct level buttons send fixed values 98, 99 and 100 in hex, with no check against
            // the current mode.
            R.id.btElectric1 -> {
                writeInfoToDevice(WRITE_SOURCE + CATEGORY_ELECTRIC + Integer.toHexString(98))
            }
            R.id.btElectric2 -> {
                writeInfoToDevice(WRITE_SOURCE + CATEGORY_ELECTRIC + Integer.toHexString(99))
            }
            R.id.btElectric3 -> {
                writeInfoToDevice(WRITE_SOURCE + CATEGORY_ELECTRIC + Integer.toHexString(100))
            }
            R.id.btVib1 -> {
                writeInfoToDevice(WRITE_SOURCE + CATEGORY_VIBRATION + Integer.toHexString(98))
            }
            R.id.btVib2 -> {
                writeInfoToDevice(WRITE_SOURCE + CATEGORY_VIBRATION + Integer.toHexString(99))
            }

            // Setting View

            R.id.btFwUpdate -> {
                // Asks the screen to confirm an update only when the last packet reported an old
                // version.
                if (isNeedFwUpdate.value!!)
                    eventCallback?.confirmFwUpdate()
                else
                    eventCallback?.notNeedUpdate()
            }
            R.id.layoutFwReset -> {
                eventCallback?.confirmReset()
            }
            R.id.layoutSourceLicense -> {
                _isShowOpensource.postValue(true)
            }
            R.id.layoutTerms -> {
                _isShowTerms.postValue(true)
            }

            R.id.layoutSettingAppInfo -> {
                // Because the check is > 10, debug mode turns on at the eleventh tap and stays on
                // for every later tap until settings is toggled.
                debugCount++
                if (debugCount > 10) {
                    _debugMode.postValue(true)
                }
            }
        }
    }

    /**
     * Sends CATEGORY_SAVE with the hex of 100 over the control link.
     */
    fun fwReset() {
        val normalReset = WRITE_SOURCE + CATEGORY_SAVE + Integer.toHexString(100)
        writeInfoToDevice(normalReset)
    }

    /**
     * The state is set to READY before the write, so when the device echoes the command back,
     * tryFirmwareUpdate finds READY.
     */
    fun startFirmwareUpdate() {
        fileUploadState = FILE_UPLOAD_STATE_READY
        if (firmwareUpdateType == FIRMWARE_UPDATE_FIRM_ONLY) {
            val startFirm = WRITE_SOURCE_FW + CATEGORY_FW_UPDATE + Integer.toHexString(98)
            writeInfoToDevice(startFirm)
        } else if (firmwareUpdateType == FIRMWARE_UPDATE_AUDIO){
            val startFirm = WRITE_SOURCE_FW + CATEGORY_FW_UPDATE + Integer.toHexString(NUMBER_START)
            writeInfoToDevice(startFirm)
        }
    }


    /**
     * Example: LED 2 sends the hex of NUMBER_START+2.
     */
    private fun onClickLEDButton(led: Int) {
        val currentMode = arrayOf(mode1, mode2, mode3)
        if (currentTab.value != null && currentMode[currentTab.value!!].value != null) {
            writeInfoToDevice(WRITE_SOURCE + CATEGORY_LED + Integer.toHexString(led+NUMBER_START))
        }
    }

    /**
     * A lit LED is switched off with NUMBER_START, saving the user-mode color first. An unlit one
     * is switched on with the tab's preset, and user mode sends NUMBER_START plus the saved color.
     */
    private fun onClickLEDOnOff() {
        val currentMode = arrayOf(mode1, mode2, mode3)
        if (currentTab.value != null) {
            val currentModeInt = currentTab.value!!
            if (currentMode[currentModeInt].value != null) {
                if (currentMode[currentModeInt].value!!.led != 0) {
                    if (currentModeInt == TAB_USERMODE)    // save custom LED color
                        userModeLedColor = currentMode[currentModeInt].value!!.led
                    writeInfoToDevice(WRITE_SOURCE + CATEGORY_LED + Integer.toHexString(NUMBER_START))     // off
                } else {
                    when (currentModeInt) {
                        TAB_FACIAL -> { writeInfoToDevice(WRITE_SOURCE + CATEGORY_LED + Integer.toHexString(98)) }
                        TAB_WHITENING -> { writeInfoToDevice(WRITE_SOURCE + CATEGORY_LED + Integer.toHexString(100)) }
                        TAB_ION -> { writeInfoToDevice(WRITE_SOURCE + CATEGORY_LED + Integer.toHexString(99)) }
                        TAB_USERMODE -> { writeInfoToDevice(WRITE_SOURCE + CATEGORY_LED + Integer.toHexString(NUMBER_START+userModeLedColor)) }
                    }
                }
            }
        }
    }

    /**
     * Closes one overlay per press, in this order: open-source, terms, the firmware panel (except
     * during an upload), then settings. Returns true only when none was open.
     */
    fun onBackPressed() : Boolean {
        if (isShowOpensource.value != null && isShowOpensource.value == true) {
            _isShowOpensource.postValue(false)
        } else if (isShowTerms.value != null && isShowTerms.value == true) {
            _isShowTerms.postValue(false)
        } else if (fileUploadState == FILE_UPLOAD_STATE_NONE && fwVisible.value != null && fwVisible.value == true) {
            _fwVisible.postValue(false)
        } else if (settingVisible.value != null && settingVisible.value == true) {
            _settingVisible.postValue(false)
        } else
            return true
        return false
    }


    // Callback Objects

    // Timeout check for 3 sec when state changes to connected
    val timeoutCheckHandler = object : Handler() {
        // Runs three seconds after the first packet and reschedules itself while new packets keep
        // arriving. It stops for good once disconnected or when an upload is in progress; the next
        // first packet arms it again.
        override fun handleMessage(msg: Message) {
            Log.d(TAG, "timeoutCheckHandler handleMessage" )
            if (connected.value != true)
                return
            if (fileUploadState == FILE_UPLOAD_STATE_NONE) {
                if (timeoutCheckSeq == lastTimeoutCheckSeq) {  // no data received since last check: disconnect device and reset connected UI
                    Log.d(TAG, "timeoutCheckHandler Timeout" )
                    eventCallback?.unExpectedDisconnect()
                    // disconnectDevice posts connected = false before scanDevice restarts the scan
                    // for the device.
                    disconnectDevice()
                    scanDevice(true)
                    _fwVisible.postValue(false)
                    _settingVisible.postValue(false)

                } else {
                    // Recording the count here means the next run checks only the packets from the
                    // last three seconds.
                    lastTimeoutCheckSeq = timeoutCheckSeq
                    sendEmptyMessageDelayed(0,3000)   // 3 sec timeout for disconnected
                }
            }
        }
    }

    /**
     * Shared by the audio and firmware uploads; fileUploadState decides what a completion means.
     */
    private val fwUpgradeCallback: FwUpgradeConsole.FwUpgradeCallback = object : FwUpgradeConsole.FwUpgradeCallback {
        override fun onLoadFwProgressUpdate(console: FwUpgradeConsole?, fw: FwFileDescriptor?, totByteSent: Long) {
            // The total is reset from each file's length, so progress starts over for the firmware
            // stage.
            _fwUpdateTotal.postValue(fw!!.length)
            // The posted "current" is the bytes sent so far. Example: length 1000, 250 sent gives
            // 250 of 1000.
            _fwUpdateCurrent.postValue(totByteSent)
        }

        override fun onLoadFwComplete(console: FwUpgradeConsole?, fw: FwFileDescriptor?) {
            // After the audio stage, it searches again using the node's tag and drops the current
            // node. The newly posted node is the one updateFirmware then reads.
            if (fileUploadState == FILE_UPLOAD_STATE_AUDIO) {
                val connectedCallback = object : BleOTAUtil.ConnectedCallback {
                    override fun onConnected(node: Node, type: Int, version: FwVersion) {
                        Log.d(TAG, "BleOTAUtil.ConnectedCallback")
                        _fwUpdateConnectedNode.postValue(node)
                    }
                }
                fwUpdateConnectedNode.value?.let {
                    bleOTAUtil.searchAndConnect(it.tag, connectedCallback, updateScanFailedCallback)
                    it.disconnect()
                }
            }
            else if (fileUploadState == FILE_UPLOAD_STATE_FIRMWARE) {
                // After the firmware stage, it clears the progress and the node, hides the panel
                // and rescans for the control link.
                eventCallback?.uploadComplete()
                fileUploadState = FILE_UPLOAD_STATE_NONE
                scanDevice(true)
                bleOTAUtil.reset()
                _fwUpdateCurrent.postValue(null)
                _fwUpdateTotal.postValue(null)
                _fwUpdateConnectedNode.postValue(null)
                _fwVisible.postValue(false)
            }
        }

        override fun onLoadFwError(console: FwUpgradeConsole?, fw: FwFileDescriptor?, error: Int) {
            Log.d(TAG, "upload error callback : " + error)
            // Any upload error ends the whole update through the same teardown as a failed scan.
            exitUpdate()
        }
    }

    /**
     * Common failure teardown: reports updateError, drops the OTA node, returns to NONE, rescans
     * and clears the progress LiveData.
     */
    private fun exitUpdate() {
        eventCallback?.updateError()
        fwUpdateConnectedNode.value?.disconnect()    // disconnect
        fileUploadState = FILE_UPLOAD_STATE_NONE
        scanDevice(true)
        bleOTAUtil.reset()
        _fwUpdateCurrent.postValue(null)
        _fwUpdateTotal.postValue(null)
        _fwUpdateConnectedNode.postValue(null)
        _fwVisible.postValue(false)
    }

    /**
     * Used by both searchAndConnect calls, so a failed search at either stage ends the update.
     */
    val updateScanFailedCallback = object : BleOTAUtil.ScanFailedCallback {
        override fun onScanFailed() {
            Log.e(TAG, "updateScanFailedCallback")
            exitUpdate()
        }
    }

    /**
     * Progress p is sent as NUMBER_START+3+p, the same encoding as the electric plus and minus
     * buttons; progress 0 sends nothing.
     */
    val elecSeekbarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            isSeekbarTracking = false
            val currentProgress = seekBar!!.progress
            if (currentProgress!=0) {
                val cmd = WRITE_SOURCE + CATEGORY_ELECTRIC + Integer.toHexString(3 + NUMBER_START + currentProgress)
                writeInfoToDevice(cmd)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            isSeekbarTracking = true
        }

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }
    }

    val vibSeekbarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            isSeekbarTracking = true
        }

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }

        // Progress 0 sends NUMBER_START; any other p sends the hex of 99+2p. Example: p = 2 sends
        // the hex of 103.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            isSeekbarTracking = false
            val currentProgress = seekBar!!.progress
            if (currentProgress == 0) {
                writeInfoToDevice(WRITE_SOURCE + CATEGORY_VIBRATION + Integer.toHexString(NUMBER_START))
            } else {
                val cmd = WRITE_SOURCE + CATEGORY_VIBRATION + Integer.toHexString(2 + 96 + 1 + (2 * currentProgress))
                writeInfoToDevice(cmd)
            }
        }
    }

    /**
     * The TAB values index the mode arrays, and HEAD_FACIAL to HEAD_SLIMING bound the heads that
     * have full titles and an image.
     */
    companion object {
        val TAG = BleViewModel::class.java.simpleName

        private const val FIRMWARE_UPDATE_FIRM_ONLY = 0
        private const val FIRMWARE_UPDATE_AUDIO = 1
        private const val FILE_UPLOAD_STATE_NONE = 0
        private const val FILE_UPLOAD_STATE_READY = 1
        private const val FILE_UPLOAD_STATE_START = 2
        private const val FILE_UPLOAD_STATE_AUDIO = 3
        private const val FILE_UPLOAD_STATE_FIRMWARE = 4

        /**
         * Reported versions below this value set isNeedFwUpdate to true.
         */
        const val UPDATE_FIRMWARE_VERSION = 1

        const val HEAD_FACIAL = 1
        const val HEAD_SPOT = 2
        const val HEAD_SLIMING = 3
        const val HEAD_MAX = 4
        private const val TAB_FACIAL = 0
        private const val TAB_WHITENING = 1
        private const val TAB_ION = 2
        private const val TAB_USERMODE = 3

    }
}
