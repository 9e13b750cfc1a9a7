/*
 * Feeds a view pager the fragments from a list, in the order they were added; the page count and
 * each page come straight from that list.
 */
package com.fennelio.tuneage.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ModeTabAdapter : FragmentPagerAdapter {

    private val fragmentList : ArrayList<Fragment> = arrayListOf()

    /**
     * Only the page on screen is moved to the resumed state; the other pages stay started.
     */
    constructor(fragmentManager: FragmentManager) : super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {}

    fun addFragment(fragment : Fragment) {
        fragmentList.add(fragment)
    }

    fun clear() {
        fragmentList.clear()
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList.get(position)
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

}
