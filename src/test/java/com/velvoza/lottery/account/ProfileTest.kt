/*
 * Runs the Profile tab's account screens from start to finish against the API stub. Each test logs
 * a customer in through AppTest.logIn, opens the Profile tab and clicks a button. It then opens
 * the next screen from the intent the app started, so open() also asserts that the click led to
 * that activity. Results are checked both in the stub's customer record and in the app's stored
 * customer, through toasts, field errors or the latest dialog. The picture test writes real PNG
 * files and answers the gallery request by hand, under native graphics so the bitmaps are really
 * encoded and decoded.
 */
package com.velvoza.lottery.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.velvoza.lottery.R
import com.velvoza.lottery.app.features.code.friendcode.FriendCodeUpdateActivity
import com.velvoza.lottery.app.features.password.change.PasswordChangeActivity
import com.velvoza.lottery.app.features.profile.edit.ProfileEditActivity
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Change password, friend code, edit profile and profile picture, from the Profile tab of a logged-in customer. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest : AccountTest() {

    /**
     * Shared by most tests; the edit screen is expected to show it as "790912345", the number
     * without its leading "09".
     */
    private val phone = "09790912345"

    @Test
    fun changePassword() {
        logIn(phone = phone, password = "secret1")
        // The click only starts the activity; open() below takes the started intent and fails
        // unless it names PasswordChangeActivity.
        profileTab().click(R.id.btnChangePassword)
        val screen = open(PasswordChangeActivity::class.java)
        // A wrong old password comes first: the stub must refuse it with a toast and keep
        // "secret1" as the stored password.
        screen.type(R.id.edtPasswordOld, "secret2")
        screen.type(R.id.edtPasswordNew, "newpin1")
        screen.click(R.id.btnPasswordChange)
        waitForToast("Invalid Old Password!")
        assertEquals("secret1", stub.customer(phone)!!["password"])

        // Only the old password is retyped; the new one typed earlier is still in its field.
        screen.type(R.id.edtPasswordOld, "secret1")
        screen.click(R.id.btnPasswordChange)
        waitForToast("Password changed.")
        assertEquals("newpin1", stub.customer(phone)!!["password"])
        // A successful change closes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun addFriendCode() {
        logIn(phone = phone)
        // The settings are loaded here, as the splash screen stores them, before the "5%" text on
        // the friend code screen is checked.
        loadSettings()
        val profile = profileTab()
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.btnAddFriendCode).visibility)
        profile.click(R.id.btnAddFriendCode)
        val screen = open(FriendCodeUpdateActivity::class.java)
        assertTrue(screen.text(R.id.tvFriendCodeInformation).contains("5%"))
        screen.type(R.id.edtFriendCode, "VZAUNG1")
        screen.click(R.id.btnFriendCodeUpdate)

        waitForToast("Friend Code updated!")
        assertEquals("VZAUNG1", stub.customer(phone)!!["friend_code"])
        // The new code is written to the app's stored customer as well as to the stub.
        assertEquals("VZAUNG1", storage.getCustomer()?.friend_code)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun friendCodeRefusesEmptyAndUnknownCode() {
        logIn(phone = phone)
        profileTab().click(R.id.btnAddFriendCode)
        // Built through a controller rather than open(), so that the screen can be paused, stopped
        // and restarted below.
        val controller = build(FriendCodeUpdateActivity::class.java)
        val screen = controller.get()
        // With an empty field the app refuses the code by itself: the field shows an error and no
        // friend-code request reaches the stub.
        screen.click(R.id.btnFriendCodeUpdate)
        assertEquals("Invalid Friend Code!", screen.error(R.id.edtFriendCode))
        assertFalse(stub.calls().contains("POST /api/v2/friend-code"))

        // Left while the code is on its way: no loading dialog is left on the screen on return.
        screen.type(R.id.edtFriendCode, "VZNOBODY9")
        // The stub holds its friend-code answer for 300 ms, so the loading dialog is still showing
        // when the screen is stopped.
        stub.delay("friend-code", 300)
        screen.click(R.id.btnFriendCodeUpdate)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        controller.pause().stop()
        // 500 ms is longer than the 300 ms delay, so the answer arrives while the screen is
        // stopped; idle() then runs whatever it posted.
        Thread.sleep(500)
        idle()
        controller.restart().resume()
        // After the screen returns, the loading dialog must be gone rather than left over the
        // screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // The same unknown code is sent again, now without delay: the stub refuses it and the
        // customer keeps no friend code.
        screen.click(R.id.btnFriendCodeUpdate)
        waitForToast("Invalid Referral Code!")
        assertNull(stub.customer(phone)!!["friend_code"])
    }

    @Test
    fun editNameThenPhoneWithPassword() {
        logIn(phone = phone, password = "secret1", name = "Aung Aung")
        val profile = profileTab()
        profile.click(R.id.btnEditProfile)
        var edit = open(ProfileEditActivity::class.java)
        // Worked example: the stored phone "09790912345" shows as "790912345", without the "09"
        // prefix.
        assertEquals("790912345", edit.text(R.id.edtPhone))
        edit.type(R.id.edtUsername, "Aung Min")
        // A name change alone goes through with a toast and no password prompt.
        edit.click(R.id.btnConfirm)
        waitForToast("Profile updated!")
        assertEquals("Aung Min", stub.customer(phone)!!["name"])
        assertTrue(edit.isFinishing)

        // The Profile tab is still open under the finished edit screen, so the second edit starts
        // from the same tab.
        profile.click(R.id.btnEditProfile)
        edit = open(ProfileEditActivity::class.java)
        // "791112233" with the "09" prefix becomes "09791112233", the number checked below.
        edit.type(R.id.edtPhone, "791112233")
        edit.click(R.id.btnConfirm)
        // A phone change asks for the password in a dialog fragment tagged "TransactionOTP". That
        // fragment is held by the fragment in fcvProfileEdit, not by the activity.
        val dialog = edit.supportFragmentManager.findFragmentById(R.id.fcvProfileEdit)!!
            .childFragmentManager.findFragmentByTag("TransactionOTP") as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.edtPassword).setText("secret1")
        dialog.requireView().click(R.id.btnVerifyOTP)

        // This path answers with an AlertDialog rather than a toast, and only after the stub
        // replies, so the test waits for the dialog.
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val success = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Success!", success.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The stub keeps the record under the new number, and the name from the first edit stays
        // with it.
        assertEquals("Aung Min", stub.customer("09791112233")!!["name"])
        assertEquals("09791112233", storage.getCustomer()?.phone)
    }

    @Test
    fun changePictureFromProfileTabAndFromEditProfile() {
        logIn(phone = phone)
        // Granted before the first pick, because pick() expects the click to have started a
        // gallery request directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val profile = profileTab()
        profile.click(R.id.ivProfilePic)
        // A text file comes first: the picker cannot read it as an image and shows an error
        // dialog.
        pick(profile, File(app.filesDir, "notes.txt").apply { writeText("not a picture") })
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Unable to read the picked image", error.findViewById<TextView>(android.R.id.message)!!.text.toString())
        profile.click(R.id.ivProfilePic)
        // 2000 × 1000 px; the uploaded copy is expected at 1024 px wide.
        pick(profile, picture("wide.png", 2000, 1000))
        // The upload finishes in the background, so the test waits until the stub's record names
        // the stored file.
        waitFor { stub.customer(phone)!!["profile"] != null }
        val first = stub.customer(phone)!!["profile"] as String
        val uploaded = stub.file(first)!!
        // The stub must hold exactly the bytes the picker wrote to its cache folder.
        assertArrayEquals(pickerOutput().readBytes(), uploaded)
        assertEquals(1024, BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size).width)
        // The app's stored customer takes the same file name once the upload is done.
        waitFor { storage.getCustomer()?.profile == first }

        profile.click(R.id.btnEditProfile)
        val edit = open(ProfileEditActivity::class.java)
        edit.click(R.id.tvEditPhoto)
        pick(edit, picture("square.png", 300, 300))
        // Here the picture goes up with the Confirm press and is answered by the "Profile
        // updated!" toast.
        edit.click(R.id.btnConfirm)
        waitForToast("Profile updated!")
        val second = stub.customer(phone)!!["profile"] as String
        // Each upload is stored under its own name.
        assertFalse(first == second)
        assertArrayEquals(pickerOutput().readBytes(), stub.file(second))
    }

    /** A picture in the gallery, as a file. */
    private fun picture(name: String, width: Int, height: Int): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // A solid colour is enough: the picker only needs a file it can decode.
        bitmap.eraseColor(0xFF3366CC.toInt())
        return File(app.filesDir, name).also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** Answers the gallery intent the picker started with [file]. */
    private fun pick(screen: Activity, file: File) {
        // The request started by the last picker click; the test fails if there was none or if it
        // is not a GET_CONTENT intent.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Answers with a file URI as the gallery would, then idles so the picker handles the
        // result on the main looper.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    /** The newest image the picker wrote. */
    private fun pickerOutput(): File = File(app.cacheDir, "image_picker").listFiles()!!.maxByOrNull { it.name }!!
}
