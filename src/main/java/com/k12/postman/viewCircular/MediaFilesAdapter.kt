/*
 * Lists message attachments by file name. Tapping a row's media text opens the file with the
 * context passed in: URLs ending in ".pdf" open in NewPdfActivity and all others in
 * ViewMediaActivity. Rows whose msgMediaFile is null or empty ignore taps.
 */
package com.k12.postman.viewCircular

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.databinding.AdapterMediaFilesBinding
import com.k12.postman.ebookofflinenewui.NewPdfActivity
import com.k12.postman.messaging.MsgMedium
import java.util.ArrayList

class MediaFilesAdapter(private var context: Context,
                        private var itemList: ArrayList<MsgMedium>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every onCreateViewHolder overwrites this, so it only points at the latest inflated row;
     * onBindViewHolder binds from holder.itemView instead.
     */
    private lateinit var binding:AdapterMediaFilesBinding

    inner class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding=AdapterMediaFilesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MediaViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val binding = AdapterMediaFilesBinding.bind(holder.itemView)
        binding.textViewMediaName.text=itemList.get(position).fileName
        binding.textViewMedia.setOnClickListener(object: View.OnClickListener{
            // The position is captured when the row is bound and read again at tap time from
            // itemList.
            override fun onClick(p0: View?) {
                if(!itemList.get(position).msgMediaFile.isNullOrEmpty()){
                    goToViewMedia(itemList.get(position).msgMediaFile)
                }
            }
        })
    }

    private fun goToViewMedia(url:String){

        // Only a lowercase ".pdf" suffix counts, so "a.PDF" goes to ViewMediaActivity.
        if(url.endsWith(".pdf")){
            val msgMediaIntent= Intent(context, NewPdfActivity::class.java)
            msgMediaIntent.putExtra("url", url)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity.
            msgMediaIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(msgMediaIntent)
        }else{
            val msgMediaIntent= Intent(context, ViewMediaActivity::class.java)
            msgMediaIntent.putExtra("mediaUrl", url)
            context.startActivity(msgMediaIntent)

        }
    }
}
