/*
 * Starts the process-wide dependency container once, when the application is created, and turns
 * off the crash-screen library. The Koin modules listed here supply every `by inject()` property
 * in the base screens. Because of that, startKoin must finish in onCreate before any activity or
 * fragment reads such a property.
 */
package com.velvoza.lottery.app

import android.app.Application
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.velvoza.lottery.app.di.appModule
import com.velvoza.lottery.app.di.interactorModule
import com.velvoza.lottery.app.di.mapperModule
import com.velvoza.lottery.app.di.networkModule
import com.velvoza.lottery.app.di.presenterModule
import com.velvoza.lottery.app.di.repositoryModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class VelvoZaApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidLogger()
            androidContext(this@VelvoZaApplication)
            modules(
                listOf(
                    appModule,
                    mapperModule,
                    networkModule,
                    repositoryModule,
                    interactorModule,
                    presenterModule
                )
            )
        }

        // Disabled, so the library shows no custom crash activity.
        CaocConfig.Builder.create()
            .enabled(false)
            .apply()
    }
}
