/*
 * Runs a mobile-money cash-in form: it reads the chosen payment method and a prefilled amount from
 * the hosting activity's intent, fills the labels, checks the user's input and, after the user
 * confirms, hands a CashInRequest to the presenter. The presenter is built with this fragment as
 * its view, started in onCreate and stopped in onDestroy. Progress, errors and the final result
 * come back through the view methods at the end, which show dialogs. The success dialog leads to
 * the wallet screen.
 */
package com.velvoza.lottery.app.features.cash_in.mobile_money

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.data.model.CashInRequest
import com.velvoza.lottery.data.model.PaymentMethod
import com.velvoza.lottery.databinding.FragmentCashInByMobileMoneyBinding
import com.velvoza.lottery.utils.Constants
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Suppress("NAME_SHADOWING")
class CashInByMobileMoneyFragment : BaseFragment(), CashInByMobileMoneyView {

    companion object {

    }

    private lateinit var binding: FragmentCashInByMobileMoneyBinding

    /**
     * Set in onViewCreated from the intent; if it is still null the activity is finished, so later
     * code relies on it being present.
     */
    private var paymentMethod: PaymentMethod? = null
    private var amount: String? = ""

    /**
     * Created at field initialisation with this fragment as its view, so it exists before onCreate
     * starts it.
     */
    private val presenter = CashInByMobileMoneyPresenter(this)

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
    ): View {
        binding = FragmentCashInByMobileMoneyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment depends on the activity having been started with the "PaymentMethod" and
        // "Amount" extras.
        paymentMethod = activity?.intent?.getParcelableExtra("PaymentMethod")
        amount = activity?.intent?.getStringExtra("Amount")

        // Without a payment method the screen cannot show limits or build a request, so it closes
        // before setUp and actions run.
        if (paymentMethod == null) {
            activity?.finish()
            return
        }

        setUp()
        actions()
    }

    private fun setUp() {
        binding.tvTitle.text = paymentMethod?.name

        // Grouped with US separators, e.g. a balance of 1234567 shows as "1,234,567"; a missing
        // customer or balance shows 0.
        binding.tvBalance.text = String.format(
            getString(R.string.lbl_kyats),
            DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(internalStorageManager.getCustomer()?.balance ?: 0)
        )

        // The label shows both limits, e.g. min 1000 and max 500000 become "1,000" and "500,000";
        // a missing limit shows 0.
        binding.tvAmountLabel.text = String.format(
            getString(R.string.lbl_cash_in_amount),
            DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(paymentMethod?.min_amount?.toInt() ?: 0),
            DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(paymentMethod?.max_amount?.toInt() ?: 0)
        )

        // A missing "Amount" extra leaves the field empty.
        binding.edtAmount.setText(amount ?: "")

        binding.tvAccountNumberLabel.text = String.format(
            getString(R.string.lbl_mobile_money_account_number),
            paymentMethod?.name
        )

        binding.tvHolderNameLabel.text = String.format(
            getString(R.string.lbl_mobile_money_holder_name),
            paymentMethod?.name
        )

        binding.tvReferenceNumberLabel.text = String.format(
            getString(R.string.lbl_mobile_money_reference_number),
            paymentMethod?.name
        )
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        binding.tvTime.setOnClickListener {
            // The picker opens at the current time. Only the chosen hour and minute are written
            // back, as 24-hour "HH:mm", e.g. 14:05.
            val calendar = Calendar.getInstance();

            TimePickerDialog(requireContext(),
                TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    calendar.set(Calendar.MINUTE, minute)

                    val timeFormat = SimpleDateFormat("HH:mm", Locale.US)
                    binding.tvTime.text = timeFormat.format(calendar.time)
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                true
            ).show()
        }

        binding.tvConfirm.setOnClickListener {
            validateCashInInformation()
        }

        binding.tvSampleImage.setOnClickListener {
            // An empty name is passed when the method has none.
            val sampleImageShowDialogFragment = SampleImageShowDialogFragment.newInstance(paymentMethod?.name ?: "")
            sampleImageShowDialogFragment.show(
                (context as AppCompatActivity).supportFragmentManager,
                "ShowSampleImage"
            )
        }
    }

    private fun validateCashInInformation() {
        // Every field is checked even after one fails, so each invalid field gets its own error at
        // once.
        var isValidated = true

        val amount = binding.edtAmount.text.toString().trim()

        if (amount.isBlank()) {
            isValidated = false
            binding.edtAmount.error = "Invalid Amount!"
        } else {
            try {
                // Both limits are inclusive: with min 1000 and max 500000, "1000" passes and "999"
                // fails. Input that does not parse as an Int, such as "1,000", or a null limit
                // throws and is caught as invalid.
                isValidated = amount.toInt() >= paymentMethod!!.min_amount!!.toInt() &&
                        amount.toInt() <= paymentMethod!!.max_amount!!.toInt()
            } catch (e: Exception) {
                isValidated = false
            }

            if (!isValidated) {
                binding.edtAmount.error = "Invalid Amount!"
            }
        }

        if (binding.edtAccountNumber.text.toString().trim().isBlank()) {
            isValidated = false
            binding.edtAccountNumber.error = "Invalid Bank Account!"
        }
        if (binding.edtHolderName.text.toString().trim().isBlank()) {
            isValidated = false
            binding.edtHolderName.error = "Invalid Holder Name!"
        }
        // The time stays blank until a time is picked, so this enforces that the picker was used.
        if (binding.tvTime.text.toString().trim().isBlank()) {
            isValidated = false
            binding.tvTime.error = "Invalid Time!"
        }
        if (binding.edtReferenceNumber.text.toString().trim().isBlank()) {
            isValidated = false
            binding.edtReferenceNumber.error = "Invalid Reference Number!"
        }

        if (!isValidated) {
            return
        }
        // The request is sent only after the user confirms the details; "Check again" just closes
        // the dialog.
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.title_correct_information))
            .setPositiveButton(resources.getString(R.string.btn_correct)) { dialog, _ ->
                dialog.dismiss()

                // Values are read again from the fields when Correct is clicked. The method id
                // falls back to 0 and is sent as a string.
                presenter.postCashIn(
                    CashInRequest(
                        binding.edtHolderName.text.toString().trim(),
                        binding.edtAccountNumber.text.toString().trim(),
                        binding.edtAmount.text.toString().trim(),
                        (paymentMethod?.id ?: 0).toString(),
                        binding.edtReferenceNumber.text.toString().trim(),
                        binding.tvTime.text.toString().trim(),
                        null
                    )
                )
            }
            .setNeutralButton(
                requireContext().resources.getString(R.string.btn_check_again)
            ) { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    /**
     * The progress dialog is shown only while the fragment is attached to a context.
     */
    override fun showLoading() {
        context?.let {
            progressDialog.show(it)
        }
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(message)
                .setPositiveButton(
                    resources.getString(R.string.ok)
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }
    }

    override fun showNetworkError() {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(resources.getString(R.string.error_message_network))
                .setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
                    dialog.dismiss()
                    // Retry runs validation again, so the user sees the confirmation dialog before
                    // the request is sent again.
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
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                    // The dialog cannot be cancelled, so OK is the only way out and it always
                    // opens LandingActivity on the Wallet tab.
                    LandingActivity.start(
                        requireContext(),
                        Constants.NAV_WALLET
                    )
                }
                .setCancelable(false)
                .create()
                .show()
        }
    }
}
