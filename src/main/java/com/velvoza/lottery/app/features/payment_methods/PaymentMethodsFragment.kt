/*
 * Lists the payment methods for a cash-in or cash-out flow, shows the details of the one the user
 * picks, and passes a checked amount on to a bank or mobile-money screen. onCreateView inflates
 * the layout, then onViewCreated sets up the list and click handlers, sets the title and asks the
 * presenter for the methods. The presenter answers through the view callbacks, such as
 * showPaymentMethods and showNetworkError. A pick arrives as an RxBus event that fills two
 * selection fields, and the continue button reads those fields. The presenter's onStart and onStop
 * calls bracket the fragment's started period.
 */
package com.velvoza.lottery.app.features.payment_methods

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.hwangjr.rxbus.annotation.Subscribe
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.app.features.cash_in.bank.CashInByBankActivity
import com.velvoza.lottery.app.features.cash_in.mobile_money.CashInByMobileMoneyActivity
import com.velvoza.lottery.data.model.PaymentListResponse
import com.velvoza.lottery.data.model.PaymentMethod
import com.velvoza.lottery.data.model.PaymentMethodChangeEvent
import com.velvoza.lottery.databinding.FragmentPaymentMethodsBinding
import com.velvoza.lottery.utils.Constants
import com.velvoza.lottery.utils.SpacesItemDecoration
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PaymentMethodsFragment : BaseFragment(), PaymentMethodsView {

    private var _binding: FragmentPaymentMethodsBinding? = null
    /**
     * Non-null accessor over _binding; reading it before onCreateView has assigned _binding throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Built at construction with this fragment as its view, so every presenter callback lands back
     * in the overrides below.
     */
    private val presenter = PaymentMethodsPresenter(this)

    private var paymentRecyclerAdapter: PaymentRecyclerAdapter? = null

    /**
     * Holds cash-in until onViewCreated replaces it with the intent extra.
     */
    private var transactionType: Int = Constants.TRANSACTION_TYPE_CASH_IN

    /**
     * Both selection fields stay null until onItemChange runs, and only onItemChange assigns them.
     */
    private var selectedPaymentType: String? = null
    private var selectedPaymentMethod: PaymentMethod? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPaymentMethodsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setUp and actions both touch binding, so they must run after onCreateView has inflated
        // it.
        setUp()

        actions()

        // Read again here even though setUp already read it, because the title and the request
        // depend on it. A missing extra defaults to cash-in; any other value shows the
        // cash-out title.
        transactionType =
            activity?.intent?.getIntExtra("TransactionType", Constants.TRANSACTION_TYPE_CASH_IN) ?: Constants.TRANSACTION_TYPE_CASH_IN

        if (transactionType == Constants.TRANSACTION_TYPE_CASH_IN) {
            binding.tvTitle.text = getString(R.string.title_cash_in)
        } else {
            binding.tvTitle.text = getString(R.string.title_cash_out)
        }

        presenter.getPaymentMethods(transactionType)
    }

    /**
     * Wires the back, copy and continue buttons; each handler reads the current selection when it
     * is clicked, not when it is wired.
     */
    private fun actions() {

        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        binding.btnAccountNumber.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("account number", binding.btnAccountNumber.text.toString())
            clipboard.setPrimaryClip(clip)
            // The confirmation reuses the base class's errorDialog with a null title.
            errorDialog.show(requireContext(), null, getString(R.string.lbl_copied))
        }

        binding.btnHolderName.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("account holder name", binding.btnHolderName.text.toString())
            clipboard.setPrimaryClip(clip)
            errorDialog.show(requireContext(), null, getString(R.string.lbl_copied))
        }

        binding.tvCashIn.setOnClickListener {

            var valid = true

            val amount = binding.edtAmount.text.toString().trim()

            if (amount.isNotBlank()) {

                try {
                    // The amount must lie within min..max inclusive; with min 1000 and max 500000,
                    // "500" fails and "1000" passes. With no selection both bounds fall back to 0,
                    // so only "0" passes, and the let below then does nothing.
                    if (amount.toInt() < (selectedPaymentMethod?.min_amount?.toInt() ?: 0)
                        || amount.toInt() > (selectedPaymentMethod?.max_amount?.toInt() ?: 0)
                    ) {
                        binding.edtAmount.error = "Invalid Amount!"
                        valid = false
                    }
                } catch (e: Exception) {
                    binding.edtAmount.error = "Invalid Amount!"
                    valid = false
                }

            } else {
                binding.edtAmount.error = "Invalid Amount!"
                valid = false
            }

            if (!valid) {
                // Leaves only this click lambda, so nothing is started while the field shows its
                // error.
                return@setOnClickListener
            }

            selectedPaymentMethod?.let {
                // The match is exact and case-sensitive; any other type string, including null,
                // opens the mobile-money screen.
                if (selectedPaymentType == "Bank") {
                    CashInByBankActivity.start(requireContext(), it, amount)
                } else {
                    CashInByMobileMoneyActivity.start(requireContext(), it, amount)
                }
            }

        }

    }

    override fun onStart() {
        super.onStart()
        // The presenter starts after the fragment's own onStart, and in onStop it is stopped
        // before super.
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    /**
     * Returns without building the list when the fragment has no context, so the adapter field can
     * stay null and later calls on it become no-ops.
     */
    private fun setUp() {

        if (context == null) {
            return
        }

        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding.rvPayment.setHasFixedSize(true)
        binding.rvPayment.layoutManager = mLayoutManager
        binding.rvPayment.addItemDecoration(SpacesItemDecoration(1, 64, false))

        val type =
            activity?.intent?.getIntExtra("TransactionType", Constants.TRANSACTION_TYPE_CASH_IN) ?: Constants.TRANSACTION_TYPE_CASH_IN

        // The adapter receives the transaction type read from the intent, with the same cash-in
        // default.
        paymentRecyclerAdapter = PaymentRecyclerAdapter(type)
        binding.rvPayment.adapter = paymentRecyclerAdapter

        // The balance is grouped with US symbols, so 1234567 becomes "1,234,567" inside the
        // lbl_kyats text; with no stored customer it shows 0.
        binding.tvBalance.text = String.format(
            getString(R.string.lbl_kyats), DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(
                internalStorageManager.getCustomer()?.balance ?: 0
            )
        )
    }

    override fun showLoading() {
        // Presenter callbacks can arrive after the fragment has been detached, so each dialog is
        // shown only while a context exists.
        if (context != null) {
            progressDialog.show(requireContext())
        }
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        if (context != null) {
            val builder = AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }
            builder.create()
            builder.show()
        }
    }

    override fun showNetworkError() {
        if (context != null) {
            val builder = AlertDialog.Builder(requireContext())
                .setMessage(resources.getString(R.string.error_message_network))
                .setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
                    dialog.dismiss()
                    // Retry re-reads the extra rather than using the field, with the same default
                    // of cash-in.
                    val type =
                        activity?.intent?.getIntExtra("TransactionType", Constants.TRANSACTION_TYPE_CASH_IN) ?: Constants.TRANSACTION_TYPE_CASH_IN
                    presenter.getPaymentMethods(type)
                }
            // Not cancelable, so the dialog closes only through Retry, which always issues a fresh
            // request.
            builder.setCancelable(false)
            builder.create()
            builder.show()
        }
    }

    override fun showPaymentMethods(paymentListResponse: PaymentListResponse) {
        // An empty list leaves whatever the adapter already shows in place.
        if (paymentListResponse.data.isNotEmpty()) {
            paymentRecyclerAdapter?.setDatas(paymentListResponse.data)
        }
    }

    /**
     * RxBus subscriber for selection events; it stores the type and method together and redraws
     * the detail panel from them.
     */
    @Subscribe
    fun onItemChange(event: PaymentMethodChangeEvent) {
        this.selectedPaymentType = event.type
        this.selectedPaymentMethod = event.item

        showSelectedPaymentMethod()

    }

    private fun showSelectedPaymentMethod() {

        // The panel stays hidden unless both the type and the method are set.
        if (selectedPaymentType != null && selectedPaymentMethod != null) {

            binding.llPaymentDetails.visibility = View.VISIBLE
            binding.tvMinAmount.text = String.format(
                getString(R.string.lbl_amount_warning_min),
                DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(selectedPaymentMethod?.min_amount?.toInt() ?: 0)
            )
            // Both limits use the same grouping, so a min of 1000 and a max of 500000 appear as
            // "1,000" and "500,000".
            binding.tvAmountLabel.text = String.format(
                getString(R.string.lbl_cash_in_amount),
                DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(selectedPaymentMethod?.min_amount?.toInt() ?: 0),
                DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(selectedPaymentMethod?.max_amount?.toInt() ?: 0)
            )

            // Glide shows logo_full in place of the method's logo when that load fails.
            Glide.with(this)
                .load(selectedPaymentMethod?.logo)
                .error(R.drawable.logo_full)
                .into(binding.ivPaymentMethodLogo)

            binding.tvVelvoZaAccountNumberLabel.text =
                String.format(getString(R.string.lbl_mobile_money_account_number), selectedPaymentMethod?.name)

            binding.tvVelvoZaHolderNameLabel.text =
                String.format(getString(R.string.lbl_mobile_money_holder_name), selectedPaymentMethod?.name)


            binding.btnAccountNumber.text = selectedPaymentMethod?.account_no
            // Only an explicit true shows the holder block; false or null hides it and blanks the
            // holder name, so its copy button would copy an empty string.
            if (selectedPaymentMethod?.show_info == true) {
                binding.vgBankInformation.visibility = View.VISIBLE
                binding.btnHolderName.text = selectedPaymentMethod?.holder_name
            } else {
                binding.vgBankInformation.visibility = View.GONE
                binding.btnHolderName.text = ""
            }

        } else {
            binding.llPaymentDetails.visibility = View.GONE
        }


    }

    companion object
}
