/*
 * Base bottom sheet that registers with RxBus in onCreate and unregisters in onDestroy, so the two
 * calls must stay paired. It also sets a frameless style with the bottom-sheet theme before the
 * dialog is built.
 */
package com.velvoza.lottery.app.base

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvoza.lottery.R
import com.velvoza.lottery.utils.RxBus
import io.reactivex.disposables.CompositeDisposable

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBus.get().register(this)
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed)
            compositeDisposable.clear()
        RxBus.get().unregister(this)
        super.onDestroy()
    }
}
