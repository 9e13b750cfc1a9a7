/*
 * Binds the ion-moisture tab layout to BleViewModel through BR.viewmodel.
 */
package com.fennelio.tuneage

import com.fennelio.tuneage.base.BaseFragment
import com.fennelio.tuneage.databinding.LayoutTabIonMoistureBinding

class IonMoistureTabFragment : BaseFragment<LayoutTabIonMoistureBinding, BleViewModel>() {
    override val bindingVariable: Int
        get() = BR.viewmodel

    override val layoutId: Int
        get() = R.layout.layout_tab_ion_moisture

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
