/*
 * Binds ApiRepository to one shared ApiRepositoryImpl, built from the registered ApiService and
 * InternalStorageManager.
 */
package com.velvoza.lottery.app.di

import com.velvoza.lottery.data.network.service.ApiService
import com.velvoza.lottery.data.repository.ApiRepositoryImpl
import com.velvoza.lottery.data.storage.InternalStorageManager
import com.velvoza.lottery.domain.repository.ApiRepository
import org.koin.dsl.module

val repositoryModule = module {
   // Resolving this fails unless an InternalStorageManager definition is loaded.
   single<ApiRepository> { ApiRepositoryImpl(get<ApiService>(), get<InternalStorageManager>()) }
}
