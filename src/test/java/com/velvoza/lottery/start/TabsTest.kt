/*
 * Checks the Home, Wallet, Result and Profile tabs for a logged-in customer against server data
 * set up within each test. Home shows the customer fetched when it opens, plus three banners.
 * Wallet shows the balance, service hours and two phone rows, and opens the cash-in, cash-out and
 * history screens. Result shows one fixed day's 2D rounds and the latest 3D result, and its bet
 * button leads to the only open round. Profile shows and copies the referral code, opens each menu
 * screen, and logs out back to a logged-out Home.
 */
package com.velvoza.lottery.start

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.velvoza.lottery.R
import com.velvoza.lottery.app.features.code.friendcode.FriendCodeUpdateActivity
import com.velvoza.lottery.app.features.commission.CommissionActivity
import com.velvoza.lottery.app.features.history.HistoryActivity
import com.velvoza.lottery.app.features.home.HomeFragment
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.app.features.password.change.PasswordChangeActivity
import com.velvoza.lottery.app.features.payment_methods.PaymentMethodsActivity
import com.velvoza.lottery.app.features.play2d.Play2dActivity
import com.velvoza.lottery.app.features.play3d.Play3dActivity
import com.velvoza.lottery.app.features.profile.edit.ProfileEditActivity
import com.velvoza.lottery.app.features.transaction.TransactionsActivity
import com.velvoza.lottery.data.model.Section
import com.velvoza.lottery.utils.Constants
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 3, 4, 5 and 7: the Home, Wallet, Result and Profile tabs of a logged-in customer. */
class TabsTest : StartTest() {

    @Test
    fun homeShowsBannersAndTheCustomerFromTheProfileCall() {
        logIn(phone = phone, balance = 100000)
        // The server balance is changed after logIn, so only a fresh fetch can show 123,456 Ks;
        // 100,000 Ks would mean an out-of-date value.
        stub.setBalance(phone, 123456)
        val home = landing()
        // The balance is formatted with thousands separators and " Ks", and it arrives
        // asynchronously, hence the wait.
        waitFor { home.text(R.id.tvBalance) == "123,456 Ks" }
        assertEquals("Aung Aung", home.text(R.id.tvName))
        // An 11-digit phone shows as eight asterisks followed by its last three digits.
        assertEquals("********789", home.text(R.id.tvPhone))
        assertEquals(View.GONE, home.view(R.id.btnLogin).visibility)
        waitFor { home.findViewById<ViewPager2>(R.id.vpgBanner).adapter?.itemCount == 3 }

        home.click(R.id.iv2DBet)
        // The 2D button shows a section chooser tagged "ChooseSection" instead of starting an
        // activity.
        assertNotNull(home.supportFragmentManager.findFragmentByTag("ChooseSection"))
        home.opens(R.id.iv3DBet, Play3dActivity::class.java)
    }

    @Test
    fun walletShowsBalanceServiceAndOpensItsScreens() {
        // No splash runs here, so the settings are fetched first to give the wallet its
        // service_time.
        loadSettings()
        logIn(phone = phone, balance = 100000)
        stub.setBalance(phone, 250000)
        val wallet = landing(Constants.NAV_WALLET)
        waitFor { wallet.text(R.id.tvBalance) == "250,000 Ks" }
        assertEquals("********789", wallet.text(R.id.tvPhone))
        assertEquals("9:00 AM - 9:00 PM", wallet.text(R.id.tvOperationHour))
        val phones = wallet.findViewById<RecyclerView>(R.id.rvPhones)
        assertEquals(2, phones.adapter!!.itemCount)

        // getIntExtra defaults to 0, so a missing extra fails; cash in must carry 1 and cash out
        // 2.
        assertEquals(1, wallet.opens(R.id.btnCashIn, PaymentMethodsActivity::class.java).getIntExtra("TransactionType", 0))
        assertEquals(2, wallet.opens(R.id.btnCashOut, PaymentMethodsActivity::class.java).getIntExtra("TransactionType", 0))
        wallet.opens(R.id.btnTransactionHistory, TransactionsActivity::class.java)
    }

    @Test
    fun resultShowsTheLatestResultsAndBetsOnAnOpenRound() {
        // Resets all server state and sets its clock to Wednesday 9 Dec 2026, 15:00 in Yangon.
        stub.reset(yangon(9, 15))
        val wednesday = LocalDate.of(2026, 12, 9)
        stub.setResult2D(wednesday, "am_09_30", "47", "1,402.34", "25,117.87")
        stub.setResult2D(wednesday, "am", "58", "1,405.15", "30,268.41")
        stub.setResult2D(wednesday, "pm_14_00", "03", "1,399.90", "41,003.23")
        // All four rounds are published, but the pm result stays hidden at 3 PM because a result
        // shows only after its round's draw time.
        stub.setResult2D(wednesday, "pm", "99", "1,411.19", "50,219.09")
        stub.setResult3D(LocalDate.of(2026, 12, 1), "345")
        logIn(phone = phone)

        val result = landing(Constants.NAV_RESULT)
        val morning = result.view(R.id.vgAm0930)
        // The 9:30 AM round's group fills in asynchronously, so the test waits for its number.
        waitFor { morning.text(R.id.tvTwoD) == "47" }
        assertEquals("9 Dec 2026", result.text(R.id.tvDate))
        assertEquals(listOf("9:30 AM", "SET 1,402.34", "VALUE 25,117.87", "Updated 9:30 AM"),
            listOf(R.id.tvRound, R.id.tvSet, R.id.tvVal, R.id.tvUpdatedTime).map { morning.text(it) })
        // The 4:30 PM draw has not happened at 3 PM.
        assertEquals("--", result.view(R.id.vgPm).text(R.id.tvTwoD))
        // Dates show as day, abbreviated month and year, e.g. "1 Dec 2026".
        assertEquals("345" to "1 Dec 2026", result.text(R.id.tv3D) to result.text(R.id.tv3DDate))

        // At 3 PM only the 4:30 PM round is open, so the bet button goes straight to it.
        result.click(R.id.btn2DBet)
        // Peeking leaves the intent in the queue, so next can still take and check it.
        waitFor { shadowOf(result).peekNextStartedActivity() != null }
        assertEquals("pm", next(result, Play2dActivity::class.java).getParcelableExtra<Section>("section")!!.key)
    }

    @Test
    fun profileShowsTheCustomerCopiesTheCodeOpensItsMenuAndLogsOut() {
        loadSettings()
        logIn(phone = phone)
        // The profile is fetched before the tab opens, so the assertions below do not wait.
        repository.getProfile().blockingFirst()
        val profile = landing(Constants.NAV_PROFILE)
        assertEquals("Aung Aung" to "********789", profile.text(R.id.tvName) to profile.text(R.id.tvPhone))
        // The server generates the referral code, so it is read back rather than written into the
        // test.
        val code = stub.customer(phone)!!["referral_code"] as String
        assertEquals(code, profile.text(R.id.btnReferralCopy))
        assertEquals("Share your referral code and get 5% commission on your friends' bets.", profile.text(R.id.tvReferenceBenefits))

        profile.click(R.id.btnReferralCopy)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Your referral code has been copied.", alertText())

        val menu = listOf(R.id.btnEditProfile to ProfileEditActivity::class.java, R.id.btnChangePassword to PasswordChangeActivity::class.java,
            R.id.btn2d3dHistory to HistoryActivity::class.java, R.id.btnTransactionHistory to TransactionsActivity::class.java,
            R.id.btnCommission to CommissionActivity::class.java, R.id.btnAddFriendCode to FriendCodeUpdateActivity::class.java)
        // opens only reads the started intent without building it, so the profile screen stays in
        // front for every button.
        for ((button, screen) in menu) profile.opens(button, screen)

        profile.click(R.id.btnLogout)
        assertEquals("Are you sure you want to log out?", alertText())
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the confirmed logout run before storage is checked.
        idle()
        assertFalse(storage.isLoggedIn())
        val landing = open(LandingActivity::class.java, next(profile, LandingActivity::class.java))
        assertTrue(landing.tab is HomeFragment)
        assertEquals(View.VISIBLE, landing.view(R.id.btnLogin).visibility)
    }

    /**
     * Reads text inside a view group; StartTest's Activity.text searches the whole screen, which
     * could not tell apart the repeated ids in each round's group.
     */
    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()
}
