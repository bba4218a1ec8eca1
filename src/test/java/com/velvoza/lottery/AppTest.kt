package com.velvoza.lottery

import android.app.Application
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.velvoza.lottery.data.model.Customer
import com.velvoza.lottery.data.storage.InternalStorageManager
import com.velvoza.lottery.stub.ApiStub
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the app's tests: the API stand-in in its seed state, Firebase initialised as the host
 * would, and Koin stopped after each test (the manifest's application starts it for every test).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    /**
     * These are getters, so each read returns the current stub, application and Koin instance of
     * the running test.
     */
    val stub: ApiStub get() = ApiStub.shared()
    val app: Application get() = RuntimeEnvironment.getApplication()
    val storage: InternalStorageManager get() = GlobalContext.get().koin.get()

    @Before
    fun startStandIn() {
        stub.reset()
        // Initialising the default FirebaseApp a second time throws, hence the check.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    }

    @After
    fun stopApp() {
        // Koin is stopped so that the next test's application can start it again.
        stopKoin()
        // This empties Firebase's app list, so the next test's isEmpty check initialises it
        // afresh.
        FirebaseApp.clearInstancesForTest()
    }

    /** Runs the main looper until [condition] holds, while background jobs and the stand-in answer. */
    fun waitFor(timeoutMs: Long = 5000, condition: () -> Boolean) {
        // The deadline uses wall-clock time because the main looper's clock does not advance by
        // itself. The sleep gives background threads time to answer.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in ${timeoutMs}ms")
            Thread.sleep(20)
        }
    }

    /** A customer registered on the stand-in and stored as the app stores a login. */
    fun logIn(phone: String = "09123456789", password: String = "secret1", name: String = "Aung Aung", balance: Long = 100000): String {
        val token = stub.addCustomer(phone, password, name, balance)
        storage.saveAuthToken(token)
        // balance is narrowed to Int here. Values beyond Int.MAX_VALUE wrap around.
        storage.saveCustomer(Customer(balance.toInt(), null, null, phone, null, name, null))
        return token
    }
}
