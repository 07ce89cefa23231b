/*
 * Binds each HomeworkSubmissionCorrectionDetail to a row with a button for the submitted file and
 * a button for the corrected result. onBindViewHolder labels the link button from the submission
 * type. On a tap it opens images in LoadImageActivity and sends audio, video and corrected-result
 * URLs to clicked_btn, which hands them to any app that handles ACTION_VIEW. The list is the one
 * the activity passes in, and getItemCount reads its size directly.
 */
package com.k12.postman;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.model.HomeworkCorrectionDetail;
import com.k12.postman.model.HomeworkSubmissionCorrectionDetail;
import com.k12.postman.model.HomeworkSubmissionDetail;

import java.util.ArrayList;

public class ViewMoreDetailsAdapter extends RecyclerView.Adapter<ViewMoreDetailsAdapter.ViewHolder> {


    static final String TAG = "viewMoreDetailsAdapter";
    Context context;
    private ArrayList<HomeworkSubmissionCorrectionDetail> homeworkSubmissionCorrectionDetails;


    public ViewMoreDetailsAdapter(Context context, ArrayList<HomeworkSubmissionCorrectionDetail> homeworkSubmissionCorrectionDetails) {

        this.context = context;
        this.homeworkSubmissionCorrectionDetails = homeworkSubmissionCorrectionDetails;
    }

    /**
     * Caches the four row views once per inflated row so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView result,subLink;
        private Button text_showResult;
        private Button text_showLink;
        public ViewHolder(View itemView) {
            super(itemView);

            text_showLink = itemView.findViewById(R.id.text_showLink);
            text_showResult = itemView.findViewById(R.id.text_showResult);

            subLink = itemView.findViewById(R.id.subLink);
            result = itemView.findViewById(R.id.result);
        }
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row's root its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_more_details_list, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {


        // Both parts come from the same list entry; only the correction part is tested for null
        // further down.
        HomeworkSubmissionDetail homeworkSubmissionDetail = homeworkSubmissionCorrectionDetails.get(position).getHomeworkSubmissionDetail();
        HomeworkCorrectionDetail homeworkCorrectionDetail  = homeworkSubmissionCorrectionDetails.get(position).getHomeworkCorrectionDetail();


         String sub_Type= homeworkSubmissionDetail.getSubmissionType();
        // The three type checks are independent. Only image, audio and video change the link views
        // here; any other type leaves them untouched.
        if (sub_Type.equals("image")){
            holder.subLink.setVisibility(View.VISIBLE);
            holder.text_showLink.setVisibility(View.VISIBLE);
            holder.text_showLink.setText("Show Image");
        }

        if (sub_Type.equals("audio")){
            holder.subLink.setVisibility(View.VISIBLE);
            holder.text_showLink.setVisibility(View.VISIBLE);
            holder.text_showLink.setText("Show Audio");

        }

        if (sub_Type.equals("video")){
            holder.subLink.setVisibility(View.VISIBLE);
            holder.text_showLink.setVisibility(View.VISIBLE);
            holder.text_showLink.setText("Show Video");
        }



        // A new listener replaces the previous one on every bind, so a recycled row opens the link
        // and type captured for its current position.
        holder.text_showLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String link = homeworkSubmissionDetail.getSubmission();

                if (sub_Type.equals("image")){
                    Intent i = new Intent(context,LoadImageActivity.class);
                    i.putExtra("imageUrl", link);
                    // The title is the text after the last slash, for example "a/b/page1.jpg"
                    // gives "page1.jpg"; with no slash, lastIndexOf gives -1 and the whole link is
                    // used.
                    i.putExtra("title", link.substring(link.lastIndexOf("/") + 1));
                    context.startActivity(i);
                }
                if(sub_Type.equals("audio")){
                    // Audio and video are not played in the app; the system picks a viewer for the
                    // URL.
                    clicked_btn(link);
                }

                if(sub_Type.equals("video")){
                    clicked_btn(link);
                }
            }
        });



        //Displaying Result
        String result1;
        // The result views and listener are reset first because a recycled holder may still carry
        // a previous row's visible button and click handler.
        holder.result.setVisibility(View.GONE);
        holder.text_showResult.setVisibility(View.GONE);
        holder.text_showResult.setOnClickListener(null);
        if (homeworkCorrectionDetail !=null) {
            if (homeworkCorrectionDetail.getCorrectedHomeworkSubmission()!=null){
                result1 = homeworkCorrectionDetail.getCorrectedHomeworkSubmission();
                // "--NA--" means there is no corrected file, so the button stays hidden even
                // though a listener is attached below.
                if (!result1.equals("--NA--")){
                    holder.result.setVisibility(View.VISIBLE);
                    holder.text_showResult.setVisibility(View.VISIBLE);
                    holder.text_showResult.setText("Show Result");
                }

                holder.text_showResult.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String result = homeworkCorrectionDetail.getCorrectedHomeworkSubmission();
                        clicked_btn(result);
                    }
                });

            }
        }

    }


    private void clicked_btn(String result){

        // ViewMoreDetailsActivity passes itself as the context, so startActivity needs no new-task
        // flag. Uri.parse keeps the string as given.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(result));
        context.startActivity(intent);
    }



    @Override
    public int getItemCount() {
        // One row per list entry, with no header or footer rows.
        return homeworkSubmissionCorrectionDetails.size();
    }


}
