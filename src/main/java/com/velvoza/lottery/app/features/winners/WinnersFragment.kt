/*
 * Shows the paged winners list: the presenter fetches the first page when the view is created and
 * on pull-to-refresh, and later pages when the endless scroll listener reaches the end. Results
 * come back through the WinnersView callbacks: setWinnerList fills three podium slots from the
 * first entries and gives the rest to WinnerRecyclerAdapter, while addWinnerList appends later
 * pages. Each response stores nextPageUrl, which the scroll listener passes back to the presenter
 * to load the next page. The presenter is started in onCreate and stopped in onDestroy.
 */
package com.velvoza.lottery.app.features.winners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.data.model.Winner
import com.velvoza.lottery.databinding.FragmentWinnersBinding
import com.velvoza.lottery.utils.EndlessRecyclerViewScrollListener
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class WinnersFragment : BaseFragment(), WinnersView {
    companion object

    /**
     * Created with the fragment itself as its view, so results arrive through the overrides below.
     */
    private val presenter = WinnersPresenter(this)
    private var _binding: FragmentWinnersBinding? = null
    /**
     * Throws IllegalStateException if read while _binding is null, such as before onCreateView.
     */
    private val binding get() = checkNotNull(_binding)
    private var winnerRecyclerAdapter: WinnerRecyclerAdapter? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    /**
     * Url of the next page from the latest response; when it is null or empty, no further page is
     * requested.
     */
    internal var nextPageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
    ): View? {
        _binding = FragmentWinnersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUp must run before the first fetch so the adapter exists when results arrive; the
        // adapter is reached with ?. and a null one would drop the rows without error.
        setUp()
        actions()
        presenter.getWinners()
    }

    private fun actions() {
        binding.apply {
            ivBack.setOnClickListener {
                activity?.finish()
            }
            srl.setOnRefreshListener {
                // The scroll listener's paging state is reset before refetching the first page so
                // it starts over with the new list.
                scrollListener?.resetState()
                presenter.getWinners()
            }
        }
    }

    private fun setUp() {
        context?.let {
            val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.rvCommission.apply {
                setHasFixedSize(true)
                this.layoutManager = layoutManager
                addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
                // Inside this apply, adapter names the RecyclerView's property, so the new adapter
                // is both attached and kept in winnerRecyclerAdapter.
                winnerRecyclerAdapter = WinnerRecyclerAdapter().apply {
                    adapter = this
                }
            }
            scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager){
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // The page number from the listener is ignored; paging follows the url the
                    // server returned, and loading stops once it is null or empty.
                    nextPageUrl?.let {
                        if (!it.isNullOrEmpty()){
                            presenter.getMoreWinners(it)
                        }
                    }

                }
            }
            // The cast only strips the nullable type; the listener was assigned just above.
            binding.rvCommission.addOnScrollListener(scrollListener as EndlessRecyclerViewScrollListener)
        }
    }

    override fun showLoading() {
        context?.let {
            progressDialog.show(it)
        }
    }

    override fun hideLoading() {
        binding.apply {
            // Clears the pull-to-refresh spinner as well, because a refresh also fetches through
            // getWinners.
            srl.isRefreshing = false
            progressDialog.dismiss()
        }
    }

    override fun showMessage(message: String) {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok)){ dialog, _ ->
                    dialog.dismiss()
                }
                .apply {
                    create()
                    show()
                }
        }
    }

    override fun showNetworkError() {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(resources.getString(R.string.error_message_network))
                .setPositiveButton(resources.getString(R.string.retry)){ dialog, _ ->
                    dialog.dismiss()
                    // Retry requests the first page through getWinners.
                    presenter.getWinners()
                }
                .apply {
                    create()
                    show()
                }
        }
    }

    /**
     * First-page handler: an empty list hides the whole list container; otherwise the first three
     * winners fill the podium in order and the rest go to the adapter, e.g. five winners give a
     * three-entry podium and a two-row list.
     */
    override fun setWinnerList(winnerList: List<Winner>, nextPageUrl: String?) {
        this.nextPageUrl = nextPageUrl
        if (winnerList.isNotEmpty()) {
            binding.srl.visibility = View.VISIBLE
            // take(3) returns fewer entries for shorter lists, which the size checks below handle.
            val topThreeList = winnerList.take(3)
            binding.apply {
                ivProfilePicFirst.apply {
                    clipToOutline = true
                    Glide.with(requireContext())
                        .load(topThreeList[0].profile)
                        .error(R.drawable.ic_profile_pic)
                        .into(this)
                }
                tvNameFirst.text = topThreeList[0].name
                tvRewardAmountFirst.text = String.format(
                    getString(R.string.lbl_kyats),
                    DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
                        .format(topThreeList[0].amount ?: 0)
                )
                // With fewer than three winners this returns early with an empty list; the second or
                // third podium keeps its earlier content.
                if (topThreeList.size < 2) {
                    winnerRecyclerAdapter?.setDatas(emptyList())
                    return
                }
                ivProfilePicSecond.apply {
                    clipToOutline = true
                    Glide.with(requireContext())
                        .load(topThreeList[1].profile)
                        .error(R.drawable.ic_profile_pic)
                        .into(this)
                }
                tvNameSecond.text = topThreeList[1].name
                tvRewardAmountSecond.text = String.format(
                    getString(R.string.lbl_kyats),
                    DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
                        .format(topThreeList[1].amount ?: 0)
                )
                if (topThreeList.size < 3) {
                    winnerRecyclerAdapter?.setDatas(emptyList())
                    return
                }
                ivProfilePicThird.apply {
                    clipToOutline = true
                    Glide.with(requireContext())
                        .load(topThreeList[2].profile)
                        .error(R.drawable.ic_profile_pic)
                        .into(this)
                }
                tvNameThird.text = topThreeList[2].name
                tvRewardAmountThird.text = String.format(
                    getString(R.string.lbl_kyats),
                    DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
                        .format(topThreeList[2].amount ?: 0)
                )
            }
            val otherList = arrayListOf<Winner>()
            otherList.addAll(winnerList)
            // removeAll drops every element equal to a podium entry, so only later winners remain
            // for the list.
            otherList.removeAll(topThreeList)
            winnerRecyclerAdapter?.setDatas(otherList)
        } else {
            binding.srl.visibility = View.GONE
        }
    }

    /**
     * Later pages skip the podium and are appended; nextPageUrl is updated even when the page is
     * empty, so a null url there stops paging.
     */
    override fun addWinnerList(winnerList: List<Winner>, nextPageUrl: String?) {
        this.nextPageUrl = nextPageUrl
        if (winnerList.isNotEmpty()){
            winnerRecyclerAdapter?.addDatas(winnerList)
        }
    }
}
