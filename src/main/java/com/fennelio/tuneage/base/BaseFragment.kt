/*
 * Provides a fragment base that inflates a data-binding layout and binds a view model scoped to
 * the hosting activity. Fragments and the host activity that ask for the same view model class
 * therefore share one instance. onCreateView binds first, then calls initObserver, then sets the
 * lifecycle owner.
 */
package com.fennelio.tuneage.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

abstract class BaseFragment<VB : ViewDataBinding, VM : ViewModel> : Fragment() {

    lateinit var binding: VB
        protected set

    lateinit var viewModel: VM
        protected set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = performDataBinding(inflater, container)
        // Called after binding and viewModel are assigned, so subclass observers can use both.
        initObserver()
        binding.lifecycleOwner = this
        return view
    }

    private fun performDataBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Keep a view model that was already set, otherwise share the hosting activity's one
        viewModel = if (!::viewModel.isInitialized) ViewModelProviders.of(
            activity!!
        ).get(getViewModel()) else viewModel
        binding.setVariable(bindingVariable, viewModel)
        binding.executePendingBindings()
        return binding.root
    }

    protected abstract val layoutId: Int
    protected abstract val bindingVariable: Int
    protected abstract fun getViewModel(): Class<VM>
    protected abstract fun initObserver()
}
