/*
 * Tests of the ApiRepository that the app's Koin graph provides, run against the stub: login,
 * register, password change, 2D play and the profile. Successful calls are read with
 * blockingFirst, while error() pulls a stream's first error so a failure can be checked by type or
 * message. Success is checked in storage and in the stub's balances, and failures must leave
 * storage logged out. The last test listens on HttpErrorEvent for the UNAUTHORIZED event, which a
 * failed login must not produce.
 */
package com.velvoza.lottery.core

import com.velvoza.lottery.AppTest
import com.velvoza.lottery.data.model.LoginRequest
import com.velvoza.lottery.data.model.PasswordChangeRequest
import com.velvoza.lottery.data.model.PlayItem
import com.velvoza.lottery.data.model.PlayRequest
import com.velvoza.lottery.data.model.RegisterRequest
import com.velvoza.lottery.data.model.exceptions.InvalidLoginException
import com.velvoza.lottery.data.network.interceptor.HttpErrorEvent
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.util.concurrent.CopyOnWriteArrayList

/** The data layer as the app's Koin graph builds it, against the API stand-in. */
class ApiRepositoryTest : AppTest() {

    /**
     * Resolved on every access, so each use takes the repository from the running Koin context.
     */
    private val repository: ApiRepository get() = GlobalContext.get().koin.get()

    /**
     * materialize turns the error into an item, so the blocking call returns it instead of
     * throwing; a stream that completes without error makes blockingFirst throw
     * NoSuchElementException.
     */
    private fun <T> Observable<T>.error(): Throwable =
        materialize().filter { it.isOnError }.blockingFirst().error!!

    @Test
    fun logInRegisterAndBetStoreTheSessionAndTakeTheStake() {
        stub.addCustomer("09111222333", "secret1", "Mya", 5000)
        // Login stores the customer, and stores the token with a "Bearer " prefix.
        val login = repository.postLogin(LoginRequest("09111222333", "secret1", null)).blockingFirst()
        assertEquals("Mya", storage.getCustomer()?.name)
        assertEquals("Bearer " + login.token, storage.authToken)

        // Registering replaces the stored customer, so the later bet is placed as 09444555666.
        repository.postRegister(RegisterRequest("09444555666", null, "secret2", "Hla", null)).blockingFirst()
        assertEquals("09444555666", storage.getCustomer()?.phone)
        stub.setBalance("09444555666", 3000)

        // Takes the first round marked playable, and its date and key form the bet.
        val round = repository.getPlayableRounds().blockingFirst().data.first { it.playable == true }
        val bet = PlayRequest(round.date!!, round.key!!, listOf(PlayItem("27", amount = 1000)))
        assertEquals(200, repository.postPlay2d(bet).blockingFirst().status)
        // 3,000 - 1,000 = 2,000, seen both in the stub and through the profile.
        assertEquals(2000L, stub.balanceOf("09444555666"))
        assertEquals(2000, repository.getProfile().blockingFirst().customer?.balance)
    }

    @Test
    fun failuresMapToTheirMessagesAndStoreNothing() {
        stub.addCustomer("09111222333", "secret1", "Mya", 500)
        // A wrong password and an unknown phone both map to InvalidLoginException.
        assertTrue(repository.postLogin(LoginRequest("09111222333", "wrong12", null)).error() is InvalidLoginException)
        assertTrue(repository.postLogin(LoginRequest("09000000000", "secret1", null)).error() is InvalidLoginException)
        assertFalse(storage.isLoggedIn())
        // With no saved token, authToken reads as an empty string.
        assertEquals("", storage.authToken)

        // Registering an existing phone fails with this message.
        assertEquals("Invalid Phone number or Password or OTP!",
            repository.postRegister(RegisterRequest("09111222333", null, "secret2", "Dup", null)).error().message)
        assertFalse(storage.isLoggedIn())

        // Logging in first gives the password change a session.
        repository.postLogin(LoginRequest("09111222333", "secret1", null)).blockingFirst()
        assertEquals("Invalid Old Password!",
            repository.postPasswordChange(PasswordChangeRequest("nope123", "newpass1")).error().message)
        assertEquals("Invalid Old or New Password!",
            repository.postPasswordChange(PasswordChangeRequest("secret1", "abc")).error().message)

        val round = repository.getPlayableRounds().blockingFirst().data.first { it.playable == true }
        val tooMuch = PlayRequest(round.date!!, round.key!!, listOf(PlayItem("27", amount = 1000)))
        // The 500 balance is below the 1,000 stake.
        assertEquals("\u101c\u1000\u103a\u1000\u103b\u1014\u103a\u1004\u103d\u1031\u1019\u101c\u102f\u1036\u101c\u1031\u102c\u1000\u103a\u1015\u102b\u104b",
            repository.postPlay2d(tooMuch).error().message)
        // A round date long past fails with "Closed!".
        assertEquals("Closed!", repository.postPlay2d(tooMuch.copy(date = "2000-01-01 09:30:00")).error().message)
    }

    @Test
    fun unauthorizedIsBroadcastExceptForLogin() {
        // A thread-safe list, because the subscriber may be called off the test thread.
        val events = CopyOnWriteArrayList<HttpErrorEvent.Type>()
        val subscription = HttpErrorEvent.subscribe().subscribe { events.add(it.type) }
        try {
            repository.postLogin(LoginRequest("09000000000", "secret1", null)).error()
            // A failed login broadcasts nothing.
            assertTrue(events.isEmpty())

            storage.saveAuthToken("expired")
            assertEquals("Bearer expired", storage.authToken)
            repository.getProfile().error()
            // The expired token produces exactly one UNAUTHORIZED event.
            assertEquals(listOf(HttpErrorEvent.Type.UNAUTHORIZED), events)
        } finally {
            // Disposing in finally stops later tests from adding to this list.
            subscription.dispose()
        }
    }
}
