/*
 * Shows one bet-history list for the type passed to newInstance, acting as HistoryView for its own
 * HistoryPresenter, which is bound in onCreate and unbound in onDestroy. The first page replaces
 * the adapter contents through setHistoryItems, and later pages, requested by the endless scroll
 * listener, are appended through addHistoryItems. Each response stores its next-page URL in
 * nextPageUrl, and that value decides whether more can be loaded. Pull-to-refresh and the
 * network-error retry both restart from the first page.
 */
package com.velvoza.lottery.app.features.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.data.model.BetLog
import com.velvoza.lottery.databinding.FragmentHistoryByTypeBinding
import com.velvoza.lottery.utils.EndlessRecyclerViewScrollListener

class HistoryByTypeFragment : BaseFragment(), HistoryView {

    companion object {
        /**
         * The type travels in the "type" argument, so it survives re-creation, and every read
         * falls back to an empty string when it is missing.
         */
        fun newInstance(type: String): HistoryByTypeFragment {
            val fragment = HistoryByTypeFragment()
            val args = Bundle()
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    //View Binding
    private var _binding: FragmentHistoryByTypeBinding? = null
    private val binding get() = _binding!!

    private var historyRecyclerAdapter: HistoryRecyclerAdapter? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    /**
     * Null or empty means there is no further page, so onLoadMore requests nothing.
     */
    private var nextPageUrl: String? = null

    private val presenter = HistoryPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter forwards callbacks only after onStart has run, so binding here, before
        // onViewCreated asks for the first page, lets that request's results reach this fragment.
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
        _binding = FragmentHistoryByTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
        actions()
        presenter.getHistoryList(arguments?.getString("type") ?: "")
    }

    private fun actions() {
        binding.srl.setOnRefreshListener {
            // The scroll listener's state is reset before the first page is requested again,
            // because setHistoryItems will replace the whole list.
            scrollListener?.resetState()
            presenter.getHistoryList(arguments?.getString("type") ?: "")
        }
    }

    private fun setUp() {
        context?.let { context ->
            val layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            binding.rvHistory.setHasFixedSize(true)
            binding.rvHistory.layoutManager = layoutManager
            historyRecyclerAdapter =
                HistoryRecyclerAdapter()
            binding.rvHistory.adapter = historyRecyclerAdapter
            scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // A page is requested only while the last response gave a next URL, and the
                    // page and count arguments go unused.
                    if (!nextPageUrl.isNullOrEmpty()) presenter.getMoreHistory(
                        nextPageUrl ?: ""
                    )
                }
            }
            binding.rvHistory.addOnScrollListener(scrollListener!!)
        }
    }

    override fun showLoading() {
        context?.let {
            progressDialog.show(it)
        }
    }

    override fun hideLoading() {
        // Turns off srl's refreshing state as well as the progress dialog, since either a
        // pull-to-refresh or showLoading may have started the request.
        binding.srl.isRefreshing = false
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }.create()
                .show()
        }
    }

    override fun showNetworkError() {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(resources.getString(R.string.error_message_network))
                .setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
                    dialog.dismiss()
                    // Retry always reloads the first page, even when the failed call was a
                    // load-more.
                    presenter.getHistoryList(arguments?.getString("type") ?: "")
                }.create()
                .show()
        }
    }

    override fun setHistoryItems(historyList: List<BetLog>, nextPageUrl: String?) {
        this.nextPageUrl = nextPageUrl
        // An empty first page hides srl entirely instead of showing an empty list.
        if (historyList.isNotEmpty()) {
            binding.srl.visibility = View.VISIBLE
            historyRecyclerAdapter?.setDatas(historyList)
        } else {
            binding.srl.visibility = View.GONE
        }
    }

    override fun addHistoryItems(historyList: List<BetLog>, nextPageUrl: String?) {
        this.nextPageUrl = nextPageUrl
        // An empty page still updates nextPageUrl, so a null next link ends paging.
        if (historyList.isNotEmpty()) {
            historyRecyclerAdapter?.addDatas(historyList)
        }
    }

}
