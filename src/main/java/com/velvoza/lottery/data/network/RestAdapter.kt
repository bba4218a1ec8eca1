/*
 * Lazily builds one shared Retrofit instance with a check, lock, check-again pattern, so two
 * threads that both see null still build it only once. Its OkHttp client runs ResponseInterceptor
 * on every call, replies are parsed with Gson, and calls return RxJava2 types.
 */
package com.velvoza.lottery.data.network

import com.google.gson.Gson
import com.velvoza.lottery.data.network.interceptor.ResponseInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RestAdapter {
    companion object {
        private const val BASE_URL = "https://api.draw-app.example"

        /** The backend address: the "velvoza.api.url" setting where one is given, else BASE_URL. */
        private val baseUrl: String get() = System.getProperty("velvoza.api.url") ?: BASE_URL
        private var retrofit: Retrofit? = null

        fun get(): Retrofit {
            if (retrofit != null)
                return retrofit!!

            synchronized(RestAdapter::class) {
                if (retrofit != null)
                    return retrofit!!

                val builder = OkHttpClient.Builder()
                builder.addInterceptor(ResponseInterceptor())

                retrofit = buildRetrofit(builder)
                return retrofit!!
            }
        }

        /**
         * baseUrl is read only here, when the instance is first built, so setting velvoza.api.url
         * later has no effect on the cached Retrofit.
         */
        private fun buildRetrofit(builder: OkHttpClient.Builder): Retrofit {
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build()
        }
    }
}
