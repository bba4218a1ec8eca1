/*
 * Base dialog fragment that stays registered with RxBus for its lifetime and uses a frameless,
 * transparent style. The toast and progress dialog are public so subclasses can show feedback.
 * Koin resolves all three view helpers lazily, so each is created only when first used.
 */
package com.velvoza.lottery.app.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.velvoza.lottery.R
import com.velvoza.lottery.utils.RxBus
import com.velvoza.lottery.utils.view.ErrorDialog
import com.velvoza.lottery.utils.view.InfoToast
import com.velvoza.lottery.utils.view.ProgressDialog
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

open class BaseDialogFragment : DialogFragment() {
    private val compositeDisposable = CompositeDisposable()

    val infoToast: InfoToast by inject()
    private val errorDialog: ErrorDialog by inject()
    val progressDialog: ProgressDialog by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBus.get().register(this)
        setStyle(STYLE_NO_FRAME, R.style.TransparentDialog)
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed)
            compositeDisposable.clear()
        RxBus.get().unregister(this)
        super.onDestroy()
    }
}
