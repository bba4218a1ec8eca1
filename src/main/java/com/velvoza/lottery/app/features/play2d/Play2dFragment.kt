/*
 * Shows a 2D number picker: a seven-column grid of the numbers 00 to 99, where the user selects
 * numbers, sets one shared price per number, and goes on to a confirmation screen. The presenter
 * loads play settings for the section passed in the activity intent and calls show2dItemList,
 * which fills per-number limits and block flags into itemList. Every user action changes itemList
 * and then calls calculateTotalAmount, which recounts the selected numbers and redraws the price,
 * quantity and total labels. Betting copies the price into each item and passes the selected
 * items, the date, the total and the section key to the confirmation activity.
 */
package com.velvoza.lottery.app.features.play2d

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.app.features.play.AmountInputDialogFragment
import com.velvoza.lottery.app.features.play2d.confirmation.Play2dConfirmationActivity
import com.velvoza.lottery.app.features.play2d.quickselect.QuickSelectFragment
import com.velvoza.lottery.data.model.PlayItem
import com.velvoza.lottery.data.model.PlaySettingsResponse
import com.velvoza.lottery.data.model.Section
import com.velvoza.lottery.data.model.cashback
import com.velvoza.lottery.databinding.FragmentPlay2dBinding
import com.velvoza.lottery.utils.DateTimeUtils
import com.velvoza.lottery.utils.SpacesItemDecoration
import com.velvoza.lottery.utils.extensions.vibrate
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Collections
import java.util.Locale
import timber.log.Timber

class Play2dFragment : BaseFragment(), Play2dView {

    /**
     * Holds a value only between onCreateView and onDestroyView, and binding throws outside that
     * window, so code that can run later must read _binding instead.
     */
    private var _binding: FragmentPlay2dBinding? = null
    private val binding get() = _binding!!

    /**
     * The presenter is started in onCreate and stopped in onDestroy, so it lives for the whole
     * fragment, not just its view.
     */
    private val presenter = Play2dPresenter(this)

    /**
     * Filled from the settings response and passed unchanged to the confirmation screen, so it
     * stays empty until show2dItemList has run.
     */
    private var date = ""
    internal var play2DItemRecyclerAdapter: Play2dItemRecyclerAdapter? = null
    /**
     * Position i holds the number formatted as two digits from i, so a number string turned into
     * an Int gives its own index, for example "07" gives 7.
     */
    internal val itemList = arrayListOf<PlayItem>()
    /**
     * minAmount is both the lowest price and the step used by the plus and minus buttons.
     */
    private var minAmount = 1_000
    internal var maxAmount = 1_000
    private var qty = 0
    internal var price = 1_000
    private var totalAmount = 0
    private var section: Section? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onStart()
    }

    override fun onDestroy() {
        presenter.onStop()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlay2dBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored settings override the 1,000 defaults when present, and the price starts at the
        // minimum.
        minAmount = internalStorageManager.getSettings()?.two_d_min_amount ?: minAmount
        maxAmount = internalStorageManager.getSettings()?.two_d_max_amount ?: maxAmount
        // The section key drives the settings request, the cashback lookup and the confirmation
        // call, and an empty string is sent when there is no section.
        section = activity?.intent?.getParcelableExtra<Section>("section")
        price = minAmount
        setup()
        actions()
        presenter.getPlay2dSettings(section?.key ?: "")
    }

    private fun setup() {
        binding.tvQty.text = "0"
        binding.tvPrice.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(
            price
        )
        binding.tvTotalAmount.text = "0"

        binding.rv2DNumber.addItemDecoration(SpacesItemDecoration(7, 16, false))
        binding.rv2DNumber.setHasFixedSize(true)
        binding.rv2DNumber.layoutManager = GridLayoutManager(context, 7)

        play2DItemRecyclerAdapter = Play2dItemRecyclerAdapter(object : Play2dItemRecyclerAdapter.ItemClickListener {
            override fun onItemClick(index: Int, model: PlayItem) {
                requireContext().vibrate()
                // Totals are recalculated before the round check, so the counts already include
                // the tap that was just made.
                calculateTotalAmount()
                // Numbers whose two digits match, such as "44", reverse to themselves, so no round
                // option is offered for them, nor for a number whose reverse is blocked.
                if (model.isSelected && model.number != model.number.reversed() &&
                    !itemList[model.number.reversed().toInt()].isBlocked) {
                    showRoundOptionsView(index, model)
                }
            }
        })
        binding.rv2DNumber.adapter = play2DItemRecyclerAdapter

        // The items are added after the adapter is created, and the adapter only receives them
        // through setDatas in show2dItemList.
        for (i in 0..99) {
            val number = String.format(Locale.US, "%02d", i)
            itemList.add(PlayItem(number))
        }
    }

    private fun showRoundOptionsView(index: Int, model: PlayItem) {
        binding.llRound.visibility = View.VISIBLE
        binding.tvRound.text = String.format(
            getString(R.string.btn_round, model.number)
        )

        binding.tvRound.setOnClickListener {
            requireContext().vibrate()
            binding.llRound.visibility = View.GONE
            // Selects the reversed number without setting its amount, and redraws the whole grid
            // because only the reversed index changed.
            itemList[model.number.reversed().toInt()].isSelected = true
            play2DItemRecyclerAdapter?.notifyDataSetChanged()
            calculateTotalAmount()
            infoToast.show(
                getString(R.string.lbl_round_success_number_placeholder, model.number)
            )
        }

        // Hide the round option again after a few seconds
        Handler(Looper.getMainLooper()).postDelayed({
            // The callback can fire after the view is gone, so it uses the nullable binding and
            // does nothing when that binding is null.
            _binding?.let {
                if (it.llRound.visibility != View.GONE) {
                    it.llRound.visibility = View.GONE
                }
            }
        }, 3000)
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        binding.ivClear.setOnClickListener {
            // Resets each amount and selection but leaves isBlocked and the loaded limits as they
            // are.
            itemList.forEachIndexed { index, _ ->
                itemList[index].amount = 0
                itemList[index].isSelected = false
                play2DItemRecyclerAdapter?.notifyItemChanged(index)
            }
            calculateTotalAmount()
        }

        binding.tvLuckyNumber.setOnClickListener {
            // A new pair is drawn only when the saved date differs from today, so the same lucky
            // number is shown all day.
            if (internalStorageManager.getLuckyDate() != DateTimeUtils.currentDate) {
                val luckyNumbers = arrayListOf<Int>()
                for (i in 0..9) {
                    luckyNumbers.add(i)
                }
                // Shuffling the digits 0 to 9 and taking the first two gives two different digits,
                // for example "37" but never "33".
                Collections.shuffle(luckyNumbers)
                internalStorageManager.saveLuckyNumbers(luckyNumbers.take(2).joinToString(""))
                internalStorageManager.saveLuckyDate(DateTimeUtils.currentDate)
            }
            showMessage("Lucky Number - ${internalStorageManager.getLuckyNumbers()}")
        }

        binding.tvQuickSelect.setOnClickListener {
            QuickSelectFragment.newInstance(object : QuickSelectFragment.ItemClickListener {
                override fun onItemClick(list: List<String>) {
                    // Each returned number is looked up in the grid, blocked numbers are skipped,
                    // and the others are selected with the current price as their amount.
                    itemList.forEachIndexed { index, model ->
                        if (list.contains(model.number)) {
                            if (!model.isBlocked) {
                                itemList[index].amount = price
                                itemList[index].isSelected = true
                                play2DItemRecyclerAdapter?.notifyItemChanged(index)
                            }
                        }
                    }
                    calculateTotalAmount()
                }
            }).show(childFragmentManager, "QuickSelect")
        }

        binding.tvPrice.setOnClickListener {
            AmountInputDialogFragment.newInstance(minAmount, maxAmount, object : AmountInputDialogFragment.OnAmountSelectedListener {
                    override fun onAmountSelected(amount: Int) {
                        price = amount
                        // Values above maxAmount are clamped down, while the lower bound is passed
                        // to the dialog itself.
                        if (price > maxAmount) price = maxAmount
                        binding.tvPrice.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(price)
                        calculateTotalAmount()
                    }
                }).show(childFragmentManager, "AmountInputDialog")
        }

        binding.ivPlus.setOnClickListener {
            if (price < maxAmount) {
                // Steps up by minAmount and then clamps. With a minimum of 1,000, a maximum of
                // 5,000 and a price of 4,500, the result is 5,500, which is clamped to 5,000.
                price += minAmount
                if (price > maxAmount) {
                    price = maxAmount
                }
                calculateTotalAmount()
            }
        }
        binding.ivMinus.setOnClickListener {
            if (price > minAmount) {
                // Steps down by minAmount and then clamps. A price of 1,500 drops to 500 and is
                // raised back to the 1,000 minimum.
                price -= minAmount
                if (price < minAmount) {
                    price = minAmount
                }
                calculateTotalAmount()
            }
        }

        binding.tvBetting.setOnClickListener {
            val itemSelected = itemList.filter { it.isSelected }
            if (itemSelected.isNotEmpty()) {
                // Writes the current price into every item, selected or not, so the selected items
                // carry one uniform amount.
                itemList.forEachIndexed { index, _ ->
                    itemList[index].amount = price
                }
                calculateTotalAmount()
                // The selected list is copied into a new ArrayList so it can go into the activity
                // extras.
                Play2dConfirmationActivity.start(
                    requireContext(),
                    date, ArrayList(itemList.filter { it.isSelected }), totalAmount, section?.key ?: ""
                )
                Timber.e("$totalAmount")
                Timber.e("${itemList.filter { it.isSelected }}")
            } else {
                showMessage("Please select a number to play!")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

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
                .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }.create().show()
        }
    }

    override fun showNetworkError() {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(getString(R.string.error_message_network))
                .setPositiveButton(getString(R.string.retry)) { dialog, _ ->
                    dialog.dismiss()
                    // Retry sends the same settings request again with the same section key.
                    presenter.getPlay2dSettings(section?.key ?: "")
                }
                .setNeutralButton(getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }.create().apply {
                    // The dialog cannot be cancelled, so the user has to choose Retry or Cancel.
                    setCancelable(false)
                }.show()
        }
    }

    override fun show2dItemList(response: PlaySettingsResponse) {
        date = response.date
        binding.tvDate2D.text = String.format(
            getString(R.string.lbl_section),
            DateTimeUtils.getFormattedDate(date, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, h:mm")
        )
        binding.tvCloseTime.text = String.format(
            getString(R.string.lbl_close_time),
            DateTimeUtils.getFormattedDate(section?.close_start ?: "", "yyyy-MM-dd h:mm", "h:mm a")
        )

        // The cashback line is shown only when the stored settings return a percentage for this
        // section key.
        val cashBackPercent = internalStorageManager.getSettings()?.cashback(section?.key ?: "")
        if (cashBackPercent != null) {
            binding.tvCashBack.visibility = View.VISIBLE
            binding.tvCashBack.text = String.format(
                getString(R.string.lbl_cashback_percentage_placeholder),
                cashBackPercent
            )
        } else {
            binding.tvCashBack.visibility = View.GONE
        }

        // Picks the first block entry whose date is a prefix of the response date, such as a day
        // string matching the start of a date-time.
        val dateBlock = response.block_numbers.firstOrNull {
            response.date.startsWith(it.date)
        }

        itemList.forEachIndexed { index, playItem ->
            itemList[index].currentAmount = response.info[index].current_amount
            itemList[index].maxAmount = response.info[index].max_amount
            itemList[index].availableAmount = response.info[index].max_amount - response.info[index].current_amount
            // A number is blocked when nothing is left, for example a max of 50,000 with a current
            // amount of 50,000. It is also blocked when the date's block list names it, and
            // isBlocked is never set back to false here.
            if (itemList[index].availableAmount <= 0) {
                itemList[index].isBlocked = true
            } else if (dateBlock != null && dateBlock.numbers.isNotEmpty() && dateBlock.numbers.contains(playItem.number)) {
                itemList[index].isBlocked = true
            }
        }
        play2DItemRecyclerAdapter?.setDatas(itemList)
    }

    /**
     * Quantity is the count of selected items, and the total is price times that count, for
     * example 2,000 × 3 = 6,000, formatted with US grouping as "6,000".
     */
    internal fun calculateTotalAmount() {
        qty = itemList.filter { it.isSelected }.size
        totalAmount = price * qty
        binding.tvPrice.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(price)
        binding.tvQty.text = "$qty"
        binding.tvTotalAmount.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(
            totalAmount
        )
    }

    companion object
}
