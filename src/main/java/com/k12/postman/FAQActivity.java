/*
 * Shows a help screen listing FAQ entries that come from a JSON text held in the activity, not
 * from the network. onCreate sets up the toolbar with a back arrow. It turns each JSON entry into
 * an FAQListitem and then hands the list to FAQAdapter for a vertical RecyclerView.
 */
package com.k12.postman;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.k12.postman.adapter.FAQAdapter;
import com.k12.postman.model.FAQListitem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FAQActivity extends AppCompatActivity {
    private FAQAdapter adapter;
    private ArrayList<FAQListitem> flist;
    private RecyclerView recyclerView;
    /**
     * Embedded FAQ data as a JSON array. Gson fills FAQListitem by matching these keys to its
     * fields, and a key with no matching field is ignored.
     */
    private String json = "[{\n" +
            "\t\"id\": 1,\n" +
            "\t\"question\": \"Unable to download files?\n" +
            "\",\n" +
            "\t\"answer\": \"Please go through the following video and follow the same to allow storage permission:\",\n" +
            "\t\"hasvideo\": true,\n" +
            "\t\"video\": \"https://media.example/storage_permission_for_app.mp4\"\n" +
            "}]";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        Toolbar toolbar = findViewById(R.id.toolbar_layout);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("FAQs");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        recyclerView = findViewById(R.id.faq_recycler);
        flist = new ArrayList<>();

        try {
            // A JSONException stops the loop. flist then keeps only the entries parsed before it,
            // and the adapter is still attached, showing those entries or an empty list.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject j = array.getJSONObject(i);
                // Each object is written back to text so Gson can map it, and a fresh Gson is
                // built for every entry.
                FAQListitem item = new Gson().fromJson(j.toString(), FAQListitem.class);
                flist.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter = new FAQAdapter(flist, this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

    }

    /**
     * The toolbar's up arrow acts as the back key, and returning true marks the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
