/*
 * Runs the main screen of a Bluetooth LE device session. Each onResume checks location services,
 * Bluetooth enable, Bluetooth on and runtime permissions in that order, then starts a scan and
 * registers event callbacks; onPause stops the scan and disconnects. LiveData observers on the
 * view model fill the tab adapter once the attached head is known, bind a fresh empty adapter on
 * disconnect, move the pager to the chosen tab and show or hide the firmware fragment. View-model
 * events are posted to the UI thread to open modal dialogs, some of which call back into the view
 * model for firmware update or reset.
 */
package com.fennelio.tuneage

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import com.fennelio.tuneage.base.BaseActivity
import com.fennelio.tuneage.databinding.ActivityMainBinding
import com.fennelio.tuneage.tabs.ModeTabAdapter

class MainActivity : BaseActivity<ActivityMainBinding, BleViewModel>() {

    /**
     * Set in onCreate, and observers only receive values once the activity is started, so the !!
     * uses in them find it set. It is replaced on every disconnect, so code must read the field at
     * call time rather than keep a copy.
     */
    var adapter: ModeTabAdapter? = null
    /**
     * Set when the update-error dialog opens and cleared by its OK button, so repeated updateError
     * events open only one dialog.
     */
    var isUpdateErrorPopupShowing = false

    override fun getViewModelClass(): Class<BleViewModel> {
        return BleViewModel::class.java
    }

    override fun initObserver() {
        // Tabs are added only while the adapter is empty, so a repeated head value never
        // duplicates them. HEAD_FACIAL gives three tabs, HEAD_SPOT or HEAD_SLIMING one, and any
        // other value leaves the pager empty until another head arrives.
        viewModel.currentHead.observe(this, object: Observer<Int> {
            override fun onChanged(head: Int?) {
                if (adapter!!.count == 0) {
                    when (head) {
                        BleViewModel.HEAD_FACIAL -> {
                            adapter!!.addFragment(HighFrequencyTabFragment())
                            adapter!!.addFragment(WhiteningTabFragment())
                            adapter!!.addFragment(IonMoistureTabFragment())
                            adapter!!.notifyDataSetChanged()
                        }
                        BleViewModel.HEAD_SPOT -> {
                            adapter!!.addFragment(HighFrequencyTabFragment())
                            adapter!!.notifyDataSetChanged()
                        }
                        BleViewModel.HEAD_SLIMING -> {
                            adapter!!.addFragment(HighFrequencyTabFragment())
                            adapter!!.notifyDataSetChanged()
                        }
                    }
                }
            }
        })

        // A false value clears the old adapter and binds a new one with count 0, so the next head
        // value can build tabs again; a true value changes nothing.
        viewModel.connected.observe(this, object: Observer<Boolean> {
            override fun onChanged(connected: Boolean) {
                if (!connected) {
                    adapter!!.clear()
                    adapter = ModeTabAdapter(supportFragmentManager)
                    binding.viewPager.adapter = adapter
                }
            }
        })

        viewModel.currentTab.observe(this, object: Observer<Int?>{
            override fun onChanged(tab: Int?) {
                val viewPager = binding.viewPager
                // Checks the adapter bound to the pager, not the field, and skips moving while
                // there are no tabs. It reads the LiveData value rather than the tab parameter, so
                // a null value throws.
                if (viewPager.adapter!!.count != 0) {
                    viewPager.currentItem = viewModel.currentTab.value!!
                }
            }

        })

        viewModel.fwVisible.observe(this, object: Observer<Boolean> {
            override fun onChanged(visible: Boolean) {
                // The firmware panel is a fragment declared in the layout; the !! throws if that
                // id is absent.
                val fragmentFw = supportFragmentManager.findFragmentById(R.id.fragmentFw)!!
                val transaction = supportFragmentManager.beginTransaction()
                if (visible) transaction.show(fragmentFw) else transaction.hide(fragmentFw)
                transaction.commit()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = ModeTabAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter

        // Hidden at start so the firmware panel appears only after fwVisible delivers true.
        val fragmentFw = supportFragmentManager.findFragmentById(R.id.fragmentFw)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(fragmentFw!!)
        transaction.commit()

        // The power icon animates only when its background is an AnimationDrawable; other
        // drawables stay still.
        val d = binding.ivPower.background
        if (d is AnimationDrawable) {
            d.start()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each failed check opens one prompt and skips scanning in this pass. Returning from the
        // settings screen or the enable request resumes the activity, which runs the chain again
        // from the top.
        if (!checkLocationServicesStatus()) {
            showDialogForLocationServiceSetting()
        } else if (!viewModel.isBluetoothEnabled()) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(enableBtIntent, REQUEST_ENABLE)
        } else if (!viewModel.isBluetoothOn()) {
            showDialogForBluetoothSetting()
        } else {
            // When any permission is missing, it is requested and no scan starts in this pass;
            // scanning begins on a later resume once hasPermissions returns true.
            if (!hasPermissions(this, *PERMISSIONS)) {
                checkPermissions(this)
            } else {
                viewModel.scanDevice(true)
            }
            // The callback is registered on every resume that passes the Bluetooth checks, even
            // when permissions were just requested. Each method hops to the UI thread because the
            // dialogs are built there.
            viewModel.setEventCallback(object: BleViewModel.EventCallback{
                override fun unExpectedDisconnect() {
                    runOnUiThread { showDialogForUnExpectedDisconnect() }
                }

                override fun updateError() {
                    runOnUiThread { showDialogForUpdateError() }
                }

                override fun uploadComplete() {
                    runOnUiThread { showDialogForUploadComplete() }
                }

                override fun notNeedUpdate() {
                    runOnUiThread { showDialogForNotNeedUpdate() }
                }

                override fun confirmFwUpdate() {
                    runOnUiThread { showDialogForConfirmUpdate() }
                }

                override fun confirmReset() {
                    runOnUiThread { showDialogForReset() }
                }
            })
        }
    }

    private fun checkPermissions(activity: Activity) {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_PERMISSION)
    }

    /**
     * Returns true for a null context or an empty list, and false at the first permission not
     * granted.
     */
    private fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
        if (context != null) {
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }

    private fun showDialogForLocationServiceSetting() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.loc_on_popup_title)
        builder.setMessage(R.string.loc_on_popup_desc)
        builder.setCancelable(false)
        builder.setPositiveButton(
            R.string.setting
        ) { dialog: DialogInterface?, which: Int ->
            val callGPSSettingIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // Request code 0 is used here and in the Bluetooth prompt; only the resume that
            // follows the return matters.
            startActivityForResult(callGPSSettingIntent, 0)
        }
        builder.setNegativeButton(
            R.string.exit
        ) { dialog: DialogInterface?, which: Int -> finish() }
        builder.create().show()
    }

    private fun showDialogForBluetoothSetting() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.bluetooth_on_popup_title)
        builder.setMessage(R.string.bluetooth_on_popup_desc)
        builder.setCancelable(false)
        builder.setPositiveButton(
            R.string.setting
        ) { dialog: DialogInterface?, which: Int ->
            val callBTSettingIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(callBTSettingIntent, 0)
        }
        builder.setNegativeButton(
            R.string.exit
        ) { dialog: DialogInterface?, which: Int -> finish() }
        builder.create().show()
    }

    fun showDialogForUnExpectedDisconnect() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.unexpected_disconnect)
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.ok) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
        builder.create().show()
    }

    fun showDialogForUpdateError() {
        // Drops the call while a previous error dialog is still open.
        if (isUpdateErrorPopupShowing) {
            return
        }
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.update_error)
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.ok) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
            // Only the OK button clears the flag, and the dialog cannot be cancelled, so the flag
            // stays true until the user confirms.
            isUpdateErrorPopupShowing = false
        }
        builder.create().show()
        isUpdateErrorPopupShowing = true
    }

    fun showDialogForUploadComplete() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.update_complete)
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.ok) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
        builder.create().show()
    }

    fun showDialogForNotNeedUpdate() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.not_need_update)
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.ok) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
        builder.create().show()
    }

    fun showDialogForConfirmUpdate() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.update_title))
        // Formats the current firmware version from the view model into the message.
        builder.setMessage(getString(R.string.update_desc, viewModel.fwVersionCurrent.value))
        // Unlike the other prompts this dialog is cancelable; only the positive button starts the
        // firmware update.
        builder.setPositiveButton(R.string.update) { dialog: DialogInterface?, which: Int ->
            viewModel.startFirmwareUpdate()
        }
        builder.setNegativeButton(R.string.cancel
        ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }

        builder.create().show()
    }

    private fun showDialogForExit() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.exit_popup)
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.ok) { dialog: DialogInterface?, which: Int -> finish() }
        builder.setNegativeButton(R.string.cancel
        ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
        builder.create().show()
    }

    fun showDialogForReset() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.reset_confirm)
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.ok
        ) { dialog: DialogInterface?, which: Int ->
            viewModel.fwReset()
            Toast.makeText(this@MainActivity, R.string.reset_complete, Toast.LENGTH_SHORT).show()
        }
        builder.setNegativeButton(R.string.cancel
        ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
        builder.create().show()
    }

    override fun getBindingVariable(): Int {
        return BR.viewmodel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    fun checkLocationServicesStatus(): Boolean {
        // Location counts as on when either the GPS or the network provider is enabled.
        val lm = getSystemService(LOCATION_SERVICE) as LocationManager
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
    }

    override fun onPause() {
        super.onPause()
        // Uses the same permission test that gated scanDevice(true) in onResume, so stop and
        // disconnect run only when the scan could have started.
        if (hasPermissions(this, *PERMISSIONS)) {
            viewModel.scanDevice(false)
            viewModel.disconnectDevice()
        }
    }

    override fun onBackPressed() {
        // The view model decides whether the back press falls through to here. When it does, a
        // connected session asks for confirmation, a disconnected one finishes at once, and a null
        // connected value does nothing.
        if (viewModel.onBackPressed()) {
            viewModel.connected.value?.let { if (it) showDialogForExit() else finish() }
        }
    }

    companion object {
        /**
         * REQUEST_ENABLE tags the Bluetooth enable request from onResume, and REQUEST_PERMISSION
         * tags the runtime permission request.
         */
        private const val REQUEST_ENABLE = 1
        private const val REQUEST_PERMISSION = 2
        /**
         * hasPermissions checks these together, and if any one is missing, checkPermissions
         * requests all three.
         */
        val PERMISSIONS = arrayOf(
            Manifest.permission.BLUETOOTH,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
