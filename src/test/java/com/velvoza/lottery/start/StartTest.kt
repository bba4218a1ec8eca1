/*
 * Base class for the start tests. It builds activities with Robolectric from the intents the app
 * itself creates, keeps every controller so that closeScreens destroys them after each test, and
 * provides helpers for opening Landing at a tab, switching tabs, reading and clicking views,
 * checking which activity is started next, reading the latest alert and making fixed Yangon
 * clocks. Config gives every subclass a 411 × 2000 dp screen.
 */
package com.velvoza.lottery.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.velvoza.lottery.AppTest
import com.velvoza.lottery.R
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.domain.repository.ApiRepository
import com.velvoza.lottery.utils.Constants
import java.time.Clock
import java.time.ZoneId
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Base of the start tests: screens opened as the app opens them, closed after each test. */
@Config(qualifiers = "w411dp-h2000dp")
abstract class StartTest : AppTest() {

    /**
     * The tests expect this number masked as "********789": eight asterisks followed by the last
     * three digits.
     */
    val phone = "09123456789"
    /**
     * Controllers in the order they were opened; JUnit creates a new instance for each test, so
     * each test starts with an empty list.
     */
    private val screens = ArrayList<ActivityController<*>>()

    /** Destroys the screens so that none stays subscribed to the app's event bus. */
    @After
    fun closeScreens() {
        // Newest screens are destroyed first, and runCatching keeps one failing lifecycle step
        // from skipping the rest.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * The repository is looked up in Koin on each access rather than cached in a field.
     */
    val repository: ApiRepository get() = GlobalContext.get().koin.get()

    /** The settings as the splash loads and stores them. */
    fun loadSettings() = repository.getSettings().blockingFirst()

    /**
     * Example: yangon(9, 15) gives 9 Dec 2026, 15:00 in Yangon (08:30 UTC); the fixed clock never
     * advances.
     */
    fun yangon(day: Int, hour: Int): Clock {
        val zone = ZoneId.of("Asia/Yangon")
        return Clock.fixed(ZonedDateTime.of(2026, 12, day, hour, 0, 0, 0, zone).toInstant(), zone)
    }

    /**
     * The controller is registered before setup, so a screen that fails during create or resume is
     * still closed after the test.
     */
    fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).also { screens += it }.setup().get()

    /** The landing screen as LandingActivity.start(context, position) opens it. */
    fun landing(position: Int = Constants.NAV_HOME): LandingActivity {
        // The test lets start build the intent, so the flags and extras it checks are the ones the
        // app uses.
        LandingActivity.start(app, position)
        // The intent is taken from the application's queue of started activities, where start put
        // it.
        return open(LandingActivity::class.java, shadowOf(app).nextStartedActivity)
    }

    /**
     * The !! throws if the container holds no fragment.
     */
    val LandingActivity.tab: Fragment get() = supportFragmentManager.findFragmentById(R.id.flContainer)!!

    fun LandingActivity.selectTab(menuId: Int) {
        findViewById<View>(menuId).performClick()
        // Idling after the click lets the fragment transaction commit before the caller checks
        // tab.
        idle()
    }

    fun next(from: Activity, cls: Class<*>): Intent {
        // Reading the next started activity removes it from the queue, so a second call sees the
        // following one or null.
        val intent = shadowOf(from).nextStartedActivity
        // Fails when nothing was started, because null's class name never equals cls.name.
        assertEquals(cls.name, intent?.component?.className)
        return intent
    }

    /**
     * idle runs only tasks due now; delayed tasks need idleFor, as SplashTest uses.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun Activity.view(id: Int): View = findViewById(id)

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun Activity.click(id: Int) {
        view(id).performClick()
        idle()
    }

    /** Clicks [id] and checks that it opens [cls]. */
    fun Activity.opens(id: Int, cls: Class<*>): Intent {
        click(id)
        return next(this, cls)
    }

    /**
     * The cast throws when no dialog has been shown yet or when the latest one is not an
     * AlertDialog.
     */
    fun alert(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * android.R.id.message is the TextView that holds an AlertDialog's message.
     */
    fun alertText(): String = alert().findViewById<TextView>(android.R.id.message)!!.text.toString()
}
