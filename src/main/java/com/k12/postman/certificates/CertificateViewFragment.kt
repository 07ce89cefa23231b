/*
 * Shows one certificate from a list at full screen, with previous and next arrows, a download
 * button and a shared-element enter transition. newInstance packs the list, the source image's
 * transition name and the starting index into arguments, and onViewCreated unpacks them into
 * fields. setImage then loads the picture with Glide, and initViews fills in the event name, the
 * date and the arrow visibility. The enter transition is postponed in onCreate and resumed from
 * the Glide listener. The mutable position field is shared by the arrow listeners and
 * downloadFile, so a download targets the certificate currently on screen.
 */
package com.k12.postman.certificates

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import java.text.SimpleDateFormat

class CertificateViewFragment : Fragment() {
    private var transitionName: String? = null
    private var position = 0
    /**
     * Parses the conducted date with this pattern, which has no time zone part; requiredFormat
     * re-renders the result as day-month-year for display.
     */
    var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    @SuppressLint("SimpleDateFormat")
    var requiredFormat = SimpleDateFormat("dd-MM-yyyy")
    private var progressBar: ProgressBar? = null
    /**
     * The whole array goes to requestPermissions, but onRequestPermissionsResult looks only at the
     * first result, which belongs to WRITE_EXTERNAL_STORAGE.
     */
    var permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
    private var certificates: ArrayList<CertificateModel> = ArrayList()

    public companion object
    {
        // The transition name is stored only on API 21 and above, so on older devices getString in
        // onViewCreated returns null for it.
        fun newInstance(
                certificateFile: ArrayList<CertificateModel>,
                imageView: AppCompatImageView,
                position: Int):CertificateViewFragment{
            val fragment = CertificateViewFragment()
            val bundle = Bundle()
            bundle.putSerializable("certificate", certificateFile)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                bundle.putString("image_view", imageView.transitionName)
            }
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_certificate_view, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds the shared-element animation until the image has loaded. Either Glide callback in
        // setImage must call startPostponedEnterTransition, or the enter transition stays
        // postponed.
        postponeEnterTransition()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        }
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progress_bar_image)
        // The cast is to a non-null list, so it throws if the fragment was not built with
        // newInstance and the argument is absent.
        certificates = arguments?.getSerializable("certificate") as ArrayList<CertificateModel>
        transitionName = arguments?.getString("image_view")
        // getInt yields 0 when the key is missing, but the !! throws if arguments itself is null.
        position = arguments?.getInt("position")!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Gives the destination view the source view's transition name so the move transition
            // can pair the two views.
            requireView().findViewById<AppCompatImageView>(R.id.iv_certificate).transitionName= transitionName
        }
        setImage(position)
        initViews(position)
        initListeners()
    }

    private fun initViews(position: Int) {
        requireView().findViewById<TextView>(R.id.tv_quiz_subject_name).text =
                certificates[position].recievedFrom.eventName
        val date = simpleDateFormat.parse(certificates[position].recievedFrom.conductedDate)
        requireView().findViewById<TextView>(R.id.tv_quiz_date).text = requiredFormat.format(date!!)
        // Arrow visibility follows the index. With three certificates, position 0 hides previous,
        // position 2 hides next, and position 1 shows both. A single certificate hides both
        // arrows.
        if (position == 0) {
            requireView().findViewById<ImageView>(R.id.iv_previous).visibility = View.INVISIBLE
        }
        else {
            requireView().findViewById<ImageView>(R.id.iv_previous).visibility = View.VISIBLE
        }
        if (position >= certificates.size - 1) {
            requireView().findViewById<ImageView>(R.id.iv_next).visibility = View.INVISIBLE
        }
        else {
            requireView().findViewById<ImageView>(R.id.iv_next).visibility = View.VISIBLE
        }
    }

    private fun setImage(position: Int)  {
        // The spinner is shown for every load, including paging, and both listener callbacks hide
        // it again.
        progressBar!!.visibility = View.VISIBLE
        context?.let {
            Glide.with(it)
                    .load(Uri.parse(certificates[position].certificateFile))
                    .transition(GenericTransitionOptions.with(R.anim.slide_up_dialog))
                    .addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean): Boolean {
                            progressBar!!.visibility = View.GONE
                            startPostponedEnterTransition()
                            // Returning false lets Glide go on with its default handling of the
                            // failure rather than marking it as consumed.
                            return false
                        }

                        override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean): Boolean {
                            progressBar!!.visibility = View.GONE
                            startPostponedEnterTransition()
                            // Returning false lets Glide put the drawable into the target with the
                            // slide-up transition; returning true would skip that.
                            return false
                        }
                    })
                    .into(requireView().findViewById<AppCompatImageView>(R.id.iv_certificate)) }
    }

    private fun initListeners() {
        requireView().findViewById<ImageView>(R.id.iv_download).setOnClickListener { haveStoragePermission() }
        // Exiting simply delegates to the host activity's back handling, which reverses the
        // shared-element transition if one is set.
        requireView().findViewById<ImageView>(R.id.iv_exit_preview).setOnClickListener { activity!!.onBackPressed() }
        requireView().findViewById<ImageView>(R.id.iv_next).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.iv_previous).visibility = View.VISIBLE
            // The bound check keeps the index inside the list. With three items, position 1
            // becomes 2, and initViews then hides the next arrow.
            if (position < certificates.size - 1) {
                requireView().findViewById<ImageView>(R.id.iv_next).isEnabled = true
                position++
                setImage(position)
                initViews(position)
            } else {
                requireView().findViewById<ImageView>(R.id.iv_next).visibility = View.INVISIBLE
            }
        }
        requireView().findViewById<ImageView>(R.id.iv_previous).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.iv_next).visibility = View.VISIBLE
            // Decrements only above 0; for example, position 2 becomes 1 and initViews shows both
            // arrows again.
            if (position != 0 && position <= certificates.size) {
                requireView().findViewById<ImageView>(R.id.iv_next).isEnabled = true
                position--
                setImage(position)
                initViews(position)
            } else {
                requireView().findViewById<ImageView>(R.id.iv_previous).visibility = View.INVISIBLE
            }
        }
    }

    fun haveStoragePermission() {
        // Runtime permission checks apply from API 23; below that, storage access is granted at
        // install time, so the download starts at once.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // If permission is missing, nothing downloads here; the grant arrives later in
                // onRequestPermissionsResult, which then calls downloadFile.
                requestPermissions(permissions, 1001)
            } else {
                downloadFile()
            }
        } else {
            downloadFile()
        }
    }

    private fun downloadFile() {
        // Uses the certificate at the current position, so after paging this is the image on
        // screen.
        val downloadBuilder = DownloadManager.Request(Uri.parse(certificates[position].certificateFile))
        downloadBuilder.setDescription(certificates[position].recievedFrom.eventName)
        downloadBuilder.setTitle("Certificates")
        downloadBuilder.allowScanningByMediaScanner()
        downloadBuilder.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // Saves into the app's own external files directory under Downloads, naming the file after
        // the event.
        downloadBuilder.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, certificates[position].recievedFrom.eventName)
        val downloadManager = activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The system DownloadManager runs the transfer outside this fragment and posts a
        // notification on completion; the returned download id is not kept.
        downloadManager.enqueue(downloadBuilder)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result means the request was cancelled
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadFile()
        }
    }

    /**
     * Sets the host toolbar title on every resume, so it is restored when returning to this
     * screen; the cast assumes the host is NewSideMenuActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as NewSideMenuActivity?)!!.appBarBinding?.tvTitle?.text = "Certificates"
    }
}
