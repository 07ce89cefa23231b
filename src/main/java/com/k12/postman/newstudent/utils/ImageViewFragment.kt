package com.k12.postman.newstudent.utils

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentImageViewerBinding

/**
 * A simple [Fragment] subclass.
 * Use the [ImageViewFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ImageViewFragment : Fragment() {

    private lateinit var binding: FragmentImageViewerBinding
    private var url: String = ""
    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes.
        retainInstance = true
        // A missing argument becomes the text "null", not an empty string.
        title = arguments?.getString(TITLE).toString()
        url = arguments?.getString(WEB_URL).toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentImageViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The spinner shows before the load starts.
        showLoading()
        loadImageContent()
    }

    private fun initView() {
        // The host must be NewSideMenuActivity, or this cast throws.
        val activity = getActivity() as NewSideMenuActivity
        activity.appBarBinding?.tvTitle?.text = title
        binding.ivCloseView.setOnClickListener {
            (getActivity() as NewSideMenuActivity).onBackPressed()
        }
    }

    private fun loadImageContent() {
        // The placeholder shows until Glide delivers the image.
        val options = Glide.with(this@ImageViewFragment.requireContext())
            .load(url)
            .placeholder(R.drawable.image_place_holder)
        options.into(binding.ivImage)
        val looper = Looper.myLooper()
        // Runs on the main thread from onViewCreated, so a looper is present.
        val handler = Handler(looper!!)
        // Hides the spinner after a fixed 500 ms, whether or not the image has finished loading.
        handler.postDelayed({ hideLoading() }, 500)
    }

    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param url Address of the image to show.
         * @param title Title shown in the app bar.
         * @return A new instance of fragment ImageViewFragment.
         */
        @JvmStatic
        fun newInstance(
            url: String,
            title: String
        ): ImageViewFragment {
            val fragment = ImageViewFragment()
            // Arguments are kept in the bundle so they survive fragment recreation.
            fragment.arguments = Bundle().apply {
                putString(WEB_URL, url)
                putString(TITLE, title)
            }
            return fragment
        }

        const val WEB_URL = "WEB_URL"
        const val TITLE = "TITLE"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
}
