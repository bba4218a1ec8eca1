/*
 * Takes the current and new password from the form, checks both lengths, and hands a
 * PasswordChangeRequest to PasswordChangePresenter. The fragment forwards onStart and onStop to
 * the presenter, which calls back only while the fragment is started. The presenter then reports
 * progress, errors and success through the PasswordChangeView methods this fragment implements. On
 * success the server's message is shown in a toast and the host activity closes.
 */
package com.velvoza.lottery.app.features.password.change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.data.model.PasswordChangeRequest
import com.velvoza.lottery.data.model.PasswordChangeResponse
import com.velvoza.lottery.databinding.FragmentPasswordChangeBinding

class PasswordChangeFragment : BaseFragment(), PasswordChangeView {

    private lateinit var binding: FragmentPasswordChangeBinding
    /**
     * Built when the fragment is constructed, but it reaches this view only after onStart.
     */
    private val presenter = PasswordChangePresenter(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPasswordChangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actions()
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        binding.btnPasswordChange.setOnClickListener {
            val oldPassword = binding.edtPasswordOld.text.toString()
            val newPassword = binding.edtPasswordNew.text.toString()
            // Passwords shorter than six characters are rejected, as on the other password fields.
            var isValid = true
            if (oldPassword.length < 6) {
                binding.edtPasswordOld.error = "Invalid Password!"
                isValid = false
            }
            if (newPassword.length < 6) {
                binding.edtPasswordNew.error = "Invalid Password!"
                isValid = false
            }
            // Both checks run before this return, so two short fields are flagged together. For
            // example, old "12345" (5 characters) and new "123456" (6) flag only the old field.
            if (!isValid) return@setOnClickListener

            presenter.postPasswordChange(
                PasswordChangeRequest(
                    current_password = oldPassword,
                    new_password = newPassword
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        // The presenter is stopped before super.onStop, so a request still in flight is disposed
        // and its result never reaches this view.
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

    override fun showPasswordChangeSuccess(response: PasswordChangeResponse) {
        infoToast.show(response.message)
        // This finishes the whole host activity, not just this fragment; activity is null if the
        // fragment is already detached.
        activity?.finish()
    }
}
