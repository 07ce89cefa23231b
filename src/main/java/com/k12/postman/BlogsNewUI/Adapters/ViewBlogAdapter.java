/*
 * Shows the user's blog posts as cards in a RecyclerView and lets the user edit, preview, delete
 * or inspect ratings for each one. onBindViewHolder fills a ViewHolder from the ViewBlog at that
 * position and switches label and button visibility on the post's draft, review, publish and
 * delete flags, which arrive as text. Click listeners capture the bound position and item. Edit
 * and preview start other activities, and delete goes through a confirmation dialog to deleteBlog.
 * deleteBlog sends an authorised DELETE request and, on success, removes the row from the same
 * list that getItemCount and binding read. filterList swaps that backing list.
 */
package com.k12.postman.BlogsNewUI.Adapters;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.k12.postman.BlogsNewUI.Models.RemarkRating;
import com.k12.postman.BlogsNewUI.Models.ViewBlog;
import com.k12.postman.BlogsNewUI.PreviewActivity;
import com.k12.postman.BlogsNewUI.WriteBlogActivity;
import com.k12.postman.R;
import com.k12.postman.utils.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewBlogAdapter extends RecyclerView.Adapter<ViewBlogAdapter.ViewHolder> {
    Context context;
    /**
     * Backing list read by binding, counting and deletion; filterList replaces the reference and a
     * successful delete removes from it in place.
     */
    private List<ViewBlog> viewBlogList;
    static final String TAG = "viewBlogAdapter";
    /**
     * Created anew by each deleteBlog call rather than once for the adapter.
     */
    private RequestQueue requestQueue;
    /**
     * Set from the first review entry of the touched item each time the ratings dialog opens, then
     * handed to the nested list's adapter.
     */
    private List<RemarkRating> remarkRatingList;

    /**
     * Overwritten with the id of whichever item was bound last; nothing shown here reads it back.
     */
    String blogId = "";

    /**
     * Bearer token attached to the delete request's Authorization header.
     */
    String token = "";

    public ViewBlogAdapter(Context context, ArrayList<ViewBlog> viewBlogList,String token){
        this.context = context;
        this.viewBlogList = viewBlogList;
        this.token = token;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Static, process-wide switch that lets vector drawables load from resources on older
        // platforms; it is set before inflating so the card's icons can load.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_viewblog_viewlist, parent, false);
        ViewHolder viewBlogViewHolder = new ViewHolder(view);
        return viewBlogViewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ViewBlog viewBlog = viewBlogList.get(position);
        holder.tv_title.setText(viewBlog.getTitle());
        // Creation timestamp shown as a date only; see RemoveTimeFromDate for the formats and the
        // fallback.
        holder.tv_date.setText(RemoveTimeFromDate(viewBlog.getCreated_at()));
        // No space separates number and word, so a count of 12 shows as "12views".
        holder.tv_views.setText(viewBlog.getViews() + "views");

        holder.VB_author.setText(Constant.toCapitalizeCase(viewBlog.getAuthorName()));
        holder.VB_time.setText(Constant.getTimeFromDate(viewBlog.getCreated_at()));

        // Glide is only asked to load when a thumbnail URL exists; otherwise the image view is
        // left as it was.
        String Thumbnail = viewBlog.getThumbnail();
        if(Thumbnail != null){
            Glide.with(context).load(Thumbnail).into(holder.thumbnail);
        }

        // Flags and the subtype arrive as text, so absence is the literal string "null" and
        // booleans are compared against "false"; any other text takes the second branch.
        if(viewBlog.getGenre_subtype().equals("null")){
            holder.tv_genre.setText("Genre : " + viewBlog.getGenre());
        }else {
            holder.tv_genre.setText("Genre : " + viewBlog.getGenre() + "( " + viewBlog.getGenre_subtype() + ") ");
        }

        // An undrafted post is labelled as awaiting review.
        if(viewBlog.getIs_drafted().equals("false")){
            holder.tv_drafted.setText("Status: Yet to be reviewed");
        }else{
            holder.tv_drafted.setText("Status: Drafted");
        }

        // A reviewed post shows its average rating from the first review entry and hides genre,
        // status, edit and delete; an unreviewed post hides the rating row instead.
        if(viewBlog.getIs_reviewed().equals("false")){
            holder.tv_reviewed.setVisibility(View.GONE);
            holder.tv_space.setVisibility(View.GONE);
            holder.ll_ratingbar.setVisibility(View.GONE);
            holder.tv_genre.setVisibility(View.VISIBLE);
            holder.tv_drafted.setVisibility(View.VISIBLE);
        }else{
            holder.ll_review.setVisibility(View.VISIBLE);
            holder.tv_reviewed.setVisibility(View.VISIBLE);
            holder.tv_space.setVisibility(View.VISIBLE);
            holder.tv_reviewed.setText("Reviewed");
            holder.ll_ratingbar.setVisibility(View.VISIBLE);
            // The rating passes through its string form before parsing, so an average of 3.5
            // becomes 3.5f for the bar and "3.5" for the text beside it.
            holder.ratingBar.setRating(Float.parseFloat(String.valueOf(viewBlog.getBlog_fkArrayList().get(0).getAvgRating())));
            holder.tv_rating.setText(String.valueOf(viewBlog.getBlog_fkArrayList().get(0).getAvgRating()));
            holder.blog_edit.setVisibility(View.INVISIBLE);
            holder.blog_delete.setVisibility(View.INVISIBLE);
            holder.tv_genre.setVisibility(View.INVISIBLE);
            holder.tv_drafted.setVisibility(View.GONE);
        }

        // Publishing also reveals the review row, so a published post shows that row even when it
        // has not been reviewed.
        if(viewBlog.getIs_published().equals("false")){
            holder.tv_published.setVisibility(View.GONE);
        }else{
            holder.ll_review.setVisibility(View.VISIBLE);
            holder.tv_published.setVisibility(View.VISIBLE);
            holder.tv_published.setText("Published");
        }

        // Runs after the review block, so its choice for edit and delete wins: a reviewed,
        // undeleted post ends with both VISIBLE again, and a deleted post has them GONE.
        if(viewBlog.getIs_deleted().equals("false")){
            holder.blog_edit.setVisibility(View.VISIBLE);
            holder.blog_delete.setVisibility(View.VISIBLE);
            holder.like_button.setVisibility(View.VISIBLE);
            holder.tv_likes.setVisibility(View.VISIBLE);
        }else {
            holder.blog_edit.setVisibility(View.GONE);
            holder.blog_delete.setVisibility(View.GONE);
            holder.like_button.setVisibility(View.GONE);
            holder.tv_likes.setVisibility(View.GONE);
        }

        blogId =viewBlog.getId();
        holder.tv_likes.setText(viewBlog.getLikes()+" Like");

            // The like icon is set and disabled on every card, so the like count is display-only
            // here.
            holder.like_button.setImageResource(R.drawable.ic_like);
            holder.like_button.setEnabled(false);

        holder.blog_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time; after a deletion the rows that follow
                // are rebound, so this position stays in step (see deleteBlog).
                ViewBlog viewBlog = viewBlogList.get(position);
                Intent intEdit = new Intent(context, WriteBlogActivity.class);
                // putExtra with a whole object compiles only if ViewBlog is Serializable or
                // Parcelable.
                intEdit.putExtra("Blog",viewBlog);
                context.startActivity(intEdit);
            }
        });

        holder.blog_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ViewBlog viewBlog = viewBlogList.get(position);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                // Inflated with no parent because the dialog supplies its own window.
                final View DeleteBlog_View = LayoutInflater.from(context).inflate(R.layout.delete_blog_customdialog,null);

                dialogBuilder.setView(DeleteBlog_View);
                AlertDialog dialogBox = dialogBuilder.create();

                //cancel the deleteConfirmation
                Button cancel_DialogBox  = DeleteBlog_View.findViewById(R.id.cancel_blogDelete);
                Button delete_blog = DeleteBlog_View.findViewById(R.id.delete_blog);
                cancel_DialogBox.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View view) {
                        dialogBox.dismiss();
                    }
                });

                delete_blog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The confirmation dialog closes at once; the progress dialog inside
                        // deleteBlog covers the wait for the server.
                        deleteBlog(viewBlog,position);

                        dialogBox.dismiss();

                    }
                });

                dialogBox.show();
            }
        });

        holder.viewBlogId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                // Passes the fields the preview screen shows, plus the caller's name under the
                // "Activity" key.
                Intent preview = new Intent(context, PreviewActivity.class);
                preview.putExtra("BlogTitle",viewBlog.getTitle());
                preview.putExtra("Author",Constant.toCapitalizeCase(viewBlog.getAuthorName()));
                preview.putExtra("Content",viewBlog.getContent());
                preview.putExtra("Thumbnail",viewBlog.getThumbnail());
                preview.putExtra("Activity","ViewBlogActivity");
                context.startActivity(preview);
            }
        });


        // Touching the bar opens a read-only breakdown of the review instead of changing the
        // rating.
        holder.ratingBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true for every event consumes it, so the bar never changes value; the
                // dialog opens once per gesture, when the finger lifts.
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) return true;
                try {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                    final View viewPreviewRatings_View = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_preview_ratings,null,false);

                    dialogBuilder.setView(viewPreviewRatings_View);

                    // Per-criterion remarks from the first review entry feed a nested list inside
                    // the dialog.
                    remarkRatingList = viewBlog.getBlog_fkArrayList().get(0).getRemarkRatingArrayList();

                    RecyclerView rv_ratingBars = viewPreviewRatings_View.findViewById(R.id.rv_ratingBars);
                    rv_ratingBars.setLayoutManager(new LinearLayoutManager(context));
                    rv_ratingBars.setAdapter(new RatingBarsAdapter(context,remarkRatingList));

                    TextView overall_remark = viewPreviewRatings_View.findViewById(R.id.tv_overallRemark);
                    overall_remark.setText(viewBlog.getBlog_fkArrayList().get(0).getOverall_remark());

                    RatingBar overall_rating = viewPreviewRatings_View.findViewById(R.id.overallRating);
                    overall_rating.setRating(Float.parseFloat(String.valueOf(viewBlog.getBlog_fkArrayList().get(0).getAvgRating())));

                    AlertDialog dialogBox = dialogBuilder.create();

                    TextView cancel_RatingView = viewPreviewRatings_View.findViewById(R.id.cancel_RatingView);
                    cancel_RatingView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogBox.dismiss();
                        }
                    });

                    dialogBox.show();
                }catch (Exception e){
                    Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
                }
                return true;
            }
        });
    }

    //API call to delete blog
    private void deleteBlog(ViewBlog viewBlog, int position){
        // Not cancellable, so the user waits until the response or error listener dismisses it.
        final ProgressDialog progress = new ProgressDialog(context, R.style.MyDialogStyle);
        progress.setTitle("Deleting Blog");
        progress.setCancelable(false);
        progress.show();

        requestQueue = Volley.newRequestQueue(context);
        // The blog id goes in the query string; the DELETE request carries no body.
        final String url = "https://erp.school.example/qbox/academic/blog/create_blog/?id="+ viewBlog.getId();

        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.DELETE, url,null,

                new Response.Listener<JSONObject>() {
                    @SuppressLint("ShowToast")
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Only an exact match on the status text, trailing space included,
                            // removes the row; any other status just closes the progress dialog
                            // and leaves the list unchanged.
                            if(response.getString("status").equals("Blog Deleted Successfully ")){
                                viewBlogList.remove(position);
                                notifyItemRemoved(position);
                                // Rebinds rows from the removed index onward so their listeners
                                // capture fresh positions; removing index 1 from five items leaves
                                // four, and the item formerly at 2 now binds as 1.
                                notifyItemRangeChanged(position,viewBlogList.size());
                                progress.dismiss();
                            } else {
                                progress.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progress.dismiss();
                            Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
                        }
                    }

                }, new Response.ErrorListener() {
            @SuppressLint("ShowToast")
            @Override
            public void onErrorResponse(VolleyError error) {
                error.getStackTrace();
                progress.dismiss();
                Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley calls this when sending the request; the header carries the token given
                // to the constructor.
                Map<String, String> headers = new HashMap<>();
                Log.d(TAG, "token: attached");
                headers.put("Authorization", "Bearer " + token);
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        Log.d(TAG, "deleteBlog:  setting adapter");
        // Sets a 30 second timeout per attempt, with Volley's default retry count and backoff
        // multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequest);
    }

    @Override
    public int getItemCount() {
        return viewBlogList.size();
    }

    /**
     * Replaces the list reference rather than copying it, so later deletes remove from the
     * filtered list; every row is redrawn.
     */
    public void filterList(ArrayList<ViewBlog> filteredList){
        viewBlogList = filteredList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the card's child views once per inflated card, so rebinding a recycled card needs
     * no further findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_date, tv_views,tv_genre,tv_drafted,tv_published,VB_author,VB_time;
        private TextView tv_reviewed, cancel_RatingView, tv_rating,tv_space;
        private Button btn_viewPreview;
        private TextView readBlog;
        private ImageView like_button;
        private TextView tv_likes;
        ImageView blog_edit,blog_delete;
        ImageView thumbnail;
        private LinearLayout ll_ratingbar,ll_review;
        private RatingBar ratingBar;
        CardView viewBlogId;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_views = itemView.findViewById(R.id.tv_views);
            tv_genre = itemView.findViewById(R.id.tv_genre);
            tv_drafted = itemView.findViewById(R.id.tv_drafted);
            tv_reviewed = itemView.findViewById(R.id.tv_reviewed);
            tv_published = itemView.findViewById(R.id.tv_published);
            tv_space = itemView.findViewById(R.id.tv_space);
            blog_edit = itemView.findViewById(R.id.blog_edit);
            blog_delete = itemView.findViewById(R.id.blog_delete);
            like_button = itemView.findViewById(R.id.like_button);
            tv_likes = itemView.findViewById(R.id.tv_likes);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            ll_ratingbar = itemView.findViewById(R.id.ll_ratingbar);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            VB_author = itemView.findViewById(R.id.VB_author);
            VB_time = itemView.findViewById(R.id.VB_time);
            tv_rating = itemView.findViewById(R.id.tv_rating);
            ll_review = itemView.findViewById(R.id.ll_review);
            viewBlogId = itemView.findViewById(R.id.viewBlogId);
        }
    }

    //split date from timestamp
    private String RemoveTimeFromDate(String created_at) {
        // Expects a timestamp with a 'T' separator and milliseconds but no zone, read in the
        // device's default time zone.
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date dates = null;
        try {
            dates = sdf.parse(created_at);
        } catch (ParseException e) {
            e.printStackTrace();
            // Text that does not match the pattern is shown exactly as received.
            return created_at;
        }

        // If parsing failed, the original text has already been returned above.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf1 =new SimpleDateFormat("dd.MM.yyyy");
        // Reformats as day.month.year with dots and drops the time part.
        return sdf1.format(dates);
    }

}
