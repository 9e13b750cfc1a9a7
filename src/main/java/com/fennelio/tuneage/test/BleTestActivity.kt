/*
 * A test screen that checks Bluetooth and location permission each time it resumes and turns
 * button taps into command strings. On create it binds the layout to a view model and fetches the
 * device's Bluetooth adapter. On resume it asks the user to turn Bluetooth on and requests fine
 * location, and it closes if that is refused. A tap is looked up in a table of button ids: the row
 * picks a category, the column picks a character, and the joined string is logged. On pause any
 * open GATT connection is disconnected.
 */
package com.fennelio.tuneage.test

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fennelio.tuneage.BleViewModel
import com.fennelio.tuneage.R
import com.fennelio.tuneage.ble.BleUtil.Companion.CATEGORY_ELECTRIC
import com.fennelio.tuneage.ble.BleUtil.Companion.CATEGORY_FW
import com.fennelio.tuneage.ble.BleUtil.Companion.CATEGORY_HEAD
import com.fennelio.tuneage.ble.BleUtil.Companion.CATEGORY_LED
import com.fennelio.tuneage.ble.BleUtil.Companion.CATEGORY_MODE
import com.fennelio.tuneage.ble.BleUtil.Companion.CATEGORY_SAVE
import com.fennelio.tuneage.ble.BleUtil.Companion.CATEGORY_VIBRATION
import com.fennelio.tuneage.ble.BleUtil.Companion.NUMBER_START
import com.fennelio.tuneage.databinding.ActivityTestBinding

class BleTestActivity : AppCompatActivity() {

    private var bluetoothAdapter : BluetoothAdapter? = null
    private var gatt : BluetoothGatt? = null
    private var handler : Handler? = null
    private var viewModel : BleViewModel? = null

    private var mScanning: Boolean = false

    /**
     * Row i of this table lines up with entry i of the category list below, and rows differ in
     * length, so the column index alone gives the character.
     */
    private var btArrays = arrayOf(
        arrayOf(R.id.btHeadInfo, R.id.btFWVersion),
        arrayOf(R.id.btMode1, R.id.btMode2, R.id.btMode3, R.id.btMode4),
        arrayOf(R.id.btElectric1, R.id.btElectric2, R.id.btElectric3, R.id.btElectric4, R.id.btElectric5, R.id.btElectric6),
        arrayOf(R.id.btLED1, R.id.btLED2, R.id.btLED3, R.id.btLED4),
        arrayOf(R.id.btVib1, R.id.btVib2, R.id.btVib3, R.id.btVib4, R.id.btVib5),
        arrayOf(R.id.btMC1, R.id.btMC2, R.id.btMC3),
        arrayOf(R.id.btFW1, R.id.btFW2))

    /**
     * Seven categories, one for each row of the button table; reordering either list changes which
     * category a button sends.
     */
    private var categoryArray = arrayOf(CATEGORY_HEAD, CATEGORY_MODE, CATEGORY_ELECTRIC, CATEGORY_LED, CATEGORY_VIBRATION, CATEGORY_SAVE, CATEGORY_FW)

    companion object{
        private const val REQUEST_ENABLE_BT = 1
        private const val REQUEST_PERMISSION_BT = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The provider keeps the instance across a configuration change and clears it when the
        // screen finishes.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(BleViewModel::class.java)
        val binding : ActivityTestBinding = DataBindingUtil.setContentView(this, R.layout.activity_test)
        // Needed so that LiveData the layout reads through the view model is observed with this
        // screen's lifecycle.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel

        // The adapter is null on a device without Bluetooth, and onResume treats that the same as
        // Bluetooth being off.
        bluetoothAdapter = (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        handler = Handler()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from the enable dialog with Bluetooth still off
        // shows the dialog again.
        bluetoothAdapter?.let{ adapter ->
            if ( !adapter.isEnabled )    startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT)
        } ?: startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT)

        if ( ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED )
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_PERMISSION_BT)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty result means the request was interrupted; it is treated like a denial, and the
        // screen closes.
        if ( requestCode == REQUEST_PERMISSION_BT &&
            ( grantResults.isEmpty() || (grantResults[0] != PackageManager.PERMISSION_GRANTED) ) )
            finish()
    }

    override fun onPause() {
        super.onPause()

        bluetoothAdapter?.let { adapter ->
            adapter.isEnabled
        }

        // Disconnecting here keeps a connection from outliving the visible screen, and clearing
        // the field stops a later pause from disconnecting it again.
        gatt?.let {
            if ( gatt != null ) {
                gatt?.disconnect()
                gatt = null
            }
        }
    }

    fun onClick(view:View) {

        var categoryStr : String? = null
        var completeCommand : String? = null
        // A fixed prefix placed before the category; it is the same for every button.
        var checkSum : String = "31"
        var character : Int? = null

        // Every cell is checked without stopping at the first match, so if an id appeared twice,
        // the last matching cell would decide the command.
        for ( i in btArrays.indices )
            for ( j in btArrays[i].indices )
                if ( view.id == btArrays[i][j] ) {
                    categoryStr = categoryArray[i]
                    // The code of 'a' plus j, appended in hex like the category.
                    character = (j + NUMBER_START)
                }
        // Example: the first button of the first row gives "31" + "41" + "61" = "314161". If no
        // button matches, "null" is appended twice.
        completeCommand = checkSum + categoryStr + character?.let { Integer.toHexString(it) }

        // 개별 데이터 계산 가능한 CheckSum 생성해야함.
        Log.d("onClick", "Write Characteristic : $completeCommand")
    }
}
