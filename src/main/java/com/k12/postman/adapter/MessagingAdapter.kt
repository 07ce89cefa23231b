/*
 * Binds a list of messages into cards that show a title, a body and, when the message has media, a
 * nested list of attachments handed to MessagingDownloadAdapter. Alongside this, the adapter
 * downloads files with PRDownloader into a folder on external storage and reports each stage with
 * toasts and notifications. When a download starts, an indeterminate progress notification is
 * posted. When it completes, the app's notifications are cleared and a new one opens the saved
 * file through a FileProvider URI. The builder, manager and current id fields are shared by these
 * steps, and initializePRdownloader must run before any download.
 */
package com.k12.postman.adapter

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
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
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.OnProgressListener
import com.downloader.OnStartOrResumeListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.k12.postman.R
import com.k12.postman.messaging.Message
import com.k12.postman.messaging.MsgMedium

import java.io.File

class MessagingAdapter(private val MessagingContext: Context, private val messages: List<Message>) : RecyclerView.Adapter<MessagingAdapter.ViewHolder>() {

    /**
     * Replaced by a fresh channel-bound builder in showProgress and showFinishedNotification, so
     * only the latest notification's settings live here.
     */
    private var mBuilder: NotificationCompat.Builder? = null
    /**
     * Set from the clock on each post, so every progress or finished notification gets a new id
     * instead of replacing an earlier one.
     */
    private var notificationId = 0
    /**
     * Must be non-null before a download finishes or fails, because both callbacks dereference it
     * with !!.
     */
    private var mNotifyManager: NotificationManager? = null

    companion object{
        /**
         * Both notification methods use this one channel id, so the progress and finished
         * notifications share the same channel settings.
         */
        private const val NOTIFICATION_CHANNEL_ID = "001_ID"
        private const val NOTIFICATION_CHANNEL_NAME = "channel_name"
        /**
         * Folder name appended to the external storage root by appDirectory; downloads are saved
         * there and the finished notification looks for files there.
         */
        private const val APP_FOLDER = "Parent Portal"
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val titleTextView: TextView = itemView.findViewById(R.id.textViewTitleMessaging)
        internal val bodyTextView: TextView = itemView.findViewById(R.id.textViewBodyMessaging)
        var recyclerViewMessaging: RecyclerView = itemView.findViewById(R.id.messaging_files_recycler_view)
        var dividerView: View = itemView.findViewById(R.id.separator_view)

        init {
            // Each holder gets its own LinearLayoutManager, because a layout manager can be
            // attached to only one RecyclerView.
            val manager = LinearLayoutManager(MessagingContext)
            recyclerViewMessaging.layoutManager = manager
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.card_view_messaging, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message: Message = messages[position]
        holder.titleTextView.text = message.title
        holder.bodyTextView.text = message.message
        // An empty ArrayList prints as "[]", so this branch handles a message with no media.
        if (message.msgMedia.toString() == "[]"){
            holder.dividerView.visibility = View.GONE
            // Clearing the adapter matters because holders are recycled, and the previous
            // message's attachments would otherwise stay visible.
            holder.recyclerViewMessaging.adapter = null
        }
        else{
            holder.dividerView.visibility = View.VISIBLE
            val media: ArrayList<MsgMedium> = message.msgMedia
            // A new nested adapter is built on every bind, so the attachment list always matches
            // the message at this position.
            val adapter = MessagingDownloadAdapter(MessagingContext,media)
            holder.recyclerViewMessaging.adapter = adapter
            }

    }
    /**
     * Must run before downloadFile, since PRDownloader needs initialize before download(). It also
     * sets mNotifyManager, which the completion and error callbacks rely on.
     */
    fun initializePRdownloader(){
        mNotifyManager =
            MessagingContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mBuilder = NotificationCompat.Builder(MessagingContext)
        val config = PRDownloaderConfig.newBuilder()
            .setDatabaseEnabled(true)
            .build()
        PRDownloader.initialize(MessagingContext, config)
    }

    private fun showFinishedNotification(fileName: String) {
        Log.d(TAG, "showFinishedNotification: aaa")
        // toInt keeps only the low 32 bits of the millisecond time, so the id may be negative. It
        // still differs between posts made at different milliseconds.
        notificationId = System.currentTimeMillis().toInt()
        // Rebuilds the path that downloadFile saved to, so fileName must be the same name that was
        // passed there.
        val filename = File("$appDirectory${File.separator}$fileName")
        Log.d(TAG, "showFinishedNotification: filename${filename.absolutePath}")
        val fileExtenstion = getFileExtension(filename)
        mBuilder = NotificationCompat.Builder(MessagingContext, NOTIFICATION_CHANNEL_ID)

        mBuilder!!.setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle("Download Finished")
                .setContentText("Tap to view the file")
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)

        mNotifyManager =
                MessagingContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Android O and above require a notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance)
            notificationChannel.description = "no sound"
            notificationChannel.setSound(null, null)
            notificationChannel.enableLights(false)
            notificationChannel.enableVibration(false)
            mBuilder!!.setChannelId(NOTIFICATION_CHANNEL_ID)
            mNotifyManager!!.createNotificationChannel(notificationChannel)
        }
        val intent = Intent(Intent.ACTION_VIEW)
        // Lets the app that handles the view intent read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // The authority must match a provider declared in the manifest. getUriForFile throws
        // IllegalArgumentException if the file lies outside that provider's configured paths.
        intent.setDataAndTypeAndNormalize(FileProvider.getUriForFile(MessagingContext,
                "com.k12.postman.provider",
                filename), MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtenstion))


        val contentIntent = PendingIntent.getActivity(MessagingContext, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK)

        mBuilder!!.setContentIntent(contentIntent)



        mNotifyManager!!.notify(notificationId
                ?: 0, mBuilder!!.build())
    }

    private fun showProgress() {
        notificationId = System.currentTimeMillis().toInt()

        // add to notification bar
        val intent = Intent()
        // The target Intent has no action or component, so tapping the progress notification only
        // triggers this empty intent.
        val pendingIntent = PendingIntent.getActivity(MessagingContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        // Build the notification, and set the progress indicator to indeterminate:
        mBuilder = NotificationCompat.Builder(MessagingContext, NOTIFICATION_CHANNEL_ID)
        mBuilder!!.setSmallIcon(android.R.drawable.stat_sys_download)
        mBuilder!!.setColor(ContextCompat.getColor(MessagingContext, R.color.colorPrimary))
        // Ongoing and high priority keep the progress entry pinned while the download runs.
        mBuilder!!.setContentTitle("Downloading").setOngoing(true).setContentText("Download in progress").setContentIntent(pendingIntent).priority = Notification.PRIORITY_HIGH

        val notification = mBuilder!!.build()
        notification.flags = mBuilder!!.build().flags or Notification.FLAG_ONGOING_EVENT

        mBuilder!!.setWhen(System.currentTimeMillis())

        mNotifyManager =
                MessagingContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance)
            mBuilder!!.setChannelId(NOTIFICATION_CHANNEL_ID)
            mNotifyManager!!.createNotificationChannel(notificationChannel)
        }
        // Max 100, progress 0 and indeterminate true show a moving bar with no percentage, because
        // no progress values are passed in later.
        mBuilder!!.setProgress(
                100, 0, true)
        // Issues the notification
        mNotifyManager!!.notify(notificationId ?: 0, mBuilder!!.build())
    }

    private val appDirectory: File
        get() {
            // Builds the root of shared external storage plus the folder name, for example the
            // storage root followed by "/Parent Portal".
            val path = Environment.getExternalStorageDirectory().toString() + File.separator + APP_FOLDER

            val file = File(path)
            Log.d(TAG, "getAppDirectory: current path ${file.absolutePath}")
            // mkdirs returns false both when creation fails and when the folder already exists.
            // The File is returned either way.
            if (!file.mkdirs()) {
                Log.e(TAG, "Directory not created")
            }
            return file
        }

    private fun getFileExtension(filename: File): String {
        val name = filename.name
        // For "report.pdf", lastIndexOf gives 6, plus 1 is 7, and the result is "pdf". With no
        // dot, -1 + 1 = 0 and the whole name is returned.
        val mLastIndexof = name.lastIndexOf(".") + 1
        return name.substring(mLastIndexof)
    }

    private fun downloadFile(url: String, fileName: String) {
        Log.d(TAG, "downloadFile:messaging url $url")
        // The file is saved under appDirectory with the given name; each call to appDirectory also
        // tries mkdirs first.
        PRDownloader.download(url, appDirectory.path, fileName)
                .build()
                .setOnStartOrResumeListener(OnStartOrResumeListener {
                    Log.d(TAG, "onStartOrResume: xxx started")
                    // Posts the progress notification and sets mNotifyManager. This happens on
                    // resume as well as on the first start.
                    showProgress()
                    Toast.makeText(MessagingContext, "$fileName is downloading..", Toast.LENGTH_SHORT).show()
                })
                .setOnPauseListener {
                    Toast.makeText(MessagingContext, "$fileName downloading is paused", Toast.LENGTH_SHORT).show()
                }
                .setOnCancelListener { Toast.makeText(MessagingContext, "$fileName downloading cancelled", Toast.LENGTH_SHORT).show() }
                .setOnProgressListener(OnProgressListener {
                    Log.d(TAG, "onProgress: xxx LOGIN_PROGRESS")
                })
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        // cancelAll removes every notification this app has posted, including the
                        // progress entry whose id is not kept separately.
                        mNotifyManager!!.cancelAll()
                        showFinishedNotification(fileName)
                        Toast.makeText(MessagingContext, "$fileName downloaded successfully", Toast.LENGTH_SHORT).show()
                    }

                    override fun onError(error: Error) {
                        // Clears the progress notification. Unlike completion, no replacement
                        // notification is posted, so only the toast reports the failure.
                        mNotifyManager!!.cancelAll()
                        Log.e(TAG, "onError: error $error")
                        Log.d(TAG, "onError: error connection ${error.isConnectionError}")
                        Log.d(TAG, "onError: error server ${error.isServerError}")
                        Toast.makeText(MessagingContext, "An error occured during file download, Please try again", Toast.LENGTH_SHORT).show()
                    }
                })
    }

    private fun checkWriteCondition(): Boolean {
        // Returns PERMISSION_GRANTED (0) or -1 for a denied permission; -1 is matched by the first
        // branch below.
        val hasWriteToExternal = ActivityCompat.checkSelfPermission(MessagingContext, WRITE_EXTERNAL_STORAGE)
        Log.d(TAG, "checkWriteCondition: $hasWriteToExternal")
        when (hasWriteToExternal) {
            -1 -> {
                Log.d(TAG, "checkWriteCondition: In else")
                // The cast throws ClassCastException unless the adapter was created with an
                // Activity context. The result arrives in that activity's permission callback with
                // request code 200.
                ActivityCompat.requestPermissions((MessagingContext as Activity), arrayOf(WRITE_EXTERNAL_STORAGE), 200)
                // Returns false while the request is pending, so the caller has to retry after the
                // user answers.
                return false
            }
            PackageManager.PERMISSION_GRANTED -> {
                Log.d(TAG, "checkWriteCondition: Permission present")
                return true
            }
            else -> return false
        }
    }


    override fun getItemCount() = messages.size

}
