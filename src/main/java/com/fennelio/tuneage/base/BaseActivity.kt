/*
 * Provides a generic activity base that inflates a data-binding layout, attaches a view model to
 * it and lets subclasses register observers. onCreate runs the binding setup first, then the
 * subclass's initObserver, then sets the lifecycle owner. Subclasses supply the layout, the
 * binding variable id and the view model class.
 */
package com.fennelio.tuneage.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.fennelio.tuneage.R

abstract class BaseActivity<VB : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {

    lateinit var binding: VB
        protected set

    protected lateinit var viewModel: VM

    protected val TAG: String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before initObserver because binding and viewModel are lateinit, and observers that
        // read them first would throw.
        performDataBinding()
        initObserver()
        // With the activity as lifecycle owner, LiveData expressions in the layout refresh the
        // views while the activity is active.
        binding.lifecycleOwner = this
    }

    private fun performDataBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // Keep a view model that was already set, otherwise obtain one from the provider
        viewModel = if (!::viewModel.isInitialized) ViewModelProviders.of(this).get(getViewModelClass()) else viewModel
        // Puts viewModel into the layout variable named by getBindingVariable;
        // executePendingBindings applies it now instead of on the next frame.
        binding.setVariable(getBindingVariable(), viewModel)
        binding.executePendingBindings()
    }

    fun replaceFragment(fragment: Fragment, tag: String) {
        // Swaps whatever sits in R.id.container and records the transaction on the back stack, so
        // Back restores the previous fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, tag)
            .addToBackStack(null)
            .commit()
    }

    fun startNextActivity(className: Class<*>) {
        startActivity(Intent(this, className))
    }

    protected abstract fun getLayoutId(): Int
    protected abstract fun getBindingVariable(): Int
    protected abstract fun getViewModelClass(): Class<VM>
    protected abstract fun initObserver()
}
