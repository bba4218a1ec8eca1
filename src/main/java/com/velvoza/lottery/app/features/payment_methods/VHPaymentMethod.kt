/*
 * Row holder for a single payment method inside a group's horizontal list. bind loads the method's
 * logo and sets a click handler whose action depends on the transaction type. On cash-in, the
 * handler broadcasts a PaymentMethodChangeEvent on RxBus. For any other type, it starts
 * CashOutActivity with the group type and the method.
 */
package com.velvoza.lottery.app.features.payment_methods

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseViewHolder
import com.velvoza.lottery.app.features.cash_out.CashOutActivity
import com.velvoza.lottery.data.model.PaymentMethod
import com.velvoza.lottery.data.model.PaymentMethodChangeEvent
import com.velvoza.lottery.databinding.ItemPaymentMethodBinding
import com.velvoza.lottery.utils.Constants
import com.velvoza.lottery.utils.RxBus

class VHPaymentMethod(private val binding: ItemPaymentMethodBinding) :
    BaseViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): VHPaymentMethod {
            val binding = ItemPaymentMethodBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return VHPaymentMethod(binding)
        }
    }

    fun bind(item: PaymentMethod, paymentType: String, transactionType: Int) {
        // Glide loads item.logo into the image view and shows R.drawable.logo_full if loading
        // fails.
        Glide.with(itemView)
            .load(item.logo)
            .error(R.drawable.logo_full)
            .into(binding.iv)

        // Each bind sets a new listener, so the captured item, paymentType and transactionType
        // always match the latest binding.
        itemView.setOnClickListener {
            // Cash-in posts a change event with this row's position for an existing listener; every
            // other value opens the cash-out screen directly.
            when (transactionType) {
                // adapterPosition is read when the click happens rather than at bind time, so the
                // event carries the row's current position in the inner list.
                Constants.TRANSACTION_TYPE_CASH_IN -> RxBus.get()
                    .post(PaymentMethodChangeEvent(paymentType, adapterPosition, item))
                else -> CashOutActivity.start(itemView.context, paymentType, item)
            }
        }
    }
}
