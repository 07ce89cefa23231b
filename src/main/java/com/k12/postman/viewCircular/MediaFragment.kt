/*
 * Shows a list of message media files in a dialog. The list arrives as a serializable argument
 * under "mediaList", which onCreateView reads through extractBundle before onViewCreated hands it
 * to a MediaFilesAdapter, so that argument must be set before the dialog is shown. The host
 * activity is taken as the tap listener when the fragment attaches.
 */
package com.k12.postman.viewCircular

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.k12.postman.databinding.FragmentResourceBinding
import com.k12.postman.messaging.MsgMedium

class MediaFragment : DialogFragment() {

    private var mediaList: ArrayList<MsgMedium>? = null
    var token: String? = ""
    var gson: Gson? = null
    private lateinit var binding: FragmentResourceBinding
    var onTapListener: OnTapListener? = null


    companion object {
        private const val TAG = "MediaFragment"
    }

    interface OnTapListener {
        fun sendData(input: String, pageNumber: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog to full width with its height fitted to the content; this is done
        // in onStart because the dialog window exists by then.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        try {
            onTapListener = this.activity as OnTapListener
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentResourceBinding.inflate(inflater, container, false)
        extractBundle()
        gson = Gson()
        token = PreferenceManager.getDefaultSharedPreferences(context).getString("token", "")
        isCancelable = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialize RecyclerView
        binding.recyclerViewResources.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewResources.adapter = MediaFilesAdapter(context!!, mediaList!!)
        binding.progressBarResources.visibility = View.GONE
        binding.tvNoFiles.text = "No files available."
        // The empty-list message is set first and stays visible unless the list has at least one
        // item.
        if (mediaList!!.size > 0)
            binding.tvNoFiles.visibility = View.GONE
    }


    private fun extractBundle() {
        if (arguments != null && arguments!!.containsKey("mediaList")) {
            val temp = arguments!!.getSerializable("mediaList")
            mediaList = temp as ArrayList<MsgMedium>
        }
    }
}
