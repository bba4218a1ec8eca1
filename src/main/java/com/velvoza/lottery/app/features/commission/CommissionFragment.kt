/*
 * Shows a paged list of commission records as the view half of a presenter pair. After the view is
 * created it wires the RecyclerView with an endless-scroll listener, hooks the back and
 * pull-to-refresh actions, and asks the presenter for the first page. The presenter answers
 * through the CommissionView callbacks: one replaces the list, the other appends a page, and both
 * store the next-page URL that the scroll listener follows.
 */
package com.velvoza.lottery.app.features.commission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.data.model.Commission
import com.velvoza.lottery.databinding.FragmentCommissionBinding
import com.velvoza.lottery.utils.EndlessRecyclerViewScrollListener

class CommissionFragment : BaseFragment(), CommissionView {

    private var _binding: FragmentCommissionBinding? = null
    /**
     * Non-null accessor over _binding that throws if it is used before onCreateView assigns the
     * binding.
     */
    private val binding get() = _binding!!

    private var commissionRecyclerAdapter: CommissionRecyclerAdapter? = null
    private val commissionList = arrayListOf<Commission>()

    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    val presenter = CommissionPresenter(this)
    /**
     * Holds the URL of the next page from the latest response. Null or empty means there is no
     * further page, so onLoadMore does nothing.
     */
    var nextPageUrl: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCommissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
        actions()
        presenter.getCommissionList()
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        binding.srl.setOnRefreshListener {
            this.scrollListener?.resetState()
            // Refresh reloads from the first page, and its response goes through
            // setCommissionItems, which replaces the list rather than appending to it.
            presenter.getCommissionList()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    private fun setUp() {
        if (context == null) return
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvCommission.apply {
            this.setHasFixedSize(true)
            this.layoutManager = layoutManager
            commissionRecyclerAdapter = CommissionRecyclerAdapter()
            adapter = commissionRecyclerAdapter
            scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // Asks for more only when the last response supplied a next-page URL. The page
                    // and count arguments are ignored because paging follows that URL.
                    if (!nextPageUrl.isNullOrEmpty()) {
                        presenter.getMoreCommission(nextPageUrl ?: "")
                    }
                }
            }
            this.addOnScrollListener(scrollListener!!)
        }
    }

    override fun showLoading() {
        context?.let { progressDialog.show(it) }
    }

    override fun hideLoading() {
        // Also stops the pull-to-refresh spinner, so both the dialog path and the refresh path end
        // here.
        binding.srl.isRefreshing = false
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        val context = this.context ?: return
        val alert: AlertDialog.Builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }
        alert.create()
        alert.show()
    }

    override fun showNetworkError() {
        val context = this.context ?: return
        val alert: AlertDialog.Builder = AlertDialog.Builder(context)
            .setMessage(resources.getString(R.string.error_message_network))
            .setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
                dialog.dismiss()
                // Retry restarts from the first page, even when the request that failed was for a
                // later page.
                presenter.getCommissionList()
            }
        alert.create()
        alert.show()
    }

    /**
     * Replaces the adapter's contents with the first page. An empty page hides the whole refresh
     * container instead and leaves the adapter untouched.
     */
    override fun setCommissionItems(commissionList: List<Commission>, nextPageUrl: String?) {
        this.nextPageUrl = nextPageUrl
        if (commissionList.isNotEmpty()) {
            binding.srl.visibility = View.VISIBLE
            commissionRecyclerAdapter?.setDatas(commissionList)
        } else {
            binding.srl.visibility = View.GONE
        }
    }

    /**
     * Appends a later page. nextPageUrl is updated even when the page is empty, so a null link
     * stops further loading.
     */
    override fun addCommissionItems(commissionList: List<Commission>, nextPageUrl: String?) {
        this.nextPageUrl = nextPageUrl
        if (commissionList.isNotEmpty()) {
            commissionRecyclerAdapter?.addDatas(commissionList)
        }
    }

    companion object {
    }
}
