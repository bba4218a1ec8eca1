/*
 * Checks the landing screen. Each tab position given to LandingActivity.start opens its fragment
 * and selects the matching bottom-bar item. The bottom bar and Home's shortcuts switch tabs. When
 * logged out, every login and bet button leads to RegisterLoginActivity. A token the server
 * rejects ends the session and reopens a logged-out Home. Every test builds its screens through
 * StartTest's open, so they are destroyed after the test.
 */
package com.velvoza.lottery.start

import android.content.Intent
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvoza.lottery.R
import com.velvoza.lottery.app.features.calender.CalenderFragment
import com.velvoza.lottery.app.features.home.HomeFragment
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.app.features.profile.ProfileFragment
import com.velvoza.lottery.app.features.registerlogin.RegisterLoginActivity
import com.velvoza.lottery.app.features.result.ResultFragment
import com.velvoza.lottery.app.features.wallet.WalletFragment
import com.velvoza.lottery.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 2 (tabs), job 8 (forced logout) and what every tab shows when logged out. */
class LandingTest : StartTest() {

    @Test
    fun startOpensTheTabAtItsPositionAsAFreshTask() {
        // The index in this list is the position passed to landing and also the menu item that
        // must be selected, so the order must follow the menu of R.id.bnv; for example, position 2
        // expects ResultFragment and the third menu item.
        val tabs = listOf(HomeFragment::class.java, WalletFragment::class.java, ResultFragment::class.java,
            CalenderFragment::class.java, ProfileFragment::class.java)
        tabs.forEachIndexed { position, tab ->
            val screen = landing(position)
            // Comparing javaClass rather than using `is` means a subclass of the expected fragment
            // would fail.
            assertEquals(tab, screen.tab.javaClass)
            val bar = screen.findViewById<BottomNavigationView>(R.id.bnv)
            assertEquals(bar.menu.getItem(position).itemId, bar.selectedItemId)
        }
        // Only the intent is checked here; no activity is built from it, and the shadow's queue
        // gives it up once read.
        LandingActivity.start(app, Constants.NAV_WALLET)
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking with `and flags` lets other flags be set as well; only both of these are
        // required.
        assertEquals(flags, shadowOf(app).nextStartedActivity.flags and flags)
    }

    @Test
    fun theBottomBarAndHomeShortcutsSwitchTabs() {
        logIn(phone = phone)
        val screen = landing()
        assertTrue(screen.tab is HomeFragment)
        screen.selectTab(R.id.nav_wallet)
        assertTrue(screen.tab is WalletFragment)
        screen.selectTab(R.id.nav_profile)
        assertTrue(screen.tab is ProfileFragment)

        // Each pair is a Home view and the tab it should open.
        val shortcuts = listOf(R.id.iv2D3D to ResultFragment::class.java, R.id.ivCalendar to CalenderFragment::class.java,
            R.id.vgProfile to ProfileFragment::class.java)
        for ((shortcut, tab) in shortcuts) {
            // The loop goes back to Home first because the previous shortcut left another tab
            // showing, whose views do not include these shortcuts.
            screen.selectTab(R.id.nav_home)
            screen.click(shortcut)
            assertEquals(tab, screen.tab.javaClass)
        }
    }

    @Test
    fun loggedOutEveryTabAsksToLogIn() {
        // There is no logIn, so the landing opens in the logged-out state the assertions below
        // expect.
        val screen = landing()
        assertEquals(View.GONE, screen.view(R.id.vgProfile).visibility)
        // opens clicks, idles the main looper and asserts the class of the next started activity.
        for (button in listOf(R.id.btnLogin, R.id.iv2DBet, R.id.iv3DBet)) screen.opens(button, RegisterLoginActivity::class.java)

        for (tab in listOf(R.id.nav_wallet, R.id.nav_profile)) {
            screen.selectTab(tab)
            assertEquals(View.VISIBLE, screen.view(R.id.vgLogin).visibility)
            // The tab's own content group stays hidden while the login group is shown.
            assertEquals(View.GONE, screen.view(if (tab == R.id.nav_wallet) R.id.vgWallet else R.id.vgProfile).visibility)
            screen.opens(R.id.btnLogin, RegisterLoginActivity::class.java)
        }
        screen.selectTab(R.id.nav_result)
        screen.opens(R.id.btn2DBet, RegisterLoginActivity::class.java)
    }

    @Test
    fun anExpiredSessionLogsOutAndReturnsToALoggedOutLanding() {
        logIn(phone = phone)
        // The server has not issued this token, so the wallet's first authorised call is rejected.
        storage.saveAuthToken("expired")
        val wallet = landing(Constants.NAV_WALLET)
        // The logout happens asynchronously after the failed call, so the test polls instead of
        // asserting at once.
        waitFor { !storage.isLoggedIn() }
        // next asserts that the wallet screen itself started LandingActivity; open then builds it
        // from that exact intent.
        val landing = open(LandingActivity::class.java, next(wallet, LandingActivity::class.java))
        assertTrue(landing.tab is HomeFragment)
        assertEquals(View.VISIBLE, landing.view(R.id.btnLogin).visibility)
        // The token is cleared to an empty string, not merely flagged as invalid.
        assertFalse(storage.authToken.isNotEmpty())
    }
}
