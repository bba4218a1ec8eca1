/*
 * Persists the signed-in customer, the auth token, the settings and the lucky date and numbers in
 * one private SharedPreferences file, storing objects as Gson JSON strings. Writes use apply(), so
 * a later read sees the new value at once while the disk write finishes in the background. Saving
 * a customer is what makes isLoggedIn true, and logOut clears the customer and the token,
 * returning both to their empty states.
 */
package com.velvoza.lottery.data.storage

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.velvoza.lottery.data.model.Customer
import com.velvoza.lottery.data.model.Settings
import com.velvoza.lottery.utils.DataUtils

class InternalStorageManager(private val context: Context, private val dataUtils: DataUtils) {

    private val SETTINGS = "settings"
    private val CUSTOMER = "customer"
    private val TOKEN = "token"
    private val FIRST_OPEN = "isFirstOpen"
    private val NOTIFICATION = "notification"
    private val LUCKY_DATE = "lucky_date"
    private val LUCKY_NUMBERS = "lucky_numbers"

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("VelvoZa", Context.MODE_PRIVATE)

    fun getSettings(): Settings? {
        val settings = sharedPreferences.getString(SETTINGS, null)
        // Returns null when no settings were ever saved, and a fresh Gson is built on every call.
        return if (settings != null) Gson().fromJson(settings, Settings::class.java) else null
    }

    fun saveSettings(settings: Settings) {
        sharedPreferences.edit().putString(SETTINGS, Gson().toJson(settings)).apply()
    }

    fun getCustomer(): Customer? {
        val customer = sharedPreferences.getString(CUSTOMER, null)
        return if (customer != null) Gson().fromJson(customer, Customer::class.java) else null
    }

    /**
     * Only the customer entry is checked, not the token.
     */
    fun isLoggedIn(): Boolean = sharedPreferences.getString(CUSTOMER, null) != null

    fun saveCustomer(customer: Customer) {
        sharedPreferences.edit().putString(CUSTOMER, Gson().toJson(customer)).apply()
    }

    val authToken: String
        get() {
            val token = sharedPreferences.getString(TOKEN, "")
            // A stored token "abc" yields "Bearer abc", while a missing or blank token yields an
            // empty string.
            return if(token == null || token.isBlank()) "" else "Bearer $token"
        }

    fun saveAuthToken(token: String) {
        sharedPreferences.edit().putString(TOKEN, token).apply()
    }

    fun logOut() {
        // Settings and the lucky values survive logout.
        sharedPreferences.edit().remove(CUSTOMER).apply()
        sharedPreferences.edit().remove(TOKEN).apply()
    }

    fun saveLuckyDate(date: String) {
        sharedPreferences.edit().putString(LUCKY_DATE, date).apply()
    }

    fun getLuckyDate(): String? {
        return sharedPreferences.getString(LUCKY_DATE, "")
    }

    fun saveLuckyNumbers(numbers: String) {
        sharedPreferences.edit().putString(LUCKY_NUMBERS, numbers).apply()
    }

    fun getLuckyNumbers(): String? {
        return sharedPreferences.getString(LUCKY_NUMBERS, "")
    }
}
