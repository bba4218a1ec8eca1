/*
 * Gives each subclass fragment lazily injected storage, toast and dialog helpers, and keeps it
 * registered with RxBus from onCreate until onDestroy.
 */
package com.velvoza.lottery.app.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velvoza.lottery.data.storage.InternalStorageManager
import com.velvoza.lottery.utils.RxBus
import com.velvoza.lottery.utils.view.ErrorDialog
import com.velvoza.lottery.utils.view.InfoToast
import com.velvoza.lottery.utils.view.ProgressDialog
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

abstract class BaseFragment : Fragment() {

    /**
     * Koin resolves each of these on first access, so none should be read before the Koin modules
     * are started.
     */
    val internalStorageManager: InternalStorageManager by inject()
    val infoToast: InfoToast by inject()
    val errorDialog: ErrorDialog by inject()
    val progressDialog: ProgressDialog by inject()
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        RxBus.get().register(this)
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) compositeDisposable.clear()

        // Unregistering here pairs with the registration in onCreate, so a destroyed fragment
        // stays off the bus.
        RxBus.get().unregister(this)
        super.onDestroy()
    }
}
