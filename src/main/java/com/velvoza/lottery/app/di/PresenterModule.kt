package com.velvoza.lottery.app.di

import org.koin.dsl.module

/**
 * Empty module: every presenter is built by its own view with `XPresenter(this)`, and a presenter's
 * only constructor parameter is that view, which Koin cannot supply.
 */
val presenterModule = module {
}
