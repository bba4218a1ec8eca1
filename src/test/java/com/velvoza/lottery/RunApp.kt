package com.velvoza.lottery

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.stub.ApiStub
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start, run by hand: `mvn -q test -Dtest=RunApp` (outside the default test run).
 * Starts the API stand-in, points the app at it, launches the manifest's launcher activity as
 * Android would, follows it to the landing screen and prints the visible texts of every screen on
 * the way, then logs in a seed customer through the login screen and prints the tabs again.
 * Screenshots of the landing screen go to target/landing.png and target/landing-logged-in.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class RunApp {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun run() {
        val stub = ApiStub.shared()
        println("API stand-in: ${stub.baseUrl} (velvoza.api.url)")
        // What the Firebase build plugin and FirebaseInitProvider do on a device.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)

        // The first screen comes from the manifest's launcher entry instead of a fixed class. The
        // !! fails when the manifest has none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = start(Class.forName(launch.component!!.className) as Class<Activity>, launch)
        show("Start screen", splash)
        // A null result means the start screen started nothing within 10 s. Its final state is
        // printed and the run ends without failing.
        val next = waitForNext(splash, 10_000)
        if (next == null) {
            show("Start screen, after loading the settings", splash)
            return
        }

        val landing = start(LandingActivity::class.java, next)
        showTabs(landing)
        screenshot(landing, "landing.png")

        // Log in as the stand-in's seed customer, through Home's login button and the login screen.
        landing.findViewById<View>(R.id.btnLogin).performClick()
        // If the login button started nothing, the run ends quietly here.
        val loginIntent = shadowOf(landing).nextStartedActivity ?: return
        val login = start(Class.forName(loginIntent.component!!.className) as Class<Activity>, loginIntent)
        // These must match the seed customer the stub holds after its reset.
        login.findViewById<EditText>(R.id.edtPhone).setText("09250000001")
        login.findViewById<EditText>(R.id.edtPassword).setText("123456")
        show("Login screen (phone 09250000001, password 123456)", login)
        login.findViewById<View>(R.id.btnLogin).performClick()
        val afterLogin = waitForNext(login, 20_000)
        if (afterLogin == null) {
            show("Login screen, after pressing Login", login)
            return
        }
        val loggedIn = start(LandingActivity::class.java, afterLogin)
        showTabs(loggedIn, " (logged in)")
        screenshot(loggedIn, "landing-logged-in.png")
    }

    /**
     * setup() takes the activity through create, start, resume and visible.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()

    private fun showTabs(landing: LandingActivity, note: String = "") {
        // titles and items are paired by index and must stay the same length and order.
        val titles = listOf("Home", "Wallet", "Result", "Calendar", "Profile")
        val items = listOf(R.id.nav_home, R.id.nav_wallet, R.id.nav_result, R.id.nav_calendar, R.id.nav_profile)
        items.forEachIndexed { i, item ->
            landing.findViewById<View>(item).performClick()
            show("Landing screen, ${titles[i]} tab$note", landing)
        }
        // The run returns to Home so the screenshot after this shows the Home tab.
        landing.findViewById<View>(R.id.nav_home).performClick()
        settle(landing)
    }

    /** Prints the screen's visible texts (and any dialog over it) once the stand-in has answered. */
    private fun show(title: String, activity: Activity) {
        settle(activity)
        println()
        println("== $title [${activity.javaClass.simpleName}] ==")
        texts(activity.window.decorView).forEach { println("  $it") }
        // getLatestDialog spans the whole run, so the host check keeps a dialog from an earlier
        // screen from being printed.
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing && dialog.host() === activity) {
            println("  -- dialog --")
            dialog.window?.decorView?.let { v -> texts(v).forEach { println("  $it") } }
        }
    }

    /** Runs the main looper until the visible texts stop changing (the stand-in has answered). */
    private fun settle(activity: Activity) {
        // The loop stops after 5 reads in a row with the same texts. Each read moves the looper
        // 100 ms and sleeps 50 ms. After 8 s of wall-clock time it stops quietly.
        var last = emptyList<String>()
        var stable = 0
        val end = System.currentTimeMillis() + 8_000
        while (stable < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            val now = texts(activity.window.decorView)
            if (now == last) stable++ else stable = 0
            last = now
        }
    }

    private fun waitForNext(activity: Activity, timeoutMs: Long): Intent? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // nextStartedActivity removes the intent it returns, so each started screen is seen
            // once.
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun Dialog.host(): Activity? {
        var c: Context? = context
        // A dialog's context is often a wrapper around the activity, so wrappers are unwrapped
        // until an Activity or a non-wrapper is reached.
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c as? Activity
    }

    private fun texts(view: View): List<String> {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        if (!view.isShown) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        // This walks depth-first, with a view's own text before its children's texts.
        val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
        return listOfNotNull(own) + children
    }

    private fun screenshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        // Width is 0 when the window was never laid out. It is then laid out at exactly 1080x2340
        // px.
        if (root.width == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target", name).absoluteFile
        // parentFile is non-null because the path is absolute.
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println()
        println("Screenshot of the landing screen: $file (${bitmap.width}x${bitmap.height})")
    }
}
