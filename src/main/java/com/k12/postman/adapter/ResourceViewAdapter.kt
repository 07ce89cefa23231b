/*
 * Shows a list of class resources by file name and opens the one tapped. A name ending in "pdf"
 * goes to PDFViewActivity with the URL, the caller's class name and the download flag as extras.
 * Any other name is looked up as a file in a folder on external storage and sent out as an
 * ACTION_VIEW intent, typed by its extension. If no app matches that intent, or the launch throws,
 * a dialog says no app can open the file. A row with an empty URL shows a toast when bound.
 */
package com.k12.postman.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.VolleyLog
import com.k12.postman.PDFViewActivity
import com.k12.postman.R
import com.k12.postman.databinding.AdapterResourceViewBinding
import com.k12.postman.model.OnlineClassResource

import java.io.File
import java.util.ArrayList

/**
 * The constructor's context, not the parent view's, is used to start activities and to show toasts
 * and dialogs.
 */
class ResourceViewAdapter(
    private var context: Context,
    private var itemList: ArrayList<OnlineClassResource>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var binding: AdapterResourceViewBinding
    /**
     * This public value is sent under the key "disable_Download"; unless a caller changes it, the
     * value is that same string.
     */
    var DISABLE_DOWNLOAD = "disable_Download"

    /**
     * This is the folder under the external storage root in which non-PDF resources are looked up.
     */
    private val APP_FOLDER = "Parent Portal"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding =
            AdapterResourceViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ResourceViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class ResourceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView.rootView)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (itemList[position].resourceUrl.isNotEmpty()) {
            val result: String = itemList[position].resourceUrl
            // Keeps the last path segment, so ".../files/notes.docx" gives "notes.docx"; with no
            // slash, lastIndexOf returns -1 and the whole string is kept.
            val toast: String = result.substring(result.lastIndexOf("/") + 1)
            // Bind to the views of this holder, not the most recently inflated one
            val binding = AdapterResourceViewBinding.bind(holder.itemView)
            binding.textViewResourceName.text = result.substring(result.lastIndexOf("/") + 1)
            binding.textViewResource.setOnClickListener {
                // The test is a case-sensitive suffix with no dot, so "Report.PDF" takes the other
                // branch.
                if (toast.endsWith("pdf")) {
                    val intent = Intent(context, PDFViewActivity::class.java)
                    intent.putExtra("url", itemList[position].resourceUrl)
                    intent.putExtra("activity", context.javaClass.simpleName)
                    intent.putExtra("disable_Download", DISABLE_DOWNLOAD)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } else {
                    try {
                        // A null result means the name resolves outside the app folder, and the
                        // tap is ignored.
                        val resourceFile = resolveInAppDirectory(toast)
                            ?: return@setOnClickListener
                        val intent = Intent(Intent.ACTION_VIEW)
                        val apkURI: Uri =
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                val apkFile = resourceFile
                                val apkURI = FileProvider.getUriForFile(
                                    context, "com.k12.postman.provider",
                                    apkFile
                                )
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                apkURI
                            } else {
                                Uri.fromFile(
                                    resourceFile
                                )
                            }
                        var type = "*/*"
                        val mime = MimeTypeMap.getSingleton()
                        if (mime.hasExtension(
                                MimeTypeMap.getFileExtensionFromUrl(
                                    apkURI.toString()
                                )
                            )
                        ) type = mime.getMimeTypeFromExtension(
                            MimeTypeMap.getFileExtensionFromUrl(apkURI.toString())
                        )!!
                        intent.setDataAndType(apkURI, type)
                        // Querying first shows the dialog instead of failing to launch; the catch
                        // below still covers a launch that throws.
                        if (isIntentAvailable(intent)) {
                            Log.d(VolleyLog.TAG, "onClick: available inini")
                            context.startActivity(intent)
                        } else {
                            Log.d(VolleyLog.TAG, "onClick: not inini")
                            showDialogToInstallApp(toast)
                        }
                    } catch (e: ActivityNotFoundException) {
                        Log.e(VolleyLog.TAG, "onClick: ", e)
                        showDialogToInstallApp(toast)
                    }
                }
            }
        } else {
            Toast.makeText(context, "No resources for this online class", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Builds the path from the external storage root and APP_FOLDER and calls mkdirs on every
     * call. It returns the File whether or not mkdirs reported success.
     */
    fun getAppDirectory(): File {
        val mediaStorageDir = File(
            "${Environment.getExternalStorageDirectory()}"
                    + File.separator + APP_FOLDER
        )
        Log.d("TAG", "getAppDirectory: current path ${mediaStorageDir.absolutePath}")
        if (!mediaStorageDir.mkdirs()) {
            Log.e("TAG", "Directory not created")
        }
        return mediaStorageDir
    }

    /**
     * Canonical paths resolve ".." and links, so a name like "../x" lands outside the base and
     * gets null. The added separator stops a sibling such as "Parent Portal2" from passing the
     * prefix test.
     */
    private fun resolveInAppDirectory(name: String): File? {
        val base = getAppDirectory()
        val file = File("${base}${File.separator}" + name)
        val basePath = base.canonicalPath + File.separator
        return if (file.canonicalPath.startsWith(basePath)) file else null
    }

    private fun showDialogToInstallApp(toast: String) {
        var alertDialog = AlertDialog.Builder(
            context,
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) R.style.MyAlertDialogStyle else 0
        )
        alertDialog.setTitle("No App available")
            .setMessage("No app available to open .$toast file")
            .setPositiveButton("OK"
            ) { dialog, id -> dialog.cancel() }
        // Create the AlertDialog object and show it
        alertDialog.create()
        alertDialog.show()
    }

    /**
     * MATCH_DEFAULT_ONLY keeps only activities in CATEGORY_DEFAULT, which startActivity needs to
     * resolve an implicit intent.
     */
    private fun isIntentAvailable(intent: Intent): Boolean {
        val packageManager = context.packageManager
        val list = packageManager.queryIntentActivities(intent,
            PackageManager.MATCH_DEFAULT_ONLY)
        return list.size > 0
    }


}
