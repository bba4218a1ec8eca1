/*
 * Renders the wallet screen: a login prompt when logged out, otherwise the profile picture, name,
 * masked phone and a balance fetched through WalletPresenter. The presenter is attached in
 * onCreate and detached in onDestroy, so its callbacks reach this fragment only in that window.
 * Each onResume rereads login state and settings from internalStorageManager and, when logged in,
 * asks the presenter for the profile. The answer returns through the WalletView methods as a
 * loading dialog, an error dialog or the formatted balance.
 */
package com.velvoza.lottery.app.features.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.Glide
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.app.features.payment_methods.PaymentMethodsActivity
import com.velvoza.lottery.app.features.profile.PhoneItemRecyclerAdapter
import com.velvoza.lottery.app.features.registerlogin.RegisterLoginActivity
import com.velvoza.lottery.app.features.transaction.TransactionsActivity
import com.velvoza.lottery.data.model.LoginResponse
import com.velvoza.lottery.databinding.FragmentWalletBinding
import com.velvoza.lottery.utils.Constants
import com.velvoza.lottery.utils.URLViewUtils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class WalletFragment : BaseFragment(), WalletView {
    private lateinit var binding: FragmentWalletBinding
    /**
     * Built with this fragment as its view, but the presenter ignores it until onStart runs.
     */
    private val presenter = WalletPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onResume calls getProfile, or the presenter's view is still null and the
        // loading dialog and result are silently dropped.
        presenter.onStart()
    }

    override fun onDestroy() {
        presenter.onStop()
        super.onDestroy()
    }

    companion object {
        fun newInstance() = WalletFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWalletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        actions()
    }

    private fun setup() {

    }

    private fun actions() {
        binding.btnLogin.setOnClickListener { RegisterLoginActivity.start(requireContext()) }
        binding.btnTransactionHistory.setOnClickListener {
            TransactionsActivity.start(
                requireContext()
            )
        }
        binding.btnCashIn.setOnClickListener { PaymentMethodsActivity.start(requireContext(), Constants.TRANSACTION_TYPE_CASH_IN) }
        binding.btnCashOut.setOnClickListener { PaymentMethodsActivity.start(requireContext(), Constants.TRANSACTION_TYPE_CASH_OUT) }
        binding.btnCashInVideo.setOnClickListener {
            // Tapping does nothing when settings or the video URL are absent.
            internalStorageManager.getSettings()?.cash_in_video?.let {
                URLViewUtils.showURL(requireContext(), it)
            }
        }
        binding.btnCashOutVideo.setOnClickListener {
            internalStorageManager.getSettings()?.cash_out_video?.let {
                URLViewUtils.showURL(requireContext(), it)
            }
        }
        // Bound once per created view, so later changes to the settings' phone numbers appear only
        // after the view is recreated; missing settings give an empty list.
        binding.rvPhones.adapter =
            PhoneItemRecyclerAdapter(internalStorageManager.getSettings()?.service_phone_numbers ?: listOf())
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume; blank when no settings are stored.
        binding.tvOperationHour.text = internalStorageManager.getSettings()?.service_time ?: ""
        if (internalStorageManager.isLoggedIn()) {
            val customer = internalStorageManager.getCustomer()
            binding.vgLogin.visibility = View.GONE
            binding.vgWallet.visibility = View.VISIBLE
            // Clips the image to the view's outline, so a rounded background shape gives a rounded
            // picture.
            binding.ivProfilePic.clipToOutline = true
            Glide.with(this)
                .load(customer?.profile)
                .error(R.drawable.ic_profile_pic)
                .into(binding.ivProfilePic)
            binding.tvName.text = customer?.name.orEmpty()
            // Mask all but the last three digits of the phone number
            binding.tvPhone.text = customer?.phone?.replace(".(?=.{3})".toRegex(), "*") ?: ""
            // Requested on every resume, so the balance is refreshed each time the screen returns.
            presenter.getProfile()
        } else {
            binding.vgLogin.visibility = View.VISIBLE
            binding.vgWallet.visibility = View.GONE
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
            val builder = AlertDialog.Builder(it)
                    .setMessage(message)
                    .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                        dialog.dismiss()
                    }
            builder.create()
            builder.show()
        }
    }

    override fun showNetworkError() {
        context?.let {
            val builder = AlertDialog.Builder(it)
                    .setMessage(resources.getString(R.string.error_message_network))
                    .setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
                        dialog.dismiss()
                        // Retry closes the dialog and reissues the same profile request.
                        presenter.getProfile()
                    }
            builder.create()
            builder.show()
        }
    }

    override fun showProfileResult(result: LoginResponse) {
        // Groups digits with US symbols, then fills the lbl_kyats pattern: 1234567 gives
        // "1,234,567", and a missing customer or balance gives "0".
        binding.tvBalance.text = String.format(
            getString(R.string.lbl_kyats),
            DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(result.customer?.balance ?: 0)
        )
    }
}
