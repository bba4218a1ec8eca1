package com.velvoza.lottery.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.velvoza.lottery.AppTest
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.domain.repository.ApiRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Base of the account tests: screens opened from the intents the app starts, closed after each test. */
abstract class AccountTest : AppTest() {

    /**
     * Each controller built in a test is kept here so it can be destroyed after the test.
     */
    private val screens = ArrayList<ActivityController<*>>()

    @After
    fun closeScreens() {
        // Screens are closed newest first. runCatching keeps one failing teardown from skipping
        // the rest or failing the test.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * The default intent is taken when open is called, so call it after the click that started the
     * screen.
     */
    fun <T : Activity> open(cls: Class<T>, intent: Intent = next(cls)): T = build(cls, intent).get()

    /** The screen's controller, to stop or restart it as the system does. */
    fun <T : Activity> build(cls: Class<T>, intent: Intent = next(cls)): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).also { screens += it }.setup()

    /** The intent of the activity the app started last, which must be [cls]. */
    fun next(cls: Class<*>): Intent {
        // This takes and removes the latest start made through the application, which includes
        // starts from activities.
        val intent = shadowOf(app).nextStartedActivity
        // Fails with the class name when nothing was started, because the className is then null.
        assertEquals(cls.name, intent?.component?.className)
        return intent
    }

    /** The settings as the splash screen stores them. */
    fun loadSettings() {
        // Blocks the test thread until the first emission. An error is thrown here.
        GlobalContext.get().koin.get<ApiRepository>().getSettings().blockingFirst()
    }

    /** The Profile tab, as LandingActivity.start(context, 4) opens it. */
    fun profileTab(): LandingActivity {
        LandingActivity.start(app, 4)
        val landing = open(LandingActivity::class.java)
        // The tab's views are added after the activity is set up, so the test waits for the edit
        // button.
        waitFor { landing.findViewById<View>(com.velvoza.lottery.R.id.btnEditProfile) != null }
        return landing
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun waitForToast(text: String) = waitFor { toast() == text }

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    fun Activity.error(id: Int): String? = findViewById<TextView>(id).error?.toString()

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        // Runs the work the click posted to the main looper before returning.
        idle()
    }

    fun Activity.click(id: Int) = window.decorView.click(id)
}
