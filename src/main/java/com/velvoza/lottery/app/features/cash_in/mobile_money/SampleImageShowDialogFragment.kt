/*
 * Dialog showing a sample image for a payment method, loaded with Glide, with a close icon that
 * dismisses it. The method name travels in the arguments bundle. onCreateView inflates the
 * binding, and onStart then loads the image and sets the close listener.
 */
package com.velvoza.lottery.app.features.cash_in.mobile_money

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseDialogFragment
import com.velvoza.lottery.databinding.DialogSampleImageBinding

class SampleImageShowDialogFragment: BaseDialogFragment() {

    private lateinit var binding: DialogSampleImageBinding
    /**
     * Set through newInstance and kept in the arguments, so a fragment recreated by the system
     * still has it.
     */
    private val paymentMethodName: String get() = arguments?.getString("paymentMethodName") ?: ""
    companion object {
        fun newInstance(paymentMethodName: String): SampleImageShowDialogFragment {
            return SampleImageShowDialogFragment().apply {
                arguments = Bundle().apply { putString("paymentMethodName", paymentMethodName) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSampleImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs on every start, so the image reloads and the close listener is replaced each time the
     * dialog becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        setup()
        actions()
    }

    private fun setup() {
        // Only the exact strings "K Pay" and "Wave Money" choose an image. Any other name,
        // including the empty default, leaves the ImageView untouched. error() shows the full logo
        // if loading fails.
        if (paymentMethodName == "K Pay") {
            Glide.with(binding.iv)
                .load(R.drawable.kpay)
                .error(R.drawable.logo_full)
                .into(binding.iv)
        } else if (paymentMethodName == "Wave Money"){
            Glide.with(binding.iv)
                .load(R.drawable.wave)
                .error(R.drawable.logo_full)
                .into(binding.iv)
        }
    }

    private fun actions() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
