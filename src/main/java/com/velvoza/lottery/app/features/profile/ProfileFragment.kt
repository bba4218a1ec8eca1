/*
 * Shows the account screen. Signed-out users see a login prompt. Signed-in users see the stored
 * customer's picture, name, masked phone, referral and friend codes, and a list of service phone
 * numbers. ProfilePresenter gets this fragment as its view and reports back through showLoading,
 * showMessage and showProfilePictureSuccess. Tapping the picture checks the storage read
 * permission, asks for it when missing, and then opens ImagePicker. The chosen file comes back in
 * onActivityResult and is passed to presenter.updateProfilePicture. onResume redraws from
 * internalStorageManager every time, so changes made in other screens show up on return.
 */
package com.velvoza.lottery.app.features.profile

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.app.features.code.friendcode.FriendCodeUpdateActivity
import com.velvoza.lottery.app.features.commission.CommissionActivity
import com.velvoza.lottery.app.features.history.HistoryActivity
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.app.features.password.change.PasswordChangeActivity
import com.velvoza.lottery.app.features.profile.edit.ProfileEditActivity
import com.velvoza.lottery.app.features.registerlogin.RegisterLoginActivity
import com.velvoza.lottery.app.features.transaction.TransactionsActivity
import com.velvoza.lottery.databinding.FragmentProfileBinding
import com.velvoza.lottery.utils.FileUtils
import com.velvoza.lottery.utils.URLViewUtils
import timber.log.Timber

class ProfileFragment: BaseFragment(), ProfileView {
    private var _binding: FragmentProfileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !!.
     */
    private val binding get() = _binding!!
    /**
     * Built when the fragment is constructed, with this fragment as its view.
     */
    private val presenter: ProfilePresenter = ProfilePresenter(this)


    companion object {
        fun newInstance(): ProfileFragment {
            val args = Bundle()
            val fragment = ProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter starts before any view exists and stops only in onDestroy, so it outlives
        // view recreation; view callbacks must cope with no binding.
        presenter.onStart()
    }

    override fun onDestroy() {
        presenter.onStop()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        actions()
    }

    override fun onResume() {
        super.onResume()
        // Redrawn on every resume, not once in onViewCreated, so a login, logout or profile edit
        // in another activity is reflected when the user returns.
        showLoginOrProfile()
    }

    /**
     * Passed to ImagePicker.start and matched again in onActivityResult to recognise the picker's
     * result.
     */
    private val CAMERA_IMAGE_REQ_CODE = 103
    private fun setup(){
        // The fixed version string fills the placeholder in lbl_version.
        binding.tvVersion.text = String.format(resources.getString(R.string.lbl_version), "1.3.0")
        // The number list is read once per view creation; if settings are null the list has no
        // rows.
        binding.rvPhones.adapter = PhoneItemRecyclerAdapter(internalStorageManager.getSettings()?.service_phone_numbers ?: emptyList())
    }

    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * fragment is started, as the result API requires.
     */
    private var activityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        var areAllGranted = true
        // Starts true and ANDs each result, so one denial keeps the picker closed, while an empty
        // result map counts as granted.
        for (isGranted in permissions.values) {
            areAllGranted = areAllGranted && isGranted
        }

        if (areAllGranted) {
            // Permissions Granted
            startImagePicker()
        }
    }

    private fun actions(){
        binding.btnLogin.setOnClickListener {
            RegisterLoginActivity.start(requireContext())
        }
        binding.btnReferralCopy.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the button's own text, which showLoginOrProfile sets to the referral code, or
            // to an empty string when there is none.
            val clip = ClipData.newPlainText("referral_code", binding.btnReferralCopy.text.toString())
            clipboard.setPrimaryClip(clip)
            // errorDialog is used here to show the copy confirmation.
            errorDialog.show(requireContext(), null, getString(R.string.lbl_your_referral_code_copied))
        }
        binding.btnAddFriendCode.setOnClickListener {
            FriendCodeUpdateActivity.start(requireContext())
        }
        binding.btnEditProfile.setOnClickListener {
            ProfileEditActivity.start(requireContext())
        }
        binding.btnChangePassword.setOnClickListener {
            PasswordChangeActivity.start(requireContext())
        }
        binding.btn2d3dHistory.setOnClickListener {
            HistoryActivity.start(requireContext())
        }
        binding.btnTransactionHistory.setOnClickListener {
            TransactionsActivity.start(requireContext())
        }
        binding.btnCommission.setOnClickListener {
            CommissionActivity.start(requireContext())
        }
        binding.btnLogout.setOnClickListener {
            val alertDialog: AlertDialog = AlertDialog.Builder(requireContext())
                .setMessage(requireContext().resources.getString(R.string.title_logout))
                .setPositiveButton(requireContext().resources.getString(R.string.btn_logout)) { dialog, _ ->
                    dialog.dismiss()
                    // Stored login data is cleared before LandingActivity starts; this fragment's
                    // activity is not finished here.
                    internalStorageManager.logOut()
                    LandingActivity.start(requireContext())
                }
                .setNeutralButton(requireContext().resources.getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
            alertDialog.show()
        }
        binding.btnHowTo.setOnClickListener {
            // If settings or how_to_video is null, the tap does nothing.
            internalStorageManager.getSettings()?.how_to_video?.let {
                URLViewUtils.showURL(requireContext(), it)
            }
        }
        binding.ivProfilePic.setOnClickListener {
            // With permission already granted the picker opens at once; otherwise the launcher
            // asks, and its callback opens the picker only after a grant.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // ask permissions here using below code
                activityResultLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            } else {
                startImagePicker()
            }
        }
    }

    private fun startImagePicker(){
        // Limits the gallery to PNG and JPEG, adds a crop step, and caps the result at 1024 by
        // 1024. The result arrives in onActivityResult under CAMERA_IMAGE_REQ_CODE.
        ImagePicker.with(this)
            .galleryMimeTypes(
                arrayOf("image/png", "image/jpg", "image/jpeg")
            )
            .crop()
            .compress(1024)
            .maxResultSize(1024, 1024)
            .start(CAMERA_IMAGE_REQ_CODE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone. Code that may run later, such as
        // showProfilePictureSuccess, uses _binding, not binding.
        _binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CAMERA_IMAGE_REQ_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val fileUri = data?.data
                Timber.e("file uri %s", fileUri!!.path)

                // If FileUtils.getFile returns null, the presenter is not called.
                FileUtils.getFile(requireContext(), fileUri)?.let {
                    presenter.updateProfilePicture(it)
                }
            } else if (resultCode == ImagePicker.RESULT_ERROR) {
                // Shows the picker's own error text in the standard message dialog.
                showMessage(ImagePicker.getError(data))
            }
        }
    }

    private fun showLoginOrProfile(){
        // The stored login flag picks which of the two panels is visible.
        if(internalStorageManager.isLoggedIn()){
            binding.vgLogin.visibility = View.GONE
            binding.vgProfile.visibility = View.VISIBLE
            // If the user is logged in but no customer is stored, the profile panel is shown and
            // its fields keep their previous contents.
            internalStorageManager.getCustomer()?.let {
                // Clips the image to the view's outline, so the picture takes the shape of its
                // background.
                binding.ivProfilePic.clipToOutline = true
                // Glide shows ic_profile_pic when loading the stored profile value fails.
                Glide.with(this).load(it.profile).error(R.drawable.ic_profile_pic).into(binding.ivProfilePic)
                binding.tvName.text = it.name ?: ""
                // The pattern matches every character that has at least three characters after it.
                // For example, 0912345678 becomes *******678, and numbers of three or fewer
                // characters are unchanged.
                binding.tvPhone.text = it.phone?.replace(Regex(".(?=.{3})"), "*") ?: ""
                binding.btnReferralCopy.text = it.referral_code ?: ""
                binding.tvReferenceBenefits.text = String.format(
                    getString(R.string.lbl_referral_benefits),
                    internalStorageManager.getSettings()?.commission,
                )

                // A null or blank friend code shows the add button. Any other value hides it and
                // shows the code in btnFriendCode.
                if (it.friend_code.isNullOrBlank()) {
                    binding.btnAddFriendCode.visibility = View.VISIBLE
                    binding.btnFriendCode.visibility = View.GONE
                } else {
                    binding.btnAddFriendCode.visibility = View.GONE
                    binding.btnFriendCode.visibility = View.VISIBLE
                    binding.btnFriendCode.text = String.format(getString(R.string.lbl_friend_code), it.friend_code)
                }


            }
        }else{
            binding.vgLogin.visibility = View.VISIBLE
            binding.vgProfile.visibility = View.GONE
        }
    }

    override fun showLoading() {
        // A null context means the fragment is detached, and then no progress dialog is shown.
        context?.let {
            progressDialog.show(it)
        }
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        // Checks context because the presenter may report after the fragment has left its
        // activity.
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }.apply {
                    create()
                    show()
                }
        }
    }

    override fun showNetworkError() {
        // As in showMessage, nothing is shown when the fragment has no context.
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(resources.getString(R.string.error_message_network))
                .setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
                    dialog.dismiss()
                }.apply {
                    create()
                    show()
                }
        }
    }

    override fun showProfilePictureSuccess() {
        // Returns early with no UI work beyond the read when the view is gone, since _binding is
        // then null.
        val customer = internalStorageManager.getCustomer()
        // Reads the customer again from storage, so the presenter has to save the new picture
        // first. Without a view, onResume shows the stored picture when the view comes back.
        _binding?.let { Glide.with(this).load(customer?.profile).error(R.drawable.ic_profile_pic).into(it.ivProfilePic) }
    }
}
