package com.fennelio.tuneage

import com.fennelio.tuneage.base.BaseFragment
import com.fennelio.tuneage.databinding.LayoutTabWhiteningBinding

class WhiteningTabFragment : BaseFragment<LayoutTabWhiteningBinding, BleViewModel>() {
    /**
     * Every screen here uses binding variable id 3, and it must match the id the layout declares.
     */
    override val bindingVariable: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.layout_tab_whitening

    override fun getViewModel(): Class<BleViewModel> =
        BleViewModel::class.java

    override fun initObserver() {
        viewModel.run {

        }
    }
}
