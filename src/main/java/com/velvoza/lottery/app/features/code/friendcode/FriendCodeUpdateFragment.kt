/*
 * Screen that reads a friend code, checks that it is not empty and passes it to
 * FriendCodeUpdatePresenter, which reports back through the FriendCodeUpdateView methods
 * implemented here. The presenter's view is attached in onStart and detached in onStop, so results
 * that arrive while the fragment is stopped are not shown. Loading appears as a progress dialog,
 * and errors and success appear as toasts. A successful update or the back icon closes the host
 * activity.
 */
package com.velvoza.lottery.app.features.code.friendcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.data.model.FriendCodeUpdateRequest
import com.velvoza.lottery.data.model.FriendCodeUpdateResponse
import com.velvoza.lottery.databinding.FragmentFriendCodeUpdateBinding

class FriendCodeUpdateFragment: BaseFragment(), FriendCodeUpdateView {

    private lateinit var binding: FragmentFriendCodeUpdateBinding
    /**
     * Built with this fragment at construction, but the presenter only forwards calls to it
     * between onStart and onStop.
     */
    private val presenter = FriendCodeUpdatePresenter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFriendCodeUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        actions()
    }

    private fun setup() {
        val settings = internalStorageManager.getSettings()
        // settings may be null, and then a null commission is passed to the format.
        binding.tvFriendCodeInformation.text = String.format(getString(R.string.lbl_friend_code_information), settings?.commission)
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        binding.btnFriendCodeUpdate.setOnClickListener {
            val code = binding.edtFriendCode.text.toString()

            // Only an empty string is rejected, so a code made of spaces is sent as it is.
            if(code.isEmpty()) {
                binding.edtFriendCode.error = "Invalid Friend Code!"
                return@setOnClickListener
            }

            presenter.postFriendCodeUpdate(
                FriendCodeUpdateRequest(
                    code = code
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        // Clears pending requests and hides the dialog before the fragment finishes stopping.
        presenter.onStop()
        super.onStop()
    }

    override fun showLoading() {
        progressDialog.show(requireContext())
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        infoToast.show(message)
    }

    override fun showNetworkError() {
        infoToast.show("Network error.")
    }

    override fun showFriendCodeUpdateSuccess(response: FriendCodeUpdateResponse) {
        infoToast.show("Friend Code updated!")
        activity?.finish()
    }

    companion object
}
