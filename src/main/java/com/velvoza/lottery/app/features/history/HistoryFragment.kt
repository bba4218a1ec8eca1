/*
 * Builds a two-tab pager with one HistoryByTypeFragment for "2D" and one for "3D", links tl to the
 * pager, and closes the host activity when the back icon is tapped.
 */
package com.velvoza.lottery.app.features.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.app.base.BaseFragmentPagerAdapter
import com.velvoza.lottery.databinding.FragmentHistoryBinding
import com.velvoza.lottery.utils.extensions.setCustomTypeface

class HistoryFragment : BaseFragment() {

    //View Binding
    private var _binding: FragmentHistoryBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        actions()
    }

    private fun setup() {
        val tabTitles = listOf("2D", "3D")
        val adapter = BaseFragmentPagerAdapter(childFragmentManager)
        // Each tab title matches the type string its child fragment requests, so titles and lists
        // stay paired by index.
        adapter.addFragment(HistoryByTypeFragment.newInstance("2D"), tabTitles[0])
        adapter.addFragment(HistoryByTypeFragment.newInstance("3D"), tabTitles[1])
        // A limit equal to the tab count keeps both child fragments alive, so switching tabs does
        // not re-create them and reload their first page.
        binding.vpg.offscreenPageLimit = tabTitles.size
        binding.vpg.adapter = adapter
        binding.tl.setupWithViewPager(binding.vpg)
        binding.tl.setCustomTypeface(adapter.getTitleList())
        binding.tl.getTabAt(0)?.select()
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment itself lives
        // on.
        _binding = null
    }

    companion object
}
