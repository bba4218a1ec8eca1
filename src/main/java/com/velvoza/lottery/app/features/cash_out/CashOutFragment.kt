/*
 * Collects a cash-out amount, account number and holder name for one payment method and passes
 * them to a password dialog. onViewCreated reads the method and type from the host activity's
 * intent and closes the screen if no method is present. setUp() fills the title, balance and limit
 * labels, and actions() wires back and confirm. Confirm validates all fields, asks for
 * confirmation, then showVerifyOTP() builds a CashOutRequest from the current field text. The
 * presenter gets its view reference in onCreate.
 */
package com.velvoza.lottery.app.features.cash_out

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.app.features.transaction.otp.PasswordDialogFragment
import com.velvoza.lottery.data.model.CashOutRequest
import com.velvoza.lottery.data.model.PaymentMethod
import com.velvoza.lottery.databinding.FragmentCashOutBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CashOutFragment : BaseFragment(), CashOutView {

    /**
     * Assigned in onCreateView, so it must not be touched before that runs.
     */
    private lateinit var binding: FragmentCashOutBinding
    private var paymentMethod: PaymentMethod? = null
    private val presenter = CashOutPresenter(this)
    /**
     * Any value other than exactly "Bank" selects the mobile-money labels in setUp().
     */
    private var paymentType = "Bank"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onStart()
    }

    override fun onDestroy() {
        presenter.onStart()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCashOutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing extra falls back to "Bank", matching the field default.
        paymentType = (activity?.intent?.getStringExtra("paymentType") ?: "Bank")
        paymentMethod =
            (activity?.intent?.getParcelableExtra(
                "paymentMethod"
            ) ?: null)

        // Without a method there are no limits or name to show, so the host is finished; the
        // return keeps setUp() and actions() from running.
        if (paymentMethod == null) {
            activity?.finish()
            return
        }
        setUp()
        actions()
    }

    private fun setUp() {
        binding.tvTitle.text = paymentMethod?.name
        // Locale.US symbols give comma grouping, e.g. a balance of 1234567 shows as "1,234,567"; a
        // missing customer or balance shows 0.
        binding.tvBalance.text = String.format(
            getString(R.string.lbl_kyats),
            DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(
                (internalStorageManager.getCustomer()?.balance ?: 0),
            )
        )

        // Min and max are converted with toInt() before grouping, e.g. 1000 and 500000 become
        // "1,000" and "500,000"; missing limits show 0.
        binding.tvAmountLabel.text = String.format(
            getString(R.string.lbl_cash_in_amount), DecimalFormat(
                "#,###", DecimalFormatSymbols(Locale.US)
            ).format(paymentMethod?.min_amount?.toInt() ?: 0), DecimalFormat(
                "#,###", DecimalFormatSymbols(Locale.US)
            ).format(paymentMethod?.max_amount?.toInt() ?: 0)
        )
        // Case-sensitive comparison, so "bank" takes the else branch.
        if (paymentType == "Bank") {
            binding.tvAccountNumberLabel.text =
                String.format(
                    getString(R.string.lbl_bank_account_number),
                    paymentMethod?.name
                )
            binding.tvHolderNameLabel.text =
                String.format(
                    getString(R.string.lbl_bank_account_holder_name),
                    paymentMethod?.name
                )
        } else {
            binding.tvAccountNumberLabel.text =
                String.format(
                    getString(R.string.lbl_mobile_money_account_number),
                    paymentMethod?.name
                )
            binding.tvHolderNameLabel.text =
                String.format(
                    getString(R.string.lbl_mobile_money_holder_name),
                    paymentMethod?.name
                )
        }
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        binding.tvConfirm.setOnClickListener {
            // Every field is checked even after one fails, so each bad field shows its own error
            // at once.
            var isValid = true
            val amount = binding.edtAmount.text.toString().trim()
            if (amount.isBlank()) {
                isValid = false
                binding.edtAmount.error = "Invalid Amount!"
            } else {
                try {
                    // toInt() throws on non-digits or values beyond Int range, and the !! calls
                    // throw on a missing limit, customer or balance; the catch turns all of these
                    // into "Invalid Amount!". Bounds are inclusive: with min 1000, max 500000 and
                    // balance 20000, 999 fails, 30000 fails on balance, and 20000 passes.
                    val mAmount = amount.toInt()
                    if (((mAmount < paymentMethod!!.min_amount!!.toInt()) ||
                                mAmount > paymentMethod!!.max_amount!!.toInt()) ||
                        amount.toInt() > internalStorageManager.getCustomer()!!.balance!!
                    ) {
                        isValid = false
                        binding.edtAmount.error = "Invalid Amount!"
                    }
                } catch (_: Exception) {
                    isValid = false
                    binding.edtAmount.error = "Invalid Amount!"
                }
            }
            val accountNumber = binding.edtAccountNumber.text.toString().trim()
            if (accountNumber.isBlank()) {
                isValid = false
                binding.edtAccountNumber.error = "Invalid Account Number!"
            }
            val holderName = binding.edtHolderName.text.toString().trim()
            if (holderName.isBlank()) {
                isValid = false
                binding.edtHolderName.error = "Invalid Holder Name!"
            }
            // Only fully valid input reaches the confirmation dialog.
            if (!isValid) return@setOnClickListener
            // Only the positive button continues to showVerifyOTP(); the neutral button just
            // closes the dialog so the user can edit.
            AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.title_correct_information))
                .setPositiveButton(resources.getString(R.string.btn_correct)) { dialog, id ->
                    dialog.dismiss()
                    showVerifyOTP()
                }
                .setNeutralButton(requireContext().resources.getString(R.string.btn_check_again)) { dialog, id ->
                    dialog.dismiss()
                }.create().show()
        }
    }

    /**
     * Field text is read again at call time, so edits made before the dialog closed are used. A
     * missing method id is sent as "0", and the dialog goes on the child fragment manager under
     * the tag "TransactionOTP".
     */
    fun showVerifyOTP() {
        PasswordDialogFragment.newInstance(
            "cash-out",
            null,
            CashOutRequest(
                binding.edtHolderName.text.toString().trim(),
                binding.edtAccountNumber.text.toString().trim(),
                binding.edtAmount.text.toString().trim(),
                paymentMethod?.id?.toString() ?: "0",
                ""
            )
        ).show(childFragmentManager, "TransactionOTP")
    }

    companion object
}
