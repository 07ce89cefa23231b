/*
 * Shows web content inside a WebView: either a web address passed in the intent or, when a video
 * id is passed, an embedded player whose HTML comes from Vimeo's oEmbed service, with a navigation
 * drawer around it for signed-in users. onCreate reads the extras "loggedIn", "url", "video_id"
 * and "where". A video id starts getVideoBody, whose success callback later calls setUpWebView;
 * without an id, setUpWebView runs straight away. For parent users the drawer header also works as
 * an account switcher. It reads serialized accounts from the "Students" preferences, and switching
 * copies the chosen account's profile into the default preferences before opening the daily diary.
 * initDrawer must run before init and before the header setup in getData, because both write into
 * header views that initDrawer looks up.
 */
package com.k12.postman;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.k12.postman.model.ParentDashboardListitem;
import com.k12.postman.model.subjects;
import com.k12.postman.ui.practice_question.PracticeSubjectsActivity;
import com.k12.postman.ui.video_of_the_day.VideoOfDay;
import com.k12.postman.utils.UnsubscribeFromTopic;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the drawer's item listener so that every drawer click arrives at
 * onNavigationItemSelected, which is registered both in initDrawer and in setBlogMenuTextColor.
 */
public class WebViewActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{

   private Toolbar mToolbar;
   private static final String TAG = WebViewActivity.class.getSimpleName();
   private WebView mWebView;
   private DrawerLayout mDrawer;
   /**
    * Filled only for parents in initDrawer, keyed "Student1", "Student2", … with the raw JSON
    * string stored for each account.
    */
   private HashMap<String, String> studentDetails;

   /**
    * Copied from the "loggedIn" extra; the value "No" skips the drawer in onCreate and makes
    * onBackPressed open the login screen.
    */
   private String logged_In;
   private String branch;
   /**
    * These four start as empty strings so the equals checks below work when an extra is absent; a
    * missing "where" leaves mWhere at "" and sends setUpWebView down the plain URL path.
    */
   private String mUrl = "";
   private String mWhere = "";
   private String mVideoId = "";
   /**
    * Holds the player HTML taken from the oEmbed response; setUpWebView loads it with loadData in
    * the "lms" and "video_of…" modes.
    */
   private String mVideoBody = "";
   /**
    * Becomes "parent" in initDrawer when the stored Role is parent; otherwise it keeps this
    * default.
    */
   private String role ="students";

   TextView mTxtName, mTextGradeHdr, mTextSchool, mTextErp, headerExtraAccountText;
   NavigationView navigationView;
   ImageView studentImageView, secondaryFirstImageView, secondarySecondImageView;

   /**
    * Editor on the default preferences, first created in getData and replaced in storeInLocal;
    * loadSelectedAccount writes through it, so getData has to have run before any account switch.
    */
   SharedPreferences.Editor pref;
   View header;
   /**
    * Starts from TOTAL_ACCOUNT_PREF_KEY in getData and is then reset to list.size() inside
    * setUpNavHeader, so the header logic counts only the accounts that actually deserialized.
    */
   int totalNoOFAccount = 0;
   FrameLayout headerExtraAccountFrame;

   /**
    * True while the account rows are drawn in the header; showDynamicList sets it and
    * hideDynamicList clears it, and the header click listeners read it to decide which of the two
    * to call.
    */
   boolean IS_LIST_OPEN = false;
   /**
    * Parent's accounts in stored order; index i matches the preference key "accounts" + (i + 1).
    */
   ArrayList<ParentDashboardListitem> list = new ArrayList<>();

   private CircleImageView switch_btn;

   @Override
   protected void onCreate(Bundle savedInstance)
   {
      super.onCreate(savedInstance);
      setContentView(R.layout.activity_web_view);
      mWebView = findViewById(R.id.web_view_online_class);
      // Each extra replaces its field's default only when it is present.
      if (getIntent().getStringExtra("loggedIn") != null)
      {
         logged_In = getIntent().getStringExtra("loggedIn");
      }
      if (getIntent().getStringExtra("url") != null)
      {
         mUrl = getIntent().getStringExtra("url");
      }
      if (getIntent().getStringExtra("video_id") != null)
      {
         mVideoId = getIntent().getStringExtra("video_id");
         // The request is asynchronous and its response arrives after onCreate returns, by which
         // time mWhere has been read, so the later setUpWebView call sees the final "where" value.
         getVideoBody(mVideoId);
      }
      if (getIntent().getStringExtra("where") != null)
      {
         mWhere = getIntent().getStringExtra("where");
      }

      // "login" mode gets a plain toolbar whose navigation arrow calls onBackPressed.
      if (mWhere.equals("login"))
      {
         mToolbar = findViewById(R.id.toolbar_webview);
         setSupportActionBar(mToolbar);
         getSupportActionBar().setTitle(getResources().getString(R.string.academic_video));
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         getSupportActionBar().setHomeButtonEnabled(true);
         mToolbar.setNavigationOnClickListener(view -> onBackPressed());
      }
      // "guestVideo" gets an empty-titled toolbar and no drawer; any other mode, "login" included,
      // falls to the else-if, where a loggedIn value other than "No" builds the drawer and sets
      // the toolbar up again.
      if (mWhere.equals("guestVideo"))
      {
         mToolbar = findViewById(R.id.toolbar_webview);
         setSupportActionBar(mToolbar);
         getSupportActionBar().setTitle("");
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         getSupportActionBar().setHomeButtonEnabled(true);
      }
      else if (!logged_In.equals("No"))
      {
         // initDrawer comes first because init writes into header views that initDrawer looks up.
         initDrawer();
         init();
      }
      // Overrides whatever title the branches above gave; it relies on one of them having
      // installed a support action bar.
      if(mWhere.equals("Orchids Film Festival")){
         getSupportActionBar().setTitle(mWhere);
      }else if (mWhere.equals("lms")){
         getSupportActionBar().setTitle("LMS");

      }
      // With a video id the oEmbed callback loads the page instead, so loading here would load the
      // page twice.
      if (mVideoId == null || mVideoId.isEmpty())
      {
         setUpWebView();
      }

      // Role is compared in lower case here; for parents the drawer header gets the account
      // switcher, which needs the header view set by initDrawer.
      if(PreferenceManager.getDefaultSharedPreferences(this)
              .getString("Role", "").toLowerCase().equals("parent"))
      {
         getData();
      }
   }

   /**
    * Deserializes each stored account from the "Students" preferences into list and then builds
    * the header switcher. For example, a TOTAL_ACCOUNT_PREF_KEY of 3 reads keys accounts1 to
    * accounts3. An exception stops the loop and is only logged, so list can end up shorter than
    * the stored count.
    */
   private void getData() {

      pref = PreferenceManager.getDefaultSharedPreferences(this).edit();

      totalNoOFAccount = PreferenceManager.getDefaultSharedPreferences(this)
              .getInt("TOTAL_ACCOUNT_PREF_KEY",0);

      // This local shadows the pref field; mode 0 is private mode, as the trailing note says.
      SharedPreferences pref = getApplicationContext().getSharedPreferences("Students", 0); // 0 - for private mode

      try {

         // list is a field and is not cleared first, so each call appends to what is already
         // there.
         for(int i =0 ;  i < totalNoOFAccount ; i++) {

            // A missing key yields the string "N/A" as input to Gson; any parse exception ends the
            // whole loop at the catch below.
            list.add(new Gson().fromJson( pref.getString("accounts"+(i+1),"N/A"),ParentDashboardListitem.class));
         }
      }
      catch (Exception e){
         Log.e(TAG, "getData: ", e);
      }

      Log.d(TAG, "getData: after "+list.size());

      // Header setup errors are caught separately so that a bad account entry cannot break
      // onCreate.
      try {
         setUpNavHeader();
      }catch (Exception ex){
         Log.e(TAG, "getData: ", ex);
      }
   }

   /**
    * Decides which of the other accounts' photos appear as small avatars beside the current one,
    * posting the work to the UI thread. Two accounts show one avatar, three show two, and more
    * than three show one avatar plus a "+N" badge; with zero or one account neither branch runs
    * and nothing extra appears.
    */
   private void setUpNavHeader() {
      runOnUiThread(()->{
         totalNoOFAccount = list.size();
         // A stored value of 0 means no account has been chosen yet, which the index rules below
         // treat like account 0 being selected.
         long selectedERP = PreferenceManager
                 .getDefaultSharedPreferences(WebViewActivity.this)
                 .getLong("SELECTED_ACCOUNT_PREF_KEY", 0);

         Log.d(TAG, "setUpNavHeader: selected ERP "+selectedERP);

         if (totalNoOFAccount <=3){
            if(totalNoOFAccount == 2)
            {
               secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);

               secondaryFirstImageView.setVisibility(View.VISIBLE);

               // Shows whichever account is not selected: with ERPs 111 and 222 and 222 selected,
               // nextIndex becomes 0 and 111's photo appears; with 111 or nothing selected, index
               // 1 appears.
               int nextIndex = 1;

               if (selectedERP == Long.parseLong(list.get(1).getErp()))
                  nextIndex = 0;

               Log.d(TAG, "setUpNavHeader: next index "+nextIndex);
               Log.d(TAG, "setUpNavHeader: selectedERP "+selectedERP);

               Log.d(TAG, "setUpNavHeader: "+list.get(nextIndex).getStudentPhoto());

               Glide.with(getBaseContext())
                       .load(list.get(nextIndex).getStudentPhoto())
                       .into(secondaryFirstImageView);

               ConstraintLayout constraintLayout = header.findViewById(R.id.account_layout);
               header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
               // Tapping the account row toggles the drop-down, turning the arrow 180 degrees
               // while the list is open and back to 0 when it closes.
               constraintLayout.setOnClickListener(v -> {
                  if(IS_LIST_OPEN) {
                     header.findViewById(R.id.drop_down_list).setRotation(0);
                     hideDynamicList();
                  }else {
                     header.findViewById(R.id.drop_down_list).setRotation(180);
                     showDynamicList(totalNoOFAccount);
                  }
               });

               // Copied into an effectively final local so the lambda can capture it.
               int finalNextIndex = nextIndex;
               // Tapping the avatar switches straight to that account.
               secondaryFirstImageView.setOnClickListener(v -> {
                  loadSelectedAccount(Long.parseLong(list.get(finalNextIndex).getErp()),finalNextIndex);
               });

            }
            else if(totalNoOFAccount == 3)
            {
               secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);

               secondarySecondImageView = header.findViewById(R.id.secondary_second_imageView);

               secondaryFirstImageView.setVisibility(View.VISIBLE);
               secondarySecondImageView.setVisibility(View.VISIBLE);

               // firstIndex and secondIndex are the two unselected positions. Selecting list[0]
               // (or nothing) gives 1 and 2, selecting list[1] gives 0 and 2, and selecting
               // list[2] gives 0 and 1.
               int firstIndex = selectedERP == 0 || selectedERP == Long.parseLong(list.get(0).getErp()) ? 1 : 0;
               int secondIndex = firstIndex == 0 && selectedERP != Long.parseLong(list.get(1).getErp()) ? 1 : 2;
               // Each photo branch loads the same pair that firstIndex and secondIndex name, so
               // the avatars and their tap targets agree.
               if(firstIndex == 1)
               {
                  Glide.with(getBaseContext())
                          .load(list.get(1).getStudentPhoto())
                          .into(secondaryFirstImageView);

                  if (list.size() > 1)
                  {
                     Glide.with(getBaseContext())
                             .load(list.get(2).getStudentPhoto())
                             .into(secondarySecondImageView);
                  }
               }
               else if (secondIndex == 2)
               {
                  Glide.with(getBaseContext())
                          .load(list.get(0).getStudentPhoto())
                          .into(secondaryFirstImageView);

                  if (list.size() > 1)
                  {
                     Glide.with(getBaseContext())
                             .load(list.get(2).getStudentPhoto())
                             .into(secondarySecondImageView);
                  }
               }
               else
               {
                  Glide.with(getBaseContext())
                          .load(list.get(0).getStudentPhoto())
                          .into(secondaryFirstImageView);

                  if (list.size() > 0)
                  {
                     Glide.with(getBaseContext())
                             .load(list.get(1).getStudentPhoto())
                             .into(secondarySecondImageView);
                  }
               }

               ConstraintLayout constraintLayout = header.findViewById(R.id.account_layout);
               header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);

               constraintLayout.setOnClickListener(v -> {
                  if(IS_LIST_OPEN) {
                     header.findViewById(R.id.drop_down_list).setRotation(0);
                     hideDynamicList();
                  }else {
                     header.findViewById(R.id.drop_down_list).setRotation(180);
                     showDynamicList(totalNoOFAccount);
                  }
               });

               // These capture the index pair computed above, not the photo branch taken, so each
               // avatar switches to the account whose photo it shows.
               secondaryFirstImageView.setOnClickListener(v -> loadSelectedAccount(Long.parseLong(list.get(firstIndex).getErp()), firstIndex));

               secondarySecondImageView.setOnClickListener(v -> loadSelectedAccount(Long.parseLong(list.get(secondIndex).getErp()), secondIndex));

            }
         }
         else{

            // With more than three accounts only one avatar fits; the remaining accounts are
            // summed up in the badge.
            secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);

            headerExtraAccountFrame = header.findViewById(R.id.nav_header_extra_frame);

            headerExtraAccountText = header.findViewById(R.id.nav_header_extra_text);

            secondaryFirstImageView.setVisibility(View.VISIBLE);
            headerExtraAccountFrame.setVisibility(View.VISIBLE);

            // Index 1 is shown when no account has been selected yet (the stored default is 0) or
            // account 0 is selected; otherwise index 0 is shown.
            int i = 1;
            if(selectedERP != 0 && selectedERP != Long.parseLong(list.get(0).getErp()))
               i =0;

            Glide.with(getBaseContext())
                    .load(list.get(i).getStudentPhoto())
                    .into(secondaryFirstImageView);

            // The badge counts accounts beyond the current one and the single avatar: five
            // accounts show "+3".
            headerExtraAccountText.setText("+"+(totalNoOFAccount-2));

            ConstraintLayout constraintLayout = header.findViewById(R.id.account_layout);
            header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);

            constraintLayout.setOnClickListener(v -> {
               if(IS_LIST_OPEN) {
                  header.findViewById(R.id.drop_down_list).setRotation(0);
                  hideDynamicList();
               }else {
                  header.findViewById(R.id.drop_down_list).setRotation(180);
                  showDynamicList(totalNoOFAccount);
               }
            });

            // The badge only opens the list; it does nothing while the list is open, and unlike
            // the row listener it leaves the arrow's rotation unchanged.
            headerExtraAccountFrame.setOnClickListener(v -> {
               if(IS_LIST_OPEN)
                  return;
               showDynamicList(totalNoOFAccount);
            });

         }
      });
   }

   /**
    * Removing the rows matters: showDynamicList fetches rows by child index, so stale children
    * left in the container would shift every lookup.
    */
   private void hideDynamicList() {
      IS_LIST_OPEN =false;
      header.findViewById(R.id.account_list).setVisibility(View.GONE);
      ((ViewGroup)header.findViewById(R.id.account_list)).removeAllViews();
      // Brings the main menu group back, which showDynamicList hid so the account rows could take
      // its place.
      navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group,true);
   }

   /**
    * Inflates one row per account, showing ERP, first name and photo, and makes each row switch to
    * its account. The container must be empty on entry, because row i is reached with
    * getChildAt(i) right after it is added.
    */
   private void showDynamicList(int accountNo) {

      IS_LIST_OPEN = true;

      // Unlike hideDynamicList, this method tolerates a null navigationView.
      if(navigationView != null)
         navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group,false);

      LinearLayout listWrapper = header.findViewById(R.id.account_list);

      listWrapper.setVisibility(View.VISIBLE);

      for(int i = 0; i<accountNo ; i++) {
         // Inflated without a parent and then appended, so the new row is the child at index i.
         listWrapper.addView(getLayoutInflater().inflate(R.layout.layout_account_info, null));
         TextView accountERPTextView = listWrapper.getChildAt(i).findViewById(R.id.account_erp);
         TextView accountNameTextView = listWrapper.getChildAt(i).findViewById(R.id.account_name);

         accountERPTextView.setText(list.get(i).getErp());
         accountNameTextView.setText(list.get(i).getPersonalInfo().getFirstName());

         ImageView userImage = listWrapper.getChildAt(i).findViewById(R.id.account_thumbnail);

         Glide.with(this)
                 .load(list.get(i).getStudentPhoto())
                 .into(userImage);

         int finalI = i;
         // A row tap closes the list, redraws the avatars for the new choice and then switches
         // account; loadSelectedAccount redraws the header once more through setUpNavHeader.
         listWrapper.getChildAt(i).setOnClickListener(v -> {

            hideDynamicList();

            // With two accounts, 1 - finalI is the other index: tapping row 0 shows account 1's
            // photo.
            if (totalNoOFAccount == 2)
            {
               Glide.with(getBaseContext())
                       .load(list.get(1 - finalI).getStudentPhoto())
                       .into(secondaryFirstImageView);
            }
            else if (totalNoOFAccount == 3)
            {
               // Mirrors the three-account rule in setUpNavHeader: tapping row 1 shows accounts 0
               // and 2, row 2 shows 0 and 1, and row 0 shows 1 and 2.
               if (finalI == 1)
               {
                  Glide.with(getBaseContext())
                          .load(list.get(0).getStudentPhoto())
                          .into(secondaryFirstImageView);

                  Glide.with(getBaseContext())
                          .load(list.get(2).getStudentPhoto())
                          .into(secondarySecondImageView);
               }
               else if (finalI == 2)
               {
                  Glide.with(getBaseContext())
                          .load(list.get(0).getStudentPhoto())
                          .into(secondaryFirstImageView);

                  Glide.with(getBaseContext())
                          .load(list.get(1).getStudentPhoto())
                          .into(secondarySecondImageView);
               }
               else
               {
                  Glide.with(getBaseContext())
                          .load(list.get(1).getStudentPhoto())
                          .into(secondaryFirstImageView);

                  Glide.with(getBaseContext())
                          .load(list.get(2).getStudentPhoto())
                          .into(secondarySecondImageView);
               }
            }
            else if (totalNoOFAccount > 3)
            {
               // With more than three accounts the avatar shows the next account, wrapping at the
               // end: with five accounts, tapping row 4 shows 0 and tapping row 2 shows 3.
               if (finalI == accountNo - 1)
               {
                  Glide.with(getBaseContext())
                          .load(list.get(0).getStudentPhoto())
                          .into(secondaryFirstImageView);
               }
               else
               {
                  Glide.with(getBaseContext())
                          .load(list.get(finalI + 1).getStudentPhoto())
                          .into(secondaryFirstImageView);
               }
            }

            loadSelectedAccount(Long.parseLong(list.get(finalI).getErp()),finalI);

         });

      }
   }

   /**
    * Switches the active account: it records the new ERP, copies that account's profile into the
    * default preferences, redraws the header and then rewrites the account store before opening
    * the daily diary. It needs pref to be non-null, which only getData sets up.
    */
   private void loadSelectedAccount(long newErp, int i) {

      // apply updates the in-memory preferences at once, so the setUpNavHeader call below already
      // reads the new selection.
      pref.putLong("SELECTED_ACCOUNT_PREF_KEY", newErp).apply();

      // Starts empty; goToMainActivity fills it while it serializes the accounts.
      HashMap<String, String>  hashMap = new HashMap<>();

      // storeInLocal replaces the pref field with a fresh editor as a side effect.
      storeInLocal(list.get(i));

      setUpNavHeader();

      goToMainActivity(list, hashMap);

   }

   /**
    * Rewrites the whole "Students" store as "length" plus accounts1 to accountsN in list order,
    * mirrors each JSON string into studentDetails, and then starts NewDailyDiaryActivity without
    * finishing this screen.
    */
   private void goToMainActivity(ArrayList<ParentDashboardListitem> list, HashMap<String, String> studentDetails) {
      Context context = getApplicationContext();

      SharedPreferences pref = context.getSharedPreferences("Students", 0); // 0 - for private mode

      SharedPreferences.Editor editor = pref.edit();

      editor.putInt("length", list.size()).apply();

      for (int i = 0; i < list.size(); i++)
      {
         try {
            Gson gson = new Gson();

            // Each account goes through Gson and then JSONObject; a JSONException skips that
            // account, but the remaining ones are still written.
            JSONObject data = new JSONObject(gson.toJson(list.get(i)));
            studentDetails.put("accounts" + (i + 1), data.toString());
            // commit writes each entry synchronously; the apply after the loop flushes anything
            // still pending in the editor.
            editor.putString("accounts" + (i+1),data.toString()).commit();
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }
      editor.apply();
      startActivity(new Intent(this, NewDailyDiaryActivity.class));
   }

   /**
    * Copies the chosen account into the flat preference keys other screens read; init reads "ERP
    * Code", "Name", "Grade", "Branch" and "Section", and initDrawer reads "branchId" and
    * "gradeId". Numeric ids are turned into strings by appending "", and "Role" is always set to
    * "parent".
    */
   private void storeInLocal(ParentDashboardListitem listitem) {
      pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
      pref.putString("token", listitem.getPersonalInfo().getToken());
      Log.d(TAG, "onResponse: token Data");
      pref.putString("Name", listitem.getPersonalInfo().getFirstName());
      pref.putString("userid", listitem.getPersonalInfo().getUserId() + "");
      pref.putString("email", listitem.getPersonalInfo().getEmail());
      pref.putString("gradeId", listitem.getGradeId() + "");
      pref.putString("branchId", listitem.getBranchId() + "");

      listitem.getBranchId();

      pref.putString("secondname", listitem.getPersonalInfo().getSecondName());
      pref.putString("sectionId", listitem.getSectionId() + "");
      pref.putString("Grade", listitem.getGradeName());
      pref.putString("Section", listitem.getSectionName());
      pref.putString("Branch", listitem.getBranchName());
      pref.putString("SectionMapping", listitem.getSectionMappingId() + "");
      pref.putString("ERP Code", listitem.getErp());
      pref.putString("PhotoUrl", listitem.getStudentPhoto());
      pref.putString("fatherName", listitem.getPersonalInfo().getFatherName());
      pref.putString("fatherMobile", listitem.getPersonalInfo().getFatherMobile());
      pref.putString("motherName", listitem.getPersonalInfo().getMotherName());
      pref.putString("motherMobile", listitem.getPersonalInfo().getMotherMobile());
      pref.putString("guardianName", listitem.getPersonalInfo().getGuardianName());
      pref.putString("guardianMobile", listitem.getPersonalInfo().getGuardianMobile());
      pref.putString("StudentId", listitem.getStudentId() + "");
      Log.d(TAG, "postVolleyData: student id" + listitem.getStudentId());
      pref.putString("AcadSessionId", listitem.getAcademicSessionId() + "");
      Log.d(TAG, "onResponse: acad session id " + listitem.getAcademicSessionId());
      pref.putString("RoleId", listitem.getPersonalInfo().getRoleId() + "");
      Log.d(TAG, "onResponse: role id " + listitem.getPersonalInfo());
      pref.putString("Role", "parent");
      pref.putString("UserId", listitem.getPersonalInfo().getUserId() + "");
      Log.d(TAG, "onResponse: student id " + listitem.getPersonalInfo().getUserId());
      Log.d(TAG, "onResponse: " + listitem.getStudentPhoto());

      //Subjects
      JSONObject json = new JSONObject();
      JSONArray jsonArray = new JSONArray();

      // Each subject is turned into JSON through Gson; a subject that fails is logged and left out
      // of the array.
      for (subjects sub : listitem.getSubjects()) {
         json = new JSONObject();

         try {
            json = new JSONObject(new Gson().toJson(sub));
            Log.d(TAG, "storeInLocal: " + json);
            jsonArray.put(json);
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      // Ids and names are built side by side so that positions match: subjects {3, Maths} and {7,
      // Science} end as "3,7" and "Maths,Science" once the trailing commas are removed.
      StringBuilder parentIds = new StringBuilder();

      StringBuilder parentNames = new StringBuilder();

      // One subject missing "subject_id" or "subject_name" ends the whole loop, leaving both
      // strings cut off at that point.
      try {
         for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject index = jsonArray.getJSONObject(i);
            Log.d(TAG, "storeInLocal:  - 4");
            Log.d(TAG, "storeInLocal: JSON OBJECT ID --" + index.getString("subject_id"));
            parentIds.append(index.getString("subject_id"));
            parentIds.append(',');

            Log.d(TAG, "storeInLocal:  - 5");

            parentNames.append(index.getString("subject_name"));
            parentNames.append(",");
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      // drop the trailing separators
      if (jsonArray.length() > 0) {
         Log.d(TAG, "storeInLocal:  - 6");
         Log.d(TAG, "storeInLocal: STRING ERROORRRRR -- " + parentIds);
         if (parentIds.length() > 0)
            parentIds.deleteCharAt(parentIds.length() - 1);
         if (parentNames.length() > 0)
            parentNames.deleteCharAt(parentNames.length() - 1);
      }

      // With no subjects both keys are stored as empty strings.
      pref.putString("subjectId", String.valueOf(parentIds));
      pref.putString("subjectName", String.valueOf(parentNames));
      pref.apply();

      // A separate editor marks the session as signed in, applied after the profile writes above.
      PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("logged", true).apply();
   }


   /**
    * Sets the title for the lms and video-of-the-day modes, then asks the oEmbed endpoint for the
    * given Vimeo video id. On success the "html" field becomes mVideoBody and setUpWebView shows
    * it; on a network or HTTP error the WebView is hidden and the not-found text is shown. The
    * NullPointerException catch covers screens where no action bar has been set yet.
    */
   private void getVideoBody(String mVideoId) {
      try {
         if(mWhere.equals("lms"))
            getSupportActionBar().setTitle("LMS");
         else if (mWhere.equals("video_of_the_day"))
            getSupportActionBar().setTitle("Video Of Day");
      }
      catch (NullPointerException e){
         Log.e(TAG, "getVideoBody: ",e );
      }

      // This local shadows the mUrl field, so the intent's URL stays as it was.
      String mUrl = "https://vimeo.com/api/oembed.json?url=https://vimeo.com/"+mVideoId;
      Log.d(TAG, "getVideoBody: "+mUrl);
      JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
              Request.Method.GET,
              mUrl,
              null,
              response -> {
                 try {
                    // A response without "html" throws JSONException, which is only logged, so the
                    // WebView is then never set up.
                    mVideoBody = response.getString("html");
                    Log.d(TAG, "onResponse: vbvbbv "+mVideoBody);
                    setUpWebView();
                 } catch (JSONException e) {
                    Log.e(TAG, "onResponse: ", e);
                 }
              },
              error -> {
                 Log.e(TAG, "onErrorResponse: ", error );
                 mWebView.setVisibility(View.GONE);
                 findViewById(R.id.tv_url_not_found).setVisibility(View.VISIBLE);

              }
      ) {
         // Returns an empty map, so the request carries no extra headers.
         @Override
         public Map<String, String> getHeaders() {
            return new HashMap<>();
         }
      };

      // 30-second timeout and one retry; a backoff multiplier of 1.0 keeps the retry's timeout at
      // 30 seconds as well.
      DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
              30000,
              1,
              1.0f
      );
      // A new request queue is created on every call.
      RequestQueue requestQueue = Volley.newRequestQueue(this);
      requestQueue.add(jsonObjectRequest).setRetryPolicy(retryPolicy);
   }
   /**
    * Fills the drawer header from the default preferences; the school view shows "Branch", and the
    * grade view becomes "Grade - Section", for example "5 - A". The photo comes from photo.jpg in
    * the app's files directory; if it cannot be decoded, decodeFile returns null and the image
    * view is cleared.
    */
   private void init() {
      String mErpCode = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "");
      String name = PreferenceManager.getDefaultSharedPreferences(this).getString("Name","");
      String grade = PreferenceManager.getDefaultSharedPreferences(this).getString("Grade", "");
      String section = PreferenceManager.getDefaultSharedPreferences(this).getString("Branch", "");
      String section1 = PreferenceManager.getDefaultSharedPreferences(this).getString("Section", "");
      mTextErp.setText(mErpCode);
      mTxtName.setText(name);
      mTextGradeHdr.setText(grade);
      mTextSchool.setText(section);
      mTextGradeHdr.append(" - ");
      mTextGradeHdr.append(section1);
      Bitmap bmp = BitmapFactory.decodeFile(getApplicationContext().getFilesDir().getPath() + File.separator + "photo.jpg");
      studentImageView.setImageBitmap(bmp);
   }

   /**
    * Turns on JavaScript and a plain WebChromeClient, then picks what to load. The "lms" and
    * "video_of…" modes load the HTML in mVideoBody with loadData. Any other mode loads mUrl only
    * when its scheme is http or https.
    */
   @SuppressLint("SetJavaScriptEnabled")
   private void setUpWebView()
   {
      Log.d(TAG, "setUpWebView: ");

      mWebView.setVisibility(View.VISIBLE);
      mWebView.getSettings().setJavaScriptEnabled(true);
      mWebView.setWebChromeClient(new WebChromeClient());
      mWebView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
      mWebView.getSettings().setAllowFileAccess(false);
      mWebView.getSettings().setAppCacheEnabled(true);
      mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

      // Lower-cased and trimmed here, unlike the exact comparisons in onCreate, so "LMS " also
      // takes the HTML path.
      if(mWhere.toLowerCase().trim().equals("lms") || mWhere.toLowerCase().trim().startsWith("video_of"))
      {
         Log.d(TAG, "setUpWebView: reaching here -> loadData");
         Log.d(TAG, "setUpWebView: video body "+mVideoBody);
         mWebView.loadData(mVideoBody,"text/html", "UTF-8");
      }
      else{
         Log.d(TAG, "setUpWebView: reaching here -> loadUrl");
         // An empty or relative mUrl has a null scheme; equalsIgnoreCase(null) is false, so it
         // ends at the not-found view.
         String scheme = Uri.parse(mUrl).getScheme();
         if ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))
         {
            mWebView.loadUrl(mUrl);
         }
         else
         {
            mWebView.setVisibility(View.GONE);
            findViewById(R.id.tv_url_not_found).setVisibility(View.VISIBLE);
         }
      }


   }
   /**
    * Builds the drawer: it installs the toolbar, wires the toggle and item listener, and looks up
    * the header views init fills. It shows meal, fee and practice items by branch and grade for
    * non-guests. For parents it reloads the stored accounts, and for guests it trims the menu.
    */
   private void initDrawer()
   {
      mDrawer = findViewById(R.id.drawer_layout);
      mToolbar = findViewById(R.id.toolbar_webview);
      navigationView = findViewById(R.id.nav_view);
      setSupportActionBar(mToolbar);
      getSupportActionBar().setTitle(getResources().getString(R.string.academic_video));
      getSupportActionBar().setDisplayShowTitleEnabled(true);
      // Apart from styling the blog item, this call also registers its own drawer toggle and item
      // listener before the toggle set up below.
      setBlogMenuTextColor(mToolbar);

      // ActionBarDrawerToggle ties together the the proper interactions
      // between the sliding drawer and the action bar app icon
      ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
              this,
              mDrawer,
              mToolbar,
              R.string.navigation_drawer_open,
              R.string.navigation_drawer_close
      );
      mDrawer.addDrawerListener(drawerToggle);
      drawerToggle.syncState();
      navigationView.setNavigationItemSelectedListener(this);
      // Stored in the header field, which setUpNavHeader and the account-list methods depend on.
      header = navigationView.getHeaderView(0);

      //initializing header view components
      mTxtName = header.findViewById(R.id.name);
      mTextGradeHdr = header.findViewById(R.id.gradeTextView);
      mTextSchool = header.findViewById(R.id.schoolTextView);
      mTextErp = header.findViewById(R.id.erp);
      studentImageView = header.findViewById(R.id.imageView);
      branch = PreferenceManager.getDefaultSharedPreferences(this).getString("Branch", "");
      // The guest check reads key "role", while the parent checks use "Role"; these are separate
      // preference entries.
      if (!PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent")){
         // Branch ids are matched as trimmed strings; some, such as "24" and "19", show both the
         // meal and the fee items.
         switch (PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "").trim()) {
            case "24":
            case "8":
            case "12":
            case "19":
               showItem(navigationView, "meal");
               break;
         }
         switch (PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "").trim()) {
            case "24":
            case "19":
            case "66":
            case "67":
            case "69":
            case "41":
               showItem(navigationView, "feeDetails");
               break;
         }
      }
      if (!PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent")){
         // Grade ids "5" to "14" show Practice Questions; the match is exact, with no trimming.
         switch (PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "")) {
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
            case "10":
            case "11":
            case "12":
            case "13":
            case "14":
               navigationView.getMenu().findItem(R.id.nav_practice_questions).setVisible(true);
               break;
         }
      }

      // Rebuilds a local account list, separate from the list field, along with studentDetails. If
      // "length" is absent its -1 default leaves the loop without a single pass.
      if(PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "").equalsIgnoreCase("parent")){
         role = "parent";

         ArrayList<ParentDashboardListitem> list = new ArrayList<>();

         studentDetails = new HashMap<>();

         Context context = getApplicationContext();

         SharedPreferences pref = context.getSharedPreferences("Students", 0); // 0 - for private mode

         for(int i =0 ;  i < pref.getInt("length",-1) ; i++)
         {
            list.add(new Gson().fromJson( pref.getString("accounts"+(i+1),"N/A"),ParentDashboardListitem.class));
            studentDetails.put("Student"+(i+1), pref.getString("accounts"+(i+1),""));
         }
         Log.d(TAG, "onCreate: LIST IN DAILY -- "+ pref.getInt("length",-1));

      }
      else if(PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equalsIgnoreCase("GuestStudent"))
      {
         guestNavigationDrawer(navigationView);
      }

   }

   /**
    * Sets visibility for each item explicitly; guests keep academic video, online class, practice
    * questions, LMS, video of the day and logout.
    */
   private void guestNavigationDrawer(NavigationView navigationView) {
      Menu menu = navigationView.getMenu();
      menu.findItem(R.id.nav_profile).setVisible(false);
      menu.findItem(R.id.nav_orchido_radio).setVisible(false);
      menu.findItem(R.id.nav_weekly_test).setVisible(false);
      menu.findItem(R.id.nav_circular).setVisible(false);
      menu.findItem(R.id.nav_online_Exams).setVisible(false);
      menu.findItem(R.id.nav_academic_video).setVisible(true);
      menu.findItem(R.id.nav_online_class).setVisible(true);
      menu.findItem(R.id.nav_daily_diary).setVisible(false);
      menu.findItem(R.id.nav_attendance).setVisible(false);
      menu.findItem(R.id.nav_time_table).setVisible(false);
      menu.findItem(R.id.nav_practice_questions).setVisible(true);
      menu.findItem(R.id.nav_feeDetails).setVisible(false);
      menu.findItem(R.id.nav_lms).setVisible(true);
      menu.findItem(R.id.nav_homeWork).setVisible(false);
      menu.findItem(R.id.nav_ebooks).setVisible(false);
      menu.findItem(R.id.nav_curriculum).setVisible(false);
      menu.findItem(R.id.nav_grievance).setVisible(false);
      menu.findItem(R.id.nav_video_of_day).setVisible(true);
      menu.findItem(R.id.nav_downloads).setVisible(false);
      menu.findItem(R.id.nav_logout).setVisible(true);
      menu.findItem(R.id.nav_writeBlog).setVisible(false);
      menu.findItem(R.id.nav_viewBlog).setVisible(false);
   }
   /**
    * Returning false in "login" mode means no options menu is shown there.
    */
   @Override
   public boolean onCreateOptionsMenu(Menu menu)
   {
      // Inflate the menu; this adds items to the action bar if it is present.
      if (!mWhere.equals("login"))
      {
         getMenuInflater().inflate(R.menu.profile, menu);
         return true;
      }
      else
         return false;
   }

   /**
    * Logout unsubscribes from the topic, reads the values worth keeping, clears the default
    * preferences and puts those values back, then opens login and finishes this screen. Parents
    * keep ParentERP and Role, others keep "ERP Code", and everyone keeps saveLogin and Password.
    */
   @Override
   public boolean onOptionsItemSelected(MenuItem item)
   {
      // Handle item selection
      int id = item.getItemId();

      if (id == R.id.action_logout)
      {
         UnsubscribeFromTopic.now(WebViewActivity.this);
         SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
         Boolean savelogin = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("saveLogin", false);
         String parentERP = PreferenceManager.getDefaultSharedPreferences(this).getString("ParentERP","");
         String Erp = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "");
         String Pass = PreferenceManager.getDefaultSharedPreferences(this).getString("Password", "");

         editor.clear();
         // Read after clear() but before the first apply; clearing through an editor takes effect
         // only when applied, so the stored role is still visible here.
         String roles = PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "");
         editor.putBoolean("saveLogin",savelogin);
         // This first apply commits the clear together with the two booleans; the remaining puts
         // go out with the apply further down.
         editor.putBoolean("logged", false).apply();

         editor.putString("Password", Pass);

         if (roles.equals("parent"))
         {
            editor.putString("ParentERP",parentERP);
            editor.putString("Role","parent");
         }
         else
         {
            editor.putString("ERP Code", Erp);
         }
         editor.apply();
         Intent i = new Intent(getApplicationContext(), NewLoginActivity.class);
         startActivity(i);
         finish();
         return true;
      }
      else if(id == android.R.id.home)
      {
         // The toolbar's up arrow behaves like back, and the call then still falls through to
         // super.
         onBackPressed();
      }
      return super.onOptionsItemSelected(item);
   }

   /**
    * Maps a name to its drawer item and makes it visible; unknown names are ignored.
    */
   private void showItem(NavigationView navigationView, String param) {
      Menu navigationMenu = navigationView.getMenu();
      switch (param) {
         case "meal": {
            navigationMenu.findItem(R.id.nav_meal).setVisible(true);
            break;
         }
         case "feeDetails": {
            navigationMenu.findItem(R.id.nav_feeDetails).setVisible(true);
            break;
         }
      }
   }

   /**
    * WebViewClient that loads every link inside the same WebView and declares a poster-bitmap
    * method for subclasses.
    */
   abstract class Browser extends WebViewClient
   {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url)
      {
         view.loadUrl(url);
         return true;
      }

      public abstract Bitmap getDefaultVideoPoster();
   }
   /**
    * Handles full-screen video: onShowCustomView places the player view over the whole window,
    * saving the previous system UI flags and orientation, and onHideCustomView puts them back.
    */
   public class MyWebClient extends WebChromeClient
   {
      // Subclass of WebChromeClient

      private View mCustomView;
      protected FrameLayout mFullscreenContainer;
      private CustomViewCallback mCustomViewCallback;
      private int mOriginalOrientation;
      private int mOriginalSystemUiVisibility;


      public MyWebClient()
      {
      }

      @Override
      public Bitmap getDefaultVideoPoster()
      {
         // The poster is decoded from the video_poster drawable on every call.
         Bitmap mDefaultVideoPoster = null;
         if (WebViewActivity.this == null)
         {
            return null;
         }
         mDefaultVideoPoster = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.video_poster);
         return mDefaultVideoPoster;
      }

      @Override
      public void onHideCustomView()
      {
         ((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
         this.mCustomView = null;
         getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
         setRequestedOrientation(this.mOriginalOrientation);
         this.mCustomViewCallback.onCustomViewHidden();
         this.mCustomViewCallback = null;
      }

      @Override
      public void onShowCustomView(View view, CustomViewCallback callback)
      {
         // A second show request while one view is already up hides it instead of stacking
         // another.
         if (this.mCustomView != null)
         {
            onHideCustomView();
            return;
         }
         this.mCustomView = view;
         this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
         this.mOriginalOrientation = getRequestedOrientation();
         this.mCustomViewCallback = callback;
         ((FrameLayout) getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
         // Applies a fixed set of system UI flags; the value saved above is restored in
         // onHideCustomView.
         getWindow().getDecorView().setSystemUiVisibility(3846);

      }
   }

   /**
    * In "guestVideo" mode it reopens LmsVideoActivity with the subject, chapter and grade extras
    * passed on unchanged, even when null. With loggedIn "No" it opens login. super then closes
    * this screen in every case.
    */
   @Override
   public void onBackPressed()
   {
      String sub_name = getIntent().getStringExtra("subjectName");
      String sub_id = getIntent().getStringExtra("subjectId");
      String chapter_name = getIntent().getStringExtra("chapterName");
      String chapter_id = getIntent().getStringExtra("chapterId");
      String grade = getIntent().getStringExtra("gradeId");
      if (mWhere.equals("guestVideo"))
      {
         // navigate to LMSVideo Activity
         startActivity(new Intent(this, LmsVideoActivity.class)
                 .putExtra("subjectName", sub_name)
                 .putExtra("subjectId", sub_id)
                 .putExtra("chapterName", chapter_name)
                 .putExtra("chapterId", chapter_id)
                 .putExtra("gradeId", grade));
      }
      else if (logged_In.equals("No"))
      {
         startActivity(new Intent(this, NewLoginActivity.class));
      }
      super.onBackPressed();
   }

   /**
    * Each item starts its screen and finishes this one; logout instead marks the session signed
    * out and uses finishAffinity to close the whole task before starting login. The drawer is
    * closed at the end whatever was chosen, so an unmatched id only closes it.
    */
   @SuppressWarnings("StatementWithEmptyBody")
   @Override
   public boolean onNavigationItemSelected(MenuItem item)
   {
      // Handle navigation view item clicks here.
      int id = item.getItemId();

      if (id == R.id.nav_profile)
      {
         startActivity(new Intent(this, ProfileActivity.class) );
         finish();
      }

      else if (id == R.id.nav_feeDetails)
      {
         startActivity(new Intent(this, FeeDetailsOverview.class));
         finish();
      }

      else if (id == R.id.nav_online_Exams)
      {
         startActivity(new Intent(this, OnlineExamsActivity.class)  );
         finish();

      }

      else if (id == R.id.nav_time_table)
      {
         startActivity(new Intent(this, TimeTableTab.class)  );
         finish();

      }

      else if (id == R.id.nav_daily_diary)
      {
         startActivity(new Intent(this, NewDailyDiaryActivity.class)  );
         finish();

      }

      else if (id == R.id.nav_attendance)
      {
         startActivity(new Intent(this, AttendanceTab.class)  );
         finish();

      }
      else if (id == R.id.nav_logout)
      {
         SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
         editor.putBoolean("logged", false).apply();
         editor.apply();
         Intent intent = new Intent(this, NewLoginActivity.class);
         finishAffinity();
         startActivity(intent);
      }
      else if(id == R.id.nav_weekly_test)
      {
         startActivity(new Intent(this, WeeklyExams.class) );
         finish();
      }

      else if(id ==R.id.nav_practice_questions)
      {
         startActivity(new Intent(this, PracticeSubjectsActivity.class) );
         finish();
      }

      else if(id ==R.id.nav_academic_video)
      {
         // The new instance has no "where" extra, so its mWhere stays "" and setUpWebView loads
         // this URL.
         Intent i = new Intent(this, WebViewActivity.class).
                 putExtra("url", "https://www.youtube.com/channel/UCexampleChannelId000000").
                 putExtra("loggedIn","Yes");
         startActivity(i);
         finish();
      }
      else if(id == R.id.nav_video_of_day)
      {
         Intent i = new Intent(this, VideoOfDay.class).
                 putExtra("which", "video_of_day");
         startActivity(i);
         finish();

      }
      else if (id == R.id.nav_lms)
      {
         Intent i = new Intent(this, VideoOfDay.class)
                 .putExtra("which","lms");
         startActivity(i);
         finish();
      }
      else if(id == R.id.nav_online_class)
      {
         Log.d(TAG, "onNavigationItemSelected: asdfasdf ");
            // Guests go to the guest online class screen and others to the regular one; this
            // screen finishes in both cases.
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("role","")
                    .equals("GuestStudent"))
            {
               startActivity(new Intent(this, OnlineGuestClassActivity.class));
            }else
            {
               startActivity(new Intent(this, NewOnlineClassActivity.class));
            }
         finish();
      }
      else if(id == R.id.nav_grievance)
      {
         startActivity(new Intent(WebViewActivity.this, GrievanceActivity.class));
         finish();
      }
      else if(id == R.id.nav_circular)
      {
         startActivity(new Intent(WebViewActivity.this, CircularDisplayActivity. class));
         finish();
      }
      else if(id == R.id.nav_meal){
         Intent intent = new Intent(getApplicationContext(), MealActivity.class);
         startActivity(intent);
         finish();
      }
      else if (id == R.id.nav_ebooks){
         Intent intent = new Intent(this, EbookActivity.class);
         startActivity(intent);
         finish();
      }
      else if (id == R.id.nav_curriculum){
         Intent intent = new Intent(this, CirriculumPage.class);
         startActivity(intent);
         finish();
      }
      else if (id == R.id.nav_homeWork){
         Intent intent = new Intent(this, HomeWorkActivity.class);
         startActivity(intent);
         finish();
      }
      else if (id == R.id.nav_orchido_radio){
         // Radio and downloads both open NewOnlineClassActivity and differ only in the "radio"
         // extra, "hi" or "download".
         Intent intent = new Intent(this, NewOnlineClassActivity.class);
         intent.putExtra("radio", "hi");
         startActivity(intent);
         finish();
      }
      else if (id == R.id.nav_downloads){
         Intent intent = new Intent(this, NewOnlineClassActivity.class);
         intent.putExtra("radio","download");
         startActivity(intent);
         finish();
      }

      mDrawer = findViewById(R.id.drawer_layout);
      mDrawer.closeDrawer(GravityCompat.START);
      return true;
   }

   /**
    * The back key first steps back through the WebView's history; only with no history left does
    * it leave, choosing the target by mWhere. The key-down is reported as handled, and other keys
    * go to the default handling.
    */
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event)
   {
      if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK))
      {
         if (mWebView.canGoBack())
         {
            mWebView.goBack();
         }
         else
         {
            // "login" goes to the login screen and "video_of_the_day" back to the video list;
            // "guestVideo" starts LmsVideoActivity without finishing this screen.
            if(mWhere.equals("login"))
            {
               startActivity(new Intent(this, NewLoginActivity.class));
               finish();
            }
            else if (mWhere.equals("video_of_the_day"))
            {
               Log.d(TAG, "onBackPressed: xcxcx coming here "+mWhere);

               Intent i = new Intent(this, VideoOfDay.class).
                       putExtra("which", "video_of_day");
               startActivity(i);
               finish();
            }
            else if(mWhere.equals("guestVideo"))
            {

               String sub_name = getIntent().getStringExtra("subjectName");
               String sub_id = getIntent().getStringExtra("subjectId");
               String chapter_name = getIntent().getStringExtra("chapterName");
               String chapter_id = getIntent().getStringExtra("chapterId");
               String grade = getIntent().getStringExtra("gradeId");
               startActivity(new Intent(this, LmsVideoActivity.class)
                       .putExtra("subjectName", sub_name)
                       .putExtra("subjectId", sub_id)
                       .putExtra("chapterName", chapter_name)
                       .putExtra("chapterId", chapter_id)
                       .putExtra("gradeId", grade));
            }
            else
            {
               Log.d(TAG, "onBackPressed: xcxcx coming heree "+mWhere);

               if (!PreferenceManager.getDefaultSharedPreferences(this).getString("role","")
                       .equals("GuestStudent"))
               {
                  Intent intent = new Intent(this, NewDailyDiaryActivity.class);
                  // NEW_TASK together with CLEAR_TASK makes the target the only activity left in
                  // its task.
                  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                          Intent.FLAG_ACTIVITY_CLEAR_TASK);
                  startActivity(intent);
                  finish();
                  super.onBackPressed();
               }
               else
               {
                  Intent intent = new Intent(this, OnlineGuestClassActivity.class);
                  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                          Intent.FLAG_ACTIVITY_CLEAR_TASK);
                  startActivity(intent);
                  finish();
                  super.onBackPressed();
               }
            }
         }
         return true;
      }
      return super.onKeyDown(keyCode, event);
   }

   /**
    * Saves the WebView's navigation history with the activity state so it can come back after
    * recreation.
    */
   @Override
   protected void onSaveInstanceState(Bundle outState)
   {
      super.onSaveInstanceState(outState);
      mWebView.saveState(outState);
   }

   /**
    * Restores the history saved in onSaveInstanceState into the same WebView.
    */
   @Override
   protected void onRestoreInstanceState(Bundle savedInstanceState)
   {
      super.onRestoreInstanceState(savedInstanceState);
      mWebView.restoreState(savedInstanceState);
   }

   /**
    * Its single View parameter fits a layout onClick handler; it reloads only in URL mode, since
    * video mode loads through the oEmbed callback.
    */
   public void ShowYoutubeVideos(View v)
   {
      if (mVideoId == null || mVideoId.isEmpty())
      {
         setUpWebView();
      }
   }

   @Override
   protected void onPause()
   {
      Log.d(TAG, "onPause: xcxcx s");
      super.onPause();
   }

   /**
    * Besides restyling the blog item, it builds its own drawer toggle, registers it with
    * setDrawerListener and sets the item listener; initDrawer later adds a second toggle with
    * addDrawerListener.
    */
   private void setBlogMenuTextColor(Toolbar toolbar) {
      DrawerLayout mDrawer = findViewById(R.id.drawer_layout);
      ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
              this,
              mDrawer,
              toolbar,
              R.string.navigation_drawer_open,
              R.string.navigation_drawer_close
      );
      mDrawer.setDrawerListener(drawerToggle);
      drawerToggle.syncState();
      NavigationView navigationView = findViewById(R.id.nav_view);
      navigationView.setNavigationItemSelectedListener(this);
      MenuItem tools= navigationView.getMenu().findItem(R.id.nav_blog);
      SpannableString s = new SpannableString(tools.getTitle());
      // The span covers the whole title, from 0 to its length, and is applied with flags 0.
      s.setSpan(new TextAppearanceSpan(this, R.style.navigation_style), 0, s.length(), 0);
      tools.setTitle(s);
   }
}
