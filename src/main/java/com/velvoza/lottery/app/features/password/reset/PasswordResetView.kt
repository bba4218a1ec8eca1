/*
 * The fragment implements this contract for the presenter; it declares no members yet.
 */
package com.velvoza.lottery.app.features.password.reset

interface PasswordResetView {
}
