/*
 * Central holder of shared constants and static helpers. The endpoint strings are built by joining
 * a base address with a relative path, and many end in "?", "=" or "&" so that callers can append
 * query values. The helpers cover a progress dialog, an alert that goes back one fragment, equal
 * tab widths, MIME type lookup, local file creation, date reformatting, Volley error toasts and
 * word capitalisation. The only state they share is the static progress dialog field:
 * showProgressDialog sets it and hideProgressDialog reads it, so a show must come before its hide.
 */
package com.k12.postman.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.k12.postman.R;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Constant {
    /**
     * Key names for values stored by the app; they are plain strings, so renaming one makes values
     * already saved under the old key unreachable.
     */
    public static final String PREF_KEY = "userCredentials";
    public static final String ERP_PREF_KEY = "ERP Code";
    public static final String BRANCH_PREF_KEY = "Branch";
    public static final String FIRST_NAME_PREF_KEY = "Name";
    public static final String LAST_NAME_PREF_KEY = "secondname";
    public static final String GRADE_PREF_KEY = "Grade";
    public static final String SECTION_PREF_KEY = "Section";
    public static final String GUEST_STUDENT = "GuestStudent";
    public static final String DAILY_DIARY_COUNT_PREF_KEY = "DAILY_DIARY_COUNT_PREF_KEY";
    public static final String CIRCULAR_COUNT_PREF_KEY = "CIRCULAR_COUNT_PREF_KEY";
    public static final String SELECTED_ACCOUNT_INDEX_PREF_KEY = "SELECTED_ACCOUNT_INDEX_PREF_KEY";
    public static final String SELECTED_ACCOUNT_PREF_KEY = "SELECTED_ACCOUNT_PREF_KEY";
    public static final String TOTAL_ACCOUNT_PREF_KEY = "TOTAL_ACCOUNT_PREF_KEY";

    static ProgressDialog progessDialog;
    private static SharedPreferences userCredentials;
    /**
     * Every field below is a static final String built from string literals and other such fields,
     * so each is a compile-time constant that Java inlines into classes that use it; after
     * changing this base, those classes must be recompiled to pick up the new value.
     */
    public static final String currentBase = "https://erp.learning-app.example/qbox/";

    private static final String financeBase = "https://finance.learning-app.example/qbox/";
    public static final String financeTestBase = "http://203.0.113.27:443/qbox/";

    /**
     * Paths here follow the base's trailing slash and start without one, so a full address is just
     * base plus path.
     */
    public static final String STUDENT_FEE_DISPLAY = currentBase + "finance/studentfeedisplay/";
    /**
     * Ends with "erp_code=", so the caller must append the student's code directly, with no extra
     * separator.
     */
    public static final String MAKE_PAYMENT =  currentBase + "finance/studentmakepayment/?erp_code=";
    public static final String GET_PARTIAL_PAYMENT = currentBase + "finance/list_partial_payment_applicable/?";
    public static final String GET_FEE_DISPLAY = currentBase + "finance/feedisplay/?erp_code=";
    public static final String FEE_TRANSACTIONS = currentBase + "finance/studenttransactionataccountant/?session_year=";
    public static final String GET_OTHER_FEE_CONCESSION = currentBase + "finance/OtherFeeConcession/?erp_code=";
    public static final String GET_OTHER_FEE_TYPE_ACCOUNTANT_LIST = currentBase + "finance/OtherFeeTypeAccountantList/?erp_code=";

    // ONLINE CLASS
    public static final String GET_GUEST_STUDENT_CLASSES = currentBase + "academic/gueststudent_online_class/";
    public static final String JOIN_GUEST_ONLINE_CLASS = currentBase + "academic/join_gueststudent_online_class/?";
    public static final String ACTIVE_CLASS_LIST_ONLINE_CLASS = currentBase + "academic/student_online_class/";
    /**
     * Query values are fixed here, so this always asks for the first page of ten completed,
     * parent-assigned classes; other pages need a different string.
     */
    public static final String GET_PARENT_CLASSES = currentBase + "academic/student_online_class/?is_completed=true&page_number=1&page_size=10&is_assigned_to_parent=true";
    public static final String ACTIVE_GUEST_LIST_ONLINE_CLASS = currentBase + "academic/gueststudent_online_class/";
    public static final String JOIN_ONLINE_CLASS = currentBase + "academic/join_online_class/?";
    public static final String SELECT_STUDENT_ONLINE_CLASS = currentBase + "academic/select_student_online_class/?";
    public static final String SELECT_GUEST_STUDENT_ONLINE_CLASS = currentBase + "academic/select_guest_student_online_class/?";
    public static final String HOMEWORK_LIST_URL = currentBase + "academic/homework/get_online_class_homework/?";
    public static final String ONLINE_CLASS_RESOURCE_FILES = currentBase + "academic/online/onlineClassResourceAPI/?";
    public static final String ONLINE_CLASS_RESOURCE_LINKS = currentBase + "academic/online_class/resource_link/?";
    /**
     * Unlike the main base, this base has no trailing slash, which is why the paths joined to it
     * below begin with "/".
     */
    private static final String ONLINE_CLASS_URL = "https://live-classes.example";
    public static final String ENTER_CLASS_ONLINE_CLASS = ONLINE_CLASS_URL + "/enter_class/";
    public static final String ACCEPT_REQUEST_ONLINE_CLASS = ONLINE_CLASS_URL + "/accept_request_save/";
    public static final String ONLINE_CLASS_FEEDBACK = currentBase + "academic/ocfeedback/";
    public static final String ONLINECLASSHOMEWORKAPI = currentBase + "academic/online/onlineClassHomeworkAPI?id=";
    public static final String ATTENDANCE_CHECKER = currentBase + "academic/online_class/attendance_checker?";

    public static final String loginUrl = currentBase + "activity_app/login/";
    public static final String resetUrl = currentBase + "accounts/reset_passowrd/send/";
    public static final String verifyOtpUrl = currentBase + "accounts/reset_passowrd/verify/";
    public static final String changePassword = currentBase + "accounts/reset_password/";
    public static final String urlVersionCode = currentBase + "accounts/android_app_details/";
    public static final String studentActiveUrl = currentBase + "accounts/student_active/?";
    public static final String reportUrl = currentBase + "academic/v2/report/?";
    public static final String generalDiaryUrl = currentBase + "academic/general_diary/?";
    public static final String BLOG_URL = currentBase + "academic/blog/create_blog/?";
    /**
     * Uses the same path as BLOG_URL and CREATE_BLOG_URL and differs only in ending with "id=",
     * ready for a blog id to be appended.
     */
    public static final String DELETE_BLOG_URL = currentBase + "academic/blog/create_blog/?id=";
    public static final String GENRE_URL = currentBase + "academic/blog/genre_type/";
    public static final String SAVE_LIKES_URL = currentBase + "academic/blog/like_blog/";
    public static final String EBOOK_CONTENT = currentBase + "academic/ebook/";
    public static final String EBOOK_SUBJECTS = currentBase + "academic/ebook_subjects/?ebook_type=";
    public static final String BLOG_CONTENT_IMG_ATTACHMENT = currentBase + "academic/upload_jpg_file/";
    public static final String CREATE_BLOG_URL = currentBase + "academic/blog/create_blog/";
    public static final String MAGAZINE_URL = currentBase + "academic/newsletter/?type=magazine&is_delete=false&";
    public static final String NEWSLETTERS_URL = currentBase + "academic/newsletter/?type=tabloid&is_delete=false&";
    public static final String QUERRIES_URL = currentBase + "academic/message/?grievance=true&";
    /**
     * Several constants in this group point to the same path, so the HTTP method and body chosen
     * by the caller decide the action.
     */
    public static final String SUBMIT_QUERY_URL = currentBase + "academic/message/";
    public static final String GRIEVANCE_TYPE_URL = currentBase + "academic/grievance_service_type/";
    public static final String GRIEVANCE_SUB_TYPE_URL = currentBase + "academic/grievance_service_type/";
    public static final String POST_GRIEVANCE_TYPE_URL = currentBase + "academic/message/";
    public static final String POST_GRIEVANCE_URL = currentBase + "academic/message/";
    public static final String GET_GRIEVANCE_TYPE_URL = currentBase + "academic/grievance_service_type/";
    public static final String SUBJECT_URL = currentBase + "activity_app/v2/subjectmapping/?";
    public static final String SUBJECTS_PRACTICE_QUESTIONS = currentBase + "activity_app/v2/subjectmapping/?&lmscontent_data_only=true";
    public static final String SUBJECTS_PRACTICE_QUESTIONS_GUEST = currentBase + "activity_app/v2/grade_subjects/?grade_id=";
    public static final String CHAPTERS_PRACTICE_QUESTIONS = currentBase + "academic/questbox/chapter/";
    public static final String QUESTIONS_PRACTICE_QUESTIONS = currentBase + "academic/questbox/question/";
    public static final String GET_WELCOME_NOTES = currentBase + "accounts/welcome_notes/assign/?";
    public static final String QUESTIONS_URL = currentBase + "academic/questbox/question/practice/include_response/";
    public static final String PRACTICE_SUBJECT_URL = currentBase + "academic/questbox/subject_questions/?grade_id=";
    public static final String PRACTICE_CHAPTER_URL = currentBase + "academic/questbox/chapter_questions/?feature=practice_questions";
    public static final String QUESTION_LEVEL_URL = currentBase + "academic/questbox/questionlevel_count/?feature=practice_questions";
    public static final String SAVE_ANSWER_URL = currentBase + "academic/practice_questions/?";
    public static final String GET_ACCURACY_REPORT = currentBase + "academic/practice_questions/?chapter=";
    public static final String HOMEWORK_URL = currentBase + "academic/homework/?";
    public static final String ATTENDANCE_URL = currentBase + "academic/attendance/?";
    public static final String TIME_TABLE_URL = currentBase + "academic/timetable/?";
    public static final String CIRCULAR_URL = currentBase + "academic/circular/?role=Student&section_mapping_ids=";
    public static final String CITY_URL = "https://cities-api.example/cities";
    public static final String ACADEMIC_VIDEO_URL = "https://www.youtube.com/channel/CHANNEL_ID_PLACEHOLDER";
    /**
     * Debounce delay shared by filter inputs; the unit is set by whatever timer consumes it.
     */
    public static final Long FILTER_DEBOUNCE_TIME = 500L;
    public static final String NEW_ONLINE_TEST_URL = currentBase + "assessment/questbox/v2/onlinetest/?section_mapping_id=";
    public static final String ONLINE_TEST_URL = currentBase + "assessment/questbox/onlinetest/?id=";
    public static final String START_QUIZ_LINK_URL = currentBase + "academic/online_class/quiz_link/?";
    public static final String JOIN_QUIZ_LINK_URL = currentBase + "academic/quiz/details/?";
    public static final String WEEKLY_TEST_URL = currentBase + "assessment/student/?erp=";
    public static final String EDIT_CONTACT = currentBase + "accounts/v2/student/contact_details";
    public static final String EDIT_CONTACT_SUBMIT_OTP = currentBase + "accounts/otp/send";
    public static final String EDIT_CONTACT_VERIFY_OTP = currentBase + "accounts/otp/verify";
    public static final String LMS_URL = currentBase + "lms/add_video/";
    public static final String VIDEO_OF_DAY_URL = currentBase + "lms/add_video?is_video_of_day=true";
    public static final String dateFetchUrl = currentBase + "academic/report/recent_datas_date/?";
    public static final String POINT_OF_CONTACT = currentBase + "accounts/v2/student/extended/pointofcontact/";
    public static final String GET_STUDENT_INFORMATION = currentBase + "accounts/student/";
    public static final String GET_STUDENT_DOCUMENT_TYPE = currentBase + "accounts/student_document_type/";
    public static final String UPLOAD_STUDENT_DOCUMENT = currentBase + "accounts/student_document_upload/";
    public static final String FEEDBACK_API = currentBase + "assessment/feedback/";
    /**
     * Holds a "%s" placeholder, so it must go through String.format with the branch id before use;
     * appending to it directly would leave the placeholder in the address.
     */
    public static final String SOCIAL_HOME_API = currentBase + "accounts/social_media/?branch_id=%s";

    public static final String GET_PORTAL_VIDEOS = currentBase + "accounts/portal_videos/";

    //Branch Details Api
    public static final String CONTACT_GET_API = currentBase + "accounts/branch_contacts/?branch_id=";
    public static final String CONTACT_POST_API = currentBase + "accounts/branch_contacts/";
    public static final String CONTACT_PUT_API = currentBase + "accounts/branch_contacts/";

    //Calendar Event Api
    public static final String GET_CALENDAR_EVENTS = currentBase + "accounts/calendarevent/?branch_id=";
    public static final String SMS_URL = currentBase + "accounts/sms_received/?page_number=";

    public static final String CHECK_FUTURE_STUDENT = currentBase + "accounts/check_future_student/?erp=";

    // CERTIFICATES
    public static final String GET_CERTIFICATES_URL = currentBase + "accounts/certificate/recipient/";
    public static final String GET_BADGES_URL = currentBase + "accounts/badges/view/";

    //Appointment
    public static final String APPOINTMENT_GET_API = currentBase + "accounts/branch_appointment/?branch_id=";
    public static final String APPOINTMENT_BOOK_API = currentBase + "accounts/branch_appointment/";
    public static final String APPOINTMENT_ACCEPT_REJECT_API = currentBase + "accounts/branch_appointment/";

    // GUEST LOGIN
    public static final String GUEST_LOGIN = currentBase + "accounts/grade/";
    public static final String GUEST_LOGIN_GRADE = currentBase + "accounts/grade/";
    public static final String GUEST_LOGIN_SUBMIT_OTP = currentBase + "accounts/register/student/guest/";
    public static final String GUEST_LOGIN_VERIFY_OTP = currentBase + "accounts/register/student/guest/verify/";
    public static final String CREATE_POST = currentBase + "discussion/posts/";
    public static final String LIST_COMMENTS = currentBase + "discussion/list_comments_mobile/";
    public static final String LIST_REPLIES = currentBase + "discussion/replay/";
    public static final String SHOW_INTEREST = currentBase + "academic/guest_student/intrest/";
    public static final String GET_ACADEMIC_SESSION = currentBase + "accounts/util/academicsession/";

    // Parent portal APIs
    private static final String PARENT_BASE_URL = "https://marketing.learning-app.example/qbox";
    public static final String GET_SUB_CATEGORY = currentBase + "discussion/list_subcategory/";
    public static final String BRANCH_PARENT = PARENT_BASE_URL + "/retrieve_branches/";
    public static final String GRADE_PARENT = PARENT_BASE_URL + "/grade/";
    public static final String ACADEMIC_YEAR_PARENT = PARENT_BASE_URL + "/AcademicYear/";
    public static final String SEND_OTP_PARENT = PARENT_BASE_URL + "/ParentPortalOtpAPIView/";
    public static final String VERIFY_OTP_PARENT = PARENT_BASE_URL + "/OtpVerifyAPIView/";
    public static final String RESEND_OTP_PARENT = PARENT_BASE_URL + "/OtpResendAPIView/";
    public static final String CREATE_ENQUIRY_FORM_PARENT = PARENT_BASE_URL + "/parent_portal_create_enquiry_form/";
    public static final String ENQUIRY_FORM_PARENT = PARENT_BASE_URL + "/parent_portal_enquiry_form/";

    public static final String GET_SUB_SUB_CATEGORY = currentBase + "discussion/list_sub_subcategory/";
    public static final String GET_CATEGORY = currentBase + "discussion/list_category/";
    public static final String GET_ACTIVITY_POSTS = currentBase + "discussion/my_activity_posts_mobile/";
    public static final String GET_POSTS = currentBase + "discussion/list_posts_mobile/";
    public static final String ADD_AWARD = currentBase + "discussion/add_award_post/";
    public static final String ADD_LIKE = currentBase + "discussion/add_like/";
    public static final String POST_COMMENT = currentBase + "discussion/comments/";
    public static final String ADD_COMMENT_LIKE = currentBase + "discussion/AddCommentLike/";
    public static final String GET_PROSPECTUS = currentBase + "academic/newsletter/?is_delete=false&type=prospectus";

    public static boolean isExist = false;

    /**
     * Does nothing when the context is null; otherwise it replaces the shared dialog field with a
     * new dialog, so only the most recent dialog can later be closed through hideProgressDialog.
     */
    public static void showProgressDialog(Context mContext, String message) {
        if (mContext != null) {
            // The app's label is read from its own ApplicationInfo so the dialog title matches the
            // installed app name without a hard-coded string.
            PackageManager manager = mContext.getPackageManager();
            ApplicationInfo information = null;
            try {
                information = manager.getApplicationInfo(
                        mContext.getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // If the package lookup failed, information stays null and the dialog gets a null
            // title, which shows no title rather than failing.
            String title = (String) (information != null ? manager.getApplicationLabel(information) : null);

            progessDialog = new ProgressDialog(mContext, R.style.CustomDialogTheme1);
            progessDialog.setTitle(title);
            // Joining with an empty string turns a null message into the text "null" instead of
            // passing null on.
            progessDialog.setMessage("" + message);
            // Not cancelable, so back presses and outside taps cannot close it; only
            // hideProgressDialog removes it.
            progessDialog.setCancelable(false);
            progessDialog.show();
        }
    }

    /**
     * Closes whatever dialog showProgressDialog last stored. If none was ever shown, the field is
     * null and the call throws, which the catch below logs instead of crashing.
     */
    public static void hideProgressDialog() {
        try {
            if (progessDialog.isShowing()) {
                // cancel and then dismiss are both called; cancel also fires any cancel listener
                // before the dialog is removed.
                progessDialog.cancel();
                progessDialog.dismiss();
            } else {
                Log.d("Android App", "Progress Dialog is Null");
            }
        }catch (Exception ex) {
            Log.e("Constant", ex.toString());
        }
    }

    /**
     * Shows a non-cancelable message with a single Ok button that closes the dialog and steps back
     * one fragment.
     */
    public static void AlertDialogMoveFragment(Context mContext, String message, String title) {
        if (mContext != null) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext, R.style.CustomDialogTheme);
            builder1.setMessage(message);
            builder1.setTitle(title);
            builder1.setCancelable(false);
            builder1.setPositiveButton(
                    "Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // The cast requires the context to be a FragmentActivity; any other
                            // context makes the click throw a ClassCastException.
                            FragmentManager fm = ((FragmentActivity) mContext).getSupportFragmentManager();
                            // Pops only when the back stack has entries, so on the first fragment
                            // the Ok button just closes the dialog.
                            if (fm.getBackStackEntryCount() > 0) {
                                fm.popBackStack();

                            }
                        }
                    });


            AlertDialog alert11 = builder1.create();
            alert11.show();
            // The button exists only once the dialog is shown, so its colour can only be set after
            // show(); moving this above show() would return a null button.
            alert11.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
    }
    /**
     * Gives every tab the same layout weight so they share the TabLayout's width evenly. It must
     * run after the tabs are added, because tabs added later keep their own weight.
     */
    public static void allotEachTabWithEqualWidth(TabLayout tabLayout) {

        // Relies on the TabLayout's first child being the strip that holds one view per tab in a
        // LinearLayout, which is why the cast below to LinearLayout params holds.
        ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);

        for (int i = 0; i < tabLayout.getTabCount(); i ++) {
            View tab = slidingTabStrip.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab.getLayoutParams();
            // With weight 1 on each of, for example, 3 tabs, each gets one third of the strip
            // width.
            layoutParams.weight = 1;
            tab.setLayoutParams(layoutParams);
        }
    }
    /**
     * Derives a MIME type from the text after the last dot of the given string, or returns null
     * when it cannot.
     */
    public static String getMimeType(String url) {
        String type = null;

        try {



            // With no dot, lastIndexOf gives -1 and the +1 makes it 0, so the whole string is
            // taken as the extension and usually matches nothing. Example: "notes.PDF" gives
            // "PDF".
            String extension = url.substring(url.lastIndexOf(".") + 1);


            Log.i("extension", "ext : " + extension);

            if (extension != null) {
                try {
                    // Lowercasing lets "PDF" match the map's lowercase entries, so "notes.PDF"
                    // yields "application/pdf"; an unknown extension yields null.
                    type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return type;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a file named by the given string inside a "sample" folder under the app's internal
     * files directory, creating the folder and an empty file when they are missing.
     */
    public static File getFile(Context context, String url) {
        File sampleDir = new File(context.getFilesDir() + "/sample");
        File file = new File(sampleDir.getAbsolutePath(), url);
        // mkdir creates only this one level; the parent files directory already exists, so that is
        // enough for plain names.
        if (!sampleDir.exists()) {
            sampleDir.mkdir();
        }
        // The folder must exist first or createNewFile throws. If the name holds subfolders that
        // do not exist, the IOException is only printed and the returned File points to a path
        // that is not on disk.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // An existing file is returned as is, with its contents untouched, so callers writing to
        // it decide whether to overwrite.
        return file;

    }

    /**
     * Same create-if-missing steps as getFile, but in a "Parent Portal" folder at the root of
     * shared external storage, so the result depends on storage access being granted.
     */
    public static File getSDCardFile(Context context, String url) {
        File sampleDir = new File(Environment.getExternalStorageDirectory() + "/Parent Portal");
        File file = new File(sampleDir.getAbsolutePath(), url);
        if (!sampleDir.exists()) {
            sampleDir.mkdir();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;

    }

    /**
     * Checks only whether the named file is already in the external "Parent Portal" folder; unlike
     * getSDCardFile it creates nothing, so it can be used before a download to decide whether one
     * is needed.
     */
    public static Boolean getPDFFilePath(Context context, String url) {
        File sampleDir = new File(Environment.getExternalStorageDirectory() + "/Parent Portal");
        File file = new File(sampleDir.getAbsolutePath(), url);
        return file.exists();
    }

    /**
     * Turns a timestamp with milliseconds into a 12-hour clock time. When parsing fails, the input
     * is returned unchanged, so callers always get a displayable string.
     */
    public static String getTimeFromDate(String dateString) {
        // Both formats use the device's default locale and time zone, and the input is read as
        // local time. Example: "...T14:05:00.000" becomes "02:05 PM".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date date1 = null;
        try {
            date1 = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // date1 stays null only when parse threw, and that exception has already been printed
        // above.
        if (date1 == null) {
            return dateString;
        }
        // "hh" is the 1 to 12 hour and "aa" the AM/PM marker, so midnight input "T00:30:00.000"
        // shows as "12:30 AM".
        DateFormat format2 = new SimpleDateFormat("hh:mm aa");
        String date = format2.format(date1);
        return date;
    }

    /**
     * Same parsing and fallback as getTimeFromDate, but keeps only the day, month and year, joined
     * with dots in day-first order.
     */
    public static String getDateFromDateTime(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date date1 = null;
        try {
            date1 = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date1 == null) {
            return dateString;
        }
        // Month and day keep their leading zeros, so single-digit values still come out as two
        // digits.
        DateFormat format2 = new SimpleDateFormat("dd.MM.yyyy");
        String date = format2.format(date1);
        return date;
    }

    /**
     * Reverses a year-first dash date into day-first order, keeping dashes; when the input does
     * not start with a valid "yyyy-MM-dd" date, it is returned unchanged.
     */
    public static String getDateConvertion(String dateString) {
        // SimpleDateFormat.parse reads from the start of the string and may ignore trailing text,
        // so an input with a time after the date still parses.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        try {
            date1 = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date1 == null) {
            return dateString;
        }
        DateFormat format2 = new SimpleDateFormat("dd-MM-yyyy");
        String date = format2.format(date1);
        return date;
    }

    /**
     * Maps a Volley failure type to a user-facing toast message. The order of the instanceof
     * checks matters because Volley's error classes inherit from one another.
     */
    public static void printErrorMessage(VolleyError error, Activity activity) {
        String errorMsg = null;
        try {
            // ClientError is a subclass of ServerError in Volley, so it is tested first; placed
            // later, 4xx responses would get the server message.
            if (error instanceof ClientError) {
                errorMsg = "Client error...Please try again after sometime!!";
            } else if (error instanceof NetworkError) {
                errorMsg = "Network error...Please check your connection!";
            } else if (error instanceof ServerError) {
                errorMsg = "The server couldn't be found. Please try again after sometime!!";
            } else if (error instanceof AuthFailureError) {
                errorMsg = "Authorization failed...Please check your connection!";
            } else if (error instanceof ParseError) {
                errorMsg = "Parsing error! Please try again after sometime!!";
            } else if (error instanceof NoConnectionError) {
                errorMsg = "No connection error...Please check your connection!";
            } else if (error instanceof TimeoutError) {
                errorMsg = "Connection TimeOut! Please check your internet connection!";
            }
            // The toast uses whichever message was chosen; an error type matching no branch leaves
            // errorMsg null.
            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            Log.e("Constant", ex.toString());
        }
    }

    private void dismissKeyboard(Activity context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }

    /**
     * Uppercases the first character of each space-separated word and keeps the rest as is.
     * Example: "hello  wORLD" gives "Hello WORLD". A null value throws.
     */
    public static String toCapitalizeCase(String value) {
        // Splitting on a single space yields empty strings for repeated or leading spaces; the
        // length check skips them, so runs of spaces collapse to one.
        String[] arr = value.split(" ");
        StringBuilder sb = new StringBuilder();
        for (String str : arr) {
            if (str.length() > 0)
                sb.append(Character.toUpperCase(str.charAt(0)))
                        .append(str.substring(1)).append(" ");
        }
        // trim removes the trailing space added after the last word; an empty or all-space input
        // gives "".
        return sb.toString().trim();
    }

}
