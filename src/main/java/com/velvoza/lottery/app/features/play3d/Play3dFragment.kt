/*
 * Lets the user build a list of three-digit numbers, each with a stake amount, and submit them as
 * one play request. Stake bounds come from stored settings, and the presenter's settings response
 * supplies the draw date, the blocked numbers and a per-number capacity. Adding a number caps its
 * stake by that capacity. Row events received through onItemChange then edit the amounts in place.
 * The list itself is passed to the adapter, so every change to it is followed by an adapter notify
 * call and calculateTotalAmount to keep the rows and the totals in step.
 */
package com.velvoza.lottery.app.features.play3d

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.hwangjr.rxbus.annotation.Subscribe
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.app.features.play.AmountInputDialogFragment
import com.velvoza.lottery.data.model.NumberInfo
import com.velvoza.lottery.data.model.PlayItem
import com.velvoza.lottery.data.model.PlayItemChangeEvent
import com.velvoza.lottery.data.model.PlayRequest
import com.velvoza.lottery.data.model.PlaySettingsResponse
import com.velvoza.lottery.databinding.FragmentPlay3dBinding
import com.velvoza.lottery.utils.DateTimeUtils
import com.velvoza.lottery.utils.extensions.vibrate
import timber.log.Timber
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class Play3dFragment : BaseFragment(), Play3dView {

    internal lateinit var binding: FragmentPlay3dBinding

    private var play3dItemRecyclerAdapter: Play3dItemRecyclerAdapter? = null

    /**
     * Constructed with this fragment as its view, so results come back through showLoading,
     * showMessage, showPlaySettingsSuccess and the other overrides below.
     */
    private val presenter = Play3dPresenter(this)

    private var qty = 0
    private var totalAmount = 0
    /**
     * Stays empty until showPlaySettingsSuccess runs; a play submitted before then sends this
     * empty date.
     */
    private var date = ""
    private var blockedNumberList = emptyList<String>()
    private var numberInfoList = emptyList<NumberInfo>()
    /**
     * The same instance is handed to the adapter in setup, so it must be mutated in place and
     * never reassigned, or the adapter would keep showing the old list.
     */
    private var itemList: ArrayList<PlayItem> = ArrayList()

    /**
     * Serves both as the lowest stake and as the step size for the plus and minus buttons, for
     * both the global price and each row.
     */
    private var minAmount = 1000
    internal var maxAmount = 1000
    internal var price = 1000

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        // The presenter is stopped before super.onStop, mirroring onStart, where it starts after
        // super.
        presenter.onStop()
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlay3dBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When settings or a field are missing, the value stays at its default of 1000.
        minAmount = internalStorageManager.getSettings()?.three_d_min_amount ?: minAmount
        maxAmount = internalStorageManager.getSettings()?.three_d_max_amount ?: maxAmount
        price = minAmount

        setup()
        actions()

        // Requested only after setup, so the binding exists when the response writes tvDate2D.
        presenter.getPlay3dSettings()
    }

    private fun setup() {
        // The cashback label is shown only when a percentage is stored; otherwise it is hidden
        // rather than left with placeholder text.
        if (internalStorageManager.getSettings()?.three_d_cashback_percentage != null) {
            binding.tvCashBack.isVisible = true
            binding.tvCashBack.text = String.format(
                resources.getString(R.string.lbl_cashback_percentage_placeholder),
                internalStorageManager.getSettings()?.three_d_cashback_percentage
            )
        } else {
            binding.tvCashBack.isVisible = false
        }

        binding.tvCloseTime.text = String.format(
            resources.getString(R.string.lbl_close_time),
            DateTimeUtils.getFormattedDate(
                internalStorageManager.getSettings()?.three_d_close_start_time ?: "",
                "HH:mm",
                "h:mm a"
            )
        )

        binding.tvQty.text = qty.toString()
        // US symbols force comma grouping whatever the device locale, so 12500 renders as 12,500.
        binding.tvPrice.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(price)
        binding.tvTotalAmount.text =
            DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(totalAmount)

        val layoutManager = LinearLayoutManager(context)
        binding.rv3dNumber.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.rv3dNumber.layoutManager = layoutManager
        play3dItemRecyclerAdapter = Play3dItemRecyclerAdapter(
            itemList = itemList,
            multiplier = internalStorageManager.getSettings()?.three_d_multiply ?: 0
        )
        binding.rv3dNumber.adapter = play3dItemRecyclerAdapter
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        binding.ivClear.setOnClickListener {
            itemList.clear()
            play3dItemRecyclerAdapter?.notifyDataSetChanged()
            calculateTotalAmount()
        }

        binding.tvPrice.setOnClickListener {
            // The dialog is given the min and max bounds, and the listener still clamps any amount
            // above maxAmount.
            AmountInputDialogFragment.newInstance(minAmount, maxAmount, object : AmountInputDialogFragment.OnAmountSelectedListener {
                override fun onAmountSelected(amount: Int) {
                    price = amount
                    if (price > maxAmount) {
                        price = maxAmount
                    }
                    binding.tvPrice.text =
                        DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(price)
                }
            }).show(childFragmentManager, "AmountInputDialog")
        }

        binding.ivPlus.setOnClickListener {
            // Steps by minAmount and clamps at the top; with min 1000 and max 2500, a price of
            // 2000 becomes 3000 and is clamped to 2500, after which further presses do nothing.
            if (price < maxAmount) {
                price += minAmount
                if (price > maxAmount) {
                    price = maxAmount
                }
                binding.tvPrice.text =
                    DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(price)
            }
        }

        binding.ivMinus.setOnClickListener {
            // With min 1000, a price of 2500 drops to 1500 and then to 1000; the clamp keeps it
            // from going below minAmount.
            if (price > minAmount) {
                price -= minAmount
                if (price < minAmount) {
                    price = minAmount
                }
                binding.tvPrice.text =
                    DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(price)
            }
        }

        binding.tvNumberAdd.setOnClickListener {
            requireContext().vibrate()

            val number = binding.edtNumber.text.toString().trim()
            // After trimming, the input must be exactly three ASCII digits; anything else stops
            // here and leaves the input field untouched.
            if (!number.matches("^\\d{3}$".toRegex())) {
                showMessage("Invalid number!")
                return@setOnClickListener
            }

            val finalList = if (binding.cbRound.isChecked) {
                generateRoundNumberList(number)
            } else {
                listOf(number)
            }

            val blockedList = arrayListOf<String>()

            // Blocked numbers are gathered for one message. A number already in the list is
            // skipped without changing its stake.
            finalList.forEach { num ->
                if (blockedNumberList.contains(num)) {
                    blockedList.add(num)
                } else {
                    val existingItem = itemList.firstOrNull { it.number == num }
                    if (existingItem == null) {
                        // A number with no info entry gets current and max of 0, so allowAmount is
                        // 0 and the item is added with amount 0. With max 50000, current 48000 and
                        // price 5000, allowAmount is 2000 and the stake becomes 2000.
                        val numberInfo = numberInfoList.firstOrNull { it.number == num }
                        val currentAmount = numberInfo?.current_amount ?: 0
                        // This local value shadows the field maxAmount within the block.
                        val maxAmount = numberInfo?.max_amount ?: 0
                        val allowAmount = maxAmount - currentAmount
                        // Inserting at index 0 puts the newest numbers first.
                        itemList.add(
                            0, PlayItem(
                                number = num,
                                amount = if (price > allowAmount) allowAmount else price,
                                currentAmount = currentAmount,
                                maxAmount = maxAmount,
                                availableAmount = allowAmount,
                                false,
                                true
                            )
                        )
                    }
                }
            }

            if (blockedList.isNotEmpty()) {
                showMessage(
                    "Some numbers are not available!\n" +
                            "${blockedList.joinToString(", ")}." +
                            ""
                )
            }

            // Round mode can insert several rows at once, so the whole adapter is refreshed before
            // the totals are recomputed.
            play3dItemRecyclerAdapter?.notifyDataSetChanged()
            calculateTotalAmount()
            binding.edtNumber.setText("")
        }

        binding.tvPlay.setOnClickListener {
            Timber.e(itemList.toString())

            if (itemList.isEmpty()) {
                showMessage("Please select a number to play!")
                return@setOnClickListener
            }

            val dialog = AlertDialog.Builder(requireContext())
                .setMessage(requireContext().resources.getString(R.string.title_play_confirmation_dialog))
                .setPositiveButton(requireContext().resources.getString(R.string.btn_play)) { dialog, _ ->
                    dialog.dismiss()
                    // The list is sent as it stands, with the date from the last settings
                    // response.
                    presenter.postPlay3d(PlayRequest(date, "", itemList))
                }.setNeutralButton(
                    requireContext().resources.getString(R.string.cancel)
                ) { dialog, _ ->
                    dialog.dismiss()
                }.create()
            dialog.show()
        }
    }

    override fun showLoading() {
        // Does nothing when the fragment is detached; the other dialogs below return early the
        // same way.
        progressDialog.show(context ?: return)
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        AlertDialog.Builder(context ?: return)
            .setMessage(message)
            .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    override fun showNetworkError() {
        AlertDialog.Builder(context ?: return)
            .setMessage(resources.getString(R.string.error_message_network))
            .setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    override fun showPlaySuccess() {
        // Cannot be cancelled, so the only way out is OK, which opens LandingActivity.
        AlertDialog.Builder(context ?: return)
            .setCancelable(false)
            .setMessage(resources.getString(R.string.success))
            .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                LandingActivity.start(requireContext())
            }.create().show()
    }

    override fun showPlaySettingsSuccess(response: PlaySettingsResponse) {
        date = response.date
        // The first block entry whose date is a prefix of the response date is used. If none
        // matches, no numbers are blocked.
        val blockNumbers = response.block_numbers.firstOrNull {
            response.date.startsWith(it.date)
        }
        blockedNumberList = blockNumbers?.numbers ?: emptyList()
        numberInfoList = response.info

        binding.tvDate2D.text = DateTimeUtils.getFormattedDate(
            date,
            "yyyy-MM-dd HH:mm:ss",
            "dd MMM yyyy"
        )
    }

    private fun calculateTotalAmount() {
        // qty counts only the items whose isSelected is set. totalAmount adds every item's amount.
        // The price label is rewritten here as well.
        qty = itemList.filter { it.isSelected }.size
        totalAmount = 0
        itemList.forEach {
            totalAmount += it.amount
        }

        binding.tvPrice.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(price)
        binding.tvQty.text = qty.toString()
        binding.tvTotalAmount.text =
            DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(totalAmount)
    }

    @Subscribe
    fun onItemChange(event: PlayItemChangeEvent) {
        // event.position indexes itemList directly, so it must still be in range when the event
        // arrives. Type 1 removes the row, 2 steps the amount up, 3 steps it down and 4 opens the
        // amount dialog.
        when (event.type) {
            1 -> {
                itemList.removeAt(event.position)
                play3dItemRecyclerAdapter?.notifyItemRemoved(event.position)
                calculateTotalAmount()
            }
            2 -> {
                // With availableAmount 2500 and amount 2000, the step gives 3000, which is clamped
                // to 2500. At the cap the press does nothing, so no refresh happens.
                if (itemList[event.position].amount < itemList[event.position].availableAmount) {
                    itemList[event.position].amount += minAmount
                    if (itemList[event.position].amount > itemList[event.position].availableAmount) {
                        itemList[event.position].amount = itemList[event.position].availableAmount
                    }
                    play3dItemRecyclerAdapter?.notifyItemChanged(event.position)
                    calculateTotalAmount()
                }
            }
            3 -> {
                // With minAmount 1000, an amount of 1500 drops to 500 and is raised back to 1000.
                // An amount at or below the minimum is left as it is.
                if (itemList[event.position].amount > minAmount) {
                    itemList[event.position].amount -= minAmount
                    if (itemList[event.position].amount < minAmount) {
                        itemList[event.position].amount = minAmount
                    }
                    play3dItemRecyclerAdapter?.notifyItemChanged(event.position)
                    calculateTotalAmount()
                }
            }
            4 -> {
                // The dialog's upper bound is this row's availableAmount, not the global
                // maxAmount.
                AmountInputDialogFragment.newInstance(minAmount, event.item.availableAmount, object : AmountInputDialogFragment.OnAmountSelectedListener {
                    override fun onAmountSelected(amount: Int) {
                        itemList[event.position].amount = amount
                        if (itemList[event.position].amount > itemList[event.position].availableAmount) {
                            itemList[event.position].amount = itemList[event.position].availableAmount
                        }
                        play3dItemRecyclerAdapter?.notifyItemChanged(event.position)
                        calculateTotalAmount()
                    }
                }).show(childFragmentManager, "AmountInputDialog")
            }
        }
    }

    // Each rotation of the digits, plus the same rotation with the last two digits swapped.
    private fun generateRoundNumberList(number: String): List<String> {
        val numberList = arrayListOf<String>()

        // Each index i yields digits i, i+1, i+2 (mod 3), then i, i+2, i+1. For 123 this gives
        // 123, 132, 231, 213, 312, 321. For 112 it gives 112, 121, 121, 112, 211, 211.
        val n = number.toCharArray()
        for (i in n.indices) {
            numberList.add(n[i].toString() + n[(i + 1) % n.size] + n[(i + 2) % n.size])
            numberList.add(n[i].toString() + n[(i + 2) % n.size] + n[(i + 1) % n.size])

            Timber.e(n[i].toString() + " " + n[(i + 1) % n.size] + " " + n[(i + 2) % n.size])
            Timber.e(n[i].toString() + " " + n[(i + 2) % n.size] + " " + n[(i + 1) % n.size])
        }

        Timber.e(numberList.distinct().toString())

        // Duplicates are returned, since distinct is used only in the log. The add loop then skips
        // each repeat because it is already in itemList.
        return numberList
    }

    companion object
}
