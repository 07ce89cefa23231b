/*
 * Shows one fee transaction's receipt on screen and saves the same receipt as a PDF on external
 * storage. onCreate calls init to bind views and read the transaction id, stored ERP code, token
 * and academic year, then getPdfDetails sends an authorized Volley GET. The response's first JSON
 * object fills the receipt fields and its middle objects become fee rows; the success handler
 * fills the views and RecyclerView and then calls makePdf, which reads those same fields and sets
 * targetPdf. The PDF row opens that file in a viewer, the floating button keeps it and posts a
 * notification, and onDestroy deletes it otherwise.
 */
package com.k12.postman;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.RequestManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPRow;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.k12.postman.adapter.feeParticularAdapter;
import com.k12.postman.model.feeDetailsReceipt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;

public class ViewTransactionReceipt extends AppCompatActivity {
    private RecyclerView recyclerView;
    ImageView paymentStatusView;
    /**
     * Receipt labels filled in onResponse; header, sub-header, footer, sub-footer and year get the
     * raw server strings, the rest a fixed prefix such as "Date : ".
     */
    TextView view_date,view_erp,view_receipt,view_studentName,view_parentName,view_grade,view_mode,view_title,view_subtitle,view_year,view_footer,view_subFooter;
    /**
     * Set from the first JSON object in onResponse and read later by makePdf; erp and
     * academic_year start with preference values from init and are overwritten by the response, so
     * the screen and PDF show the server's values.
     */
    String academic_year,erp,token,transactionId,studentName,parentName,receiptNumber,date,grade,paymentMode,header,sub_header,footer,sub_footer;
    /**
     * Set only for payment modes "swipe" or "cheque" (compared lowercased and trimmed); for any
     * other mode they stay null and makePdf leaves them out of the document.
     */
    String nameOnCheque,bankName,chequeNumber,cardLastDigit,approvalCode,remark,branch;
    LinearLayout pdfLayout;
    FloatingActionButton floatingActionButton;
    /**
     * Absolute path built by makePdf just before the file is opened for writing; it stays null
     * until then, and is the path handed to the viewer and deleted in onDestroy.
     */
    String targetPdf;
    /**
     * Set by the floating button; if still false when onDestroy runs, the generated PDF is
     * deleted, so a receipt stays on disk only after the user taps that button.
     */
    Boolean downloadFlag=false;
    /**
     * Fee rows parsed from the response; the same list backs the RecyclerView adapter and is
     * summed by makePdf.
     */
    ArrayList<feeDetailsReceipt> feeDetailsReceipts;
    private feeParticularAdapter adapter;
    ProgressBar progressBar;
    ProgressBar imageLoader;
    private Image bgImage;
    RequestManager requestManager;
    /**
     * Base endpoint; onCreate appends the transaction id and an academic_year query parameter.
     */
    String url = "https://erp.schoolportal.example/qbox/finance/studenttranctionpdf/?transaction_id=";
    private String TAG =ViewTransactionReceipt.class.getSimpleName();
    /**
     * HTTP status written in parseNetworkResponse before Volley delivers onResponse, which checks
     * it; any value other than 200 shows a toast instead of a receipt.
     */
    private int mStatusCode = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewtransaction_receipt);
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar10);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Receipt");
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // init must run first: it binds the views used just below and reads transactionId and
        // academic_year, which build the request URL.
        init();
        Log.d(TAG, "onCreate: TRUE PART");
        // Loaders stay visible and the PDF row disabled until makePdf writes the file, so the
        // viewer cannot be opened before targetPdf points at a finished PDF.
        progressBar.setVisibility(View.VISIBLE);
        imageLoader.setVisibility(View.VISIBLE);
        paymentStatusView.setVisibility(View.GONE);
        pdfLayout.setEnabled(false);
        // Example: transactionId "T1" with stored year "Y" gives url + "T1&academic_year=Y"; if no
        // year was stored, the literal "N/A" is sent.
        getPdfDetails(url + transactionId+"&academic_year="+academic_year);

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only marks the already written PDF as kept so onDestroy does not delete it;
                // nothing is copied or downloaded here.
                downloadFlag=true;
                progressBar.setVisibility(View.VISIBLE);
                Handler handler=new Handler();
                // The snackbar and hiding of the progress bar wait 5000 ms, while the notification
                // below is posted at once.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Snackbar snackbar = Snackbar.make(
                                findViewById(android.R.id.content),
                                "File Downloaded at /storage/emulated/0/schoolapp/", Snackbar.LENGTH_LONG);
                        View customView = snackbar.getView();
                        // Stretches the snackbar to the full width of the screen.
                        customView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                        snackbar.show();
                        progressBar.setVisibility(View.GONE);
                    }
                },5000);
                addNotification();
            }
        });
        //on click open pdfViewActivity
        pdfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //view pdf on click
                Intent in=new Intent(ViewTransactionReceipt.this,PDFViewActivity.class);
                // Passes the PDF path and this activity's simple class name; targetPdf is set here
                // because the row is enabled only after makePdf writes the file.
                in.putExtra("path",targetPdf);
                in.putExtra("activity",ViewTransactionReceipt.this.getClass().getSimpleName());
                startActivity(in);
            }
        });
    }

    /**
     * Binds views and reads inputs; the launch intent must carry extras with a "transactionId"
     * string, because getExtras() is dereferenced directly.
     */
    private void init() {
        paymentStatusView = (ImageView)findViewById(R.id.payment_status);
        recyclerView = (RecyclerView)findViewById(R.id.receipt_recycler);
        pdfLayout=(LinearLayout) findViewById(R.id.pdfheading);
        view_date = (TextView)findViewById(R.id.stu_date);
        view_erp = (TextView)findViewById(R.id.stu_erp);
        view_grade = (TextView)findViewById(R.id.stu_class);
        view_mode = (TextView)findViewById(R.id.stu_mode);
        view_parentName = (TextView)findViewById(R.id.stu_parent);
        view_studentName = (TextView)findViewById(R.id.stu_name);
        view_receipt = (TextView)findViewById(R.id.stu_receipt);
        view_subtitle = (TextView)findViewById(R.id.subtitle);
        view_title = (TextView)findViewById(R.id.title);
        view_year = (TextView)findViewById(R.id.academic_year);
        view_footer = (TextView)findViewById(R.id.footer);
        view_subFooter = (TextView)findViewById(R.id.subfooter);
        transactionId = getIntent().getExtras().getString("transactionId");
        // ERP code and token come from default shared preferences, each defaulting to an empty
        // string; the token later goes into the bearer header.
        erp = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code","");
        token = PreferenceManager.getDefaultSharedPreferences(this).getString("token","");
        // The year lives in a preferences file named "feedetails" plus the ERP code, so erp must
        // be read first; a missing entry yields "N/A".
        academic_year=getApplicationContext().getSharedPreferences("feedetails" + erp, Context.MODE_PRIVATE).getString("academic_year","N/A");
        floatingActionButton=(FloatingActionButton)findViewById(R.id.fab_action);
        progressBar=(ProgressBar)findViewById(R.id.progressBar);
        imageLoader=(ProgressBar)findViewById(R.id.image_loader);
        // Created empty here so onResponse can append parsed rows to it.
        feeDetailsReceipts = new ArrayList<>();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled, navigating to the declared parent activity;
        // other items fall through to the superclass.
        switch (item.getItemId()){
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // targetPdf is null if makePdf never ran, and deletefile then does nothing.
        if(!downloadFlag)
            deletefile(targetPdf);//delete file when activity destroyed without download
    }

    /**
     * Removes the file at path when it exists; a null path or missing file is ignored, and a
     * failed delete is only logged.
     */
    private void deletefile(String path){
        if(path!=null){
            File file=new File(path);
            if(file.exists()){
                if(file.delete()){
                    Log.d(TAG, "deleteImage: SUCCESS");
                }
                else{
                    Log.d(TAG, "deleteImage: FAILED");
                }
            }
        }
    }

    /**
     * Queues one GET and returns at once; all view filling and the call to makePdf happen in the
     * response listener, so code after this call cannot rely on the data.
     */
    private void getPdfDetails(String url){
        Log.d(TAG, "getPdfDetails: view transactin receipt url "+url);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d(TAG, "onResponse: PDF STATUSCODE--" +mStatusCode);
                // On a non-200 code the loaders stay visible and the PDF row stays disabled, since
                // makePdf is never called.
                if (mStatusCode != 200){
                    Toast.makeText(getApplicationContext(),"Select Correct Year",Toast.LENGTH_LONG).show();
                }
                else {
                    int length = response.length();
                    Log.d(TAG, "onResponse: LENGTH - "+length);
                    try {
                        // first element holds receipt details, the last one is skipped
                        for (int i = 1; i < length - 1; i++) {

                            // Example: a response of 5 objects yields fee rows from indices 1, 2
                            // and 3. Amount and balance are read with getInt, so a value that
                            // can't be read as a number throws JSONException and stops the whole
                            // parse, leaving no PDF.
                            feeDetailsReceipt feeDetailsReceipt = new feeDetailsReceipt((response.getJSONObject(i)).getString("fee_type"), (response.getJSONObject(i)).getInt("fee_type_amount"), (response.getJSONObject(i)).getInt("balance"));
                            feeDetailsReceipts.add(feeDetailsReceipt);
                        }
                        // The first object supplies every header field; these assignments replace
                        // the erp and academic_year values read in init.
                        date = response.getJSONObject(0).getString("date_of_payment");
                        erp = response.getJSONObject(0).getString("student_erp");
                        academic_year = response.getJSONObject(0).getString("academic_year");
                        // A receipt_number read as the text "null" switches to
                        // receipt_number_online; any other value is used as is.
                        if (response.getJSONObject(0).getString("receipt_number").equals("null"))
                            receiptNumber = response.getJSONObject(0).getString("receipt_number_online");
                        else
                            receiptNumber = response.getJSONObject(0).getString("receipt_number");
                        studentName = response.getJSONObject(0).getString("student_name");
                        grade = response.getJSONObject(0).getString("student_grade_section");
                        parentName = response.getJSONObject(0).getString("parent_name");
                        paymentMode = response.getJSONObject(0).getString("payment_name");
                        header = response.getJSONObject(0).getString("payslip_header");
                        sub_header = response.getJSONObject(0).getString("receipt_sub_header");
                        footer = response.getJSONObject(0).getString("receipt_footer");
                        sub_footer = response.getJSONObject(0).getString("receipt_sub_footer");
                        // This flag picks the cancelled or paid stamp below and decides whether
                        // makePdf adds the watermark page event.
                        boolean cancelled = response.getJSONObject(0).getBoolean("is_cancelled");
                        // The same lowercase-and-trim test appears in makePdf, so " Swipe "
                        // matches both; the two checks must stay in step or the PDF would print
                        // null details.
                        if (paymentMode.toLowerCase().trim().equals("swipe")) {
                            cardLastDigit = response.getJSONObject(0).getString("card_last_digits");
                            remark = response.getJSONObject(0).getString("remarks");
                            approvalCode = response.getJSONObject(0).getString("approval_code");
                            branch = response.getJSONObject(0).getString("branch_name");

                        } else if (paymentMode.toLowerCase().trim().equals("cheque")) {
                            nameOnCheque = response.getJSONObject(0).getString("cheque_name");
                            bankName = response.getJSONObject(0).getString("bank_name");
                            chequeNumber = response.getJSONObject(0).getString("cheque_number");
                            branch = response.getJSONObject(0).getString("branch_name");
                        }
                        if (cancelled)
                            paymentStatusView.setImageDrawable(getResources().getDrawable(R.drawable.cancelled));
                        else {
                            paymentStatusView.setImageDrawable(getResources().getDrawable(R.drawable.paid));
                        }
                        view_date.setText("Date : " + date);
                        view_erp.setText("ERP : " + erp);
                        view_grade.setText("Class/Section : " + grade);
                        view_mode.setText("Payment Mode : " + paymentMode);
                        view_parentName.setText("Parent Name : " + parentName);
                        view_studentName.setText("Student Name : " + studentName);
                        view_receipt.setText("Receipt Number : " + receiptNumber);
                        view_subtitle.setText(sub_header);
                        view_title.setText(header);
                        view_year.setText(academic_year);
                        view_footer.setText(footer);
                        view_subFooter.setText(sub_footer);
                        // The adapter is built from the shared list only after every row is added,
                        // so the list shows all fee rows at once.
                        adapter = new feeParticularAdapter(feeDetailsReceipts, ViewTransactionReceipt.this);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ViewTransactionReceipt.this);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(adapter);
                        // makePdf runs only after every field above is set; it reads them straight
                        // from the fields, taking only the rows and the cancelled flag as
                        // arguments.
                        makePdf(feeDetailsReceipts, cancelled);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // For ServerError and ParseError this stays null because a snackbar is shown
                // instead. The toast below is shown only when a message was set.
                String errorMessage = null;
                // Branches test the error's class in order and the first match decides the
                // outcome.
                if(error instanceof NetworkError) {
                    errorMessage = "Network error...Please check your connection!";

                } else if(error instanceof ServerError) {
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Select Correct Academic Session. Server Error", Snackbar.LENGTH_LONG);
                    View customView = snackbar.getView();
                    customView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    snackbar.show();

                } else if(error instanceof AuthFailureError) {
                    errorMessage = "Authorization Failed...Please check your connection!";

                } else if(error instanceof ParseError) {
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Select Correct Academic Session. Parsing Error", Snackbar.LENGTH_LONG);
                    View customView = snackbar.getView();
                    customView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    snackbar.show();
                } else if(error instanceof NoConnectionError) {
                    errorMessage = "No Connection error...Please check your connection!";

                } else if(error instanceof TimeoutError) {
                    errorMessage = "Connection TimeOut! Please check your internet connection.";
                }
                if (errorMessage != null)
                    Toast.makeText(ViewTransactionReceipt.this, errorMessage, Toast.LENGTH_LONG).show();
            }
        }){
            @Override
            protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                // Runs on Volley's worker thread before the parsed result is delivered, so the
                // code recorded here is already set when onResponse reads it.
                mStatusCode = response.statusCode;
                Log.d(TAG, "mStatusCode: " + mStatusCode);
                return super.parseNetworkResponse(response);
            }
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Each request carries the stored token as a bearer Authorization header.
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        // A new request queue is created for each call.
        Volley.newRequestQueue(this).add(jsonArrayRequest);
    }
    /**
     * Builds the receipt from the fields set in onResponse plus the given rows, writes it to a
     * timestamped file and then updates the loaders and PDF row. All content objects are built
     * first and only added after document.open, in display order.
     */
    private void makePdf(ArrayList<feeDetailsReceipt> feeDetail, boolean isCancelled) {

        Document document = new Document();
        // Three columns in a 3:1:1 width ratio; the first row is marked as a header row, so iText
        // repeats it if the table spans pages.
        PdfPTable table = new PdfPTable(new float[]{3, 1, 1});
        table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell("Fee particulars");
        table.addCell("Amount");
        table.addCell("Installment Due");
        table.setHeaderRows(1);

        Font  f = new Font(Font.FontFamily.TIMES_ROMAN,10,Font.NORMAL, BaseColor.GRAY);
        Paragraph paragraph = new Paragraph();
        paragraph.setFont(f);
        paragraph.setSpacingBefore(10);
        paragraph.setAlignment(Element.ALIGN_CENTER);
        paragraph.add("Receipt");

        Paragraph separator = new Paragraph();
        separator.setAlignment(Element.ALIGN_CENTER);
        separator.setSpacingAfter(30);
        // This one separator object is added to the document three times below.
        separator.add("______________________________________________________________________________");

        Font  titleFont = new Font(Font.FontFamily.TIMES_ROMAN,20,Font.BOLD | Font.UNDERLINE, BaseColor.GRAY);
        Paragraph title = new Paragraph();
        title.setFont(titleFont);
        title.setSpacingBefore(10);
        title.setAlignment(Element.ALIGN_CENTER);
        title.add(header);

        Font  subFont = new Font(Font.FontFamily.TIMES_ROMAN,15,Font.BOLD, BaseColor.GRAY);
        Paragraph subtitle = new Paragraph();
        subtitle.setFont(subFont);
        subtitle.setSpacingBefore(10);
        subtitle.setAlignment(Element.ALIGN_CENTER);
        subtitle.add(sub_header);

        // Two borderless columns in a 3:2 ratio; cells fill left to right, so the eight cells form
        // four rows, and the trailing empty cell completes the fourth row because PdfPTable does
        // not render an unfinished row.
        PdfPTable personalDetailsTable = new PdfPTable(new float[]{3, 2});
        personalDetailsTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        personalDetailsTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
        personalDetailsTable.addCell("Parent Name: " + parentName);
        personalDetailsTable.addCell("Student Name: " + studentName);
        personalDetailsTable.addCell("Receipt No: " + receiptNumber);
        personalDetailsTable.addCell("Class/Section: " + grade);
        personalDetailsTable.addCell("ERP No: " + erp);
        personalDetailsTable.addCell("Date: " + date);
        personalDetailsTable.addCell("Academic Year: " + academic_year);
        personalDetailsTable.addCell("");
        personalDetailsTable.setWidthPercentage(100);
        personalDetailsTable.setSpacingAfter(20);

        PdfPTable paymentTable = new PdfPTable(new float[]{2, 2});
        paymentTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        paymentTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
        paymentTable.addCell("Payment Mode: " + paymentMode);
        // The empty cell completes the single row beside the payment mode.
        paymentTable.addCell("");
        paymentTable.setWidthPercentage(100);
        paymentTable.setSpacingBefore(10);
        paymentTable.setSpacingAfter(10);

        // Filled with four cells (two rows) only for swipe or cheque; for other modes it stays
        // empty and is never added to the document.
        PdfPTable chequeCardDetailsTable = new PdfPTable(new float[]{2, 2});
        if (paymentMode.toLowerCase().trim().equals("swipe")) {
            chequeCardDetailsTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            chequeCardDetailsTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            chequeCardDetailsTable.addCell("Card Last Digits: " + cardLastDigit);
            chequeCardDetailsTable.addCell("Approval Code: " + approvalCode);
            chequeCardDetailsTable.addCell("Remarks: "+remark);
            chequeCardDetailsTable.addCell("Branch Name: " + branch);
            chequeCardDetailsTable.setWidthPercentage(100);
            chequeCardDetailsTable.setSpacingAfter(10);
        }

        else if (paymentMode.toLowerCase().trim().equals("cheque")) {
            chequeCardDetailsTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            chequeCardDetailsTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            chequeCardDetailsTable.addCell("Name on Cheque: " + nameOnCheque);
            chequeCardDetailsTable.addCell("Cheque Number: " + chequeNumber);
            chequeCardDetailsTable.addCell("Bank Name: " + bankName);
            chequeCardDetailsTable.addCell("Branch Name: " + branch);
            chequeCardDetailsTable.setWidthPercentage(100);
            chequeCardDetailsTable.setSpacingAfter(10);
        }

        Paragraph tableParagraph = new Paragraph();
        tableParagraph.setAlignment(Element.ALIGN_LEFT);
        tableParagraph.add(personalDetailsTable);
        // Spacing set after the first add still applies, because it is a property of the whole
        // paragraph.
        tableParagraph.setSpacingBefore(20);
        tableParagraph.add(table);
        // Row 0 is the header row added above; its cells get a white background.
        PdfPRow r1 = table.getRow(0);
        PdfPCell[] cell1 = r1.getCells();
        for (int i = 0; i < cell1.length; i++)
            cell1[i].setBackgroundColor(BaseColor.WHITE);
        // Example: rows (1000, 200) and (500, 0) give a Total row of 1500 and 200. Rows are
        // appended after the table was put into tableParagraph, which works because nothing is
        // rendered until document.add.
        int total1 = 0;
        int total2 = 0;
        for (int i = 0; i < feeDetail.size(); i++) {
            table.addCell(feeDetail.get(i).getFee_type());
            table.addCell("" + feeDetail.get(i).getFee_type_amount());
            table.addCell("" + feeDetail.get(i).getBalance());
            total1 += feeDetail.get(i).getFee_type_amount();
            total2 += feeDetail.get(i).getBalance();
        }
        table.addCell("Total");
        table.addCell("" + total1);
        table.addCell("" + total2);
        table.setWidthPercentage(100);


        Font  footerSubFont = new Font(Font.FontFamily.TIMES_ROMAN,12,Font.NORMAL, BaseColor.BLACK);
        Paragraph footerSub = new Paragraph();
        footerSub.setFont(footerSubFont);
        footerSub.setAlignment(Element.ALIGN_LEFT);
        footerSub.setSpacingBefore(10);
        footerSub.add(sub_footer);

        Font  footerFont = new Font(Font.FontFamily.TIMES_ROMAN,13,Font.BOLD, BaseColor.BLACK);
        Paragraph footerfooter = new Paragraph();
        footerfooter.setFont(footerFont);
        footerfooter.setAlignment(Element.ALIGN_LEFT);
        footerfooter.setSpacingAfter(10);
        footerfooter.add(footer);

        Font  accountantFont = new Font(Font.FontFamily.TIMES_ROMAN,15,Font.BOLD, BaseColor.BLACK);
        Paragraph accountantParagraph = new Paragraph();
        accountantParagraph.setFont(accountantFont);
        accountantParagraph.setSpacingBefore(10);
        accountantParagraph.setAlignment(Element.ALIGN_RIGHT);
        accountantParagraph.add("ACCOUNTANT");
                try {

                    //Creating the Directory to store all receipts
                    String mypath = Environment.getExternalStorageDirectory().getPath() + "/schoolapp";
                    File dir = new File(mypath);

                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    //creating the pdf File with Current Timestamp as filename
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_hhmmss");
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                    String timeStamp = simpleDateFormat.format(new Date());
                    Log.d(TAG, "onCreate: TIME-- "+timeStamp);
                    targetPdf = mypath + "/" + "Receipt_" + timeStamp + ".pdf";
                    File filePath = new File(targetPdf);
                    Log.d(TAG, "makePdf: TARGETPATH-- "+targetPdf);
                    // PdfWriter binds the document to the file stream; document.open must come
                    // before any add, and close finishes and ends the file.
                    PdfWriter pdfWriter = PdfWriter.getInstance(document, new FileOutputStream(filePath));
                    document.open();
                    // Only cancelled receipts get the WatermarkPageEvent handler.
                    if (isCancelled)
                        pdfWriter.setPageEvent(new WatermarkPageEvent());
                    document.add(paragraph);
                    document.add(separator);
                    // Changing the spacing after the first add makes the first separator's gap 30
                    // and the two later ones 20.
                    separator.setSpacingAfter(20);
                    document.add(title);
                    document.add(subtitle);
                    document.add(tableParagraph);
                    document.add(paymentTable);

                    // Same mode test as when the details table was filled, so it is added exactly
                    // when it has cells.
                    if (paymentMode.toLowerCase().trim().equals("swipe") || paymentMode.toLowerCase().trim().equals("cheque")) {
                        document.add(chequeCardDetailsTable);
                    }

                    document.add(separator);

                    document.add(footerSub);
                    document.add(footerfooter);
                    document.add(accountantParagraph);
                    document.add(separator);
                    document.close();
                    // Reached only after a successful write. On DocumentException or
                    // FileNotFoundException the PDF row stays disabled and the catch hides the
                    // loaders and shows a failure toast instead of "Done".
                    progressBar.setVisibility(View.GONE);
                    imageLoader.setVisibility(View.GONE);
                    paymentStatusView.setVisibility(View.VISIBLE);
                    pdfLayout.setEnabled(true);
                    // The "Done" toast confirms the file was written; the file is still deleted on
                    // exit unless the floating button was tapped.
                    Toast.makeText(this,"Done",Toast.LENGTH_LONG).show();

                } catch (DocumentException e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    imageLoader.setVisibility(View.GONE);
                    paymentStatusView.setVisibility(View.VISIBLE);
                    Toast.makeText(this,"Could not create PDF",Toast.LENGTH_LONG).show();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    imageLoader.setVisibility(View.GONE);
                    paymentStatusView.setVisibility(View.VISIBLE);
                    Toast.makeText(this,"Could not create PDF",Toast.LENGTH_LONG).show();
                }
    }
    /**
     * Posts notification id 0, which opens FeeTransactionsActivity when tapped and is dismissed by
     * the tap; reusing id 0 replaces an earlier notification rather than adding another.
     */
    private void addNotification() {
        // Create notification default intent.
        Intent intent = new Intent(this, FeeTransactionsActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates it on each
        // call.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Create notification builder.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);

        builder.setSmallIcon(R.drawable.pdf_icon);
        builder.setContentTitle("Download Complete");
        builder.setContentText("1 File Downloaded");

        // Set intent.
        builder.setContentIntent(pendingIntent);

        // Dismiss notification after tap.
        builder.setAutoCancel(true);

        // Set priority.
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);


        // Get notification manager from system service.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Show notification.
        notificationManager.notify(0, builder.build());

    }
}
