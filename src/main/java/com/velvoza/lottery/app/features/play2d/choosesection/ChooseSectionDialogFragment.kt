/*
 * Shows a dialog of playable sections and opens the 2D play screen for the one chosen. Each time
 * it starts, it attaches the presenter, sets up the list and back button, then asks for rounds.
 * The presenter replies through showChooseSectionResponse. If the key given to newInstance matches
 * a playable section, the dialog skips the list, starts play for that section and closes.
 * Otherwise it reveals the title, back button and list, filled with the playable sections only.
 */
package com.velvoza.lottery.app.features.play2d.choosesection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvoza.lottery.app.base.BaseDialogFragment
import com.velvoza.lottery.app.features.play2d.Play2dActivity
import com.velvoza.lottery.data.model.Section
import com.velvoza.lottery.data.model.SectionListResponse
import com.velvoza.lottery.databinding.DialogChoosingSectionBinding

class ChooseSectionDialogFragment : BaseDialogFragment(), ChooseSectionView {

    private lateinit var binding: DialogChoosingSectionBinding
    private var sectionItemRecyclerAdapter: SectionItemRecyclerAdapter? = null
    private val presenter = ChooseSectionPresenter(this)
    /**
     * The key is kept in a plain field rather than in the arguments bundle, so a fragment the
     * system recreates starts with a null key.
     */
    private var sectionKey: String? = null

    companion object {

        fun newInstance(sectionKey: String?) =
            ChooseSectionDialogFragment()
                .apply {
                    this.sectionKey = sectionKey
                }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChoosingSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The presenter must be attached before getPlayableRounds, because it sends the loading
        // and result callbacks through a nullable view that stays null until onStart.
        presenter.onStart()
        // This runs on every start, so each time the dialog becomes visible it gets a fresh
        // adapter and the list is filled again by the new response.
        setup()
        actions()
        presenter.getPlayableRounds()
    }

    /**
     * The presenter is detached in onStop, so no response reaches the view after its state is
     * saved; onStart fetches the rounds again.
     */
    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    private fun setup() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvSections.apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager

        }
        sectionItemRecyclerAdapter = SectionItemRecyclerAdapter(object :
            SectionItemRecyclerAdapter.ItemClickListener {
            override fun onItemClick(
                position: Int,
                item: Section
            ) {
                // Tapping a row starts play for that section and closes the dialog, so the dialog
                // is not left behind the play screen.
                Play2dActivity.start(requireContext(), item)
                dismiss()
            }
        })
        binding.rvSections.adapter = sectionItemRecyclerAdapter
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            dismiss()
        }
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

    override fun showChooseSectionResponse(response: SectionListResponse) {
        // The playable flag is compared to true, so a null flag counts as not playable. For
        // example, a section with key "A" and playable null does not match sectionKey "A", and the
        // list is shown instead.
        val section = response.data.firstOrNull {
            it.key == sectionKey && true == it.playable
        }
        if (null != section) {
            Play2dActivity.start(requireContext(), section)
            dismiss()
            return
        }
        // These views are made visible only when there is no direct match, which is the only case
        // where the user has to choose.
        binding.tvTitle.visibility = View.VISIBLE
        binding.ivBack.visibility = View.VISIBLE
        binding.rvSections.visibility = View.VISIBLE
        // The adapter gets the same playable filter, so unplayable sections never appear as rows.
        sectionItemRecyclerAdapter?.setDatas(response.data.filter {
            true == it.playable
        })
    }
}
