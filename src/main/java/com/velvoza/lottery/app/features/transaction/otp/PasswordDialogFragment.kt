/*
 * A non-cancelable dialog that asks for a password before submitting one pending request. The
 * request can be a cash-in, a cash-out or a profile update. newInstance stores the type and
 * request in the fragment arguments, and onViewCreated reads them back, dismissing at once if
 * nothing usable arrived. On verify, the typed password is copied into the request that matches
 * otpType and passed to TransactionOTPPresenter. The presenter reports back through the
 * TransactionOTPView callbacks, which show loading, messages or a success dialog that leads to the
 * Wallet tab.
 */
package com.velvoza.lottery.app.features.transaction.otp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseDialogFragment
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.data.model.CashInRequest
import com.velvoza.lottery.data.model.CashOutRequest
import com.velvoza.lottery.data.model.ProfileUpdateRequest
import com.velvoza.lottery.databinding.DialogTransactionOtpBinding
import com.velvoza.lottery.utils.Constants

class PasswordDialogFragment : BaseDialogFragment(), TransactionOTPView {

    companion object {
        /**
         * Keeping the values in arguments lets them survive fragment recreation. Callers should
         * pass the request that matches otpType: "cash-in", "cash-out" or "profile". The other two
         * requests stay null.
         */
        fun newInstance(
            otpType: String,
            cashInRequest: CashInRequest? = null,
            cashOutRequest: CashOutRequest? = null,
            profileUpdateRequest: ProfileUpdateRequest? = null
        ): PasswordDialogFragment {
            val fragment = PasswordDialogFragment()
            val args = Bundle()
            args.putString("otpType", otpType)
            args.putParcelable("cashInRequest", cashInRequest)
            args.putParcelable("cashOutRequest", cashOutRequest)
            args.putParcelable("profileUpdateRequest", profileUpdateRequest)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: DialogTransactionOtpBinding
    private var otpType: String? = null
    private var cashInRequest: CashInRequest? = null
    private var cashOutRequest: CashOutRequest? = null
    private var profileUpdateRequest: ProfileUpdateRequest? = null
    /**
     * The presenter is attached in onCreate and detached in onDestroy, so its callbacks reach this
     * dialog only in between.
     */
    private val presenter = TransactionOTPPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onStart()
    }

    override fun onDestroy() {
        presenter.onStop()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogTransactionOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches no longer close the dialog. Only ivBack or an explicit
        // dismiss() does.
        isCancelable = false
        otpType = arguments?.getString("otpType")
        cashInRequest = arguments?.getParcelable("cashInRequest")
        cashOutRequest = arguments?.getParcelable("cashOutRequest")
        profileUpdateRequest = arguments?.getParcelable("profileUpdateRequest")
        // The dialog closes if there is no type or no request at all. A request of the wrong kind
        // still passes this check, and then pressing verify sends nothing.
        if ((otpType == null) || (cashInRequest == null && cashOutRequest == null && profileUpdateRequest == null)) {
            dismiss()
            return
        }
        setup()
        actions()

    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            dismiss()
        }

        binding.btnVerifyOTP.setOnClickListener {
            val password = binding.edtPassword.text.toString()
            // Anything under six characters is rejected with an inline error and no request. For
            // example, "abc12" (5 chars) fails and "abc123" passes.
            if (password.isEmpty() || password.length < 6) {
                binding.edtPassword.error = "Invalid Password!"
                return@setOnClickListener
            }
            // An unknown otpType, or a null request for the matching type, makes the click do
            // nothing. copy leaves the stored request without the password.
            when (otpType) {
                "cash-in" -> {
                    cashInRequest?.let {
                        presenter.postCashIn(it.copy(password = password))
                    }
                }

                "cash-out" -> {
                    cashOutRequest?.let {
                        presenter.postCashOut(it.copy(password = password))
                    }
                }

                "profile" -> {
                    profileUpdateRequest?.let {
                        presenter.updateProfile(it.copy(password = password))
                    }
                }
            }
        }
    }

    private fun setup() {

    }

    override fun showLoading() {
        // The loading and message callbacks delegate to the progressDialog and infoToast helpers.
        progressDialog.show(requireContext())
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        infoToast.show(message)
    }

    override fun showNetworkError() {
        infoToast.show("Network error.")
    }

    override fun showTransactionSuccess() {
        // If the fragment is no longer attached, getContext() is null and no dialog is shown. The
        // alert is non-cancelable, so only OK closes it.
        getContext()?.let { context ->
            AlertDialog.Builder(context)
                .setMessage(resources.getString(R.string.success))
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                    // The Wallet tab of the landing screen is opened after success; the same tab is
                    // used for cash-out.
                    LandingActivity.start(requireContext(), Constants.NAV_WALLET)
                }.apply {
                    setCancelable(false)
                }.create().apply {
                    show()
                }
        }
    }

    override fun showCashOutSuccess(message: String) {
        // Unlike showTransactionSuccess, this uses "success" as the title and shows the supplied
        // message as the body. It then goes to the same Wallet tab.
        getContext()?.let { context ->
            AlertDialog.Builder(context)
                .setTitle(resources.getString(R.string.success))
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                    LandingActivity.start(requireContext(), Constants.NAV_WALLET)

                }.apply {
                    setCancelable(false)
                }.create().apply {
                    show()
                }
        }
    }

}
