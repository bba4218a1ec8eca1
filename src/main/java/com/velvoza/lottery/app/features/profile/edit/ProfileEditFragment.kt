/*
 * Lets the user change the stored customer's profile picture, name and phone. setup fills the form
 * from internal storage. Tapping the picture asks for read-storage permission and then opens an
 * image picker, whose result arrives in onActivityResult. The confirm button validates the form
 * and decides what to send: a phone change goes through an OTP dialog carrying the full request,
 * while a name or picture change alone goes straight to the presenter. The presenter's success
 * callback closes the screen, and the presenter is attached in onStart and detached in onStop.
 */
package com.velvoza.lottery.app.features.profile.edit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.app.features.transaction.otp.PasswordDialogFragment
import com.velvoza.lottery.data.model.Customer
import com.velvoza.lottery.data.model.ProfileUpdateRequest
import com.velvoza.lottery.databinding.FragmentProfileEditBinding
import com.velvoza.lottery.utils.FileUtils
import java.io.File
import timber.log.Timber

class ProfileEditFragment : BaseFragment(), ProfileEditView {

    companion object

    private lateinit var binding: FragmentProfileEditBinding
    /**
     * Tied to this fragment's lifecycle through the presenter.onStart and presenter.onStop calls
     * below.
     */
    private val presenter = ProfileEditPresenter(this)
    /**
     * Request code passed to the picker in startImagePicker and matched in onActivityResult.
     */
    private val CAMERA_IMAGE_REQ_CODE = 103

    private var customer: Customer? = null
    /**
     * Stays null until the picker returns a readable file; null on confirm means the picture is
     * unchanged.
     */
    private var newProfilePicture: File? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        actions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only picker results are handled here. An error result shows the picker's error text, and
        // a cancelled pick changes nothing.
        if (requestCode == CAMERA_IMAGE_REQ_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val fileUri = data?.data

                Timber.e("file uri %s", fileUri!!.path)

                val file = FileUtils.getFile(requireContext(), fileUri)
                // If no File can be resolved from the Uri, the earlier picture choice and preview
                // are kept.
                if (file != null) {
                    newProfilePicture = file
                    Glide.with(this)
                        .load(newProfilePicture)
                        .error(R.drawable.ic_profile_pic)
                        .into(binding.ivProfilePic)
                }
            } else if (resultCode == ImagePicker.RESULT_ERROR) {
                showMessage(ImagePicker.getError(data))
            }
        }
    }


    private fun setup() {
        customer = internalStorageManager.getCustomer()

        if (customer != null) {

            // Clips the image to the view's outline, so the view's outline shape also applies to
            // the picture.
            binding.ivProfilePic.clipToOutline = true
            Glide.with(this)
                .load(customer?.profile)
                .error(R.drawable.ic_profile_pic)
                .into(binding.ivProfilePic)

            binding.edtUsername.setText(customer?.name ?: "")
            // The phone field is edited without its "09" prefix
            binding.edtPhone.setText(customer?.phone?.removePrefix("09") ?: "")
        }
    }

    /**
     * Registered as a field initializer so that registration happens while the fragment is being
     * created, as the Activity Result API requires. The picker opens only when every requested
     * permission is granted; a denial does nothing.
     */
    private var activityResultLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            val allGranted = it.entries.all { p ->
                p.value
            }

            if (allGranted) {
                startImagePicker()
            }
        }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        // This and the Edit Photo text run the same check: they ask for read-storage permission
        // when it is missing and otherwise open the picker directly.
        binding.ivProfilePic.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                activityResultLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    )
                )
            } else {
                startImagePicker()
            }
        }
        binding.tvEditPhoto.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                activityResultLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    )
                )
            } else {
                startImagePicker()
            }
        }
        binding.btnConfirm.setOnClickListener {
            val username = binding.edtUsername.text.toString()
            // Adds back the "09" prefix removed in setup. A stored "09123456789" is shown as
            // "123456789" and rebuilds to the same string, so it compares equal to customer.phone.
            val phone = "09${binding.edtPhone.text}"

            var isValid = true
            if (username.isEmpty()) {
                binding.edtUsername.error = "Invalid Username!"
                isValid = false
            }
            // The prefix is already included, so this rejects input of fewer than 7 digits: "09"
            // plus "123456" is only 8 characters.
            if (phone.isEmpty() || phone.length < 9) {
                binding.edtPhone.error = "Invalid Phone!"
                isValid = false
            }

            // Both checks run before returning, so every invalid field shows its error at once.
            if (!isValid) return@setOnClickListener

            // Nothing changed, so the screen closes without sending a request.
            if (newProfilePicture == null && username == customer?.name && phone == customer?.phone) {
                activity?.finish()
                return@setOnClickListener
            }

            // With the phone unchanged, only the picture (null when not replaced) and the name are
            // sent. A new phone must be confirmed by OTP first.
            if (phone == customer?.phone) {
                presenter.updateProfile(
                    ProfileUpdateRequest(
                        newProfilePicture,
                        username,
                        null,
                        null
                    )
                )
            } else {
                showVerifyOTP()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
        // Reloads the customer so the unchanged-data checks on confirm compare against the latest
        // stored values.
        customer = internalStorageManager.getCustomer()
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

    /**
     * Builds the same request as the direct update but with the new phone included, and hands it
     * to the OTP dialog.
     */
    fun showVerifyOTP() {
        val username = binding.edtUsername.text.toString()
        val phone = "09${binding.edtPhone.text}"
        val dialog = PasswordDialogFragment.newInstance(
            otpType = "profile",
            profileUpdateRequest = ProfileUpdateRequest(
                newProfilePicture,
                username,
                phone,
                null
            )
        )
        dialog.show(childFragmentManager, "TransactionOTP")
    }

    /**
     * Closes the screen once the presenter reports success.
     */
    override fun showProfileUpdateSuccess() {
        infoToast.show("Profile updated!")
        activity?.finish()
    }

    private fun startImagePicker() {
        // Limits the gallery to PNG and JPEG files, crops the image, compresses it with a limit of
        // 1024 and caps the result at 1024 by 1024 pixels. The result returns through
        // onActivityResult under CAMERA_IMAGE_REQ_CODE.
        ImagePicker.with(this)
            .galleryMimeTypes(arrayOf("image/png", "image/jpg", "image/jpeg"))
            .crop()
            .compress(1024)
            .maxResultSize(1024, 1024)
            .start(CAMERA_IMAGE_REQ_CODE)
    }

}
