/*
 * Collects a username and password for a phone number taken from the host activity's intent,
 * checks them locally, then asks the presenter to register. Before each request it fetches the
 * Firebase Cloud Messaging token, and falls back to a null push token if that fetch fails. The
 * presenter is bound to this view only between onStart and onStop, and it reports loading, errors
 * and success back through the PasswordCreateView callbacks.
 */
package com.velvoza.lottery.app.features.password.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.messaging.FirebaseMessaging
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.data.model.RegisterRequest
import com.velvoza.lottery.data.model.RegisterResponse
import com.velvoza.lottery.databinding.FragmentPasswordCreateBinding

class PasswordCreateFragment : BaseFragment(), PasswordCreateView {

    private lateinit var binding: FragmentPasswordCreateBinding
    /**
     * Created with this fragment as its view, but callbacks reach the fragment only after onStart
     * has run and before onStop.
     */
    private val presenter = PasswordCreatePresenter(this)
    private var phone = ""
    private var friendCode = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPasswordCreateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing extras become empty strings, so a missing phone closes the activity below
        // instead of reaching registration.
        phone = activity?.intent?.getStringExtra("phone") ?: ""
        friendCode = activity?.intent?.getStringExtra("friendCode") ?: ""
        if (phone.isEmpty()) {
            activity?.finish()
            return
        }
        setup()
        actions()
    }

    private fun setup() {

    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        binding.btnPasswordCreate.setOnClickListener {
            // Every check runs before the early return, so all invalid fields show their errors at
            // once; for example, a 5-character password and a blank username are both marked.
            var isValid = true
            if (phone.isEmpty()) {
                activity?.finish()
                isValid = false
            }
            val password = binding.edtPassword.text.toString()
            if (password.isEmpty() || password.length < 6) {
                binding.edtPassword.error = "Invalid Password!"
                isValid = false
            }
            val username = binding.edtUsername.text.toString()
            if (username.isEmpty()) {
                binding.edtUsername.error = "Invalid Username!"
                isValid = false
            }
            if (!isValid) return@setOnClickListener

            // Registration waits for the token task, and both branches send the same request,
            // differing only in push_token.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    presenter.register(
                        RegisterRequest(
                            phone,
                            friendCode,
                            password = password,
                            name = username,
                            push_token = task.result
                        )
                    )
                } else {
                    presenter.register(
                        RegisterRequest(
                            phone,
                            friendCode,
                            password = password,
                            name = username,
                            push_token = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Binding in onStart and unbinding in onStop means a response arriving after stop is dropped
     * instead of touching a stopped view.
     */
    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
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

    override fun showRegisterSuccess(response: RegisterResponse) {
        infoToast.show("Registration successful!")
        LandingActivity.start(requireContext())
    }


    companion object

}
