/*
 * Declares Koin factories for the feature presenters. Each presenter is built with a single
 * constructor dependency that Koin resolves by type from the loaded modules.
 */
package com.velvoza.lottery.app.di

import com.velvoza.lottery.app.features.calender2d.Calender2DPresenter
import com.velvoza.lottery.app.features.calender3d.Calender3DPresenter
import com.velvoza.lottery.app.features.commission.CommissionPresenter
import com.velvoza.lottery.app.features.history.HistoryPresenter
import com.velvoza.lottery.app.features.payment_methods.PaymentMethodsPresenter
import com.velvoza.lottery.app.features.play2d.Play2dPresenter
import com.velvoza.lottery.app.features.result.ResultPresenter
import com.velvoza.lottery.app.features.transaction.TransactionPresenter
import org.koin.dsl.module

val presenterModule = module {
   // A factory creates a new presenter on every injection, so two screens never share one
   // presenter's state. Each get() fails at resolution time if no definition for the needed type
   // is loaded.
   factory { Calender2DPresenter(get()) }
   factory { Calender3DPresenter(get()) }
   factory { CommissionPresenter(get()) }
   factory { TransactionPresenter(get()) }
   factory { HistoryPresenter(get()) }
   factory { ResultPresenter(get()) }
   factory { Play2dPresenter(get()) }
   factory { PaymentMethodsPresenter(get()) }
}
