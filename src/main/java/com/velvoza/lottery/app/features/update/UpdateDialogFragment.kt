/*
 * When the view is created, reads the saved settings from InternalStorageManager and shows their
 * version name. The update button opens their apk_url through an ACTION_VIEW intent. isCancelable
 * is cleared in onCreate, before the dialog is shown.
 */
package com.velvoza.lottery.app.features.update

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseDialogFragment
import com.velvoza.lottery.data.storage.InternalStorageManager
import com.velvoza.lottery.databinding.DialogUpdateBinding
import org.koin.android.ext.android.inject

/**
 * Shown by the splash when the server has a newer version: names it and opens its download link.
 * It cannot be dismissed, so the user cannot go on with this version.
 */
class UpdateDialogFragment : BaseDialogFragment() {
    private lateinit var binding: DialogUpdateBinding
    /**
     * Resolved lazily from Koin on first use, in onViewCreated.
     */
    private val internalStorageManager: InternalStorageManager by inject()

    companion object {
        fun newInstance() = UpdateDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting this before the dialog exists makes both back presses and outside taps ignored.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settings = internalStorageManager.getSettings()
        // With no saved settings, the label gets an empty version name.
        binding.tvVersionName.text = getString(R.string.start_lbl_update_version, settings?.version_name ?: "")
        binding.btnUpdate.setOnClickListener {
            // With no settings or no URL the tap does nothing, and the dialog, which cannot be
            // cancelled, stays up.
            settings?.apk_url?.let {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
        }
    }
}
