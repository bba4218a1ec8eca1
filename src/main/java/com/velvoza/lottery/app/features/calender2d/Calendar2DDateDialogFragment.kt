/*
 * Shows one Myanmar2D record in a dialog: its date, two morning and two afternoon 2D results, the
 * set and value figures of the am and pm draws, and their modern and internet numbers. newInstance
 * stores the record in a plain field, and onCreateView inflates the view. onStart then fills every
 * text view and wires the close button. Any missing part of the record falls back to a hint
 * string.
 */
package com.velvoza.lottery.app.features.calender2d

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseDialogFragment
import com.velvoza.lottery.data.model.Myanmar2D
import com.velvoza.lottery.databinding.Dialog2dResultBinding
import com.velvoza.lottery.utils.DateTimeUtils

class Calendar2DDateDialogFragment : BaseDialogFragment() {

    private lateinit var binding: Dialog2dResultBinding
    /**
     * The record is held only in this field and not in the fragment arguments, so it is null if
     * the system recreates the dialog, and every view then shows its hint.
     */
    private var twoD: Myanmar2D? = null

    companion object {
        fun newInstance(twoD: Myanmar2D): Calendar2DDateDialogFragment {
            val fragment = Calendar2DDateDialogFragment()
            fragment.twoD = twoD
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = Dialog2dResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so the texts and the click listener are applied again each
        // time the dialog becomes visible.
        setup()
        actions()
    }


    private fun setup() {
        // When the record or its date is null, the date hint string is passed to
        // DateTimeUtils.getDayDate in place of a date.
        binding.tvDate2D.text = DateTimeUtils.getDayDate(twoD?.date?:getString(R.string.hint_date))

        binding.tv2DResultNineThirty.text = twoD?.am0930?.two_d?:getString(R.string.hint_2d)
        binding.tv2DResultTwelve.text = twoD?.am?.two_d?:getString(R.string.hint_2d)
        binding.tvSetTwelve.text = twoD?.am?.set?:getString(R.string.hint_set_value)
        binding.tvValueTwelve.text = twoD?.am?.`val`?:getString(R.string.hint_set_value)

        binding.tv2DResultTwo.text = twoD?.pm1400?.two_d?:getString(R.string.hint_2d)
        binding.tv2DResultFourThirty.text = twoD?.pm?.two_d?:getString(R.string.hint_2d)
        binding.tvSetFourThirty.text = twoD?.pm?.set?:getString(R.string.hint_set_value)
        binding.tvValueFourThirty.text = twoD?.pm?.`val`?:getString(R.string.hint_set_value)

        binding.tvModernMorning.text = twoD?.am?.modern?:getString(R.string.hint_2d)
        binding.tvInternetMorning.text = twoD?.am?.internet?:getString(R.string.hint_2d)
        binding.tvModernEvening.text = twoD?.pm?.modern?:getString(R.string.hint_2d)
        binding.tvInternetEvening.text = twoD?.pm?.internet?:getString(R.string.hint_2d)
    }

    private fun actions() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }


}
