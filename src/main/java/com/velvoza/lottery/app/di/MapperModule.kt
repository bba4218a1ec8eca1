/*
 * Declares a mapper Koin module with no definitions, so loading it adds nothing.
 */
package com.velvoza.lottery.app.di

import org.koin.dsl.module

val mapperModule = module {

}
