/*
 * Empty marker interface that CashOutFragment implements for its presenter.
 */
package com.velvoza.lottery.app.features.cash_out

interface CashOutView
