/*
 * Login and registration screen: it toggles between two view groups, validates phone and password
 * input, and logs in through RegisterLoginPresenter, which reports back through the
 * RegisterLoginView methods implemented here. Login first fetches the Firebase messaging token
 * asynchronously and sends it with the credentials, or null if the fetch fails. Account creation
 * and password reset open other activities with the typed phone. The presenter is started and
 * stopped with the fragment.
 */
package com.velvoza.lottery.app.features.registerlogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.messaging.FirebaseMessaging
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.app.features.password.create.PasswordCreateActivity
import com.velvoza.lottery.app.features.password.reset.PasswordResetActivity
import com.velvoza.lottery.data.model.LoginRequest
import com.velvoza.lottery.data.model.LoginResponse
import com.velvoza.lottery.databinding.FragmentRegisterLoginBinding

class RegisterLoginFragment : BaseFragment(), RegisterLoginView {

    private lateinit var binding: FragmentRegisterLoginBinding
    /**
     * Created with the fragment itself, so the presenter's view is this instance.
     */
    private val presenter = RegisterLoginPresenter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRegisterLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        actions()
        // Marks the login tab as selected, so the guard in its listener ignores a first tap; view
        // group visibility stays as the layout defines it.
        binding.tvLoginSwitch.isSelected = true
    }

    private fun actions() {
        binding.ivBack.setOnClickListener { activity?.finish() }
        binding.tvLoginSwitch.setOnClickListener {
            // Tapping the already selected tab returns early; otherwise the two switches are
            // flipped so exactly one stays selected.
            if (binding.tvLoginSwitch.isSelected)
                return@setOnClickListener
            binding.tvLoginSwitch.isSelected = true
            binding.tvRegisterSwitch.isSelected = false
            showLogin()
        }

        binding.tvRegisterSwitch.setOnClickListener {
            if (binding.tvRegisterSwitch.isSelected)
                return@setOnClickListener
            binding.tvRegisterSwitch.isSelected = true
            binding.tvLoginSwitch.isSelected = false
            showRegister()
        }

        binding.btnLogin.setOnClickListener {
            val phone = binding.edtPhone.text.toString()
            val password = binding.edtPassword.text.toString()
            var isValidLogin = true
            // The phone needs at least 11 characters, so a 10-character entry is rejected. Both
            // checks always run, so both field errors can show at once.
            if (phone.isEmpty() || phone.length < 11) {
                binding.edtPhone.error = "Invalid Phone!"
                isValidLogin = false
            }
            if (password.length < 6) {
                binding.edtPassword.error = "Invalid Password Pin!"
                isValidLogin = false
            }
            if (isValidLogin) {
                // The token fetch is asynchronous: login is sent only from the completion
                // listener, and a failed fetch still logs in with a null token.
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener {
                        if (it.isSuccessful) {
                            presenter.login(LoginRequest(phone, password, it.result))
                        } else presenter.login(LoginRequest(phone, password, null))
                    }
            }
        }
        // Registration checks only the phone; a blank friend code is passed as null.
        binding.btnAccountCreate.setOnClickListener {
            val phone = binding.edtPhone.text.toString()
            if (phone.isEmpty() || phone.length < 11) {
                binding.edtPhone.error = "Invalid Phone!"
                return@setOnClickListener
            }
            PasswordCreateActivity.start(
                requireContext(),
                phone,
                binding.edtFriendCode.text.toString().ifEmpty { null }
            )
        }

        binding.btnForgotPassword.setOnClickListener {
            // Opens password reset with the phone field as typed, without the length check used
            // for login.
            showRequestOTPSuccessForResetPassword()
        }
    }

    private fun showRegister() {
        binding.vgLogin.visibility = View.GONE
        binding.vgRegister.visibility = View.VISIBLE
    }

    private fun showLogin() {
        binding.vgLogin.visibility = View.VISIBLE
        binding.vgRegister.visibility = View.GONE
    }

    private fun setup() {

    }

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

    /**
     * Opens LandingActivity without finishing the hosting activity; the response itself is not
     * read.
     */
    override fun showLoginSuccess(response: LoginResponse) {
        infoToast.show("Login successful!")
        LandingActivity.start(requireContext())
    }

    /**
     * Both fields are flagged because this callback does not say which value was wrong.
     */
    override fun showInvalidLogin() {
        binding.edtPhone.error = "Invalid Phone!"
        binding.edtPassword.error = "Invalid Password Pin!"
    }

    /**
     * Also reached from the forgot-password button.
     */
    fun showRequestOTPSuccessForResetPassword() {
        PasswordResetActivity.start(requireContext(), binding.edtPhone.text.toString())
    }

    companion object {

    }
}
