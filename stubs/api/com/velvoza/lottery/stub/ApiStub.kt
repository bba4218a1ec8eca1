// Stand-in for the VelvoZa app's REST backend, written for local runs and tests (not the real server).
// It serves every endpoint of data/network/service/ApiService.kt on a loopback port (okhttp's
// MockWebServer with a Dispatcher), keeps its state in memory (StubState.kt, seeded from
// stubs/api/seed.json) and computes every answer from that state, the clock and the request.
package com.velvoza.lottery.stub

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.time.Clock
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import java.util.zip.CRC32
import java.util.zip.Deflater
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class ApiStub(seedFile: File? = null) {

    companion object {
        @Volatile
        private var sharedInstance: ApiStub? = null

        /** One server per JVM (per class loader), started lazily on 127.0.0.1 and a free port;
         *  sets System property "velvoza.api.url" to its base URL (ending with "/"). */
        @JvmStatic
        @Synchronized
        fun shared(): ApiStub {
            val s = sharedInstance ?: ApiStub().also { sharedInstance = it }
            System.setProperty("velvoza.api.url", s.baseUrl)
            return s
        }

        /** The seed: property "velvoza.stub.seed", else stubs/api/seed.json in the first folder up from user.dir that has it. */
        fun findSeed(): File {
            System.getProperty("velvoza.stub.seed")?.let { return File(it) }
            var d: File? = File(System.getProperty("user.dir")).absoluteFile
            while (d != null) {
                val f = File(d, "stubs/api/seed.json")
                if (f.isFile) return f
                d = d.parentFile
            }
            throw IllegalStateException("stubs/api/seed.json not found above ${System.getProperty("user.dir")}; set -Dvelvoza.stub.seed")
        }
    }

    private val lock = Any()
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val state = StubState((seedFile ?: findSeed()).readText(), Clock.system(ZONE))
    private val server = MockWebServer()
    private val calls = ArrayList<String>()
    private val delays = HashMap<String, Long>()

    /** Base URL of the server, e.g. "http://127.0.0.1:40123/". */
    val baseUrl: String
    private val base: HttpUrl

    /** The server's Settings (data/model/Settings keys). Tests may change values directly, e.g. settings["version_code"] = 10. */
    val settings: MutableMap<String, Any?> get() = state.settings

    /** The server's clock (default: system clock). Set a fixed clock to test closed rounds; times are read in Asia/Yangon. */
    var clock: Clock
        get() = synchronized(lock) { state.clock }
        set(value) = synchronized(lock) { state.clock = value; state.settle() }

    /** Items per page of the paged lists (links.next is null on the last page). */
    @Volatile
    var pageSize = 10

    init {
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
        synchronized(lock) { state.load() }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        baseUrl = "http://127.0.0.1:${server.port}/"
        base = baseUrl.toHttpUrl()
    }

    // ======================================================================= test helpers

    /** Back to the seed state: accounts, tokens, bets, transactions, commissions, settings, files, results, limits,
     *  blocked numbers, page size. The seed's relative dates are laid out from [clock] (default: the system clock), which
     *  stays the server's clock. */
    @JvmOverloads
    fun reset(clock: Clock = Clock.system(ZONE)) = synchronized(lock) { state.clock = clock; state.load(); calls.clear(); delays.clear(); pageSize = 10 }

    /** Answers to requests whose URL contains [urlPart] come [millis] ms late, as on a slow network (until reset). */
    fun delay(urlPart: String, millis: Long) = synchronized(lock) { delays[urlPart] = millis }

    /** Creates a customer and returns a fresh token (send it as "Bearer <token>"). */
    @JvmOverloads
    fun addCustomer(phone: String, password: String, name: String, balance: Long, friendCode: String? = null): String = synchronized(lock) {
        require(state.customerByPhone(phone) == null) { "phone $phone already exists" }
        val c = Cust(state.newId(), phone, password, name, balance, state.newReferralCode(name), friendCode?.let { state.byReferral(it)?.referralCode ?: it })
        state.customers += c
        state.newToken(c)
    }

    /** A new token for an existing customer (as a login would give). */
    fun tokenFor(phone: String): String = synchronized(lock) { state.newToken(cust(phone)) }

    fun balanceOf(phone: String): Long = synchronized(lock) { state.settle(); cust(phone).balance }

    fun setBalance(phone: String, balance: Long) = synchronized(lock) { cust(phone).balance = balance }

    /** The customer as the API sends it (data/model/Customer keys), e.g. to store it in the app; null when unknown. */
    fun customerJson(phone: String): String? = synchronized(lock) { state.customerByPhone(phone)?.let { gson.toJson(customerMap(it)) } }

    /** The customer's fields as a map (Customer keys plus "password" and "push_token"); null when unknown. */
    fun customer(phone: String): Map<String, Any?>? = synchronized(lock) {
        state.customerByPhone(phone)?.let { customerMap(it) + mapOf("password" to it.password, "push_token" to it.pushToken) }
    }

    /** The customer's transactions, newest first (data/model/Transaction keys). */
    fun transactions(phone: String): List<Map<String, Any?>> = synchronized(lock) {
        val c = cust(phone); state.txns.filter { it.customerId == c.id }.sortedByDescending { it.id }.map { txnMap(it) }
    }

    /** The customer's play logs, newest first (data/model/BetLog keys with their numbers). */
    fun playLogs(phone: String): List<Map<String, Any?>> = synchronized(lock) {
        state.settle(); val c = cust(phone); state.bets.filter { it.customerId == c.id }.sortedByDescending { it.id }.map { betMap(it, null) }
    }

    /** Commissions the customer earned, newest first (data/model/Commission keys). */
    fun commissions(phone: String): List<Map<String, Any?>> = synchronized(lock) {
        val c = cust(phone); state.commissions.filter { it.receiverId == c.id }.sortedByDescending { it.id }.map { commissionMap(it) }
    }

    /** Approves or rejects a recorded transaction: an approved cash-in adds to the balance, a rejected cash-out gives it back. */
    fun setTransactionStatus(id: Int, status: String) = synchronized(lock) {
        val t = state.txns.first { it.id == id }
        if (t.status == "Pending") {
            val c = state.customer(t.customerId)
            if (t.type == "in" && status == "Approved") c.balance += t.amount
            if (t.type == "out" && status == "Rejected") c.balance += t.amount
        }
        t.status = status; t.updatedAt = state.now()
    }

    /** Publishes (or replaces) a 2D result; it shows, and bets settle, once the round's draw time has passed. */
    fun setResult2D(date: LocalDate, key: String, twoD: String, set: String? = null, value: String? = null) = synchronized(lock) {
        require(state.round(key) != null) { "unknown round $key" }
        state.results2d.getOrPut(date) { HashMap() }[key] = linkedMapOf("set" to set, "val" to value, "two_d" to twoD)
        state.settle()
    }

    /** Publishes a 3D result (null = the draw was closed); it shows, and bets settle, once the draw time has passed. */
    fun setResult3D(date: LocalDate, threeD: String?) = synchronized(lock) { state.results3d[date] = threeD; state.settle() }

    /** The draw date-time ("yyyy-MM-dd HH:mm:ss") a bet on this 2D round key, or on 3D with key "3D", goes to now. */
    fun currentDraw(key: String): String? = synchronized(lock) {
        if (key == "3D") state.drawAt3d(state.current3dDate()).format(DATE_TIME)
        else state.current2dDate(key)?.let { state.drawAt2d(key, it).format(DATE_TIME) }
    }

    /** The per-number limits. */
    fun setLimit(type: String, number: String, max: Long) = synchronized(lock) { (if (type == "2D") state.limits2d else state.limits3d)[number] = max }

    /** Bytes of a file the server serves (e.g. the customer's uploaded profile picture), by its full URL or name. */
    fun file(urlOrName: String): ByteArray? = synchronized(lock) { state.files[urlOrName.substringAfterLast("/files/").substringAfterLast('/')]?.bytes }

    /** "METHOD /path" of every request since the start or the last reset. */
    fun calls(): List<String> = synchronized(lock) { ArrayList(calls) }

    private fun cust(phone: String) = state.customerByPhone(phone) ?: throw IllegalArgumentException("no customer $phone")

    // ======================================================================= dispatch

    private fun handle(req: RecordedRequest): MockResponse = synchronized(lock) {
        val url = req.requestUrl ?: return@synchronized json(400, mapOf("message" to "bad request"))
        val method = req.method ?: "GET"
        val path = url.encodedPath.trimEnd('/').ifEmpty { "/" }
        calls += "$method $path"
        try {
            state.settle()
            route(method, path, url, req).also { r ->
                delays.entries.find { url.toString().contains(it.key) }?.let { r.setHeadersDelay(it.value, TimeUnit.MILLISECONDS) }
            }
        } catch (f: HttpFail) {
            json(f.code, linkedMapOf<String, Any?>("status" to f.code, "message" to f.message) + f.extra)
        } catch (e: Exception) {
            json(500, mapOf("status" to 500, "message" to "Stand-in error: $e"))
        }
    }

    private fun route(method: String, path: String, url: HttpUrl, req: RecordedRequest): MockResponse {
        if (path.startsWith("/files/") && method == "GET") return serveFile(path.removePrefix("/files/"))
        if (!path.startsWith("/api/v2/")) throw HttpFail(404, "Not found.")
        val p = path.removePrefix("/api/v2/")
        fun body() = parseJson(req)
        fun auth() = authorize(req)
        val get = method == "GET"; val post = method == "POST"
        return when {
            p == "login" && post -> ok(login(body()))
            p == "register" && post -> ok(register(body()))
            p == "setting" && get -> ok(mapOf("data" to settingsOut()))
            p == "profile" && get -> ok(mapOf("data" to customerMap(auth()), "message" to null, "token" to null))
            p == "profile" && post -> ok(updateProfile(auth(), req))
            p == "friend-code" && post -> ok(friendCode(auth(), body()))
            p == "update-password" && post -> ok(updatePassword(auth(), body()))
            p == "home" && get -> { auth(); ok(mapOf("2d" to home2d(), "3d" to latest3d())) }
            p == "playable-rounds" && get -> { auth(); ok(mapOf("data" to playableRounds())) }
            p.startsWith("play-2d-setting/") && get -> { auth(); ok(playSettings("2D", p.substringAfter('/'))) }
            p == "play-3d-setting" && get -> { auth(); ok(playSettings("3D", "")) }
            p == "2d" && post -> ok(play(auth(), "2D", body()))
            p == "3d" && post -> ok(play(auth(), "3D", body()))
            p == "banners" && get -> ok(mapOf("data" to state.banners.map { it + ("image" to abs(it["image"])) }))
            p == "winners" && get -> ok(page(winners(), url))
            p == "payment-methods" && get -> ok(mapOf("data" to paymentMethods(url)))
            p == "cash-in" && post -> ok(cashIn(auth(), body()))
            p == "cash-out" && post -> ok(cashOut(auth(), body()))
            p == "commissions" && get -> { val c = auth(); ok(page(state.commissions.filter { it.receiverId == c.id }.sortedByDescending { it.id }.map { commissionMap(it) }, url)) }
            p == "transactions" && get -> { val c = auth(); ok(page(transactionsOf(c, url.queryParameter("type")), url)) }
            p == "play-logs" && get -> { val c = auth(); ok(page(playLogsOf(c, url.queryParameter("type")), url)) }
            p.startsWith("play-logs/") && get -> ok(playLogDetails(auth(), p.substringAfter('/')))
            p == "2d-calendar" && get -> ok(calendar2d(url.queryParameter("date")))
            p == "3d-calendar" && get -> ok(calendar3d(url.queryParameter("date")))
            p == "update-push-token" && post -> {
                val c = auth(); val t = body().s("push_token")
                if (t.isNullOrBlank()) throw HttpFail(422, "The push token field is required.")
                c.pushToken = t; ok(mapOf("status" to 200, "message" to "Push token updated."))
            }
            else -> throw HttpFail(if (knownPath(p)) 405 else 404, if (knownPath(p)) "Method not allowed." else "Not found.")
        }
    }

    private fun knownPath(p: String) = p in setOf("login", "register", "setting", "profile", "friend-code", "update-password", "home",
        "playable-rounds", "play-3d-setting", "2d", "3d", "banners", "winners", "payment-methods", "cash-in", "cash-out", "commissions",
        "transactions", "play-logs", "2d-calendar", "3d-calendar", "update-push-token") || p.startsWith("play-2d-setting/") || p.startsWith("play-logs/")

    // ======================================================================= accounts

    private fun authorize(req: RecordedRequest): Cust {
        val h = req.getHeader("Authorization")?.trim() ?: ""
        val token = if (h.startsWith("Bearer ", ignoreCase = true)) h.substring(7).trim() else ""
        val id = state.tokens[token] ?: throw HttpFail(401, "Unauthenticated.")
        return state.customer(id)
    }

    private fun login(b: JsonObject): Map<String, Any?> {
        val phone = b.s("phone")?.trim(); val password = b.s("password")
        if (phone.isNullOrEmpty() || password.isNullOrEmpty()) throw HttpFail(422, "The phone and password fields are required.")
        val c = state.customerByPhone(phone)
        if (c == null || c.password != password) throw HttpFail(401, "Invalid phone number or password.")
        b.s("push_token")?.takeIf { it.isNotBlank() }?.let { c.pushToken = it }
        return mapOf("data" to customerMap(c), "message" to "Login successful.", "token" to state.newToken(c))
    }

    private fun register(b: JsonObject): Map<String, Any?> {
        val phone = b.s("phone")?.trim().orEmpty(); val password = b.s("password").orEmpty(); val name = b.s("name")?.trim().orEmpty()
        val friend = b.s("friend_code")?.trim()?.takeIf { it.isNotEmpty() }
        val errors = LinkedHashMap<String, List<String>>()
        if (!validPhone(phone)) errors["phone"] = listOf("The phone format is invalid.")
        else if (state.customerByPhone(phone) != null) errors["phone"] = listOf("The phone has already been taken.")
        if (password.length < 6) errors["password"] = listOf("The password must be at least 6 characters.")
        if (name.isEmpty()) errors["name"] = listOf("The name field is required.")
        val referrer = friend?.let { state.byReferral(it) }
        if (friend != null && referrer == null) errors["friend_code"] = listOf("The selected friend code is invalid.")
        if (errors.isNotEmpty()) throw HttpFail(422, errors.values.first().first(), mapOf("errors" to errors))
        val c = Cust(state.newId(), phone, password, name, 0, state.newReferralCode(name), referrer?.referralCode,
            pushToken = b.s("push_token")?.takeIf { it.isNotBlank() })
        state.customers += c
        return mapOf("data" to customerMap(c), "message" to "Registration successful.", "token" to state.newToken(c))
    }

    private fun validPhone(p: String) = Regex("^\\+?\\d{7,15}$").matches(p)

    private fun updateProfile(c: Cust, req: RecordedRequest): Map<String, Any?> {
        val parts = parseMultipart(req)
        val name = parts["name"]?.text()?.trim()
        val phone = parts["phone"]?.text()?.trim()
        val password = parts["password"]?.text()
        if (name != null && name.isEmpty()) throw HttpFail(422, "The name field is required.")
        if (phone != null && phone != c.phone) {
            if (!validPhone(phone)) throw HttpFail(422, "The phone format is invalid.")
            if (state.customerByPhone(phone) != null) throw HttpFail(422, "The phone has already been taken.")
            if (password == null || password != c.password) throw HttpFail(400, "The password is incorrect.")
        }
        val image = parts["image"]?.takeIf { it.bytes.isNotEmpty() }
        if (name != null) c.name = name
        if (phone != null) c.phone = phone
        if (image != null) {
            val type = sniffType(image.bytes, image.contentType)
            val ext = when (type) { "image/png" -> "png"; "image/jpeg" -> "jpg"; "image/gif" -> "gif"; "image/webp" -> "webp"
                else -> image.filename?.substringAfterLast('.', "bin")?.lowercase() ?: "bin" }
            val fileName = "profile-${c.id}-${state.newId()}.$ext"
            state.files[fileName] = StubFile(image.bytes, type)
            c.profileFile = fileName
        }
        return mapOf("data" to customerMap(c), "message" to "Profile updated.")
    }

    private fun updatePassword(c: Cust, b: JsonObject): Map<String, Any?> {
        val current = b.s("current_password"); val new = b.s("new_password")
        if (current.isNullOrEmpty() || new == null) throw HttpFail(422, "The current and new password fields are required.")
        if (current != c.password) throw HttpFail(400, "The current password is incorrect.")
        if (new.length < 6) throw HttpFail(422, "The new password must be at least 6 characters.")
        c.password = new
        return mapOf("message" to "Password changed.")
    }

    private fun friendCode(c: Cust, b: JsonObject): Map<String, Any?> {
        val code = (b.s("friend_code") ?: b.s("code") ?: b.s("referral_code"))?.trim()
        if (code.isNullOrEmpty()) throw HttpFail(422, "The friend code field is required.")
        if (!c.friendCode.isNullOrBlank()) throw HttpFail(400, "A friend code is already set.")
        val other = state.byReferral(code) ?: throw HttpFail(422, "The friend code is invalid.")
        if (other.id == c.id) throw HttpFail(422, "You cannot use your own referral code.")
        c.friendCode = other.referralCode
        return mapOf("data" to customerMap(c), "message" to "Friend code updated.")
    }

    private fun customerMap(c: Cust): Map<String, Any?> = linkedMapOf(
        "id" to c.id, "name" to c.name, "phone" to c.phone, "balance" to c.balance,
        "referral_code" to c.referralCode, "friend_code" to c.friendCode,
        "profile" to c.profileFile?.let { baseUrl + "files/" + it }
    )

    private fun settingsOut(): Map<String, Any?> {
        val out = synchronized(state.settings) { LinkedHashMap(state.settings) }
        fun fill(k: String, v: String) { if (out[k] == null) out[k] = v }
        state.round("am")?.let { fill("am_close_start_time", it.closeStart.format(HM)); fill("am_close_end_time", it.closeEnd.format(HM)) }
        state.round("pm")?.let { fill("pm_close_start_time", it.closeStart.format(HM)); fill("pm_close_end_time", it.closeEnd.format(HM)) }
        fill("three_d_close_start_time", state.round3d.closeStart.format(HM))
        fill("three_d_close_end_time", state.round3d.closeEnd.format(HM))
        listOf("three_d_live_image", "apk_url").forEach { out[it] = abs(out[it]) }
        return out
    }

    // ======================================================================= results and calendars

    private fun myanmar2d(d: LocalDate): Map<String, Any?> {
        val m = linkedMapOf<String, Any?>("date" to d.toString(), "is_close_day" to !state.isOpenDay(d), "is_current" to (d == state.today()))
        state.rounds2d.forEach { r -> m[r.key] = if (state.isOpenDay(d)) state.result2d(d, r.key) else null }
        return m
    }

    private fun has2dResult(d: LocalDate) = state.isOpenDay(d) && state.rounds2d.any { state.result2d(d, it.key) != null }

    /** Home: the latest draw day with a published 2D result (today while today has none yet and no earlier exists). */
    private fun home2d(): Map<String, Any?> {
        val today = state.today()
        val d = state.results2d.keys.filter { it <= today && has2dResult(it) }.maxOrNull() ?: today
        return myanmar2d(d)
    }

    private fun myanmar3d(d: LocalDate, current: Boolean): Map<String, Any?> {
        val (_, number) = state.result3d(d)
        return linkedMapOf("date" to d.toString(), "id" to (d.year * 10000 + d.monthValue * 100 + d.dayOfMonth), "three_d" to number,
            "updated_at" to state.drawAt3d(d).format(DATE_TIME), "is_close_day" to (number == null), "is_current" to current)
    }

    private fun published3d() = state.results3d.keys.filter { state.result3d(it).first }.sorted()

    private fun latest3d(): Map<String, Any?>? =
        published3d().lastOrNull { state.result3d(it).second != null }?.let { myanmar3d(it, true) }

    private fun calendar2d(date: String?): Map<String, Any?> {
        val m = Regex("^(\\d{4})-(\\d{1,2})(-\\d{1,2})?").find(date ?: "") ?: throw HttpFail(422, "The date field must be like 2024-3-1.")
        val ym = try { YearMonth.of(m.groupValues[1].toInt(), m.groupValues[2].toInt()) } catch (e: Exception) { throw HttpFail(422, "Invalid month.") }
        val today = state.today()
        val days = (1..ym.lengthOfMonth()).map { ym.atDay(it) }.filter { d ->
            (d in state.holidays2d && d.dayOfWeek.value <= 5) || (state.isOpenDay(d) && (d == today || (d < today && has2dResult(d))))
        }
        return mapOf("name" to "${ym.month.getDisplayName(TextStyle.FULL, Locale.US)} ${ym.year}",
            "data" to days.map { mapOf("date" to it.toString(), "2d" to myanmar2d(it)) })
    }

    private fun calendar3d(date: String?): Map<String, Any?> {
        val year = Regex("^(\\d{4})").find(date ?: "")?.groupValues?.get(1)?.toInt() ?: throw HttpFail(422, "The date field must be like 2024-01-1.")
        val published = published3d()
        val latest = published.lastOrNull { state.result3d(it).second != null }
        return mapOf("name" to year.toString(), "data" to (1..12).map { month ->
            mapOf("month" to month, "3d" to published.filter { it.year == year && it.monthValue == month }.map { myanmar3d(it, it == latest) })
        })
    }

    // ======================================================================= betting

    private fun playableRounds(): List<Map<String, Any?>> {
        val day = state.playableDay() ?: return emptyList()
        val now = state.now()
        return state.rounds2d.map { r ->
            linkedMapOf("date" to state.drawAt2d(r.key, day).format(DATE_TIME), "name" to r.name, "key" to r.key,
                "close_start" to day.atTime(r.closeStart).format(DATE_HM), "close_end" to day.atTime(r.closeEnd).format(DATE_HM),
                "playable" to state.closeAt2d(r.key, day).isAfter(now))
        }
    }

    private fun allNumbers(type: String) = if (type == "2D") (0..99).map { "%02d".format(it) } else (0..999).map { "%03d".format(it) }

    private fun playSettings(type: String, key: String): Map<String, Any?> {
        val day: LocalDate
        val drawAt: String
        if (type == "2D") {
            state.round(key) ?: throw HttpFail(404, "Unknown round '$key'.")
            day = state.current2dDate(key) ?: throw HttpFail(406, "Closed!")
            drawAt = state.drawAt2d(key, day).format(DATE_TIME)
        } else {
            day = state.current3dDate(); drawAt = state.drawAt3d(day).format(DATE_TIME)
        }
        val current = currentAmounts(type, key, day)
        return linkedMapOf(
            "block_numbers" to listOf(mapOf("date" to day.toString(), "numbers" to ArrayList(if (type == "2D") state.blocked2d else state.blocked3d))),
            "info" to allNumbers(type).map { n -> numberInfo(n, current[n] ?: 0L, state.limit(type, n)) },
            "date" to drawAt, "status" to 200, "message" to null, "numbers" to null
        )
    }

    private fun currentAmounts(type: String, key: String, day: LocalDate): Map<String, Long> {
        val out = HashMap<String, Long>()
        state.bets.filter { it.type == type && it.key == key && it.drawDate == day }
            .forEach { b -> b.numbers.forEach { (n, a) -> out[n] = (out[n] ?: 0L) + a } }
        return out
    }

    private fun numberInfo(n: String, current: Long, max: Long) = linkedMapOf("current_amount" to current, "max_amount" to max, "number" to n)

    private fun play(c: Cust, type: String, b: JsonObject): Map<String, Any?> {
        val key = if (type == "2D") b.s("type")?.trim().orEmpty() else ""
        val digits = if (type == "2D") 2 else 3
        if (type == "2D" && state.round(key) == null) throw HttpFail(422, "Unknown round '$key'.")
        val day = b.s("date")?.trim()?.take(10)?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            ?: throw HttpFail(422, "The date field is required (yyyy-MM-dd HH:mm:ss).")
        val arr = b.getAsJsonArray("numbers")?.takeIf { it.size() > 0 } ?: throw HttpFail(422, "The numbers field is required.")
        val nums = LinkedHashMap<String, Long>()
        arr.forEach { e ->
            val o = e.asJsonObject
            val n = o.s("number")?.trim().orEmpty()
            val a = o.get("amount")?.takeIf { !it.isJsonNull }?.asString?.toDoubleOrNull()?.toLong() ?: 0L
            if (!Regex("^\\d{$digits}$").matches(n)) throw HttpFail(422, "Invalid number '$n'.")
            if (a <= 0) throw HttpFail(422, "Invalid amount for $n.")
            nums[n] = (nums[n] ?: 0L) + a
        }
        val open = if (type == "2D") state.current2dDate(key) else state.current3dDate()
        if (open != day) throw HttpFail(406, "Closed!")
        val total = nums.values.sum()
        if (c.balance < total) throw HttpFail(402, "Your balance is not enough.")
        val current = currentAmounts(type, key, day)
        val blocked = if (type == "2D") state.blocked2d else state.blocked3d
        val over = nums.filter { (n, a) -> n in blocked || (current[n] ?: 0L) + a > state.limit(type, n) }.map { (n, _) ->
            val cur = current[n] ?: 0L
            numberInfo(n, cur, if (n in blocked) cur else state.limit(type, n))
        }
        if (over.isNotEmpty()) return mapOf("status" to 422, "message" to "Some numbers are over their limit.", "numbers" to over)
        c.balance -= total
        val bet = state.recordBet(c, type, key, day, nums.toList(), state.now())
        return mapOf("status" to 200, "message" to "Your bet is placed. Transaction no. ${bet.txNo}", "numbers" to null)
    }

    private fun betMap(b: Bet, forReferrer: Commission?): Map<String, Any?> {
        val bettor = state.customer(b.customerId)
        return linkedMapOf(
            "id" to b.id, "transaction_no" to b.txNo, "qty" to b.numbers.size, "amount" to b.total,
            "reward_amount" to (if (b.settled) b.rewards.values.sum() else null),
            "type" to b.type, "round" to b.key.ifEmpty { null }, "multiply" to b.multiply, "multiply_round" to b.multiplyRound,
            "date" to b.drawAt.format(DATE_TIME), "cashback_amount" to (if (b.settled) b.cashback else null),
            "commission_amount" to forReferrer?.commissionAmount?.toString(),
            "commission_customer" to forReferrer?.let { bettor.name },
            "created_at" to b.createdAt.format(DATE_TIME),
            "numbers" to numbersOf(b)
        )
    }

    private fun numbersOf(b: Bet) = b.numbers.map { (n, a) ->
        linkedMapOf("amount" to a, "date" to b.drawAt.format(DATE_TIME), "number" to n,
            "reward_amount" to (if (b.settled) b.rewards[n] ?: 0L else null), "multiply" to b.multiply, "multiply_round" to b.multiplyRound,
            "reward_type" to b.rewardTypes[n], "commission_amount" to b.commissionOf(a), "commission_percentage" to b.commissionPct)
    }

    private fun playLogsOf(c: Cust, type: String?): List<Map<String, Any?>> =
        state.bets.filter { it.customerId == c.id && (type.isNullOrBlank() || it.type.equals(type, ignoreCase = true)) }
            .sortedWith(compareByDescending<Bet> { it.createdAt }.thenByDescending { it.id }).map { betMap(it, null) }

    private fun playLogDetails(c: Cust, id: String): Map<String, Any?> {
        val b = state.bets.firstOrNull { it.txNo == id || it.id.toString() == id } ?: throw HttpFail(404, "Play log not found.")
        if (b.customerId != c.id && b.referrerId != c.id) throw HttpFail(404, "Play log not found.")
        return mapOf("data" to numbersOf(b))
    }

    private fun commissionMap(cm: Commission): Map<String, Any?> {
        val b = state.bets.first { it.id == cm.betId }
        return linkedMapOf("id" to cm.id, "date" to b.drawAt.format(DATE_TIME), "amount" to cm.amount,
            "commission_amount" to cm.commissionAmount, "commission_percentage" to cm.pct, "bet_log" to betMap(b, cm))
    }

    private fun winners(): List<Map<String, Any?>> {
        val fromBets = state.bets.filter { it.settled && it.rewards.values.sum() > 0 }.map { b ->
            val c = state.customer(b.customerId)
            mapOf("name" to c.name, "profile" to c.profileFile?.let { baseUrl + "files/" + it }, "amount" to b.rewards.values.sum())
        }
        val seeded = state.seedWinners.map { mapOf("name" to it["name"], "profile" to abs(it["profile"]), "amount" to it["amount"]) }
        return (seeded + fromBets).sortedByDescending { (it["amount"] as Number).toLong() }
            .mapIndexed { i, w -> linkedMapOf("rank" to i + 1, "name" to w["name"], "profile" to w["profile"], "amount" to w["amount"]) }
    }

    // ======================================================================= money

    private fun paymentMethods(url: HttpUrl): List<Map<String, Any?>> {
        val cashIn = url.queryParameter("cash_in")?.toBoolean() == true
        val cashOut = url.queryParameter("cash_out")?.toBoolean() == true
        val list = state.methods.filter { (!cashIn || it["cash_in"] == true) && (!cashOut || it["cash_out"] == true) }
        return list.map { it["type"] as String? }.distinct().map { type ->
            mapOf("type" to type, "data" to list.filter { it["type"] == type }.map { m ->
                linkedMapOf("id" to m["id"], "name" to m["name"], "logo" to abs(m["logo"]), "account_no" to m["account_no"],
                    "holder_name" to m["holder_name"], "min_amount" to m["min_amount"], "max_amount" to m["max_amount"],
                    "show_info" to m["show_info"], "type" to m["type"])
            })
        }
    }

    private fun moneyRequest(b: JsonObject, kind: String, needRef: Boolean): Triple<Map<String, Any?>, Long, Map<String, String?>> {
        val fields = listOf("account_name", "account_no", "amount", "payment_method_id") + (if (needRef) listOf("ref") else emptyList())
        val values = (fields + listOf("time", "password", "ref")).associateWith { b.s(it)?.trim() }
        fields.firstOrNull { values[it].isNullOrEmpty() }?.let { throw HttpFail(422, "The ${it.replace('_', ' ')} field is required.") }
        val method = values["payment_method_id"]!!.toDoubleOrNull()?.toInt()?.let { state.method(it) }
            ?.takeIf { it[kind] == true } ?: throw HttpFail(422, "The selected payment method is invalid.")
        val amount = values["amount"]!!.toDoubleOrNull()?.toLong() ?: throw HttpFail(422, "The amount must be a number.")
        val min = (method["min_amount"] as? Number)?.toLong() ?: 0L
        val max = (method["max_amount"] as? Number)?.toLong() ?: Long.MAX_VALUE
        if (amount < min || amount > max) throw HttpFail(422, "The amount must be between $min and $max.")
        return Triple(method, amount, values)
    }

    private fun cashIn(c: Cust, b: JsonObject): Map<String, Any?> {
        val (method, amount, v) = moneyRequest(b, "cash_in", true)
        if (v["password"] != null && v["password"] != c.password) throw HttpFail(400, "The password is incorrect.")
        val t = Txn(state.newId(), c.id, "in", (method["id"] as Number).toInt(), method["name"] as String?, v["account_no"]!!, v["account_name"]!!,
            v["time"], v["ref"], amount, state.now(), "Pending", null)
        state.txns += t
        return mapOf("status" to 200, "message" to "Your cash in request of $amount Ks is received and will be checked soon.")
    }

    private fun cashOut(c: Cust, b: JsonObject): Map<String, Any?> {
        val (method, amount, v) = moneyRequest(b, "cash_out", false)
        if (v["password"].isNullOrEmpty() || v["password"] != c.password) throw HttpFail(400, "The password is incorrect.")
        if (c.balance < amount) throw HttpFail(402, "Your balance is not enough.")
        c.balance -= amount
        state.txns += Txn(state.newId(), c.id, "out", (method["id"] as Number).toInt(), method["name"] as String?, v["account_no"]!!, v["account_name"]!!,
            null, null, amount, state.now(), "Pending", null)
        return mapOf("status" to 200, "message" to "Your cash out request of $amount Ks is received and will be paid soon.")
    }

    private fun txnMap(t: Txn): Map<String, Any?> = linkedMapOf(
        "id" to t.id, "type" to t.type, "account_no" to t.accountNo, "account_name" to t.accountName, "time" to t.time, "ref" to t.ref,
        "bank" to t.bank, "amount" to t.amount, "date" to t.createdAt.toLocalDate().toString(), "status" to t.status,
        "created_at" to t.createdAt.format(DATE_TIME), "updated_at" to t.updatedAt?.format(DATE_TIME)
    )

    private fun transactionsOf(c: Cust, type: String?) =
        state.txns.filter { it.customerId == c.id && (type.isNullOrBlank() || it.type.equals(type, ignoreCase = true)) }
            .sortedWith(compareByDescending<Txn> { it.createdAt }.thenByDescending { it.id }).map { txnMap(it) }

    // ======================================================================= paging, json, files

    private fun page(items: List<Any?>, url: HttpUrl): Map<String, Any?> {
        val last = maxOf(1, (items.size + pageSize - 1) / pageSize)
        val p = (url.queryParameter("page")?.toIntOrNull() ?: 1).coerceIn(1, last)
        fun link(n: Int): String {
            val b = base.newBuilder().encodedPath(url.encodedPath)
            url.queryParameterNames.filter { it != "page" }.forEach { name -> url.queryParameterValues(name).forEach { b.addQueryParameter(name, it) } }
            return b.addQueryParameter("page", n.toString()).build().toString()
        }
        return linkedMapOf(
            "data" to items.drop((p - 1) * pageSize).take(pageSize),
            "links" to linkedMapOf("first" to link(1), "last" to link(last), "prev" to (if (p > 1) link(p - 1) else null), "next" to (if (p < last) link(p + 1) else null)),
            "meta" to linkedMapOf("current_page" to p, "last_page" to last, "per_page" to pageSize, "total" to items.size)
        )
    }

    private fun abs(v: Any?): Any? = (v as? String)?.let { if (it.startsWith("http://") || it.startsWith("https://")) it else baseUrl + it.trimStart('/') } ?: v

    private fun ok(body: Any?) = json(200, body)

    private fun json(code: Int, body: Any?) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

    private fun parseJson(req: RecordedRequest): JsonObject {
        val text = req.body.clone().readUtf8()
        return try { JsonParser.parseString(text.ifBlank { "{}" }).asJsonObject } catch (e: Exception) { throw HttpFail(400, "The body must be a JSON object.") }
    }

    private fun JsonObject.s(k: String): String? = get(k)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    private class Part(val bytes: ByteArray, val filename: String?, val contentType: String?) { fun text() = String(bytes, Charsets.UTF_8) }

    /** Splits a multipart/form-data body at its boundary; keeps each part's bytes, file name and type. */
    private fun parseMultipart(req: RecordedRequest): Map<String, Part> {
        val ct = req.getHeader("Content-Type") ?: ""
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(ct)?.groupValues?.get(1)
            ?: throw HttpFail(400, "A multipart/form-data body is required.")
        val body = req.body.clone().readByteArray()
        val delim = "--$boundary".toByteArray()
        val out = LinkedHashMap<String, Part>()
        var pos = indexOf(body, delim, 0)
        while (pos >= 0) {
            var start = pos + delim.size
            if (start + 1 < body.size && body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte()) break
            if (start + 1 < body.size && body[start] == '\r'.code.toByte()) start += 2
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), start).takeIf { it >= 0 } ?: break
            val headers = String(body, start, headerEnd - start, Charsets.UTF_8).split("\r\n")
            val next = indexOf(body, "\r\n--$boundary".toByteArray(), headerEnd + 4).takeIf { it >= 0 } ?: break
            val disp = headers.firstOrNull { it.startsWith("Content-Disposition", ignoreCase = true) } ?: ""
            val name = Regex("\\bname=\"([^\"]*)\"").find(disp)?.groupValues?.get(1)
            val filename = Regex("filename=\"([^\"]*)\"").find(disp)?.groupValues?.get(1)
            val type = headers.firstOrNull { it.startsWith("Content-Type", ignoreCase = true) }?.substringAfter(':')?.trim()
            if (name != null) out[name] = Part(body.copyOfRange(headerEnd + 4, next), filename, type)
            pos = next + 2
        }
        return out
    }

    private fun indexOf(hay: ByteArray, needle: ByteArray, from: Int): Int {
        outer@ for (i in from..hay.size - needle.size) {
            for (j in needle.indices) if (hay[i + j] != needle[j]) continue@outer
            return i
        }
        return -1
    }

    private fun sniffType(b: ByteArray, declared: String?): String = when {
        b.size > 4 && b[0] == 0x89.toByte() && b[1] == 'P'.code.toByte() && b[2] == 'N'.code.toByte() -> "image/png"
        b.size > 3 && b[0] == 0xFF.toByte() && b[1] == 0xD8.toByte() -> "image/jpeg"
        b.size > 4 && String(b, 0, 4, Charsets.ISO_8859_1) == "GIF8" -> "image/gif"
        b.size > 12 && String(b, 8, 4, Charsets.ISO_8859_1) == "WEBP" -> "image/webp"
        declared != null && !declared.contains('*') -> declared
        else -> "application/octet-stream"
    }

    private fun serveFile(name: String): MockResponse {
        state.files[name]?.let { return MockResponse().setHeader("Content-Type", it.contentType).setBody(Buffer().write(it.bytes)) }
        if (name.startsWith("seed/") && name.endsWith(".png")) {
            val (w, h) = if (name.contains("banner") || name.contains("live")) 640 to 280 else 128 to 128
            return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png(w, h, name.hashCode())))
        }
        throw HttpFail(404, "File not found.")
    }

    /** A small PNG for the seed's pictures (banners, logos, winners): one solid colour taken from the name. */
    private fun png(w: Int, h: Int, seed: Int): ByteArray {
        val r = 60 + (seed and 0x7f); val g = 60 + ((seed shr 8) and 0x7f); val bl = 60 + ((seed shr 16) and 0x7f)
        val raw = ByteArrayOutputStream()
        for (y in 0 until h) {
            raw.write(0)
            for (x in 0 until w) { raw.write(r); raw.write(g); raw.write(bl) }
        }
        val def = Deflater(); def.setInput(raw.toByteArray()); def.finish()
        val z = ByteArrayOutputStream(); val buf = ByteArray(8192)
        while (!def.finished()) { val n = def.deflate(buf); z.write(buf, 0, n) }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            fun int(v: Int) = byteArrayOf((v ushr 24).toByte(), (v ushr 16).toByte(), (v ushr 8).toByte(), v.toByte())
            out.write(int(data.size)); val td = type.toByteArray() + data; out.write(td)
            val crc = CRC32(); crc.update(td); out.write(int(crc.value.toInt()))
        }
        chunk("IHDR", byteArrayOf((w ushr 24).toByte(), (w ushr 16).toByte(), (w ushr 8).toByte(), w.toByte(),
            (h ushr 24).toByte(), (h ushr 16).toByte(), (h ushr 8).toByte(), h.toByte(), 8, 2, 0, 0, 0))
        chunk("IDAT", z.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}
