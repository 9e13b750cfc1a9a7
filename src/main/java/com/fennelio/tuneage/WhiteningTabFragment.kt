/*
 * Binds the whitening tab layout to BleViewModel through BR.viewmodel.
 */
package com.fennelio.tuneage

import com.fennelio.tuneage.base.BaseFragment
import com.fennelio.tuneage.databinding.LayoutTabWhiteningBinding

class WhiteningTabFragment : BaseFragment<LayoutTabWhiteningBinding, BleViewModel>() {
    override val bindingVariable: Int
        get() = BR.viewmodel

    override val layoutId: Int
        get() = R.layout.layout_tab_whitening

    override fun getViewModel(): Class<BleViewModel> =
        BleViewModel::class.java

    /**
     * This registers no observers, so the layout reads the view model only through binding.
     */
    override fun initObserver() {
        viewModel.run {

        }
    }
}
