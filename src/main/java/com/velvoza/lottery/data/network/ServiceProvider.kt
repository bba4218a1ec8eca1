/*
 * Holds one shared ServiceProvider, built from RestAdapter's Retrofit with the same check, lock,
 * check-again pattern. It creates the ApiService proxy only on the first read of apiService, and
 * that read is locked so concurrent first reads create it once.
 */
package com.velvoza.lottery.data.network

import com.velvoza.lottery.data.network.service.ApiService
import retrofit2.Retrofit
import kotlin.LazyThreadSafetyMode

class ServiceProvider(private val retrofit: Retrofit) {

    val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        retrofit.create(ApiService::class.java)
    }

    companion object {
        private var provider: ServiceProvider? = null
        fun get(): ServiceProvider {
            if (provider != null) return provider!!
            synchronized(ServiceProvider::class.java) {
                if (provider != null) return provider!!
                provider = ServiceProvider(RestAdapter.get())
            }
            return provider!!
        }
    }
}
