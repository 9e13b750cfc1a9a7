/*
 * Shows firmware-update progress and version status from BleViewModel's LiveData on a bound
 * layout. Once a connected node is posted, it calls handleFileUploadState and seeds the bar at 15
 * and the label at 1%. Later byte counts fill the remaining 85% of the bar, while the label shows
 * the true percent. A boolean flag picks the button title, and onCreate keeps the window awake.
 */
package com.fennelio.tuneage

import android.os.Bundle
import android.os.PowerManager
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.fennelio.tuneage.base.BaseFragment
import com.fennelio.tuneage.databinding.LayoutFwBinding

class FwOtaUpdateFragment : BaseFragment<LayoutFwBinding, BleViewModel>() {

    companion object {
        /**
         * The bar reserves its first 15% for the connection stage, so upload progress fills only
         * the other 85%.
         */
        private const val UI_MAX_VISIBLE_PERCENT = 0.85
        private const val UI_MIN_VISIBLE_PERCENT = 0.15
    }

    var wakeLock: PowerManager.WakeLock? = null

    override val bindingVariable: Int
        get() = BR.viewmodel

    override val layoutId: Int
        get() = R.layout.layout_fw

    override fun getViewModel(): Class<BleViewModel> =
        BleViewModel::class.java

    override fun initObserver() {
        viewModel.run {
            // The observers use the activity as lifecycle owner, so they follow the activity's
            // life rather than the fragment view's, and activity!! throws if the fragment is
            // detached.
            fwUpdateConnectedNode.observe(activity!!, Observer { node ->
                if (node != null) {
                    handleFileUploadState()
                    binding.run {
                        progressUpdate.progress = 15
                        tvFwPercent.text = "1%"
                    }
                }
            })

            fwUpdateCurrent.observe(activity!!, Observer {
                if (fwUpdateTotal.value != null && fwUpdateCurrent.value != null) {
                    // Example: 50 of 100 gives 0.5 × 0.85 + 0.15 = 0.575, which times 100
                    // truncates to 57; 0 gives 15, and 100 of 100 gives 100.
                    val progressUi =
                        ((it.toFloat() / fwUpdateTotal.value!!.toFloat()) * UI_MAX_VISIBLE_PERCENT + UI_MIN_VISIBLE_PERCENT).times(
                            100
                        ).toInt()
                    // The label uses the unscaled ratio, so 50 of 100 shows 50% while the bar sits
                    // at 57.
                    val progressFw =
                        ((it.toFloat() / fwUpdateTotal.value!!.toFloat()) * 100).toInt()
                    binding.run {
                        progressUpdate.progress = progressUi
                        tvFwPercent.text = String.format("%d%%", progressFw)
                    }
                }
            })

            isNeedFwUpdate.observe(activity!!, Observer {
                if (it) {
                    binding.btFwUpdate.setTitle(R.string.update_version)
                } else {
                    binding.btFwUpdate.setTitle(R.string.newest_version)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Keep the screen on while the activity is in foreground
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

}
