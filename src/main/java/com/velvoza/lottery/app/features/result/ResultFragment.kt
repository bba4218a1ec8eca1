/*
 * setResult fills the four 2D rounds through showRound and then sets the 3D value and date. Any
 * value the response lacks falls back to a string-resource placeholder. The presenter is attached
 * in onStart and detached in onStop, and results are requested in onStart only for a logged-in
 * user. The bet button asks the presenter for playable rounds, and showChooseSectionResponse
 * routes by how many are open; a logged-out user goes to RegisterLoginActivity instead. The
 * binding is valid only between onCreateView and onDestroyView.
 */
package com.velvoza.lottery.app.features.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.app.features.play2d.Play2dActivity
import com.velvoza.lottery.app.features.play2d.choosesection.ChooseSectionDialogFragment
import com.velvoza.lottery.app.features.registerlogin.RegisterLoginActivity
import com.velvoza.lottery.data.model.Myanmar2D
import com.velvoza.lottery.data.model.ResultResponse
import com.velvoza.lottery.data.model.SectionListResponse
import com.velvoza.lottery.databinding.FragmentResultBinding
import com.velvoza.lottery.databinding.ItemResultRoundBinding
import com.velvoza.lottery.utils.DateTimeUtils

/**
 * The Result tab: the latest 2D results of the day's four rounds and the latest 3D result, with a
 * button to bet on an open 2D round.
 */
class ResultFragment : BaseFragment(), ResultView {
    private var _binding: FragmentResultBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks must arrive while
     * the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Created with the fragment; it reaches this view only after onStart.
     */
    private val presenter = ResultPresenter(this)

    companion object {
        fun newInstance() = ResultFragment().apply {
            // An empty arguments bundle, so the fragment carries no per-instance data.
            arguments = Bundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btn2DBet.setOnClickListener {
            if (internalStorageManager.isLoggedIn()) {
                presenter.getPlayableRounds()
            } else {
                RegisterLoginActivity.start(requireContext())
            }
        }
    }

    /**
     * The results are fetched each time the tab is shown. The call needs a login: without one it
     * would answer 401, which logs out and restarts the landing screen, so the placeholders stay.
     */
    override fun onStart() {
        super.onStart()
        presenter.onStart()
        if (internalStorageManager.isLoggedIn()) presenter.getResult()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed views alive while it sits on the
        // back stack.
        _binding = null
    }

    override fun setResult(response: ResultResponse, animate: Boolean) {
        val twoD = response.twoD
        // With no 2D block or no date, the date line is left blank.
        binding.tvDate.text = twoD?.date?.let { DateTimeUtils.getDate(it) } ?: ""
        // Each row's time label is fixed here; the four rounds always appear in this order,
        // whatever the response holds.
        showRound(binding.vgAm0930, "9:30 AM", twoD?.am0930)
        showRound(binding.vgAm, "12:01 PM", twoD?.am)
        showRound(binding.vgPm1400, "2:00 PM", twoD?.pm1400)
        showRound(binding.vgPm, "4:30 PM", twoD?.pm)

        val threeD = response.threeD
        // With no 3D result, the start hint replaces the number and the date stays blank.
        binding.tv3D.text = threeD?.three_d ?: getString(R.string.start_hint_3d)
        binding.tv3DDate.text = threeD?.date?.let { DateTimeUtils.getDate(it) } ?: ""
    }

    /**
     * A round without a result yet shows the placeholders.
     */
    private fun showRound(item: ItemResultRoundBinding, time: String, result: Myanmar2D.Myanmar2dResult?) {
        item.tvRound.text = time
        item.tvTwoD.text = result?.two_d ?: getString(R.string.hint_2d)
        // Set and value share one placeholder string, used when the round or the field is missing.
        item.tvSet.text = getString(R.string.start_lbl_set, result?.set ?: getString(R.string.hint_set_value))
        item.tvVal.text = getString(R.string.start_lbl_value, result?.`val` ?: getString(R.string.hint_set_value))
        // The "updated" line appears only when the round has an updated_at; otherwise it is blank.
        item.tvUpdatedTime.text = result?.updated_at?.let {
            getString(R.string.start_lbl_updated, DateTimeUtils.getUpdatedTime(it))
        } ?: ""
    }

    /**
     * One open round goes straight to its bet screen; several are offered in the round chooser.
     */
    override fun showChooseSectionResponse(response: SectionListResponse) {
        // Only rounds with playable exactly true count; null counts as closed. For example, two of
        // four rounds open opens the chooser.
        val playable = response.data.filter { it.playable == true }
        when (playable.size) {
            0 -> showMessage(getString(R.string.start_error_no_playable_round))
            1 -> Play2dActivity.start(requireContext(), playable[0])
            else -> ChooseSectionDialogFragment.newInstance("").show(parentFragmentManager, "ChooseSection")
        }
    }

    override fun showLoading() {
        // Skipped when the fragment is detached, since the dialog needs a context.
        context?.let {
            progressDialog.show(it)
        }
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    override fun showNetworkError() {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(resources.getString(R.string.error_message_network))
                .setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
                    dialog.dismiss()
                    // Retry closes the dialog and requests the results again.
                    presenter.getResult()
                }
                .show()
        }
    }
}
