/*
 * Runs sign-in, sign-up and forgot password from RegisterLoginActivity, opened through the
 * logged-out Profile tab's login button. Each test types, clicks and then checks field errors,
 * toasts, the intents the app starts, and the stub's calls and customers. A successful login or
 * registration must store the customer and start LandingActivity. Bad input is tried twice: first
 * refused locally with no request sent, then refused by the stub after one.
 */
package com.velvoza.lottery.account

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvoza.lottery.R
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.app.features.password.create.PasswordCreateActivity
import com.velvoza.lottery.app.features.password.reset.PasswordResetActivity
import com.velvoza.lottery.app.features.registerlogin.RegisterLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Log in, sign up and forgot password, from the login screen. */
class SignInTest : AccountTest() {

    /** The login screen, as the logged-out Profile tab's login button opens it. */
    private fun loginScreen(): RegisterLoginActivity {
        // No logIn has run, so the Profile tab shows its login button.
        profileTab().click(R.id.btnLogin)
        return open(RegisterLoginActivity::class.java)
    }

    @Test
    fun logInWithPhoneAndPassword() {
        // The customer exists only on the stub; the app stores nothing until the login succeeds.
        stub.addCustomer("09111222333", "246810", "Ko Ko", 5000)
        val screen = loginScreen()
        screen.type(R.id.edtPhone, "09111222333")
        screen.type(R.id.edtPassword, "246810")
        screen.click(R.id.btnLogin)

        waitForToast("Login successful!")
        // next() asserts that the app went on to LandingActivity.
        next(LandingActivity::class.java)
        assertEquals("Ko Ko", storage.getCustomer()?.name)
        // The stored token carries the "Bearer " prefix.
        assertTrue(storage.authToken.startsWith("Bearer "))
    }

    @Test
    fun logInRefusesBadInputAndWrongPassword() {
        stub.addCustomer("09111222333", "246810", "Ko Ko", 5000)
        val screen = loginScreen()
        // Both fields are empty, so both errors are shown at once.
        screen.click(R.id.btnLogin)
        assertEquals("Invalid Phone!", screen.error(R.id.edtPhone))
        assertEquals("Invalid Password Pin!", screen.error(R.id.edtPassword))

        // Errors are cleared first, so the checks below see only errors set by this click.
        screen.clearErrors()
        // One digit short in each field: "0911122233" has 10 digits and "24681" has 5. Both are
        // refused without a login request.
        screen.type(R.id.edtPhone, "0911122233")
        screen.type(R.id.edtPassword, "24681")
        screen.click(R.id.btnLogin)
        assertEquals("Invalid Phone!", screen.error(R.id.edtPhone))
        assertEquals("Invalid Password Pin!", screen.error(R.id.edtPassword))
        assertFalse(stub.calls().contains("POST /api/v2/login"))

        screen.clearErrors()
        // Valid lengths but the wrong password: the request goes out, and the stub's refusal shows
        // as the same two field errors.
        screen.type(R.id.edtPhone, "09111222333")
        screen.type(R.id.edtPassword, "135790")
        screen.click(R.id.btnLogin)
        // Waits for the call and the error together, because here the error only comes with the
        // answer.
        waitFor { stub.calls().contains("POST /api/v2/login") && screen.error(R.id.edtPhone) != null }
        assertEquals("Invalid Phone!", screen.error(R.id.edtPhone))
        assertEquals("Invalid Password Pin!", screen.error(R.id.edtPassword))
        assertFalse(storage.isLoggedIn())
    }

    @Test
    fun signUpWithFriendCode() {
        val screen = loginScreen()
        // Switches the screen to its register form.
        screen.click(R.id.tvRegisterSwitch)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.vgRegister).visibility)
        screen.type(R.id.edtPhone, "09444555666")
        screen.type(R.id.edtFriendCode, "VZAUNG1")
        // Create account only moves on to PasswordCreateActivity; the account is made there.
        screen.click(R.id.btnAccountCreate)

        val create = open(PasswordCreateActivity::class.java)
        create.type(R.id.edtPassword, "112233")
        create.type(R.id.edtUsername, "Ma Hla")
        create.click(R.id.btnPasswordCreate)

        waitForToast("Registration successful!")
        next(LandingActivity::class.java)
        assertEquals("Ma Hla", storage.getCustomer()?.name)
        val customer = stub.customer("09444555666")!!
        // The friend code from the first screen reaches the stub together with the password from
        // the second.
        assertEquals("VZAUNG1", customer["friend_code"])
        assertEquals("112233", customer["password"])
    }

    @Test
    fun signUpRefusesBadInputAndTakenPhone() {
        val screen = loginScreen()
        screen.click(R.id.tvRegisterSwitch)
        screen.click(R.id.btnAccountCreate)
        assertEquals("Invalid Phone!", screen.error(R.id.edtPhone))
        // An empty phone stops the flow here: no activity is started.
        assertNull(shadowOf(app).nextStartedActivity)

        // The stub's seed customer, the one RunApp logs in with. The number passes the local check
        // and the create screen opens, so the refusal can only come from the stub.
        screen.type(R.id.edtPhone, "09250000001")
        screen.click(R.id.btnAccountCreate)
        val create = open(PasswordCreateActivity::class.java)
        // Four digits and no name: both are refused before any request is sent.
        create.type(R.id.edtPassword, "1122")
        create.click(R.id.btnPasswordCreate)
        assertEquals("Invalid Password!", create.error(R.id.edtPassword))
        assertEquals("Invalid Username!", create.error(R.id.edtUsername))

        create.type(R.id.edtPassword, "112233")
        create.type(R.id.edtUsername, "Ma Hla")
        create.click(R.id.btnPasswordCreate)
        // The stub's refusal for a taken phone arrives as this toast, and nothing is stored.
        waitForToast("Invalid Phone number or Password or OTP!")
        assertFalse(storage.isLoggedIn())
    }

    @Test
    fun forgotPasswordListsSupportPhonesWithViber() {
        // Settings are loaded first, as the splash screen stores them; the two support numbers
        // checked below are expected from them.
        loadSettings()
        val screen = loginScreen()
        screen.type(R.id.edtPhone, "09111222333")
        // The typed phone travels to the reset screen as the "phone" extra.
        screen.click(R.id.btnForgotPassword)

        val intent = next(PasswordResetActivity::class.java)
        assertEquals("09111222333", intent.getStringExtra("phone"))
        val reset = open(PasswordResetActivity::class.java, intent)
        val phones = reset.findViewById<RecyclerView>(R.id.rvPhones)
        // Lets the list lay out its rows before they are read.
        idle()
        assertEquals(2, phones.adapter!!.itemCount)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and `!!`
        // then fails the test.
        val rows = (0 until 2).map { phones.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("09420011223", "09795566778"), rows.map { it.findViewById<TextView>(R.id.tvPhoneNumber).text.toString() })

        rows[1].click(R.id.tvViber)
        assertEquals(Uri.parse("viber://chat?number=09795566778"), shadowOf(app).nextStartedActivity.data)
    }

    /**
     * Resets only the phone and password errors on the login screen.
     */
    private fun RegisterLoginActivity.clearErrors() = listOf(R.id.edtPhone, R.id.edtPassword).forEach {
        findViewById<TextView>(it).error = null
    }
}
