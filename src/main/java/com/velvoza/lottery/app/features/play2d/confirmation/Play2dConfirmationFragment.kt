/*
 * Shows the 2D play items passed in the host activity's intent, lets the user change or remove
 * each one, and submits them through Play2dConfirmationPresenter. When the view is created, it
 * reads limits from stored settings and the extras, caps each item at its available amount, builds
 * the list and click handlers, and recomputes the total. The adapter gets the same itemList
 * instance that onItemChange edits, so each change shows after the matching notify call. The
 * fragment passes itself to the presenter as its Play2dConfirmationView, starts and stops the
 * presenter with its own lifecycle, and implements the loading, message, network-error and success
 * callbacks.
 */
package com.velvoza.lottery.app.features.play2d.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.hwangjr.rxbus.annotation.Subscribe
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.app.features.play.AmountInputDialogFragment
import com.velvoza.lottery.data.model.PlayItem
import com.velvoza.lottery.data.model.PlayItemChangeEvent
import com.velvoza.lottery.data.model.PlayRequest
import com.velvoza.lottery.data.model.multiplier
import com.velvoza.lottery.databinding.FragmentPlay2dConfirmationBinding
import com.velvoza.lottery.utils.DateTimeUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import timber.log.Timber

class Play2dConfirmationFragment : BaseFragment(), Play2dConfirmationView {

    private lateinit var binding: FragmentPlay2dConfirmationBinding
    private var play2dConfirmationItemRecyclerAdapter: Play2dConfirmationItemRecyclerAdapter? = null
    /**
     * Starts as the intent's value, but calculateTotalAmount overwrites it with the sum of the
     * item amounts.
     */
    private var totalAmount = 0

    private val presenter = Play2dConfirmationPresenter(this)

    private var date = ""
    private var itemList = arrayListOf<PlayItem>()
    /**
     * Kept when no settings value is found. minAmount is also the step for increment and decrement
     * events and the lower bound passed to the amount dialog.
     */
    private var minAmount = 1000
    private var maxAmount = 1000
    private var price = 1000
    private var key = ""

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlay2dConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Settings are read here, before setup, so the later steps and dialog bounds use the
        // stored limits.
        minAmount = internalStorageManager.getSettings()?.two_d_min_amount ?: minAmount
        maxAmount = internalStorageManager.getSettings()?.two_d_max_amount ?: maxAmount
        price = minAmount
        date = activity?.intent?.getStringExtra("date") ?: ""
        // Falls back to an empty list when the extra is missing, in which case no rows are shown
        // and the total is 0.
        itemList = activity?.intent?.getParcelableArrayListExtra("itemList") ?: arrayListOf()
        totalAmount = activity?.intent?.getIntExtra("totalAmount", 0) ?: 0
        key = activity?.intent?.getStringExtra("key") ?: ""

        // Caps each item at what is still available and flags it. For example, an amount of 3000
        // with 2000 available becomes 2000 with error set, while an item within its limit has any
        // earlier error cleared.
        var hasError = false
        itemList.indices.forEach { i ->
            if (itemList[i].amount > itemList[i].availableAmount) {
                itemList[i].amount = itemList[i].availableAmount
                itemList[i].error = true

                hasError = true
            } else {
                itemList[i].error = false
            }
        }

        // setup builds the adapter over itemList, so the capping above must run first for the rows
        // to show the capped amounts.
        setup()
        actions()
        calculateTotalAmount()

        // One message covers all capped items, and it is shown after the list is built so the
        // corrected amounts are already visible.
        if (hasError) {
            showMessage(getString(R.string.error_number_amount_not_available))
        }
    }

    private fun setup() {

        // Converts the date from "yyyy-MM-dd HH:mm:ss" into "dd MMM yyyy, h:mm" and inserts it
        // into the section label.
        binding.tvDate2D.text = String.format(
            resources.getString(R.string.lbl_section),
            DateTimeUtils.getFormattedDate(
                date,
                "yyyy-MM-dd HH:mm:ss",
                "dd MMM yyyy, h:mm"
            )
        )

        // Shows the intent's total for now; calculateTotalAmount replaces it right after with the
        // recomputed sum.
        binding.tvTotalAmount.text = String.format(
            getString(R.string.lbl_kyats),
            DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(totalAmount)
        )

        val layoutManager = LinearLayoutManager(context)
        binding.rv3dNumber.addItemDecoration(
            DividerItemDecoration(
                context,
                LinearLayoutManager.VERTICAL
            )
        )
        binding.rv3dNumber.layoutManager = layoutManager

        // The multiplier is the stored settings' value for key, or 0 when no settings are stored.
        play2dConfirmationItemRecyclerAdapter = Play2dConfirmationItemRecyclerAdapter(
            itemList,
            internalStorageManager.getSettings()?.multiplier(key) ?: 0,
            object : Play2dConfirmationItemRecyclerAdapter.ItemClickListener {

            }
        )
        binding.rv3dNumber.adapter = play2dConfirmationItemRecyclerAdapter
    }

    private fun actions() {

        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        // The request is built from the current itemList only when Play is pressed, so every edit
        // made up to then is sent.
        binding.tvConfirm.setOnClickListener { _ ->
            Timber.e(itemList.toString())

            val dialog = AlertDialog.Builder(requireContext())
                .setMessage(requireContext().resources.getString(R.string.title_play_confirmation_dialog))
                .setPositiveButton(requireContext().resources.getString(R.string.btn_play)) { dialogInterface, _ ->
                    dialogInterface.dismiss()

                    presenter.postPlay2D(PlayRequest(date, key, itemList))
                }
                .setNeutralButton(requireContext().resources.getString(R.string.cancel)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }.create()

            dialog.show()
        }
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
                .setPositiveButton(resources.getString(R.string.ok)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }.create().show()
        }
    }

    override fun showNetworkError() {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(resources.getString(R.string.error_message_network))
                .setPositiveButton(resources.getString(R.string.retry)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }.create().show()
        }
    }

    /**
     * The dialog can't be dismissed without pressing OK, which starts LandingActivity.
     */
    override fun showPlaySuccess() {
        context?.let {
            AlertDialog.Builder(it)
                .setCancelable(false)
                .setMessage(resources.getString(R.string.success))
                .setPositiveButton(resources.getString(R.string.ok)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    LandingActivity.start(requireContext())
                }.create().show()
        }
    }

    /**
     * Adds up every item's amount and formats the sum with US grouping, so 12500 shows as
     * "12,500".
     */
    private fun calculateTotalAmount() {
        totalAmount = 0
        itemList.forEach {
            totalAmount += it.amount
        }
        binding.tvTotalAmount.text = String.format(
            getString(R.string.lbl_kyats),
            DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(totalAmount)
        )
    }

    // Event types: 1 = delete, 2 = increment, 3 = decrement, 4 = edit amount
    @Subscribe
    fun onItemChange(event: PlayItemChangeEvent) {
        // event.position indexes itemList directly, so it must be the position of the same item in
        // the adapter.
        when (event.type) {
            // Removing shifts later items down by one, and notifyItemRemoved keeps the adapter in
            // line with the list.
            1 -> {
                itemList.removeAt(event.position)
                play2dConfirmationItemRecyclerAdapter?.notifyItemRemoved(event.position)
            }
            // Steps down by minAmount but never below it. With minAmount 1000, 2500 becomes 1500,
            // and 1500 drops to 500 and is raised back to 1000; an amount of exactly 1000 is left
            // unchanged.
            3 -> {
                if (itemList[event.position].amount > minAmount) {
                    itemList[event.position].amount -= minAmount
                    if (itemList[event.position].amount < minAmount) {
                        itemList[event.position].amount = minAmount
                    }
                    itemList[event.position].error = false
                    play2dConfirmationItemRecyclerAdapter?.notifyItemChanged(event.position)
                }
            }
            // Steps up by minAmount and caps at availableAmount. With minAmount 1000 and 2000
            // available, 1500 becomes 2000 rather than 2500; an item already at its limit is
            // unchanged.
            2 -> {
                if (itemList[event.position].amount < itemList[event.position].availableAmount) {
                    itemList[event.position].amount += minAmount
                    if (itemList[event.position].amount > itemList[event.position].availableAmount) {
                        itemList[event.position].amount = itemList[event.position].availableAmount
                    }
                    itemList[event.position].error = false
                    play2dConfirmationItemRecyclerAdapter?.notifyItemChanged(event.position)
                }
            }
            // The dialog's bounds are minAmount and the item's available amount. The chosen amount
            // arrives later in the callback, which recomputes the total itself because the
            // recalculation below runs before any choice is made.
            4 -> {
                AmountInputDialogFragment.newInstance(
                    minAmount,
                    event.item.availableAmount,
                    object : AmountInputDialogFragment.OnAmountSelectedListener {
                        override fun onAmountSelected(amount: Int) {
                            itemList[event.position].amount = amount
                            // Caps the chosen amount again in case it is above what is available.
                            if (itemList[event.position].amount > itemList[event.position].availableAmount) {
                                itemList[event.position].amount =
                                    itemList[event.position].availableAmount
                            }
                            itemList[event.position].error = false
                            play2dConfirmationItemRecyclerAdapter?.notifyItemChanged(event.position)
                            calculateTotalAmount()
                        }
                    }
                ).show(childFragmentManager, "AmountInputDialog")
            }
            else -> {}
        }

        // Deleting the last item closes the screen; otherwise the total is refreshed after each
        // event.
        if (itemList.isEmpty()) {
            requireActivity().finish()
        } else {
            calculateTotalAmount()
        }
    }

    companion object

}
