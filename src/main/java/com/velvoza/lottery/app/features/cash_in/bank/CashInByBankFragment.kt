/*
 * Shows a bank cash-in form, checks it against the payment method's limits and sends it through
 * CashInByBankPresenter once the user confirms. The payment method and a prefilled amount come
 * from the host activity's intent extras. The form is only set up after a payment method is found.
 * Confirm validates every field, then opens a confirmation dialog whose positive button builds a
 * CashInRequest for the presenter. The presenter reports back through the CashInByBankView
 * callbacks: loading, message, network error with retry, and success, which leads to the wallet
 * screen.
 */
package com.velvoza.lottery.app.features.cash_in.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.data.model.CashInRequest
import com.velvoza.lottery.data.model.PaymentMethod
import com.velvoza.lottery.databinding.FragmentCashInByBankBinding
import com.velvoza.lottery.utils.Constants

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Format
import java.util.Locale

class CashInByBankFragment : BaseFragment(), CashInByBankView {
    private lateinit var binding: FragmentCashInByBankBinding
    private var paymentMethod: PaymentMethod? = null
    /**
     * Built with this fragment as its view. It is started in onCreate and stopped in onDestroy, so
     * it lives as long as the fragment and not just its view.
     */
    private val presenter = CashInByBankPresenter(this)
    private var amount: String? = ""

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
        binding = FragmentCashInByBankBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the extras placed by CashInByBankActivity.start. If the fragment has no activity,
        // both values stay null.
        paymentMethod = activity?.intent.run {
            this?.getParcelableExtra("PaymentMethod")
        }
        amount = activity?.intent?.getStringExtra("Amount")

        // With no payment method the host activity is finished before setUp. Later validation
        // dereferences paymentMethod with !!, so this early return keeps those calls from running
        // without it.
        if (paymentMethod == null) {
            activity?.finish()
            return
        }
        setUp()
        actions()
    }


    private fun setUp() {
        binding.tvTitle.text = paymentMethod?.name
        // Shows 0 when no customer is stored.
        val balance: Int = internalStorageManager.getCustomer()?.balance ?: 0
        binding.tvBalance.text = String.format(getString(R.string.lbl_kyats), format(balance))
        binding.edtAmount.setText(amount ?: "")


        // Missing limits show as 0. They only label the field here; validation reads them again
        // separately.
        val min = paymentMethod?.min_amount?.toInt() ?: 0
        val max = paymentMethod?.max_amount?.toInt() ?: 0
        binding.tvAmountLabel.text =
            String.format(getString(R.string.lbl_cash_in_amount), format(min), format(max))
    }

    private fun format(value: Int): String {
        // US symbols keep the grouping separator a comma whatever the device locale. For example,
        // 1500000 becomes "1,500,000".
        val formatter: Format = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
        return formatter.format(value)
    }


    private fun actions() {
        with(binding) {
            ivBack.setOnClickListener {
                activity?.finish()
            }
            tvConfirm.setOnClickListener {
                validateCashInInformation()
            }
        }
    }

    /**
     * Every field is checked even after one fails, so all invalid fields show their errors
     * together. isValid only gates the dialog at the end.
     */
    private fun validateCashInInformation() {
        var isValid = true
        val amountValue = binding.edtAmount.text.toString()
            .trim()
        if (amountValue.isBlank()) {
            binding.edtAmount.error = "Invalid Amount!"
            isValid = false
        } else {
            // The bounds are inclusive. With min 1000 and max 500000, "1000" passes and "999"
            // fails. Non-numeric input, or a value past Int range such as "3000000000", throws
            // when parsed. A null limit throws at !!. Both cases end in the catch and are marked
            // invalid.
            try {
                if (amountValue.toInt() < paymentMethod!!.min_amount!!.toInt() || amountValue.toInt() > paymentMethod!!.max_amount!!.toInt()) {
                    binding.edtAmount.error = "Invalid Amount!"
                    isValid = false
                }
            } catch (e: Exception) {
                binding.edtAmount.error = "Invalid Amount!"
                isValid = false
            }
        }
        val bankAccount = binding.edtBankAccount.text.toString()
            .trim()
        if (bankAccount.isBlank()) {
            binding.edtBankAccount.error = "Invalid Bank Account!"
            isValid = false
        }
        val holderName = binding.edtHolderName.text.toString()
            .trim()
        if (holderName.isBlank()) {
            binding.edtHolderName.error = "Invalid Holder Name!"
            isValid = false
        }
        val referenceNumber = binding.edtReferenceNumber.text.toString()
            .trim()
        if (referenceNumber.isBlank()) {
            binding.edtReferenceNumber.error = "Invalid Reference Number!"
            isValid = false
        }
        if (!isValid) {
            return
        }


        // Field values are read again inside the click handler, so the request uses the text as it
        // is when the user confirms.
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.title_correct_information))
            .setPositiveButton(resources.getString(R.string.btn_correct)) { dialog, which ->
                dialog.dismiss()
                val holderNameValue = binding.edtHolderName.text.toString().trim()
                val bankAccountValue = binding.edtBankAccount.text.toString().trim()
                val amountValue = binding.edtAmount.text.toString().trim()
                // A payment method without an id is sent as "0".
                val paymentMethodId = paymentMethod?.id?.toString() ?: "0"
                val referenceNumberValue = binding.edtReferenceNumber.text.toString().trim()
                presenter.postCashIn(
                    CashInRequest(
                        holderNameValue,
                        bankAccountValue,
                        amountValue,
                        paymentMethodId,
                        referenceNumberValue,
                        null,
                        null
                    )
                )
            }
            .setNeutralButton(requireContext().resources.getString(R.string.btn_check_again)) { dialog, which ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    override fun showLoading() {
            // Nothing is shown if the fragment is no longer attached to a context.
            context?.let { progressDialog.show(it) }
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, which ->
                    dialog.dismiss()
                }.create().show()
        }
    }

    override fun showNetworkError() {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(resources.getString(R.string.error_message_network))
                .setPositiveButton(resources.getString(R.string.retry)) { dialog, which ->
                    dialog.dismiss()
                    // Retry runs validation again, which reopens the confirmation dialog instead
                    // of resending the last request directly.
                    validateCashInInformation()
                }
                .create()
                .show()
        }

    }

    override fun showTransactionSuccess(message: String) {
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(resources.getString(R.string.success))
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, which ->
                    dialog.dismiss()
                    // The dialog cannot be cancelled, so leaving it always goes through OK and on
                    // to the landing screen's wallet tab.
                    LandingActivity.start(requireContext(), Constants.NAV_WALLET)
                }.setCancelable(false)
                .create().show()
        }

    }


    companion object {
    }
}
