/*
 * Kotlin data-binding adapters exposed as static methods, each passing one XML attribute value
 * straight to the matching ViewPager, View or SeekBar setter.
 */
package com.fennelio.tuneage

import android.view.View
import android.widget.SeekBar
import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

object BindingAdapterUtil {
    @JvmStatic
    @BindingAdapter("setAdapter")
    fun setAdapter(view: ViewPager, baseAdapter: PagerAdapter) {
        view.adapter = baseAdapter
    }

    @JvmStatic
    @BindingAdapter("setOnPageChangedListener")
    fun setPageChangedListener(
        view: ViewPager,
        pageChangeListener: ViewPager.OnPageChangeListener
    ) {
        // This adds to the pager's listener list rather than replacing a listener, so each call to
        // this adapter registers one more listener.
        view.addOnPageChangeListener(pageChangeListener);
    }

    @JvmStatic
    @BindingAdapter("onTouch")
    fun setOnTouch(view: View, onTouchListener: View.OnTouchListener) {
        view.setOnTouchListener(onTouchListener)
    }

    @JvmStatic
    @BindingAdapter("onSeekBarChanged")
    fun setOnSeekBarChanged(
        view: SeekBar,
        onSeekBarChangeListener: SeekBar.OnSeekBarChangeListener
    ) {
        view.setOnSeekBarChangeListener(onSeekBarChangeListener)
    }
}
