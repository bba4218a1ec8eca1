package com.velvoza.lottery.app.features.landing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.hwangjr.rxbus.annotation.Subscribe
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseActivity
import com.velvoza.lottery.app.features.calender.CalenderFragment
import com.velvoza.lottery.app.features.home.HomeFragment
import com.velvoza.lottery.app.features.profile.ProfileFragment
import com.velvoza.lottery.app.features.result.ResultFragment
import com.velvoza.lottery.app.features.wallet.WalletFragment
import com.velvoza.lottery.data.model.NavigationEvent
import com.velvoza.lottery.databinding.ActivityLandingBinding
import com.velvoza.lottery.utils.Constants

/**
 * The main screen: five tabs in Constants.NAV_* order under a bottom bar. The shown tab is
 * replaced on every switch, so each tab is resumed (and refreshes) whenever it becomes visible.
 */
class LandingActivity : BaseActivity() {

    private lateinit var binding: ActivityLandingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // indexOf turns the menu id back into its NAV_* position. An id not in TAB_ITEMS gives -1,
        // which tab() shows as Home. Returning true marks the item selected.
        binding.bnv.setOnItemSelectedListener { item ->
            showTab(TAB_ITEMS.indexOf(item.itemId))
            true
        }
        // This runs only on first creation. After recreation, the fragment manager restores the
        // tab that was shown.
        if (savedInstanceState == null) {
            select(intent.getIntExtra(EXTRA_POSITION, Constants.NAV_HOME))
        }
    }

    /**
     * Posted by Home's shortcuts (2D/3D results, calendar, profile).
     */
    @Subscribe
    fun onNavigationEvent(event: NavigationEvent) {
        select(event.position)
    }

    private fun select(position: Int) {
        // Setting the selected item runs the listener above, so showTab does the switch. A
        // position outside 0..4 throws IndexOutOfBoundsException.
        binding.bnv.selectedItemId = TAB_ITEMS[position]
    }

    private fun showTab(position: Int) {
        // replace removes the previous tab's fragment, so every switch shows a newly built one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, tab(position))
            .commit()
    }

    /**
     * The positions must follow TAB_ITEMS order. Any other value, including -1, falls through to
     * Home.
     */
    private fun tab(position: Int): Fragment = when (position) {
        Constants.NAV_WALLET -> WalletFragment.newInstance()
        Constants.NAV_RESULT -> ResultFragment.newInstance()
        Constants.NAV_CALENDAR -> CalenderFragment.newInstance()
        Constants.NAV_PROFILE -> ProfileFragment.newInstance()
        else -> HomeFragment.newInstance()
    }

    companion object {
        private const val EXTRA_POSITION = "position"

        /** The bottom bar's items, in Constants.NAV_* order. */
        private val TAB_ITEMS = listOf(R.id.nav_home, R.id.nav_wallet, R.id.nav_result, R.id.nav_calendar, R.id.nav_profile)

        /**
         * Opens the main screen on [position] (a Constants.NAV_* tab) as a fresh task, so the
         * screens behind it are closed and every tab reflects the current login.
         */
        fun start(context: Context, position: Int = Constants.NAV_HOME) {
            val intent = Intent(context, LandingActivity::class.java)
                .putExtra(EXTRA_POSITION, position)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }
}
