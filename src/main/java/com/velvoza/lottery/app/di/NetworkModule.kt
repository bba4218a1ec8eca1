/*
 * Exposes ServiceProvider's apiService to Koin as one ApiService instance, created on first
 * request and then reused.
 */
package com.velvoza.lottery.app.di

import com.velvoza.lottery.data.network.ServiceProvider
import com.velvoza.lottery.data.network.service.ApiService
import org.koin.dsl.module

val networkModule = module {
   single<ApiService> {
      ServiceProvider.get().apiService
   }
}
