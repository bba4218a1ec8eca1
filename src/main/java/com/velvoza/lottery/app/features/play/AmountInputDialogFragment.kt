/*
 * Shows a dialog where the user types a whole-number amount, checks it against inclusive bounds
 * and passes the accepted value to a listener before closing. The bounds and listener are set only
 * by newInstance, and the view binding is created in onCreateView. Each onStart then fills the
 * minimum label, attaches the click handlers and asks for the soft keyboard. Invalid input leaves
 * the dialog open with an error on the text field.
 */
package com.velvoza.lottery.app.features.play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseDialogFragment
import com.velvoza.lottery.databinding.DialogAmountInputBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class AmountInputDialogFragment : BaseDialogFragment() {
    private lateinit var binding: DialogAmountInputBinding
    private var minAmount: Int = 0
    private var maxAmount: Int = 0
    var mListener: OnAmountSelectedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAmountInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // setup and actions need the binding from onCreateView, and they run again each time the
        // dialog starts, which replaces the click handlers.
        setup()
        actions()
        showKeyboard()
    }
    private fun showKeyboard() {
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
    }


    private fun setup() {
        // The minimum is grouped with US separators, so 10000 is shown as 10,000.
        binding.tvAmountLabel.text = String.format(
            getString(R.string.lbl_amount_min),
            DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(minAmount)
        )
    }

    private fun actions() {
        binding.ivClose.setOnClickListener { dismiss() }

        binding.btnOk.setOnClickListener {
            val amount = binding.edtAmount.text.toString().trim()

            var isValid = true

            when {
                amount.isBlank() -> {
                    binding.edtAmount.error = "Invalid Amount!"
                    isValid = false
                }

                else -> try {
                    // The range check is inclusive: with bounds 100 and 5000, both 100 and 5000
                    // pass and 99 fails. Text that is not a valid Int, or that is too large for an
                    // Int, makes toInt throw and reaches the catch below.
                    if (amount.toInt() < minAmount || amount.toInt() > maxAmount) {
                        // This error text is built from maxAmount only, for values both above and
                        // below the range.
                        binding.edtAmount.error = String.format(
                            getString(R.string.lbl_amount_max_short),
                            DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(
                                maxAmount
                            )

                        )
                        isValid = false
                    }
                } catch (e: Exception) {
                    binding.edtAmount.error = "Invalid Amount!"
                    isValid = false
                }
            }
            if (!isValid) return@setOnClickListener

            // The text has already parsed without error, so this toInt succeeds. If no listener is
            // set, the dialog still closes.
            mListener?.onAmountSelected(amount.toInt())
            dismiss()
        }
    }

    interface OnAmountSelectedListener {
        fun onAmountSelected(amount: Int)
    }

    companion object {
        fun newInstance(
            minAmount: Int,
            maxAmount: Int,
            listener: OnAmountSelectedListener
        ): AmountInputDialogFragment {
            // Without this factory, both bounds stay 0, so only 0 would pass validation.
            return AmountInputDialogFragment().apply {
                this.minAmount = minAmount
                this.maxAmount = maxAmount
                this.mListener = listener
            }
        }
    }
}
