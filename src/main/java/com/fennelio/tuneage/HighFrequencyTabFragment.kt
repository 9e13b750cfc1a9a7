/*
 * Binds the high-frequency tab layout to BleViewModel through BR.viewmodel.
 */
package com.fennelio.tuneage

import com.fennelio.tuneage.base.BaseFragment
import com.fennelio.tuneage.databinding.LayoutTabHighFreqencyBinding

class HighFrequencyTabFragment : BaseFragment<LayoutTabHighFreqencyBinding, BleViewModel>() {
    override val bindingVariable: Int
        get() = BR.viewmodel

    override val layoutId: Int
        get() = R.layout.layout_tab_high_freqency

    override fun getViewModel(): Class<BleViewModel> =
        BleViewModel::class.java

    /**
     * This registers no observers, so the layout reads the view model only through the binding
     * variable.
     */
    override fun initObserver() {
        viewModel.run {

        }
    }
}
