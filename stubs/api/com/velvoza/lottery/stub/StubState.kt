// Stand-in for the VelvoZa app's REST backend, written for local runs and tests (not the real server).
// This file holds the in-memory state: seed loading, the draw calendar (rounds, close times) and the
// settlement of bets against published results. ApiStub.kt serves it over HTTP.
package com.velvoza.lottery.stub

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Clock
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

internal val ZONE: ZoneId = ZoneId.of("Asia/Yangon")
internal val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
internal val DATE_HM: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
internal val HM: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

internal class HttpFail(val code: Int, message: String, val extra: Map<String, Any?> = emptyMap()) : RuntimeException(message)

internal class Cust(
    val id: Int, var phone: String, var password: String, var name: String, var balance: Long,
    val referralCode: String, var friendCode: String?, var profileFile: String? = null, var pushToken: String? = null
)

internal class Round2D(val key: String, val name: String, val draw: LocalTime, val closeStart: LocalTime, val closeEnd: LocalTime)

internal class Round3D(val days: List<Int>, val draw: LocalTime, val closeStart: LocalTime, val closeEnd: LocalTime)

internal class Bet(
    val id: Int, val txNo: String, val customerId: Int, val type: String, val key: String,
    val drawDate: LocalDate, val drawAt: LocalDateTime, val numbers: List<Pair<String, Long>>,
    val multiply: Int, val multiplyRound: Int?, val createdAt: LocalDateTime,
    val referrerId: Int?, val commissionPct: Int, val cashbackPct: Int
) {
    val total: Long get() = numbers.sumOf { it.second }
    var settled = false
    val rewards = HashMap<String, Long>()          // number -> reward (after settlement)
    val rewardTypes = HashMap<String, String?>()   // number -> "R" for a 3D permutation win
    var cashback = 0L
    fun commissionOf(amount: Long): Long = amount * commissionPct / 100
}

internal class Txn(
    val id: Int, val customerId: Int, val type: String, val methodId: Int, val bank: String?,
    val accountNo: String, val accountName: String, val time: String?, val ref: String?, val amount: Long,
    val createdAt: LocalDateTime, var status: String, var updatedAt: LocalDateTime?
)

internal class Commission(val id: Int, val receiverId: Int, val betId: Int, val amount: Long, val commissionAmount: Long, val pct: Int)

internal class StubFile(val bytes: ByteArray, val contentType: String)

/** All mutable server state. Every method is called under ApiStub's lock. */
internal class StubState(seedText: String, var clock: Clock) {
    val seed: JsonObject = JsonParser.parseString(seedText).asJsonObject

    val settings: MutableMap<String, Any?> = java.util.Collections.synchronizedMap(LinkedHashMap())
    val rounds2d = ArrayList<Round2D>()
    lateinit var round3d: Round3D
    val holidays2d = HashSet<LocalDate>()
    val limits2d = HashMap<String, Long>()
    val limits3d = HashMap<String, Long>()
    var default2d = 100000L
    var default3d = 20000L
    val blocked2d = java.util.concurrent.CopyOnWriteArrayList<String>()
    val blocked3d = java.util.concurrent.CopyOnWriteArrayList<String>()
    val banners = ArrayList<Map<String, Any?>>()
    val methods = ArrayList<Map<String, Any?>>()
    val seedWinners = ArrayList<Map<String, Any?>>()
    val results2d = HashMap<LocalDate, HashMap<String, Map<String, Any?>>>()
    val results3d = HashMap<LocalDate, String?>()   // null value = draw closed that day

    val customers = ArrayList<Cust>()
    val tokens = HashMap<String, Int>()
    val bets = ArrayList<Bet>()
    val txns = ArrayList<Txn>()
    val commissions = ArrayList<Commission>()
    val files = HashMap<String, StubFile>()
    private var nextId = 1
    fun newId() = nextId++

    fun now(): LocalDateTime = ZonedDateTime.now(clock).withZoneSameInstant(ZONE).toLocalDateTime()
    fun today(): LocalDate = now().toLocalDate()

    // ---------------------------------------------------------------- seed

    fun load() {
        settings.clear(); rounds2d.clear(); holidays2d.clear(); limits2d.clear(); limits3d.clear()
        blocked2d.clear(); blocked3d.clear(); banners.clear(); methods.clear(); seedWinners.clear()
        results2d.clear(); results3d.clear(); customers.clear(); tokens.clear(); bets.clear(); txns.clear()
        commissions.clear(); files.clear(); nextId = 1
        val today = today()

        seed.getAsJsonObject("settings").entrySet().forEach { (k, v) -> settings[k] = plain(v) }
        seed.getAsJsonArray("rounds_2d").forEach {
            val o = it.asJsonObject
            rounds2d += Round2D(o.str("key")!!, o.str("name")!!, LocalTime.parse(o.str("draw")), LocalTime.parse(o.str("close_start")), LocalTime.parse(o.str("close_end")))
        }
        seed.getAsJsonObject("round_3d").let { o ->
            round3d = Round3D(o.getAsJsonArray("days").map { it.asInt }, LocalTime.parse(o.str("draw")), LocalTime.parse(o.str("close_start")), LocalTime.parse(o.str("close_end")))
        }
        seed.getAsJsonArray("holidays_2d")?.forEach { holidays2d += today.plusDays(it.asJsonObject.get("days_from_today").asLong) }
        seed.getAsJsonObject("limits").let { o ->
            default2d = o.get("2d_default").asLong; default3d = o.get("3d_default").asLong
            o.getAsJsonObject("2d").entrySet().forEach { (k, v) -> limits2d[k] = v.asLong }
            o.getAsJsonObject("3d").entrySet().forEach { (k, v) -> limits3d[k] = v.asLong }
        }
        seed.getAsJsonObject("blocked_numbers").let { o ->
            o.getAsJsonArray("2d").forEach { blocked2d += it.asString }
            o.getAsJsonArray("3d").forEach { blocked3d += it.asString }
        }
        seed.getAsJsonArray("banners").forEach { banners += plainMap(it) }
        seed.getAsJsonArray("payment_methods").forEach { methods += plainMap(it) }
        seed.getAsJsonArray("winners").forEach { seedWinners += plainMap(it) }
        seed.getAsJsonArray("results_2d").forEach { e ->
            val o = e.asJsonObject
            val day = openDayAgo(o.get("open_days_ago").asInt) ?: return@forEach
            val perRound = HashMap<String, Map<String, Any?>>()
            rounds2d.forEach { r -> o.getAsJsonObject(r.key)?.let { perRound[r.key] = plainMap(it) } }
            results2d[day] = perRound
        }
        seed.getAsJsonArray("results_3d").forEach { e ->
            val o = e.asJsonObject
            val day = draw3dAgo(o.get("draws_ago").asInt)
            results3d[day] = if (o.get("closed")?.asBoolean == true) null else o.str("three_d")
        }
        seed.getAsJsonArray("customers").forEach { e ->
            val o = e.asJsonObject
            customers += Cust(newId(), o.str("phone")!!, o.str("password")!!, o.str("name")!!, o.get("balance").asLong,
                o.str("referral_code")!!, o.str("friend_code"))
        }
        seed.getAsJsonArray("play_logs").forEach { e ->
            val o = e.asJsonObject
            val c = customerByPhone(o.str("phone")!!) ?: return@forEach
            val type = o.str("type")!!
            val nums = o.getAsJsonObject("numbers").entrySet().map { (k, v) -> k to v.asLong }
            val next = o.get("next")?.asBoolean == true
            if (type == "2D") {
                val key = o.str("key")!!
                val day = if (next) current2dDate(key) ?: return@forEach else openDayAgo(o.get("open_days_ago").asInt) ?: return@forEach
                recordBet(c, "2D", key, day, nums, if (next) now() else drawAt2d(key, day).minusHours(3))
            } else {
                val day = if (next) current3dDate() else draw3dAgo(o.get("draws_ago").asInt)
                recordBet(c, "3D", "", day, nums, if (next) now() else drawAt3d(day).minusDays(2))
            }
        }
        seed.getAsJsonArray("transactions").forEach { e ->
            val o = e.asJsonObject
            val c = customerByPhone(o.str("phone")!!) ?: return@forEach
            val m = method(o.get("method_id").asInt)
            val at = today.plusDays(o.get("days_from_today").asLong).atTime(LocalTime.parse(o.str("time") ?: "09:00"))
            val status = o.str("status") ?: "Pending"
            txns += Txn(newId(), c.id, o.str("type")!!, o.get("method_id").asInt, m?.get("name") as String?,
                o.str("account_no")!!, o.str("account_name")!!, o.str("time"), o.str("ref"), o.get("amount").asLong,
                at, status, if (status == "Pending") null else at.plusHours(1))
        }
        settle()
    }

    // ---------------------------------------------------------------- calendar of draws

    fun round(key: String): Round2D? = rounds2d.firstOrNull { it.key == key }

    fun isOpenDay(d: LocalDate): Boolean =
        d.dayOfWeek != DayOfWeek.SATURDAY && d.dayOfWeek != DayOfWeek.SUNDAY && d !in holidays2d

    /** 0 = today when it is a draw day (else null), n = the n-th draw day before today. */
    fun openDayAgo(n: Int): LocalDate? {
        val today = today()
        if (n == 0) return if (isOpenDay(today)) today else null
        var d = today; var k = 0
        while (k < n) { d = d.minusDays(1); if (isOpenDay(d)) k++ }
        return d
    }

    fun drawAt2d(key: String, d: LocalDate): LocalDateTime = d.atTime(round(key)!!.draw)
    fun closeAt2d(key: String, d: LocalDate): LocalDateTime = d.atTime(round(key)!!.closeStart)

    /** The draw date a bet on [key] goes to now: the first draw day whose close start is still ahead. */
    fun current2dDate(key: String): LocalDate? {
        round(key) ?: return null
        val now = now()
        var d = now.toLocalDate()
        repeat(40) {
            if (isOpenDay(d) && closeAt2d(key, d).isAfter(now)) return d
            d = d.plusDays(1)
        }
        return null
    }

    /** The draw day shown by playable-rounds: the first draw day with a round still open. */
    fun playableDay(): LocalDate? = rounds2d.mapNotNull { current2dDate(it.key) }.minOrNull()

    private fun draw3dDatesAround(from: LocalDate): List<LocalDate> {
        val out = ArrayList<LocalDate>()
        var ym = from.withDayOfMonth(1).minusMonths(12)
        repeat(26) {
            round3d.days.forEach { day -> if (day <= ym.lengthOfMonth()) out += ym.withDayOfMonth(day) }
            ym = ym.plusMonths(1)
        }
        return out.sorted()
    }

    fun drawAt3d(d: LocalDate): LocalDateTime = d.atTime(round3d.draw)
    fun closeAt3d(d: LocalDate): LocalDateTime = d.atTime(round3d.closeStart)

    fun current3dDate(): LocalDate {
        val now = now()
        return draw3dDatesAround(now.toLocalDate()).first { closeAt3d(it).isAfter(now) }
    }

    /** n-th 3D draw date before the current (open) one. */
    fun draw3dAgo(n: Int): LocalDate {
        val cur = current3dDate()
        val before = draw3dDatesAround(cur).filter { it < cur }
        var list = before
        var from = cur
        while (list.size < n) { from = from.minusMonths(12); list = (draw3dDatesAround(from).filter { it < cur } + list).distinct().sorted() }
        return list[list.size - n]
    }

    // ---------------------------------------------------------------- results

    /** Published (draw time passed) 2D result of [key] on [d], with two_d worked out from set and value. */
    fun result2d(d: LocalDate, key: String): Map<String, Any?>? {
        val raw = results2d[d]?.get(key) ?: return null
        if (drawAt2d(key, d).isAfter(now())) return null
        val twoD = (raw["two_d"] as String?) ?: twoDOf(raw["set"] as String?, raw["val"] as String?) ?: return null
        return linkedMapOf(
            "set" to raw["set"], "val" to raw["val"], "internet" to raw["internet"], "modern" to raw["modern"],
            "two_d" to twoD, "updated_at" to drawAt2d(key, d).format(DATE_HM), "live" to false
        )
    }

    /** Myanmar 2D: the last decimal digit of SET and the last digit of the value's whole part. */
    private fun twoDOf(set: String?, value: String?): String? {
        val s = set?.filter { it.isDigit() || it == '.' } ?: return null
        val v = value?.filter { it.isDigit() || it == '.' } ?: return null
        val a = s.lastOrNull { it.isDigit() } ?: return null
        val b = v.substringBefore('.').lastOrNull() ?: return null
        return "$a$b"
    }

    /** 3D result on [d]: Pair(published, number or null when the draw was closed). */
    fun result3d(d: LocalDate): Pair<Boolean, String?> {
        if (!results3d.containsKey(d) || drawAt3d(d).isAfter(now())) return false to null
        return true to results3d[d]
    }

    // ---------------------------------------------------------------- accounts

    fun customerByPhone(phone: String) = customers.firstOrNull { it.phone == phone }
    fun customer(id: Int) = customers.first { it.id == id }
    fun byReferral(code: String) = customers.firstOrNull { it.referralCode.equals(code.trim(), ignoreCase = true) }

    fun newToken(c: Cust): String {
        val t = UUID.randomUUID().toString().replace("-", "")
        tokens[t] = c.id
        return t
    }

    fun newReferralCode(name: String): String {
        val letters = name.uppercase().filter { it in 'A'..'Z' }.take(4).padEnd(4, 'X')
        var code: String
        var n = customers.size + 1
        do { code = "VZ$letters$n"; n++ } while (byReferral(code) != null)
        return code
    }

    fun method(id: Int): Map<String, Any?>? = methods.firstOrNull { (it["id"] as Number).toInt() == id }

    fun setting(key: String): Long? = (settings[key] as? Number)?.toLong() ?: (settings[key] as? String)?.toLongOrNull()

    fun multiplier2d(key: String): Int = (when (key) {
        "am" -> setting("two_d_multiply"); "pm" -> setting("two_d_pm_multiply")
        "am_09_30" -> setting("two_d_am_09_30_multiply"); "pm_14_00" -> setting("two_d_pm_14_00_multiply")
        else -> null
    } ?: setting("two_d_multiply") ?: 0L).toInt()

    fun cashbackPct(type: String, key: String): Int = (if (type == "3D") setting("three_d_cashback_percentage")
        else setting("${key}_cashback_percentage") ?: 0L)?.toInt() ?: 0

    // ---------------------------------------------------------------- bets

    fun limit(type: String, number: String): Long =
        if (type == "2D") limits2d[number] ?: default2d else limits3d[number] ?: default3d

    fun currentAmount(type: String, key: String, d: LocalDate, number: String): Long =
        bets.filter { it.type == type && it.key == key && it.drawDate == d }.sumOf { b -> b.numbers.filter { it.first == number }.sumOf { it.second } }

    /** Records a bet (no checks); pays the referrer's commission. */
    fun recordBet(c: Cust, type: String, key: String, d: LocalDate, nums: List<Pair<String, Long>>, at: LocalDateTime): Bet {
        val id = newId()
        val referrer = c.friendCode?.let { byReferral(it) }?.takeIf { it.id != c.id }
        val pct = (setting("commission") ?: 0L).toInt()
        val drawAt = if (type == "2D") drawAt2d(key, d) else drawAt3d(d)
        val bet = Bet(
            id, "$type${d.format(DateTimeFormatter.ofPattern("yyMMdd"))}${id.toString().padStart(5, '0')}", c.id, type, key, d, drawAt, nums,
            if (type == "2D") multiplier2d(key) else (setting("three_d_multiply") ?: 0L).toInt(),
            if (type == "3D") setting("three_d_multiply_round")?.toInt() else null,
            at, referrer?.id, if (referrer != null) pct else 0, cashbackPct(type, key)
        )
        bets += bet
        if (referrer != null && pct > 0) {
            val amount = bet.numbers.sumOf { bet.commissionOf(it.second) }
            referrer.balance += amount
            commissions += Commission(newId(), referrer.id, bet.id, bet.total, amount, pct)
        }
        return bet
    }

    /** Pays out every bet whose draw has a published result: reward, or cashback on losing numbers. */
    fun settle() {
        bets.filter { !it.settled }.forEach { b ->
            val winning: String?
            if (b.type == "2D") {
                winning = result2d(b.drawDate, b.key)?.get("two_d") as String? ?: return@forEach
            } else {
                val (published, number) = result3d(b.drawDate)
                if (!published) return@forEach
                winning = number
            }
            b.numbers.forEach { (n, amount) ->
                val reward = when {
                    winning == null -> 0L
                    n == winning -> amount * b.multiply
                    b.type == "3D" && b.multiplyRound != null && n.toList().sorted() == winning.toList().sorted() -> {
                        b.rewardTypes[n] = "R"; amount * b.multiplyRound
                    }
                    else -> 0L
                }
                b.rewards[n] = b.rewards.getOrDefault(n, 0L) + reward
            }
            b.cashback = if (winning == null) b.total   // closed draw: stake back
            else b.numbers.filter { (b.rewards[it.first] ?: 0L) == 0L }.sumOf { it.second * b.cashbackPct / 100 }
            b.settled = true
            customer(b.customerId).balance += b.rewards.values.sum() + b.cashback
        }
    }

    // ---------------------------------------------------------------- json helpers

    companion object {
        fun JsonObject.str(k: String): String? = get(k)?.takeIf { !it.isJsonNull }?.asString

        fun plain(e: JsonElement?): Any? = when {
            e == null || e.isJsonNull -> null
            e.isJsonObject -> plainMap(e)
            e.isJsonArray -> e.asJsonArray.map { plain(it) }.toMutableList()
            e.asJsonPrimitive.isBoolean -> e.asBoolean
            e.asJsonPrimitive.isNumber -> e.asNumber.toDouble().let { d -> if (d % 1.0 == 0.0 && Math.abs(d) < 1e15) d.toLong() else d }
            else -> e.asString
        }

        fun plainMap(e: JsonElement): MutableMap<String, Any?> =
            LinkedHashMap<String, Any?>().also { m -> e.asJsonObject.entrySet().forEach { (k, v) -> m[k] = plain(v) } }
    }
}
