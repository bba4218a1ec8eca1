/*
 * Shared base for screens that ties subscriptions to the activity's lifetime and reacts to
 * app-wide HTTP errors. onCreate registers with RxBus and subscribes to HttpErrorEvent. It keeps
 * that subscription in a CompositeDisposable that onDestroy clears before unregistering, so
 * subclasses must call super in both. An unauthorized response logs the user out and opens the
 * landing screen.
 */
package com.velvoza.lottery.app.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.data.network.interceptor.HttpErrorEvent
import com.velvoza.lottery.data.storage.InternalStorageManager
import com.velvoza.lottery.utils.RxBus
import com.velvoza.lottery.utils.view.ErrorDialog
import com.velvoza.lottery.utils.view.InfoToast
import com.velvoza.lottery.utils.view.ProgressDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {
    private val compositeDisposable = CompositeDisposable()

    /**
     * Public so subclasses can reach stored session state; Koin resolves it lazily on first use.
     */
    val internalStorageManager: InternalStorageManager by inject()

    private val infoToast: InfoToast by inject()
    private val errorDialog: ErrorDialog by inject()
    private val progressDialog: ProgressDialog by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBus.get().register(this)

        // Observed on the main thread because the unauthorized branch starts an activity.
        add(
            HttpErrorEvent.subscribe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handle(it) }
        )
    }

    private fun handle(event: HttpErrorEvent.Event) {
        Timber.d("HttpErrorEvent: $event.type")
        when (event.type) {
            HttpErrorEvent.Type.UNAUTHORIZED -> {
                internalStorageManager.logOut()
                LandingActivity.start(this)
            }

            HttpErrorEvent.Type.MAINTENANCE -> {
            }

            else -> Timber.d("Nothing needs to be handled")
        }
    }

    /**
     * Subclasses pass their subscriptions here so they are disposed when the activity is
     * destroyed.
     */
    fun add(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed)
            compositeDisposable.clear()
        RxBus.get().unregister(this)
        super.onDestroy()
    }

    /**
     * Forwards each result to every attached fragment, so fragments receive results delivered to
     * the activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

}
