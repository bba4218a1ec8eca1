/*
 * Shows the password reset screen: a list of service phone numbers taken from stored settings, and
 * a back button that closes the host activity. It reads a "phone" extra from the host activity's
 * intent when the view is created. The presenter is attached in onStart and detached in onStop, so
 * it has a view only while the fragment is started.
 */
package com.velvoza.lottery.app.features.password.reset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.app.features.profile.PhoneItemRecyclerAdapter
import com.velvoza.lottery.databinding.FragmentPasswordResetBinding

class PasswordResetFragment : BaseFragment(), PasswordResetView {

    private lateinit var binding: FragmentPasswordResetBinding

    private val presenter = PasswordResetPresenter(this)

    private var phone = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPasswordResetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If there is no host activity, no intent or no "phone" extra, phone falls back to an
        // empty string.
        phone = activity?.intent?.getStringExtra("phone") ?: ""

        setup()

        actions()
    }

    private fun setup() {
        binding.rvPhones.apply {
            // If no settings are stored, the adapter gets an empty list and the list shows no
            // rows.
            adapter = PhoneItemRecyclerAdapter(
                internalStorageManager.getSettings()?.service_phone_numbers ?: listOf()
            )
        }
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        // The presenter clears its subscriptions and drops the view before the fragment's own stop
        // handling runs.
        presenter.onStop()
        super.onStop()
    }

    companion object {

    }
}
