/*
 * Entry screen that first runs checkHash and then asks Play Core whether an immediate in-app
 * update is available. If one is, the store's update flow takes over, and its result returns to
 * onActivityResult under REQUEST_IN_APP_UPDATE. If not, or if the query fails, the view model
 * copies the firmware assets and starts a two-second timer. The timer calls back through
 * TimerCallback, which opens MainActivity.
 */
package com.fennelio.tuneage

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.fennelio.tuneage.base.BaseActivity
import com.fennelio.tuneage.databinding.ActivitySplashBinding

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>(),
    SplashViewModel.TimerCallback {

    companion object {
        const val REQUEST_IN_APP_UPDATE = 0
    }

    override fun getBindingVariable(): Int = BR.viewmodel

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getViewModelClass(): Class<SplashViewModel> =
        SplashViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!checkHash()) {
            Toast.makeText(
                this,
                R.string.cracked_app_msg,
                Toast.LENGTH_SHORT
            ).show()
            finish()
        } else
            tryInAppUpdate()
    }

    override fun initObserver() {

    }

    override fun onTimerCallback() {
        startNextActivity(MainActivity::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, including a user cancel, closes the app. On RESULT_OK,
        // nothing here copies the files or starts the timer.
        if (requestCode == REQUEST_IN_APP_UPDATE && resultCode != RESULT_OK) {
            Toast.makeText(
                this,
                R.string.app_update_failed_msg,
                Toast.LENGTH_SHORT
            ).show()
            finish()
        }
    }

    private fun tryInAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Both conditions must hold, so a flexible-only update or no update at all falls through
        // to the normal start-up.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    REQUEST_IN_APP_UPDATE
                )
            } else {
                viewModel.copyFwFiles()
                viewModel.startSplashTimer(this)
            }
        }
        // Without an answer from the store (no service, no network) the app goes on as it does
        // with no update.
        appUpdateInfoTask.addOnFailureListener {
            viewModel.copyFwFiles()
            viewModel.startSplashTimer(this)
        }
    }

    fun checkHash(): Boolean {
        // This returns true unconditionally, so onCreate always goes on to tryInAppUpdate.
        return true
    }

}
