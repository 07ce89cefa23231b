/*
 * The screen starts by resetting the static selection state, which lives longer than any one
 * screen. It then decodes the instalment JSON strings into list items. FeeDuePayNowAdapter changes
 * the totals and ids in those statics as boxes are checked. Proceed checks that the total is above
 * zero and copies the selection into the result intent.
 */
package com.k12.postman;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.k12.postman.adapter.FeeDuePayNowAdapter;
import com.k12.postman.databinding.FeeoverviewPaynowBinding;
import com.k12.postman.model.FeeDue_PayNow_Listitem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pay-now screen of one fee account (FeeDetailsOverview → FeeOverviewAdapter): lists the account's
 * instalments ("PayNowList": instalment JSON by position) with checkboxes; FeeDuePayNowAdapter keeps the
 * selected ids and the total in the static fields below. Proceed hands the selection back as the
 * result of request code 1, from which FeeDetailsOverview creates the payment table.
 */
public class FeeOverview_PayNow extends AppCompatActivity {

    /**
     * These fields are static and shared with the adapter, so their values survive from one
     * opening of this screen to the next.
     */
    public static int proceedAmount = 0;
    public static ArrayList<Integer> normalFee_selected_ids = new ArrayList<>();
    public static ArrayList<Integer> otherFee_selected_ids = new ArrayList<>();
    /** The shown total; the adapter calls update_amount on an instance of its own. */
    private static TextView amountView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FeeoverviewPaynowBinding binding = FeeoverviewPaynowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without this reset, reopening the screen would show the previous visit's total and ids,
        // and those could be submitted by mistake.
        proceedAmount = 0;
        normalFee_selected_ids.clear();
        otherFee_selected_ids.clear();
        // The view is kept in a static field so that update_amount, called on any instance, writes
        // to the view of the screen now shown.
        amountView = binding.dueShowAmt;
        update_amount("0");

        HashMap<?, ?> payNowList = (HashMap<?, ?>) getIntent().getSerializableExtra("PayNowList");
        ArrayList<FeeDue_PayNow_Listitem> installments = new ArrayList<>();
        Gson gson = new Gson();
        // The map keys are the strings "0" to "n-1". For example, three entries are read as keys
        // "0", "1" and "2". A null map adds nothing and leaves the list empty.
        for (int i = 0; payNowList != null && i < payNowList.size(); i++) {
            installments.add(gson.fromJson((String) payNowList.get(i + ""), FeeDue_PayNow_Listitem.class));
        }
        binding.feedueRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.feedueRecycler.setAdapter(new FeeDuePayNowAdapter(installments, this));

        binding.dueProceed.setOnClickListener(v -> {
            // A total of zero means no instalment is selected, so the screen stays open and only
            // shows a toast.
            if (proceedAmount <= 0) {
                Toast.makeText(this, "Please select an installment", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent result = new Intent();
            // If the launching intent has no accountId, 0 is returned.
            result.putExtra("accountId", getIntent().getIntExtra("accountId", 0));
            result.putExtra("amount", proceedAmount);
            // The lists are copied so the result keeps this selection even after the next onCreate
            // clears the static lists.
            result.putExtra("normalFee_selected_ids", new ArrayList<>(normalFee_selected_ids));
            result.putExtra("otherFee_selected_ids", new ArrayList<>(otherFee_selected_ids));
            setResult(RESULT_OK, result);
            finish();
        });
    }

    /**
     * This does nothing until onCreate has set the view. Whatever string is passed is shown after
     * the prefix "Rs. ".
     */
    public void update_amount(String amount) {
        if (amountView != null) {
            amountView.setText("Rs. " + amount);
        }
    }
}
