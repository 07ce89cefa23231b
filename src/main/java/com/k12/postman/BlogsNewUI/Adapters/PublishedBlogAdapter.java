/*
 * Binds each published blog to a card showing its thumbnail, title, author, school details, date,
 * time, genre and like count, and lets the user like or unlike it or open it in PreviewActivity.
 * Each bind reads the saved token and user id from default preferences into fields, and the like
 * request later sends that token as its bearer header. A tap on the heart posts the blog id to the
 * like endpoint. The reply status then sets the new count and icon, and the count is written back
 * onto the PublishedBlog so later binds show it.
 */
package com.k12.postman.BlogsNewUI.Adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.k12.postman.BlogsNewUI.Models.Blog_fk_like;
import com.k12.postman.BlogsNewUI.Models.PublishedBlog;
import com.k12.postman.BlogsNewUI.PreviewActivity;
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

public class PublishedBlogAdapter extends RecyclerView.Adapter<PublishedBlogAdapter.ViewHolder> {

    /**
     * This field and the count fields below are overwritten on every bind, so they hold values
     * from whichever row was bound last, not from one fixed row.
     */
    private List<Blog_fk_like> blog_fk_likeArrayList;
    private SharedPreferences mPreferences;
    private List<PublishedBlog> publishedBlogList;
    int total_no_likes = 0;
    Context context;
    int no_likes;
    private int is_liked;
    /**
     * Set in onBindViewHolder and read by getHeaders when a like request is sent.
     */
    String token;
    String userId;
    /**
     * Created on the first like tap and reused for every later request from this adapter.
     */
    private RequestQueue requestQueue;
    static final String TAG = "publishedBlogAdapter";

    public PublishedBlogAdapter(Context context, ArrayList<PublishedBlog> list) {
        this.context = context;
        // The caller's list is kept by reference, so changes to it appear once the adapter is
        // notified.
        this.publishedBlogList = list;

    }

    @Override
    public PublishedBlogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_publishedblogs_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PublishedBlogAdapter.ViewHolder holder, final int position) {

        final PublishedBlog publishedBlog = publishedBlogList.get(position);

        // Preferences are read again on each bind, so a token or user id saved after the adapter
        // was built is still picked up.
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        token = PreferenceManager.getDefaultSharedPreferences(context).getString("token", "");
        userId = PreferenceManager.getDefaultSharedPreferences(context).getString("userid", "");

        String orchid_thumbnail = publishedBlog.getThumbnail();
        // Clearing the image on a null thumbnail stops a recycled holder from showing the previous
        // row's picture.
        if (orchid_thumbnail != null)
            Glide.with(context)
                    .load(orchid_thumbnail)
                    .into(holder.orchids_thumbnail);
        else
            Glide.with(context).clear(holder.orchids_thumbnail);

        holder.OC_title.setText(publishedBlog.getTitle());
        // Names longer than one character are case-converted, while one-character and empty names
        // are shown as they are; a null name would throw here.
        if (publishedBlog.getStudent_name().length() > 1) {
            holder.OC_author.setText(Constant.toCapitalizeCase("" + publishedBlog.getStudent_name()));
        } else {
            holder.OC_author.setText(publishedBlog.getStudent_name());
        }

        holder.Oc_BranchName.setText(publishedBlog.getStudent_branch_name());
        holder.Oc_GradeName.setText(publishedBlog.getStudent_grade());
        holder.Oc_SectionName.setText(publishedBlog.getStudent_section_name());
        holder.OC_date.setText(RemoveTimeFromDate(publishedBlog.getCreated_at()));
        holder.OC_time.setText(Constant.getTimeFromDate(publishedBlog.getCreated_at()));
        // The literal text "null" marks a missing subtype; for example, genre Poem with subtype
        // Haiku shows "Genre : Poem( Haiku) ".
        if (publishedBlog.getGenre_subtype().equals("null")) {
            holder.OC_genre.setText("Genre : " + publishedBlog.getGenre());
        } else {
            holder.OC_genre.setText("Genre : " + publishedBlog.getGenre() + "( " + publishedBlog.getGenre_subtype() + ") ");
        }
        blog_fk_likeArrayList = publishedBlog.getBlog_fk_likeArrayList();

        // The icon is first reset to unliked because holders are recycled. It turns to liked only
        // if this user has an entry with is_liked set.
        holder.OC_likeButton.setImageResource(R.drawable.ic_dislike);
        if (blog_fk_likeArrayList!= null && blog_fk_likeArrayList.size() >= 1) {
            for (int i = 0; i < blog_fk_likeArrayList.size(); i++) {
                Blog_fk_like blog_fk_like = blog_fk_likeArrayList.get(i);
                // This needs a numeric userid in preferences. The empty default makes
                // Long.parseLong throw once a row has any like entries.
                if (blog_fk_like.getUser() == Long.parseLong(userId)) {
                    if (blog_fk_like.isIs_liked()) {
                        holder.OC_likeButton.setImageResource(R.drawable.ic_like);
                    }
                }
            }
        }
        holder.OC_likes.setText(publishedBlog.getLikes());

        // Likes arrive as text and must be a plain integer, or parseInt throws.
        no_likes = Integer.parseInt(publishedBlog.getLikes());
        total_no_likes = no_likes;

        holder.OC_likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Drawable current = holder.OC_likeButton.getDrawable();
                Drawable original_image = context.getResources().getDrawable(R.drawable.ic_like);
                // The current icon is matched against the liked drawable through its constant
                // state. Both branches send the same request, and the server's reply status
                // decides the direction.
                if (current.getConstantState().equals(original_image.getConstantState())) {
                    SaveLikes(publishedBlogList.get(position));

                } else {
                    SaveLikes(publishedBlogList.get(position));

                }

            }

            private void SaveLikes(final PublishedBlog publishedBlog) {
                String url = "https://api.example/qbox/academic/blog/like_blog/";
                // The dialog can't be cancelled and is dismissed on each success, parse-failure
                // and error path below.
                final ProgressDialog progress = new ProgressDialog(context, R.style.MyDialogStyle);
                progress.setMessage("Loading...");
                progress.setCancelable(false);
                progress.show();

                JSONObject jsonObject = new JSONObject();
                try {
                    // The request body carries only the blog id. The server works out the user
                    // from the bearer token.
                    jsonObject.put("blog_id", publishedBlog.getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        try {
                            // The count starts from this row's own blog, and the new count is
                            // stored back on it below. Only the exact status "liked the Blog"
                            // counts as a like. Any other status is treated as an unlike, and the
                            // count never drops below zero.
                            no_likes = Integer.parseInt(publishedBlog.getLikes());
                            if (response.getString("status").equals("liked the Blog")) {
                                no_likes++;
                                holder.OC_likes.setText(String.valueOf(no_likes));
                                holder.OC_likeButton.setImageResource(R.drawable.ic_like);
                                holder.OC_likeButton.setEnabled(true);
                            } else {
                                if (no_likes > 0) {
                                    no_likes--;
                                    holder.OC_likes.setText(String.valueOf(no_likes));
                                    holder.OC_likeButton.setImageResource(R.drawable.ic_dislike);
                                    holder.OC_likeButton.setEnabled(true);
                                } else {
                                    holder.OC_likes.setText(String.valueOf(no_likes));
                                    holder.OC_likeButton.setImageResource(R.drawable.ic_dislike);
                                    holder.OC_likeButton.setEnabled(true);
                                }
                            }
                            // Writing the count back onto the model keeps it correct when this row
                            // is bound again or tapped a second time.
                            publishedBlog.setLikes(String.valueOf(no_likes));
                            progress.dismiss();
                        } catch (Exception e) {
                            // Any failure while reading the reply, such as a missing status key,
                            // shows the exception text and leaves the count unchanged.
                            Log.e(TAG, "onResponse: ", e);
                            Toast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
                            progress.dismiss();
                        }
                    }

                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d(TAG, "Error: " + error.getMessage());
                        Toast.makeText(context,error.toString(),Toast.LENGTH_SHORT).show();
                        progress.dismiss();
                    }

                }) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        headers.put("Authorization", "Bearer " + token);
                        return headers;
                    }
                };

                // Ten-second socket timeout with Volley's default retry count and backoff
                // multiplier.
                int socketTimeout = 10000;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                if (requestQueue == null) {
                    // Built from the application context rather than the activity context passed
                    // in.
                    requestQueue = Volley.newRequestQueue(context.getApplicationContext());
                }
                // add returns the same request, so the retry policy is set on the request just
                // queued.
                requestQueue.add(jsonObjectRequest).setRetryPolicy(policy);


            }
        });
        // Opening a card passes the blog's fields as extras. The "PublishedBlogsActivity" tag
        // makes PreviewActivity load Thumbnail as a remote URL and label its button Close.
        holder.published_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(v.getContext(), PreviewActivity.class);
                    intent.putExtra("BlogTitle", publishedBlog.getTitle());
                    intent.putExtra("Author", Constant.toCapitalizeCase(publishedBlog.getStudent_name()));
                    intent.putExtra("Content", publishedBlog.getContent());
                    intent.putExtra("Thumbnail", publishedBlog.getThumbnail());
                    intent.putExtra("Activity", "PublishedBlogsActivity");
                    v.getContext().startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context,e.toString(),Toast.LENGTH_LONG).show();
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return publishedBlogList.size();
    }

    /**
     * Caches the card's views so that rebinding doesn't repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView OC_published, OC_space;
        private Button btn_viewBlog;

        private TextView OC_reviewed;
        private TextView OC_title, OC_author, OC_date, OC_genre, OC_likes, OC_time;
        private ImageView orchids_thumbnail;
        private ImageView OC_likeButton;
        private TextView Oc_BranchName, Oc_GradeName, Oc_SectionName;
        private CardView published_card;

        public ViewHolder(View itemView) {
            super(itemView);

            OC_title = itemView.findViewById(R.id.OC_title);

            OC_author = itemView.findViewById(R.id.OC_author);
            OC_date = itemView.findViewById(R.id.OC_date);
            OC_genre = itemView.findViewById(R.id.OC_genre);
            orchids_thumbnail = itemView.findViewById(R.id.orchids_thumbnail);
            OC_likes = itemView.findViewById(R.id.OC_likes);
            OC_likeButton = itemView.findViewById(R.id.OC_likeButton);
            Oc_BranchName = itemView.findViewById(R.id.Oc_BranchName);
            Oc_GradeName = itemView.findViewById(R.id.Oc_GradeName);
            Oc_SectionName = itemView.findViewById(R.id.Oc_SectionName);
            OC_time = itemView.findViewById(R.id.OC_time);
            published_card = itemView.findViewById(R.id.published_card);

        }

    }

    /**
     * Expects created_at in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS with no zone, and returns
     * dd.MM.yyyy. Text that doesn't parse is returned as it is.
     */
    private String RemoveTimeFromDate(String date) {
        // Both formats use the device's default locale and time zone, so the date is reformatted
        // without any zone shift.
        SimpleDateFormat srcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date dateObj = null;
        try {
            dateObj = srcFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // Text in any other pattern falls through unchanged, so the card shows the raw value
            // instead of failing.
            return date;
        }

        SimpleDateFormat destFormat = new SimpleDateFormat("dd.MM.yyyy");
        String modifiedDate = destFormat.format(dateObj);
        return modifiedDate;

    }


}
