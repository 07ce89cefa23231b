/*
 * Shows a list of grievances and lets the user post a reply to any of them. Each row shows the
 * student's name, a title and a message, and its view-reply button appears only when the item
 * already has replies. The reply button opens a dialog. Sending non-empty text shows a blocking
 * progress dialog and then POSTs a JSON body with Volley, using the bearer token read from default
 * shared preferences during binding. The progressDialog field is shared by showProgressBar and the
 * Volley callbacks, so showProgressBar must run before sendReply.
 */
package com.k12.postman.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputEditText;
import com.k12.postman.R;
import com.k12.postman.model.GrievanceListitem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GrievanceAdapter extends RecyclerView.Adapter<GrievanceAdapter.ViewHolder> {
    Context context;
    ArrayList<GrievanceListitem> list;

    /**
     * Created by showProgressBar and dismissed by both Volley callbacks of sendReply, which expect
     * it to be non-null by then.
     */
    private ProgressDialog progressDialog;

    private String uploadedBy;
    /**
     * Re-read on every bind and sent in the Authorization header of each reply; it is an empty
     * string if nothing was stored under "token".
     */
    private String token;


    /**
     * Endpoint that sendReply POSTs every reply to.
     */
    String urlComplaint = "https://erp.school.example/qbox/academic/message/";

    private String TAG = "GrievanceAdapter";

    public GrievanceAdapter(ArrayList<GrievanceListitem> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @NonNull
    @Override
    public GrievanceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_grievance, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GrievanceAdapter.ViewHolder holder, final int position) {

        // Final so the reply lambda below can capture this row's item.
        final GrievanceListitem listitem = list.get(position);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        uploadedBy = sharedPreferences.getString("UserId", "");

        SharedPreferences tokenSharedPreference = PreferenceManager.getDefaultSharedPreferences(context);
        // Both reads use the same default preferences, so a changed token is picked up on the next
        // bind.
        token = tokenSharedPreference.getString("token", "");

        Log.d(TAG, "onBindViewHolder: LIST ITEM--" + listitem.getMessage());

        // Needs getUploadBy() and getStudent() to be non-null for every item.
        holder.name.setText(listitem.getUploadBy().getStudent().getName());
        holder.title.setText(listitem.getTitle());
        holder.message.setText(listitem.getMessage());

        // Rebinding a recycled holder replaces this listener, so a click always replies to the
        // item currently shown.
        holder.reply.setOnClickListener((view) -> {
            showDialog(listitem.getId());
        });


        // Both branches set visibility because recycled holders keep whatever state the previous
        // item left.
        if (listitem.getReplies().size() == 0) {
            holder.viewReply.setVisibility(View.GONE);
        } else {
            holder.viewReply.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per holder so that binding only sets text, listeners and
     * visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView title;
        TextView message;
        Button viewReply;
        ImageButton reply;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.grie_username);
            title = itemView.findViewById(R.id.grie_title);
            message = itemView.findViewById(R.id.grie_message);
            viewReply = itemView.findViewById(R.id.grie_view_reply);
            reply = itemView.findViewById(R.id.grie_reply);
        }
    }

    /**
     * Builds the reply dialog and starts sendReply only for non-empty text; the positive button
     * closes the dialog in both cases.
     */
    private void showDialog(String complaintId) {

        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // A theme of 0 makes AlertDialog.Builder use the default alert theme, which is what KitKat
        // and older get.
        int theme = 0;
        if (currentapiVersion > android.os.Build.VERSION_CODES.KITKAT) {
            theme = R.style.MyAlertDialogStyle;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, theme);
        builder.setTitle("Reply");
        builder.setMessage("Write Message...");
        // The root is null because the dialog, not a parent view, hosts the inflated prompt.
        View complaintCustomView = LayoutInflater.from(context).inflate(R.layout.prompt_reply, null);
        builder.setView(complaintCustomView);
        final TextInputEditText reply_edit = complaintCustomView.findViewById(R.id.reply_message);
        builder.setPositiveButton("Send", (dialog, which) -> {

            // Empty input only shows a toast; the dialog still closes and nothing is sent.
            if (TextUtils.isEmpty(reply_edit.getText())) {
                Toast.makeText(context, "Empty Message", Toast.LENGTH_LONG).show();
            } else {

                String reply_message = reply_edit.getText().toString();

                // Shown before the request is queued so the callbacks always have a dialog to
                // dismiss.
                showProgressBar();

                sendReply(reply_message, complaintId);

            }
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> {
            dialog.cancel();
        });

        builder.show();

    }

    /**
     * Builds the reply body, attaches the bearer token and queues one POST; the result is reported
     * only by toast.
     */
    private void sendReply(String reply_message, String complaintId) {

        final JSONObject complaintJsonObject = new JSONObject();
        // If a put fails, the exception is printed and the request still goes out with whatever
        // fields were added.
        try {

            complaintJsonObject.put("message", reply_message);
            complaintJsonObject.put("is_grievance", "True");
            // reply_to carries the id of the grievance being answered.
            complaintJsonObject.put("reply_to", complaintId);

        } catch (Exception e) {
            e.printStackTrace();
        }

        StringRequest complaintRequest = new StringRequest(Request.Method.POST, urlComplaint,
                response -> {
                    progressDialog.dismiss();
                    // The success toast needs the body to be exactly the quoted JSON string,
                    // ignoring case; any other successful body only dismisses the dialog.
                    if (response.equalsIgnoreCase("\"Message Created Successfully\"")) {
                        Toast.makeText(context, "Complaint Sent Successfully", Toast.LENGTH_LONG).show();
                    }
                },
                error -> {
                    progressDialog.dismiss();
                    Log.d(TAG, "onErrorResponse:complaint  " + error);
                    Toast.makeText(context, "Complaint Sent Failed !!", Toast.LENGTH_LONG).show();
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The JSON is serialised again on each call, so retries send the same bytes.
                Log.d(TAG, "getBody: BODY JSON--" + complaintJsonObject.toString());
                return complaintJsonObject.toString().getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // Volley adds timeout × multiplier after each failure, so the first try waits 30000 ms and
        // the single retry waits 30000 + 30000 × 1.0 = 60000 ms.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                30000,
                1,
                1.0f
        );

        // Each send builds a new request queue.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(complaintRequest).setRetryPolicy(retryPolicy);


    }

    private void showProgressBar() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Sending Complaint.");
        progressDialog.setTitle("Please wait.");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so only the Volley callbacks can dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


}
