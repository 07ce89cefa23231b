/*
 * Lists an online class's resource files by name and opens the one tapped. onBindViewHolder takes
 * the file name from the end of each resourceUrl. Names ending in pdf open in NewPdfActivity with
 * the remote URL. Any other file is looked up by the same name under the "Parent Portal" folder
 * from getAppDirectory and handed to an outside viewer chosen by MIME type. isIntentAvailable
 * checks for a viewer first, and showDialogToInstallApp reports when none exists.
 */
package com.k12.postman.onlineclassnewui.Adapters

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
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
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.VolleyLog
import com.k12.postman.R
import com.k12.postman.databinding.AdapterResourceFilesBinding
import com.k12.postman.ebookofflinenewui.NewPdfActivity
import com.k12.postman.model.OnlineClassResource

import java.io.File

class ResourceFilesAdapter(
    private var context: Context,
    private var itemList: ArrayList<OnlineClassResource>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the binding from the latest onCreateViewHolder call; onBindViewHolder re-binds from
     * each holder's own itemView instead of reading this field.
     */
    private lateinit var binding: AdapterResourceFilesBinding
    private val APP_FOLDER: String = "Parent Portal"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = AdapterResourceFilesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val view: CardView = binding.getRoot()
        return ResourceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows with an empty resourceUrl get no name or click listener, and a toast is shown each
        // time such a row is bound.
        if (itemList[position].resourceUrl.isNotEmpty()) {
            val binding = AdapterResourceFilesBinding.bind(holder.itemView)
            val url: String = itemList[position].resourceUrl
            // Keeps everything after the last slash, e.g. "a/b/notes.docx" gives "notes.docx"; a
            // URL with no slash is used whole.
            val fileName = url.substring(url.lastIndexOf("/") + 1)
            binding.textViewResourceName.text = fileName
            binding.textViewResource.setOnClickListener { view: View ->

                if (fileName.endsWith("pdf")) {
                    var intent: Intent = Intent(context, NewPdfActivity::class.java)
                    intent.putExtra("url", itemList[position].resourceUrl)
                    // Needed because context may not be an Activity, and starting an activity from
                    // outside one requires a new task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } else {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        var fileUri: Uri
                        // From Android N on, files handed to other apps need a content:// URI
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // The authority must match a FileProvider declared in the manifest; a
                            // file outside its configured paths makes this throw
                            // IllegalArgumentException, which is caught below.
                            fileUri = FileProvider.getUriForFile(
                                context,
                                "com.k12.postman.provider",
                                File(getAppDirectory().toString() + File.separator + fileName)
                            );
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            fileUri = Uri.fromFile(
                                File(getAppDirectory().toString() + File.separator + fileName)
                            );
                        }
                        var type = "*/*";
                        val mime = MimeTypeMap.getSingleton();
                        val ext = MimeTypeMap.getFileExtensionFromUrl(fileUri.toString());
                        if (mime.hasExtension(ext)) type = mime.getMimeTypeFromExtension(
                            MimeTypeMap.getFileExtensionFromUrl(
                                fileUri.toString()
                            )
                        )!!;
                        intent.setDataAndType(fileUri, type);
                        // Checking first means a missing viewer shows the dialog instead of
                        // reaching the ActivityNotFoundException path, though that path still
                        // catches one.
                        if (!isIntentAvailable(intent)) {
                            Log.d(VolleyLog.TAG, "onClick: not inini")
                            showDialogToInstallApp(fileName)
                            return@setOnClickListener
                        }
                        Log.d(VolleyLog.TAG, "onClick: available inini")
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Log.e(VolleyLog.TAG, "onClick: ", e)
                        showDialogToInstallApp(fileName)
                    } catch (e: IllegalArgumentException) {
                        Log.e(VolleyLog.TAG, "onClick: ", e)
                    }
                }
            }
        } else {
            Toast.makeText(context, "No resources for this online class", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the "Parent Portal" folder under external storage root and tries to create it. mkdirs
     * returns false both when the folder already exists and when creation fails, so the same path
     * is returned either way.
     */
    fun getAppDirectory(): File {
        val pathSdCard =
            Environment.getExternalStorageDirectory().toString() + File.separator + APP_FOLDER
        val currentPath = File(pathSdCard)
        Log.d("TAG", "getAppDirectory: current path " + currentPath.absolutePath)
        if (!currentPath.mkdirs()) {
            Log.e("TAG", "Directory not created")
        }
        return currentPath
    }

    /**
     * For a freshly inflated view that is not attached, rootView is the view itself.
     */
    inner class ResourceViewHolder(itemViewer: View) : RecyclerView.ViewHolder(itemViewer.rootView) {


    }

    /**
     * The parameter receives the full file name, which is placed after "." in the message.
     */
    private fun showDialogToInstallApp(
        fileType: String
    ) {
        // Above API 19 the custom dialog style is used; 0 makes the builder fall back to the
        // context's default alert theme.
        val theme: Int = if (android.os.Build.VERSION.SDK_INT > 19) {
            R.style.MyAlertDialogStyle
        } else {
            0
        }
        val alertDialogBuilder =
            AlertDialog.Builder(context, theme)
        alertDialogBuilder
            .setTitle("No App available")
            .setMessage("No app available to open ." + fileType + " file")
            .setPositiveButton(
                "OK",
                DialogInterface.OnClickListener { dialog, which -> dialog.cancel() })
        alertDialogBuilder.create()
        alertDialogBuilder.show()
    }

    /**
     * True when at least one activity can handle the intent as a default (MATCH_DEFAULT_ONLY)
     * match.
     */
    private fun isIntentAvailable(intent: Intent): Boolean {
        val packageManager = context.packageManager
        val list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return list.size > 0
    }

}
