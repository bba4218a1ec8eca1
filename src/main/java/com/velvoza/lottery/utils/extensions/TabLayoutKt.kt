/*
 * Gives every tab already in the layout a custom TextView titled from the list. It then attaches a
 * listener that restyles tabs as the selection changes. A selected or reselected tab gets the bold
 * underline background and secondary text color. An unselected tab goes back to the primary
 * background and grey text. Each event is then passed on to the optional caller listener.
 */
package com.velvoza.lottery.utils.extensions

import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.tabs.TabLayout
import com.velvoza.lottery.R

fun TabLayout.setCustomTypeface(titleList: ArrayList<String>) {
    setCustomTypeface(titleList, null)
}

fun TabLayout.setCustomTypeface(titleList: ArrayList<String>, listener: TabLayout.OnTabSelectedListener?) {
    // Call this after the tabs are added, because only tabs present now get a view. titleList
    // needs at least tabCount entries, or the index throws.
    for (i in 0 until this.tabCount) {
        // Inflated with no parent, and only the tvTab TextView becomes the tab's custom view.
        val tabLayout = LayoutInflater.from(context).inflate(R.layout.item_tab, null)
        val tabView = tabLayout.findViewById<TextView>(R.id.tvTab)
        tabView.text = titleList[i]
        getTabAt(i)?.let {
            it.setCustomView(tabView)
        }
    }

    // The !! throws if the font resource cannot be loaded.
    val typeface = ResourcesCompat.getFont(context, R.font.pyidaungsu_bold)!!
    val typefaceOrigin = ResourcesCompat.getFont(context, R.font.pyidaungsu_bold)!!

    // Styling runs only when a selection event arrives, so tabs keep their inflated look until
    // then.
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.let {
                // Tabs whose custom view is not a TextView skip restyling but are still forwarded.
                if (it.customView is TextView) {
                    (it.customView as TextView).background = ContextCompat.getDrawable(context, R.drawable.bg_btn_underline_bold)
                    (it.customView as TextView).setTextColor(ContextCompat.getColor(context, R.color.secondary))
                }
            }
            listener?.onTabReselected(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let {
                if (it.customView is TextView) {
                    (it.customView as TextView).background = ContextCompat.getDrawable(context, R.color.primary)
                    (it.customView as TextView).setTextColor(ContextCompat.getColor(context, R.color.grey))
                }
            }

            listener?.onTabUnselected(tab)
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                if (it.customView is TextView) {
                    (it.customView as TextView).background = ContextCompat.getDrawable(context, R.drawable.bg_btn_underline_bold)
                    (it.customView as TextView).setTextColor(ContextCompat.getColor(context, R.color.secondary))
                }
            }
            listener?.onTabSelected(tab)
        }
    })
}
