/*
 * Fee details screen where a toolbar spinner picks one of three views: installment, fee type or
 * due date. Each choice swaps a matching fragment into the fee_frame container. The selection
 * listener stores the chosen position in mSelectedIndex, and the custom adapter reads it to draw
 * that drop-down row in black. The menu offers logout, which clears stored preferences except the
 * login details and the user's ERP code, then opens LoginActivity.
 */
package com.k12.postman;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import com.k12.postman.Fragments.FeeDetailsDueDate;
import com.k12.postman.Fragments.FeeDetailsFeeType;
import com.k12.postman.Fragments.FeeDetailsInstallment;
import com.k12.postman.utils.Constant;
import com.k12.postman.utils.UnsubscribeFromTopic;

import java.util.ArrayList;
import java.util.List;

public class FeeDetailsActivity extends AppCompatActivity {
    TextView mTxtName,
            mTextSchool,
            mTextGradeHdr,
            mTextErp;

    DrawerLayout drawer;
    private String token = "";
    /**
     * Position of the last picked spinner item. It starts at 0, matching the first entry the
     * spinner shows.
     */
    private int mSelectedIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() only schedules the close, so the rest of onCreate still runs and builds the
        // screen.
        if (Constant.isExist) {
            finish();
        }
        setContentView(R.layout.feedetails_main);
        Toolbar toolbar = findViewById(R.id.toolbar_layout);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Fee Details");
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final Spinner spinner = findViewById(R.id.fee_spinner);
        List<String> list = new ArrayList<String>();
        list.add("Installment Wise");
        list.add("Fee Type Wise");
        list.add("Due Date Wise");

        // getView paints the closed spinner's text white. getDropDownView paints each row white,
        // or black for the row at mSelectedIndex. Every call sets the colour again, so a recycled
        // row never keeps an old black.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,list){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.WHITE);
                return view;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getDropDownView(position, convertView, parent);
                view.setTextColor(Color.WHITE);
                if (position == mSelectedIndex)
                    view.setTextColor(Color.BLACK);
                return view;
            }
        };
        dataAdapter.setDropDownViewResource(R.layout.feedetails_spinneritem);
        // The prompt is shown only when the spinner opens as a dialog. It does not change the
        // first selection, which is still position 0.
        spinner.setPrompt("Fee Type Wise");
        spinner.setAdapter(dataAdapter);
        // Once laid out, the spinner reports its initial selection at position 0, so the
        // installment fragment loads without any user action.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selection = parent.getItemAtPosition(position).toString();
                mSelectedIndex = position;

                // The switch compares label text, so each case string must stay identical to the
                // entry added to list above. A label that matches no case leaves the current
                // fragment in place.
                switch (selection){
                    case "Installment Wise":
                        FeeDetailsInstallment installment = new FeeDetailsInstallment();
                        // replace drops whatever fragment fee_frame holds and adds a new instance,
                        // so every pick rebuilds that view from scratch. These calls use the
                        // platform FragmentManager, not the support one.
                        getFragmentManager().beginTransaction().replace(R.id.fee_frame,installment).commit();
                        break;
                    case "Fee Type Wise":
                        FeeDetailsFeeType feeType = new FeeDetailsFeeType();
                        getFragmentManager().beginTransaction().replace(R.id.fee_frame,feeType).commit();
                        break;
                    case "Due Date Wise":
                        FeeDetailsDueDate dueDate = new FeeDetailsDueDate();
                        getFragmentManager().beginTransaction().replace(R.id.fee_frame,dueDate).commit();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



    }


    /**
     * Runs the back action first, then returns whatever the superclass gives for up navigation.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_logout) {
            UnsubscribeFromTopic.now(FeeDetailsActivity.this);
            // The editor's changes, clear() included, reach storage only when apply() is called,
            // so reads from the preferences before that still see the old data.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            // Values kept across logout are saveLogin, the password and, depending on role, one
            // ERP code.
            Boolean saveLogin = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("saveLogin", false);
            String prefERP = PreferenceManager.getDefaultSharedPreferences(this).getString("ParentERP", "");
            String p_erp = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "");
            String passd = PreferenceManager.getDefaultSharedPreferences(this).getString("Password", "");
            editor.clear();

            // Role is read after editor.clear() but before any apply(), so it still holds the
            // stored value.
            String role = PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "");
            editor.putBoolean("saveLogin", saveLogin);
            // This apply() commits the clear together with saveLogin and logged=false. The puts
            // below are committed by the second apply().
            editor.putBoolean("logged", false).apply();
            editor.putString("Password", passd);

            // Example: a stored role of "parent" keeps ParentERP and writes Role back as "parent".
            // Any other role keeps only ERP Code, and Role itself is lost to the clear.
            if (role.equals("parent")) {
                editor.putString("ParentERP", prefERP);
                editor.putString("Role", "parent");
            } else {
                editor.putString("ERP Code", p_erp);
            }
            editor.apply();

            // LoginActivity starts before this screen finishes. Other activities already on the
            // back stack stay as they are.
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }
}
