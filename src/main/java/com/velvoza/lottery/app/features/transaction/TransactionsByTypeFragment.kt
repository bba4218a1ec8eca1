/*
 * Shows one kind of transaction, chosen by the "type" argument, as a paged list with
 * pull-to-refresh. The type is stored in the arguments by newInstance and read again for every
 * first-page request. onViewCreated sets up the RecyclerView and its scroll listener, then asks
 * the presenter for the first page. The presenter answers through the TransactionView callbacks:
 * setTransactionItems replaces the list and addTransactionItems appends to it. Both callbacks
 * store the next page URL, and the scroll listener uses it to load more. The presenter's onStart
 * and onStop follow the fragment's own start and stop.
 */
package com.velvoza.lottery.app.features.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.data.model.Transaction
import com.velvoza.lottery.databinding.FragmentTransactionsByTypeBinding
import com.velvoza.lottery.utils.EndlessRecyclerViewScrollListener

class TransactionsByTypeFragment : BaseFragment(), TransactionView {
    companion object {
        /**
         * The type goes into the arguments bundle rather than a field, so the fragment can still
         * read it after the system recreates it.
         */
        fun newInstance(type: String): TransactionsByTypeFragment {
            val fragment = TransactionsByTypeFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: FragmentTransactionsByTypeBinding? = null
    /**
     * Throws if used before onCreateView has set the binding.
     */
    private val binding: FragmentTransactionsByTypeBinding get() = _binding!!
    /**
     * Built with the fragment instance, so the presenter reports back through this class's
     * TransactionView methods.
     */
    private val presenter = TransactionPresenter(this)

    private var transactionRecyclerAdapter: TransactionRecyclerAdapter? = null

    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Link to the next page from the last response; null or empty means there are no more pages to
     * load.
     */
    private var nextPageUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTransactionsByTypeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
        actions()
        // A missing type becomes an empty string and is still sent to the presenter.
        presenter.getTransactionList(arguments?.getString("type") ?: "")

    }

    private fun actions() {
        binding.srl.setOnRefreshListener {
            // Resets the scroll listener's paging state before the first page is fetched again, so
            // paging starts over with the reloaded list.
            scrollListener?.resetState()
            presenter.getTransactionList(arguments?.getString("type") ?: "")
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
        context?.apply {
            val linearLayoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.rvTransaction.run {
                setHasFixedSize(true)
                layoutManager = linearLayoutManager
                addItemDecoration(DividerItemDecoration(this@apply, LinearLayoutManager.VERTICAL))
                transactionRecyclerAdapter = TransactionRecyclerAdapter()
                adapter = transactionRecyclerAdapter

                scrollListener =
                    object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                        override fun onLoadMore(
                            page: Int,
                            totalItemsCount: Int,
                            view: RecyclerView
                        ) {
                            // Loads more only while the last response supplied a next page URL, so
                            // the fallback to "" is never passed on.
                            if (nextPageUrl.isNullOrEmpty().not()) {
                                presenter.getMoreHistory(nextPageUrl ?: "")
                            }
                        }
                    }
                addOnScrollListener(scrollListener!!)
            }
        }
    }

    override fun showLoading() {
        context?.let { progressDialog.show(it) }
    }

    override fun hideLoading() {
        // Clears the swipe-refresh spinner here too, so one callback ends both kinds of loading
        // indicator.
        binding.srl.isRefreshing = false
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        context?.let { it ->
            val alert = AlertDialog.Builder(it)
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }
            alert.create()
            alert.show()
        }
    }

    override fun showNetworkError() {
        context?.let {
            val alert = AlertDialog.Builder(it)
                .setMessage(resources.getString(R.string.error_message_network))
                .setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
                    dialog.dismiss()
                    // Retry always reloads the first page for this type, not the page that failed.
                    presenter.getTransactionList(arguments?.getString("type") ?: "")
                }
            alert.create()
            alert.show()
        }
    }

    override fun setTransactionItems(transactionList: List<Transaction>, nextPageUrl: String?) {
        this.nextPageUrl = nextPageUrl
        // An empty first page hides the refresh layout and keeps the old rows in the adapter; a
        // non-empty page replaces them.
        if (transactionList.isNotEmpty()) {
            binding.srl.visibility = View.VISIBLE
            transactionRecyclerAdapter?.setDatas(transactionList)
        } else {
            binding.srl.visibility = View.GONE
        }
    }

    override fun addTransactionItems(transactionList: List<Transaction>, nextPageUrl: String?) {
        // The URL is updated even when the page is empty, so a final empty page ends further
        // paging.
        this.nextPageUrl = nextPageUrl
        if (transactionList.isNotEmpty()) {
            transactionRecyclerAdapter?.addDatas(transactionList)
        }
    }

}
