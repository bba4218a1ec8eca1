/*
 * Builds a two-tab screen that pairs cash-in and cash-out transactions. The tabs are backed by two
 * TransactionsByTypeFragment instances, created with the types "in" and "out". The fragments go
 * into a pager adapter under localized titles, and the tab layout is bound to that pager. The back
 * icon closes the whole activity.
 */
package com.velvoza.lottery.app.features.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.app.base.BaseFragmentPagerAdapter
import com.velvoza.lottery.databinding.FragmentTransactionsBinding
import com.velvoza.lottery.utils.extensions.setCustomTypeface

class TransactionsFragment : BaseFragment() {
    companion object

    private var _binding: FragmentTransactionsBinding? = null
    private val binding: FragmentTransactionsBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTransactionsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        actions()
    }

    private fun setup() {
        var titles = listOf(getString(R.string.lbl_cash_in),
            getString(R.string.lbl_cash_out))
        val adapter = BaseFragmentPagerAdapter(childFragmentManager).apply {
            // Fragments are added in the same order as titles, so the tab at index 0 is cash in.
            addFragment(TransactionsByTypeFragment.newInstance("in"), titles[0])
            addFragment(TransactionsByTypeFragment.newInstance("out"), titles[1])
        }
        binding.vpg.run {
            // With a limit of 2 and only two pages, both child fragments stay alive, so switching
            // tabs does not rebuild a page and fetch its list again.
            offscreenPageLimit = titles.size
            binding.vpg.adapter = adapter
        }
        binding.tl.setupWithViewPager(binding.vpg)
        // Applies the custom font to the tabs using the adapter's titles, so this must run after
        // setupWithViewPager has created the tabs.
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
        // Clearing the binding after the view is destroyed means the binding getter throws if used
        // later.
        _binding = null
    }
}
