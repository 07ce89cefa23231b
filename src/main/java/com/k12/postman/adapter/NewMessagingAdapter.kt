/*
 * Shows a list of messages, each card with a title, a body and, when the message has media, a
 * nested list of its files. The host fills the list through updateData and empties it with
 * clearMessages. File downloads go through PRDownloader into a folder under external storage and
 * are mirrored in notifications. initializePRdownloader must run before any download starts. The
 * notification methods then reuse and replace the shared manager, builder and id fields, so a
 * progress notification is posted when a download starts and swapped for a tap-to-open
 * notification when it completes.
 */
package com.k12.postman.adapter

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.VolleyLog.TAG
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.k12.postman.R
import com.k12.postman.messaging.Message

import java.io.File

class NewMessagingAdapter(private val MessagingContext: Context) : RecyclerView.Adapter<NewMessagingAdapter.ViewHolder>() {

    /**
     * Holds whatever list was last passed to updateData, by reference rather than as a copy.
     */
    private var messages: ArrayList<Message> = ArrayList()

    // Notification builder
    private var mNotifyManager: NotificationManager? = null
    /**
     * Replaced on every notification, so it only describes the most recent progress or finished
     * notification.
     */
    private var mBuilder: NotificationCompat.Builder? = null
    /**
     * Id of the most recently posted notification, taken from the low 32 bits of the current time
     * in milliseconds.
     */
    private var notificationId: Int = 0


    /**
     * Inner class so its init block can reach the adapter's context.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal val titleTextView: TextView = view.findViewById(R.id.textViewTitleMessaging)
        internal val bodyTextView: TextView = view.findViewById(R.id.textViewBodyMessaging)
        var dividerView: View = view.findViewById(R.id.separator_view)
        var recyclerViewMessaging: RecyclerView = view.findViewById(R.id.messaging_files_recycler_view)

        init {
            // Each holder needs its own layout manager because one LinearLayoutManager cannot be
            // attached to two RecyclerViews.
            recyclerViewMessaging.layoutManager = LinearLayoutManager(MessagingContext)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.card_view_messaging, viewGroup, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = messages[position]

        holder.titleTextView.text = item.title
        holder.bodyTextView.text = item.message


        // An empty Kotlin or Java list prints as "[]", so this branch handles messages with no
        // media.
        if (item.msgMedia.toString() == "[]") {
            holder.dividerView.visibility = View.GONE
            // Clearing the adapter keeps a recycled holder from still showing the file list of the
            // message it was bound to before.
            holder.recyclerViewMessaging.adapter = null
        } else {
            holder.dividerView.visibility = View.VISIBLE
            val itemLine = item.msgMedia

            // Attach the adapter listing the message's files
            val messagingDownloadAdapter =
                MessagingDownloadAdapter(MessagingContext, itemLine)
            holder.recyclerViewMessaging.adapter = messagingDownloadAdapter

        }
    }

    override fun getItemCount() = messages.size

    fun updateData(itemList: ArrayList<Message>) {
        // The caller's list becomes the adapter's list, so any later change to it, including
        // clearMessages, changes both.
        messages = itemList
        notifyDataSetChanged()
    }

    fun clearMessages() {
        if (messages.size != 0) {
            messages.clear()
        }
        // Runs even when the list was already empty, so the view is always refreshed.
        notifyDataSetChanged()
    }

    /**
     * Call this before any download, because PRDownloader must be initialized before use and the
     * download error callback calls mNotifyManager without a null check.
     */
    fun initializePRdownloader() {
        mNotifyManager =
            MessagingContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mBuilder = NotificationCompat.Builder(MessagingContext)
        val config = PRDownloaderConfig.newBuilder()
            .setDatabaseEnabled(true)
            .build()
        PRDownloader.initialize(MessagingContext, config)
    }

    private fun showFinishedNotification(dest_file_path: String) {
        Log.d(TAG, "showFinishedNotification: aaa")
        // The Long-to-Int conversion keeps only the low 32 bits, so the id can be negative, but it
        // differs from one call to the next.
        notificationId = System.currentTimeMillis().toInt()
        val NOTIFICATION_CHANNEL_ID = "001_ID"

        // Set file path
        val file = File(getAppDirectory().toString() + File.separator + dest_file_path)
        Log.d(TAG, "showFinishedNotification: filename" + file.absolutePath)

        // Get file extension
        val extension = getFileExtension(file)

        // Setup the notification object and set the basic parameters
        mBuilder = NotificationCompat.Builder(MessagingContext, NOTIFICATION_CHANNEL_ID)
        mBuilder!!.setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle("Download Finished")
            .setContentText("Tap to view the file")
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)

        // Get the notification manager
        mNotifyManager =
            MessagingContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The user-visible name of the channel.
        val NOTIFICATION_CHANNEL_NAME = "channel_name"

        // Create a notification and set the notification channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            // Re-creating a channel that already exists does not change its importance or sound,
            // so whichever of this method or showProgress first creates "001_ID" fixes those
            // settings.
            val mChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance
            )
            mChannel.description = "no sound"
            mChannel.setSound(null, null)
            mChannel.enableLights(false)
            mChannel.enableVibration(false)
            mBuilder!!.setChannelId(NOTIFICATION_CHANNEL_ID)
            mNotifyManager!!.createNotificationChannel(mChannel)
        }

        // Get the pendingIntent to show the doc
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // Lets the viewer app read the content URI without storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The authority string must match a FileProvider declared by the app.
        // getMimeTypeFromExtension returns null for an unknown extension, which leaves the intent
        // with no type.
        intent.setDataAndTypeAndNormalize(
            FileProvider.getUriForFile(
                MessagingContext,
                "com.k12.postman.provider",
                file
            ), MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        )
        // With request code 0 and FLAG_CANCEL_CURRENT, any earlier matching PendingIntent is
        // cancelled and replaced by one for this file.
        val pendingIntent = PendingIntent.getActivity(
            MessagingContext, 0, intent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )

        // Assign pending intent to the builder
        mBuilder!!.setContentIntent(pendingIntent)

        // Finally build the notification
        // Issue the notification
        mNotifyManager!!.notify(notificationId, mBuilder!!.build())
    }

    private fun showProgress() {

        // Set a new notification id
        notificationId = System.currentTimeMillis().toInt()
        // Empty notification to not show tap on any notification feature
        val notificationIntent = Intent()
        // The intent has no action or target, so tapping the progress notification opens nothing.
        val pendingIntent =
            PendingIntent.getActivity(MessagingContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        // Notification channel id
        val NOTIFICATION_CHANNEL_ID = "001_ID"
        mBuilder = NotificationCompat.Builder(MessagingContext, NOTIFICATION_CHANNEL_ID)

        //Notification properties
        mBuilder!!.setSmallIcon(android.R.drawable.stat_sys_download)

        // Set Color for the Notification for New UI
        mBuilder!!.setColor(ContextCompat.getColor(MessagingContext, R.color.colorPrimary))

        // Show a message in notification
        mBuilder!!.setContentTitle("Downloading").setOngoing(true).setContentText("Download in progress")
            .setContentIntent(pendingIntent)

        // Ensures this is shown immediately.
        mBuilder!!.setPriority(NotificationCompat.PRIORITY_HIGH)

        //Making notification ongoing
        val notification = mBuilder!!.build()
        notification.flags = mBuilder!!.build().flags or Notification.FLAG_ONGOING_EVENT
        mBuilder!!.setWhen(System.currentTimeMillis())
        mNotifyManager =
            MessagingContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channel name
        val NOTIFICATION_CHANNEL_NAME = "channel_name"

        // Create a notification and set the notification channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH

            // Create Channel instance
            val mChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                NOTIFICATION_CHANNEL_NAME, importance
            )
            mBuilder!!.setChannelId(NOTIFICATION_CHANNEL_ID)
            mNotifyManager!!.createNotificationChannel(mChannel)
        }

        //Assign the progress in the notification
        mBuilder!!.setProgress(100, 0, true)
        mNotifyManager!!.notify(notificationId, mBuilder!!.build())
    }

    private fun getFileExtension(file: File): String {
        val name = file.name
        // Without a dot the whole name is returned
        return name.substring(name.lastIndexOf(".") + 1)
    }

    /**
     * The file is saved as msgMediaItem inside the app directory. That same name later locates the
     * file for the finished notification.
     */
    private fun downloadFile(url: String, msgMediaItem: String) {

        Log.d(TAG, "downloadFile:messaging url $url")

        val downloadId = PRDownloader.download(url, getAppDirectory().path, msgMediaItem)
            .build()
            .setOnStartOrResumeListener {
                Log.d(TAG, "onStartOrResume: xxx started")
                // Runs on every resume as well as the first start, posting a new progress
                // notification under a new id each time.
                showProgress()
                Toast.makeText(MessagingContext, "$msgMediaItem is downloading..", Toast.LENGTH_SHORT)
                    .show()
            }
            .setOnPauseListener {
                Toast.makeText(
                    MessagingContext,
                    "$msgMediaItem downloading is paused",
                    Toast.LENGTH_SHORT
                ).show()
            }
            .setOnCancelListener {
                Toast.makeText(
                    MessagingContext,
                    "$msgMediaItem downloading cancelled",
                    Toast.LENGTH_SHORT
                ).show()
            }
            .setOnProgressListener {
                Log.d(TAG, "onProgress: xxx LOGIN_PROGRESS")

            }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    // Removes the progress notification, along with every other notification this
                    // app has posted, before the finished notification is shown.
                    mNotifyManager!!.cancelAll()
                    showFinishedNotification(msgMediaItem)
                    Toast.makeText(
                        MessagingContext,
                        "$msgMediaItem downloaded successfully",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onError(error: com.downloader.Error) {
                    // The error case only cancels the notifications and shows a toast, so the
                    // partial download is left for PRDownloader to handle.
                    mNotifyManager!!.cancelAll()
                    Log.e(TAG, "onError: error $error")
                    Log.d(TAG, "onError: error connection " + error.isConnectionError)
                    Log.d(TAG, "onError: error server " + error.isServerError)
                    Toast.makeText(
                        MessagingContext,
                        "An error occured during file download, Please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    /**
     * Returns true only when the permission is already granted. When it is denied, the permission
     * request is started and false is returned right away, because the user's answer arrives later
     * through the Activity.
     */
    private fun checkWriteCondition(): Boolean {

        // Read write permission for external file storage
        val permissionCheck =
            ActivityCompat.checkSelfPermission(
                MessagingContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

        Log.d(TAG, "checkWriteCondition: $permissionCheck")

        when (permissionCheck) {
            PackageManager.PERMISSION_DENIED -> {
                Log.d(TAG, "checkWriteCondition: In else")
                // Request Storage permission
                ActivityCompat.requestPermissions(
                    MessagingContext as Activity, arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 200
                )
                return false
            }
            PackageManager.PERMISSION_GRANTED -> {
                Log.d(TAG, "checkWriteCondition: Permission present")
                return true
            }
            else -> return false
        }
    }

    private fun getAppDirectory(): File {

        val path =
            Environment.getExternalStorageDirectory().toString() + File.separator + APP_FOLDER
        val appFolder = File(path)
        Log.d(TAG, "getAppDirectory: current path " + appFolder.absolutePath)
        // mkdirs also returns false when the folder already exists, so this error is logged on
        // every call after the first. The File is returned either way.
        if (!appFolder.mkdirs()) {
            Log.e(TAG, "Directory not created")
        }

        return appFolder
    }


    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "001_ID"
        private const val NOTIFICATION_CHANNEL_NAME = "channel_name"
        /**
         * Folder name created directly under the root of external storage.
         */
        private const val APP_FOLDER = "Parent Portal"
    }
}
