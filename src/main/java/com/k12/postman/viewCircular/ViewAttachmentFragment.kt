/*
 * Shows a list of attachments that newInstance puts into the fragment arguments as a serialized
 * ArrayList. The list is restored in onCreate and handed to ViewAttachmentAdapter once the view
 * exists. In onResume the fragment sets the host activity's title and takes focus, so the root
 * view's key listener receives the back key and forwards it to the IAttachmentListener. The parent
 * supplies that listener through setListener. The host must be a NewSideMenuActivity, or the cast
 * in onResume throws.
 */
package com.k12.postman.viewCircular

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.dataModelCircular.Medium
import com.k12.postman.databinding.FragmentViewAttachmentsBinding

class ViewAttachmentFragment : Fragment() {

    /**
     * Null until setListener is called; while it is null, a back press is still consumed but does
     * nothing.
     */
    private var listener: IAttachmentListener? =null
    private val ATTACHMENTS = "attachments"
    private var attachments = ArrayList<Medium>()
    private lateinit var adapter :ViewAttachmentAdapter
    companion object{
        /**
         * The list goes through the arguments bundle, which the framework keeps across fragment
         * recreation, unlike plain fields.
         */
        fun newInstance(item: ArrayList<Medium> ) =
            ViewAttachmentFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ATTACHMENTS,item)
                }
            }
    }

    private lateinit var binding: FragmentViewAttachmentsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no arguments at all, attachments stays the empty list it was initialised with.
            attachments = it.getSerializable(ATTACHMENTS) as ArrayList<Medium>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewAttachmentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created here because requireContext() and the binding are only valid once
        // the view exists.
        adapter = ViewAttachmentAdapter(requireContext(),attachments)
        binding.rvAttachments.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAttachments.adapter = adapter
        adapter.notifyDataSetChanged()

    }

    override fun onResume() {
        super.onResume()
        val activity:NewSideMenuActivity = getActivity() as NewSideMenuActivity
        activity.getAppBarBinding()?.tvTitle?.setText("Circulars");

        // The root view can only receive key events while it holds focus, so focus is taken on
        // every resume.
        requireView().setFocusableInTouchMode(true)
        requireView().requestFocus()
        requireView().setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Acting only on ACTION_UP makes one press fire once; returning true consumes it,
                // and false passes other keys on.
                if (event.action === KeyEvent.ACTION_UP && keyCode === KeyEvent.KEYCODE_BACK) {
                   listener?.onBackPress()
                    return true
                }
                return false
            }
        })
    }
    /**
     * Call this after newInstance and before the fragment is shown, or back presses have no
     * effect.
     */
    fun setListener(listener: IAttachmentListener){
        this.listener = listener
    }
    interface IAttachmentListener{
        fun onBackPress()
    }
}
