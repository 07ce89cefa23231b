/*
 * Lets the user pick one of three medals for a forum post and sends that award to the server.
 * newInstance packs the post's title, id and three award counts into the arguments. onCreate reads
 * them back, along with the stored bearer token, and onViewCreated shows the title and hides any
 * count that is zero. Tapping a medal highlights it and records its id in awardId, and the add
 * button then calls addAward, which posts the award and post ids and leaves the screen after
 * either a success or an error. onDestroy cancels that request if one was ever built.
 */
package com.k12.postman.discussionforum

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.discussionforum.models.ForumPost
import org.json.JSONObject

class GiveAwardFragment : Fragment(R.layout.fragment_give_award), View.OnClickListener {

    /**
     * Kept as a field so onDestroy can cancel the last request sent; it stays uninitialized until
     * addAward first runs.
     */
    private lateinit var jsonObjectRequest: JsonObjectRequest

    /**
     * Argument keys written by newInstance and read by onCreate; renaming one without the other
     * makes onCreate read nothing.
     */
    private val TITLE = "title"
    private val POST_ID = "postId"
    private val GOLD_AWARD_COUNT = "gold_award_count"
    private val SILVER_AWARD_COUNT = "silver_award_count"
    private val BRONZE_AWARD_COUNT = "bronze_award_count"

    private lateinit var gson: Gson
    private var token = ""
    private var title = ""
    private var postId = ""
    private var goldCount = 0
    private var silverCount = 0
    private var bronzeCount = 0
    /**
     * Empty until a medal is tapped; onClick sets it to "1", "2" or "3" for gold, silver or
     * bronze, and the add button will not submit while it is empty.
     */
    private var awardId = ""

    /**
     * One object reused for every submit; put replaces the existing award and post keys, so each
     * request carries only the latest pair.
     */
    private var jsonRequestMap = JSONObject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing token reads as an empty string, so the Authorization header becomes just
        // "Bearer ".
        token = prefs.getString("token","")!!
        // toString on a null argument yields the text "null", so a missing title or post id
        // becomes the string "null" rather than an empty string.
        title = arguments?.getString(TITLE).toString()
        postId = arguments?.getString(POST_ID).toString()
        // getInt returns 0 for an absent key; the !! throws only when the fragment has no
        // arguments Bundle at all.
        goldCount = arguments?.getInt(GOLD_AWARD_COUNT)!!
        silverCount = arguments?.getInt(SILVER_AWARD_COUNT)!!
        bronzeCount = arguments?.getInt(BRONZE_AWARD_COUNT)!!

        gson = Gson()
    }

    private fun addAward(awardId : String, postId : String){

        // Shown here and hidden again in both the success and the error listener.
        requireView().findViewById<ProgressBar>(R.id.progress_bar_awards).visibility = View.VISIBLE

        try {
            jsonRequestMap.put("award", awardId)
            jsonRequestMap.put("post", postId)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // An anonymous subclass is used so that getHeaders can attach the bearer token to the
        // request.
        jsonObjectRequest = object : JsonObjectRequest(Method.POST,
            "https://erp.school.example/qbox/discussion/add_award_post/",
            jsonRequestMap,
            Response.Listener { response ->
                view?.findViewById<ProgressBar>(R.id.progress_bar_awards)?.visibility = View.GONE
                // The response body is ignored, and success simply returns to the previous screen.
                activity?.onBackPressed()
            },
            Response.ErrorListener {
                view?.findViewById<ProgressBar>(R.id.progress_bar_awards)?.visibility = View.GONE
                // Only a reply from the server carries networkResponse, and its raw body is shown
                // decoded as UTF-8; a timeout or connection failure shows no toast.
                if(it.networkResponse != null){
                    Toast.makeText(
                        context,
                        String(it.networkResponse.data, Charsets.UTF_8),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Errors also leave the screen, so the user gets at most the toast before
                // returning.
                activity?.onBackPressed()

            }) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }

        // Builds a new Volley queue from the fragment's context on every submit.
        Volley.newRequestQueue(context).add(jsonObjectRequest)

        jsonObjectRequest.retryPolicy =
            DefaultRetryPolicy(60000, 1, 1.0f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatImageView>(R.id.btn_gold).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.btn_silver).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.btn_bronze).setOnClickListener(this)

        requireView().findViewById<AppCompatTextView>(R.id.tv_title).text =
            "Give an Award to this post $title"
        requireView().findViewById<AppCompatButton>(R.id.btn_add_award).setOnClickListener(this)

        // A zero count hides its label entirely; for example, counts 2, 0 and 1 leave only the
        // gold and bronze labels visible.
        if(goldCount != 0) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_gold_count).text =
                "Gold count = $goldCount"
        }else{
            requireView().findViewById<AppCompatTextView>(R.id.tv_gold_count).visibility = View.GONE
        }

        if(silverCount != 0) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_silver_count).text =
                "Silver count = $silverCount"
        }else{
            requireView().findViewById<AppCompatTextView>(R.id.tv_silver_count).visibility = View.GONE
        }

        if(bronzeCount != 0){
            requireView().findViewById<AppCompatTextView>(R.id.tv_bronze_count).text =
                "Bronze count = $bronzeCount"
        }else{
            requireView().findViewById<AppCompatTextView>(R.id.tv_bronze_count).visibility = View.GONE
        }


    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_gold -> {
                // Each medal branch resets all three backgrounds before marking its own, so
                // exactly one medal looks selected at a time.
                requireView().findViewById<AppCompatImageView>(R.id.btn_gold).background =
                    resources.getDrawable(R.drawable.medal_background_selected)
                requireView().findViewById<AppCompatImageView>(R.id.btn_silver).background =
                    resources.getDrawable(R.drawable.medal_background)
                requireView().findViewById<AppCompatImageView>(R.id.btn_bronze).background =
                    resources.getDrawable(R.drawable.medal_background)
                awardId = "1"

            }

            R.id.btn_silver -> {
                requireView().findViewById<AppCompatImageView>(R.id.btn_gold).background =
                    resources.getDrawable(R.drawable.medal_background)
                requireView().findViewById<AppCompatImageView>(R.id.btn_silver).background =
                    resources.getDrawable(R.drawable.medal_background_selected)
                requireView().findViewById<AppCompatImageView>(R.id.btn_bronze).background =
                    resources.getDrawable(R.drawable.medal_background)
                awardId = "2"
            }

            R.id.btn_bronze -> {
                requireView().findViewById<AppCompatImageView>(R.id.btn_gold).background =
                    resources.getDrawable(R.drawable.medal_background)
                requireView().findViewById<AppCompatImageView>(R.id.btn_silver).background =
                    resources.getDrawable(R.drawable.medal_background)
                requireView().findViewById<AppCompatImageView>(R.id.btn_bronze).background =
                    resources.getDrawable(R.drawable.medal_background_selected)
                awardId = "3"
            }

            R.id.btn_add_award -> {
                // Without a chosen medal, only the toast appears and no request is made.
                if(awardId.isEmpty() || postId.isEmpty()){
                    Toast.makeText(context, "Please select an Award to add an Award to this Post", Toast.LENGTH_SHORT).show()
                }else{
                    addAward(awardId, postId)
                }
            }


        }
    }

    override fun onResume() {
        super.onResume()
        // If this fragment is hosted by any activity other than NewSideMenuActivity, this cast
        // throws ClassCastException.
        val appBarBinding = (activity as NewSideMenuActivity).getAppBarBinding()
        appBarBinding?.tvTitle?.text = "Discussion Forum"
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check avoids UninitializedPropertyAccessException when the user never submitted an
        // award.
        if(this::jsonObjectRequest.isInitialized){
            jsonObjectRequest.cancel()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(item: ForumPost) =
            GiveAwardFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE, item.title)
                    putString(POST_ID, item.postId.toString())
                    putInt(GOLD_AWARD_COUNT, item.goldCount)
                    putInt(SILVER_AWARD_COUNT, item.silverCount)
                    putInt(BRONZE_AWARD_COUNT, item.bronzeCount)
                }
            }
    }
}
