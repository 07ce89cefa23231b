/*
 * A rating dialog with five icons: a click on any icon calls the matching IFeedbackOnlick method
 * on the listener, then closes the dialog. The listener arrives only through the secondary
 * constructor. The no-argument constructor lets the framework recreate the dialog, and in that
 * case onCreate closes it.
 */
package com.k12.postman.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment

import com.k12.postman.R
import com.k12.postman.databinding.DialogFragmentFeedbackBinding

class FeedbackDialogFragment() : DialogFragment(),
    View.OnClickListener {
    /**
     * Set only by the secondary constructor, so it is unset after the framework recreates the
     * dialog.
     */
    private lateinit var listener: IFeedbackOnlick

    constructor(listener: IFeedbackOnlick) : this() {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog that the framework recreated has lost the class it rates, which only the
        // opening adapter knew, so it closes; the class can be joined again.
        if (!::listener.isInitialized) dismiss()
    }

    private var binding: DialogFragmentFeedbackBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated directly, and all five icons use this fragment as their click
        // handler, told apart by view id.
        val view= inflater.inflate(R.layout.dialog_fragment_feedback,container,false)

        val feedbackOne=view.findViewById<AppCompatImageView>(R.id.feedback_one)
        val feedbackTwo=view.findViewById<AppCompatImageView>(R.id.feedback_two)
        val feedbackThree=view.findViewById<AppCompatImageView>(R.id.feedback_three)
        val feedbackfour=view.findViewById<AppCompatImageView>(R.id.feedback_four)
        val feedbackFive=view.findViewById<AppCompatImageView>(R.id.feedback_five)

        feedbackOne.setOnClickListener(this)
        feedbackTwo.setOnClickListener(this)
        feedbackThree.setOnClickListener(this)
        feedbackfour.setOnClickListener(this)
        feedbackFive.setOnClickListener(this)
        return view
    }

    /**
     * One callback per icon; each dialog fires at most one of them, because a click closes it.
     */
    interface IFeedbackOnlick{
        fun onClickFeedbackOne()
        fun onClickFeedbackTwo()
        fun onClickFeedbackThree()
        fun onClickFeedbackFour()
        fun onClickFeedbackFive()
    }

    /**
     * The listener is called before the dialog closes; a click from any view not among the five
     * ids does nothing.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.feedback_one -> { listener.onClickFeedbackOne(); dismiss()}
            R.id.feedback_two -> { listener.onClickFeedbackTwo(); dismiss()}
            R.id.feedback_three -> { listener.onClickFeedbackThree(); dismiss()}
            R.id.feedback_four -> { listener.onClickFeedbackFour(); dismiss() }
            R.id.feedback_five -> { listener.onClickFeedbackFive(); dismiss() }
        }
    }

}
