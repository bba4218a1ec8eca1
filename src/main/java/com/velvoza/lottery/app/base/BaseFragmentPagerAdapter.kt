package com.velvoza.lottery.app.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages and their tab titles, in the order they are added. Only the visible page is resumed.
 */
open class BaseFragmentPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragmentList = ArrayList<Fragment>()
    private val titleList = ArrayList<String>()

    /**
     * Both lists are appended together, so each title keeps the same index as its page.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        titleList.add(title)
    }

    /**
     * This returns the adapter's own list, not a copy, so changes made through it change the
     * titles it reports.
     */
    fun getTitleList(): ArrayList<String> = titleList

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount(): Int = fragmentList.size

    override fun getPageTitle(position: Int): CharSequence = titleList[position]
}
