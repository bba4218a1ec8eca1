/*
 * Shows the home screen: a banner carousel, either a login button or a profile summary depending
 * on login state, and shortcuts that open other screens or post navigation events on RxBus. On
 * view creation it sets visibility, builds the banner adapter, wires the clicks and asks
 * HomePresenter for banners, and the presenter answers through showBannerListResult and
 * showProfileResult. Banners advance on their own through a Timer whose ticks are posted to a
 * main-thread Handler; the slideshow starts once banners exist and stops in onPause. The profile
 * is fetched again in each onResume while the user is logged in.
 */
package com.velvoza.lottery.app.features.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.app.features.play2d.choosesection.ChooseSectionDialogFragment
import com.velvoza.lottery.app.features.play3d.Play3dActivity
import com.velvoza.lottery.app.features.registerlogin.RegisterLoginActivity
import com.velvoza.lottery.app.features.winners.WinnersActivity
import com.velvoza.lottery.data.model.BannerListResponse
import com.velvoza.lottery.data.model.LoginResponse
import com.velvoza.lottery.data.model.NavigationEvent
import com.velvoza.lottery.databinding.FragmentHomeBinding
import com.velvoza.lottery.utils.Constants
import com.velvoza.lottery.utils.RxBus
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class HomeFragment: BaseFragment(), HomeView {
    private lateinit var binding: FragmentHomeBinding
    private val presenter: HomePresenter = HomePresenter(this)
    private var page = 0
    private var pagerRecyclerAdapter: ImagePagerRecyclerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setup must run before the banner request, because showBannerListResult only fills
        // pagerRecyclerAdapter if it has already been created.
        setup()
        actions()
        presenter.getBannerList()
    }

    private fun setup() {
        // The winner shortcut is shown only when stored settings exist and have display_winner set
        // to true.
        if (internalStorageManager.getSettings() != null && internalStorageManager.getSettings()?.display_winner == true) {
            binding.ivWinner.visibility = View.VISIBLE
        } else {
            binding.ivWinner.visibility = View.GONE
        }
        if (internalStorageManager.isLoggedIn()) {
            binding.btnLogin.visibility = View.GONE
            binding.vgProfile.visibility = View.VISIBLE
        } else {
            binding.btnLogin.visibility = View.VISIBLE
            binding.vgProfile.visibility = View.GONE
        }
        pagerRecyclerAdapter = ImagePagerRecyclerAdapter()
        binding.vpgBanner.adapter = pagerRecyclerAdapter
        binding.vpgBanner.offscreenPageLimit = 1
    }

    private fun actions() {
        binding.btnLogin.setOnClickListener {
            RegisterLoginActivity.start(requireContext())
        }
        binding.vgProfile.setOnClickListener {
            RxBus.get().post(NavigationEvent(Constants.NAV_PROFILE))
        }
        binding.ivWinner.setOnClickListener {
            WinnersActivity.start(requireContext())
        }
        binding.iv2D3D.setOnClickListener {
            RxBus.get().post(NavigationEvent(Constants.NAV_RESULT))
        }
        binding.ivCalendar.setOnClickListener {
            RxBus.get().post(NavigationEvent(Constants.NAV_CALENDAR))
        }
        binding.iv2DBet.setOnClickListener {
            if (internalStorageManager.isLoggedIn()) {
                // A logged-in user gets the section-choice dialog, with an empty argument, on the
                // hosting activity's fragment manager; anyone else is sent to register or log in,
                // as with the 3D shortcut.
                ChooseSectionDialogFragment.newInstance("").show((context as AppCompatActivity).supportFragmentManager, "ChooseSection")
            } else {
                RegisterLoginActivity.start(requireContext())
            }
        }
        binding.iv3DBet.setOnClickListener {
            if (internalStorageManager.isLoggedIn()) {
                Play3dActivity.start(requireContext())
            } else {
                RegisterLoginActivity.start(requireContext())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        if (internalStorageManager.isLoggedIn()) presenter.getProfile()
        // The slideshow stopped in onPause starts again once banners are shown.
        if ((pagerRecyclerAdapter?.itemCount ?: 0) > 0) { stopSlideshow(); startSlideshow() }
    }

    override fun onPause() {
        // Stopping before super.onPause keeps the timer from posting page changes while the
        // fragment is not in the foreground.
        stopSlideshow()
        super.onPause()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    private var mHandler = Handler(Looper.getMainLooper())
    private var mUpdateResults = Runnable {}

    private var timer: Timer = Timer()

    private fun startSlideshow() {
        if (binding.vpgBanner.adapter == null) return
        mHandler = Handler(Looper.getMainLooper())

        mUpdateResults = Runnable {
            val adapter: ImagePagerRecyclerAdapter = binding.vpgBanner.adapter as ImagePagerRecyclerAdapter
            val pagerCount = adapter.itemCount
            // Wraps around the banner count: with three banners the page goes 1, 2, 0, 1 and so
            // on.
            page = (page + 1) % pagerCount
            binding.vpgBanner.setCurrentItem(page)
        }

        // A cancelled Timer cannot schedule again, so each start creates a new one; the first
        // advance comes after 3000 ms and each later one 4000 ms after that.
        timer = Timer()

        // Advance the banner on the main thread every few seconds
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so the page change is handed to the
                // main-looper handler instead of touching the view here.
                mHandler.post(mUpdateResults)
            }
        }, 3000, 4000)
    }

    private fun stopSlideshow() {
        // Removes any tick already posted but not yet run, and ends the timer so no more ticks are
        // posted.
        mHandler.removeCallbacks(mUpdateResults)
        timer.cancel()
    }

    override fun showBannerListResult(bannerListResponse: BannerListResponse) {
        pagerRecyclerAdapter?.setDatas(bannerListResponse.data)
        binding.vpiBanner.visibility = View.VISIBLE
        // The indicator is attached to the pager after the data is set; the slideshow only starts
        // when there is at least one banner.
        binding.vpiBanner.setViewPager2(binding.vpgBanner)
        if (bannerListResponse.data.isNotEmpty()) startSlideshow()
    }

    override fun showProfileResult(result: LoginResponse) {
        binding.ivProfilePic.clipToOutline = true
        // Loads the customer's profile image into the clipped view, and shows ic_profile_pic if
        // loading fails.
        Glide.with(this)
            .load(result.customer?.profile)
            .error(R.drawable.ic_profile_pic)
            .into(binding.ivProfilePic)
        binding.tvName.text = result.customer?.name ?: ""
        // Mask all but the last three digits of the phone number
        binding.tvPhone.text = result.customer?.phone?.replace(".(?=.{3})".toRegex(), "*") ?: ""
        // The balance is grouped with commas and inserted into the lbl_kyats format string, so
        // 25000 shows as "25,000" in that label, and a missing balance shows as 0.
        binding.tvBalance.text = String.format(
            getString(R.string.lbl_kyats), DecimalFormat("#,###", DecimalFormatSymbols(
                Locale.US)).format(result.customer?.balance ?: 0))
    }

    /**
     * The loading, message and network-error callbacks from HomeView do nothing on this screen.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessage(message: String) {
    }

    override fun showNetworkError() {
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance() =
            HomeFragment().apply {
                arguments = Bundle()
            }
    }
}
