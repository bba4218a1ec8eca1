/*
 * Hosts a two-tab pager that shows the 2D and 3D calendar screens as child fragments. onCreateView
 * inflates the binding, then onViewCreated builds the adapter, links the tab layout to the pager
 * and applies the custom tab font. The binding is cleared in onDestroyView, so it may only be read
 * between those two calls.
 */
package com.velvoza.lottery.app.features.calender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.app.base.BaseFragmentPagerAdapter
import com.velvoza.lottery.app.features.calender2d.Calender2DFragment
import com.velvoza.lottery.app.features.calender3d.Calender3DFragment
import com.velvoza.lottery.databinding.FragmentCalenderBinding
import com.velvoza.lottery.utils.extensions.setCustomTypeface

class CalenderFragment : BaseFragment() {

    private var _binding: FragmentCalenderBinding? = null
    /**
     * This non-null view of _binding throws if it is read before onCreateView or after
     * onDestroyView.
     */
    private val binding: FragmentCalenderBinding
        get() = _binding!!

    companion object {
        fun newInstance(): CalenderFragment {
            val fragment = CalenderFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCalenderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        actions()
    }

    private fun setup() {
        val list = listOf("2D", "3D")
        // Using childFragmentManager makes the pages children of this fragment rather than of the
        // hosting activity.
        val baseFragmentPagerAdapter = BaseFragmentPagerAdapter(childFragmentManager)
        baseFragmentPagerAdapter.addFragment(Calender2DFragment.newInstance(), list[0])
        baseFragmentPagerAdapter.addFragment(Calender3DFragment.newInstance(), list[1])

        // A limit equal to the page count, which is 2, keeps both pages alive when the user
        // switches tabs instead of recreating them.
        binding.vpg.offscreenPageLimit = list.size
        binding.vpg.adapter = baseFragmentPagerAdapter
        binding.tl.setupWithViewPager(binding.vpg)

        // This runs after setupWithViewPager, which creates the tabs from the adapter, so the tabs
        // already exist to restyle.
        binding.tl.setCustomTypeface(baseFragmentPagerAdapter.getTitleList())
        binding.tl.getTabAt(0)?.select()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the destroyed view hierarchy from being held while the
        // fragment itself lives on.
        _binding = null
    }

    private fun actions() {
    }


}
