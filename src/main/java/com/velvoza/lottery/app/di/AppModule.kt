/*
 * Declares app-wide Koin singletons: thread executors, internal storage, data utilities, and the
 * toast and dialog helpers that BaseFragment injects.
 */
package com.velvoza.lottery.app.di

import com.velvoza.lottery.app.executor.UiThread
import com.velvoza.lottery.data.executor.BackgroundThreadImpl
import com.velvoza.lottery.data.executor.JobsExecutor
import com.velvoza.lottery.data.storage.InternalStorageManager
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.utils.DataUtils
import com.velvoza.lottery.utils.view.ErrorDialog
import com.velvoza.lottery.utils.view.InfoToast
import com.velvoza.lottery.utils.view.ProgressDialog
import org.koin.dsl.module

val appModule = module {
    // Executor
    single<MainThread> { UiThread() }
    // Because single builds this once, every background task shares one JobsExecutor.
    single<BackgroundThread> { BackgroundThreadImpl(JobsExecutor()) }

    // internal storage manager
    single { InternalStorageManager(get(), get()) }

    // Utils
    single { DataUtils(get()) }
    single { InfoToast(get()) }
    single { ProgressDialog() }
    single { ErrorDialog() }
}
