/*
 * When the view is created, one tappable TextView per number group is added to llGroups. Tapping a
 * row hands that group's list to the listener given to newInstance, then dismisses the dialog.
 * groups derives every list from the hundred strings "00" to "99", either by filtering their
 * digits or by pairing listed numbers with their reverses.
 */
package com.velvoza.lottery.app.features.play2d.quickselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseDialogFragment
import com.velvoza.lottery.databinding.FragmentQuickSelectBinding
import java.util.Locale

/**
 * Offers the usual groups of 2D numbers; tapping one hands its two-digit numbers to the listener
 * and closes the dialog.
 */
class QuickSelectFragment : BaseDialogFragment() {

    private lateinit var binding: FragmentQuickSelectBinding
    /**
     * Set only through newInstance, so a fragment recreated by the system has no listener.
     */
    private var mListener: ItemClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuickSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { dismiss() }

        // Rows appear in the order groups returns them.
        groups().forEach { (name, numbers) ->
            val tv = TextView(requireContext()).apply {
                text = name
                textSize = 16f
                setPadding(32, 24, 32, 24)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.primary))
                setOnClickListener {
                    // With no listener the tap only dismisses.
                    mListener?.onItemClick(numbers)
                    dismiss()
                }
            }
            binding.llGroups.addView(tv)
        }
    }

    private fun groups(): List<Pair<String, List<String>>> {
        // "%02d" pads to two digits (7 becomes "07"); Locale.US keeps the digits ASCII for the
        // char checks below.
        val all = (0..99).map { String.format(Locale.US, "%02d", it) }
        // Each number is followed by its reverse; for example, withReverses("05", "16") gives
        // "05", "50", "16", "61", and "90" adds "09".
        fun withReverses(vararg numbers: String) = numbers.flatMap { listOf(it, it.reversed()) }
        // Subtracting '0' turns a digit char into its value, so '6' gives 6, which is even.
        fun isEven(c: Char) = (c - '0') % 2 == 0
        // Each parity group holds 25 numbers (5 × 5). For example, "01" is Even - Odd because 0 is
        // even and 1 is odd. Doubles holds 10 numbers.
        return listOf(
            "Doubles (00, 11 … 99)" to all.filter { it[0] == it[1] },
            "Power (05, 16, 27, 38, 49 and reverses)" to withReverses("05", "16", "27", "38", "49"),
            "Nakhat (07, 18, 24, 35, 69 and reverses)" to withReverses("07", "18", "24", "35", "69"),
            "Brothers (01, 12 … 90 and reverses)" to withReverses("01", "12", "23", "34", "45", "56", "67", "78", "89", "90"),
            "Even - Even" to all.filter { isEven(it[0]) && isEven(it[1]) },
            "Odd - Odd" to all.filter { !isEven(it[0]) && !isEven(it[1]) },
            "Even - Odd" to all.filter { isEven(it[0]) && !isEven(it[1]) },
            "Odd - Even" to all.filter { !isEven(it[0]) && isEven(it[1]) }
        )
    }

    interface ItemClickListener {
        fun onItemClick(list: List<String>)
    }

    companion object {
        fun newInstance(listener: ItemClickListener): QuickSelectFragment {
            return QuickSelectFragment().apply {
                this.mListener = listener
            }
        }
    }
}
