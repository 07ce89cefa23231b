/*
 * Shows the downloaded ebook rows stored for one user, reading them through StudentDatabase's DAO
 * with RxJava so that queries run on the io scheduler and results arrive on the main thread.
 * onViewCreated builds the adapter and the shared list, reads the user id, and starts the first
 * load. Later loads come from pull-to-refresh or follow a single or bulk delete. Each load refills
 * the one list the adapter holds, then checkdata switches between list and empty text and rebuilds
 * the options menu. All subscriptions go into one CompositeDisposable, which is disposed together
 * with the view.
 */
package com.k12.postman.offlinestorage

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.k12.postman.PDFViewActivity
import com.k12.postman.R
import com.k12.postman.adapter.OfflineDownloadAdapter
import com.k12.postman.adapter.OfflineDownloadAdapter.OnItemClickListener
import com.k12.postman.databaseHandlerPackage.RoomEbookModel
import com.k12.postman.databaseHandlerPackage.StudentDatabase
import com.k12.postman.databinding.FragmentEbookDownloadsBinding
import com.k12.postman.utils.Constant

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlin.jvm.JvmStatic

/**
 * Bundle key read in onCreate; newInstance writes the same key as a literal string, so the two
 * must stay equal.
 */
private const val ARG_PARAM1 = "param1"

/**
 * Lists the current user's downloaded ebooks from the local database, with search,
 * pull-to-refresh, opening, single delete and delete-all.
 */
class EbookDownloadsFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    private lateinit var binding: FragmentEbookDownloadsBinding
    private lateinit var disposable: CompositeDisposable
    /**
     * Built in onViewCreated and given to the adapter, which calls it with the row, an action
     * string and the position.
     */
    private lateinit var listener: OnItemClickListener
    private lateinit var databaseClient: StudentDatabase
    private lateinit var adapter: OfflineDownloadAdapter
    /**
     * Created once per view in onViewCreated; after that it is only cleared and refilled, never
     * reassigned.
     */
    private lateinit var list: ArrayList<RoomEbookModel>
    private var param1: String? = null
    /**
     * Set in onViewCreated before the first query runs; getAllData and deleteAllFile use it as the
     * owner filter.
     */
    private lateinit var userid:String

    /**
     * When the fragment was not built through newInstance, arguments is null and param1 stays
     * null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }
    companion object {
        /**
         * Arguments go through a Bundle so they survive the fragment being recreated.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            EbookDownloadsFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentEbookDownloadsBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked for this fragment, so neither
        // search nor delete-all would appear.
        setHasOptionsMenu(true)
        list= arrayListOf()
        // A new composite is needed for each view because onDestroyView disposes the old one, and
        // a disposed CompositeDisposable disposes anything added to it at once.
        disposable = CompositeDisposable()
        listener = object : OnItemClickListener{
            override fun onItemClick(item: RoomEbookModel, string: String?, position: Int) {
                val path = item.path
                val file = File(path)

                // "show" opens the file, any other action deletes it
                if (string.equals("show", true)){
                    // Runtime permission checks exist only from API 23; older versions grant
                    // storage access at install and open the file directly.
                    if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
                        if(activity!!.checkSelfPermission(WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                            // Request code 1001 is the one matched in onRequestPermissionsResult.
                            requestPermissions(
                                arrayOf(WRITE_EXTERNAL_STORAGE,
                                    READ_EXTERNAL_STORAGE), 1001)
                        }else{
                            filepath(file.path)
                        }
                    }else{
                        filepath(file.path)
                    }
                }else{
                    // The dialog shown here is hidden by deleteaFile's success or error callback,
                    // so every path that opens it also closes it.
                    Constant.showProgressDialog(activity, "Please wait")
                    deleteaFile(item)
                }
            }
        }

        // Needs an attached activity; activity!! throws otherwise.
        adapter = OfflineDownloadAdapter(activity!!, list, listener)
        binding.rvDownload.layoutManager =  LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvDownload.adapter = adapter

        // Fetched again for each new view, which pairs with the destroyInstanc call in
        // onDestroyView.
        databaseClient = StudentDatabase.getDatabase(activity)


        // All queries are scoped to this user id together with the "ebook" type; an absent
        // preference yields an empty id.
        userid = PreferenceManager.getDefaultSharedPreferences(activity).getString("userid", "")!!


        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // Deferred to the view's message queue so the spinner is set once the layout is attached;
        // the first load starts here and later loads come from onRefresh.
        binding.swipeRefreshLayout.post {
            binding.swipeRefreshLayout.isRefreshing=true
            getAllData()
        }
    }
    /**
     * Sent as the value of an extra whose key is the same text, so the viewer receives the string
     * "disable_Download" under the key "disable_Download".
     */
    var DISABLE_DOWNLOAD ="disable_Download"
    /**
     * Opens the given path in PDFViewActivity and tags the request with this class's simple name,
     * "EbookDownloadsFragment", under the "activity" extra.
     */
    private fun filepath(path: String) {
        val intent = Intent(activity, PDFViewActivity::class.java)
        intent.putExtra("activity", javaClass.simpleName)
        intent.putExtra("path", path)
        Log.e("ActivityName",javaClass.simpleName)
        intent.putExtra("disable_Download",DISABLE_DOWNLOAD)
        // Required when starting an activity from a context that is not itself an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.search, menu)
        val menuItemCount = menu.size()
        for (i in 0 until menuItemCount) {
            val menuItem: MenuItem = menu.getItem(i)
            val drawable: Drawable? = menuItem.icon
            if (drawable != null) {
                // mutate gives this menu icon its own state, so the white filter does not spread
                // to other users of the same drawable resource.
                drawable.mutate()
                drawable.setColorFilter(resources.getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP)
            }
        }

        val m = activity!!.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val menuItem = menu.findItem(R.id.action_search)
        // The cast requires R.menu.search to declare the androidx SearchView as its action view
        // class; any other class makes the as cast throw ClassCastException.
        val searchView = menuItem.actionView as SearchView
        searchView.queryHint = "Search"
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(text: String?): Boolean {
                if (binding.rvDownload.adapter != null) {
                    val getFilteredList = text?.let { adapter.filter(it) }
                    // The count returned by adapter.filter decides whether the list or the
                    // empty-state text is shown.
                    if (getFilteredList!! >0){
                        binding.tvNoDataText.visibility = View.GONE
                        binding.rvDownload.visibility = View.VISIBLE
                    }else{
                        binding.tvNoDataText.visibility= View.VISIBLE
                        binding.rvDownload.visibility= View.GONE
                    }
                }
                // Returning true tells the SearchView that this listener has handled the text
                // change.
                return true
            }
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to the SearchView's default behaviour;
                // filtering already happens as the text changes.
                return false
            }
        })


        // Found in the same menu that was just inflated, so it exists only if R.menu.search
        // contains menu_delete.
        val item = menu.findItem(R.id.menu_delete)
        // Delete-all is offered only when rows are loaded; checkdata invalidates the menu after
        // each load, so this re-runs.
        item.isVisible =list.size>0

        item.setOnMenuItemClickListener(object :MenuItem.OnMenuItemClickListener{
            override fun onMenuItemClick(item: MenuItem): Boolean {

                when(item.itemId){
                    R.id.menu_delete->{
                        // Checked again at click time, because the list can change between menu
                        // creation and the click.
                        if (list.size>0){
                            showAlertDialog()
                        }else{
                            Toast.makeText(activity, "No files to delete", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                // Returning true consumes the click, so no other handler receives it.
                return true
            }
        })
    }

    /**
     * Only the positive button starts deleteAllFile. The progress dialog it shows is hidden by
     * deleteAllFile's callbacks, and Cancel only dismisses the dialog.
     */
    private fun showAlertDialog() {

        val alertDialogBuilder = AlertDialog.Builder(context!!, R.style.CustomDialogTheme)
        alertDialogBuilder.setTitle("Delete All Files")
        alertDialogBuilder.setMessage("Are you sure you want to delete all the files?")
        alertDialogBuilder.setPositiveButton("Ok") { dialog, which ->
            // continue with delete
            Constant.showProgressDialog(activity, "please wait")
            deleteAllFile()
        }
        alertDialogBuilder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }
        val alert = alertDialogBuilder.create()
        alert.show()
        // The buttons can be fetched only after show, because the dialog creates them when it is
        // shown; that is why the colours are set here and not on the builder.
        alert.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(resources.getColor(R.color.colorPrimary))

        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.colorPrimary))
    }

    /**
     * Removes every row for this user id with type "ebook" in a single DAO call, then reloads so
     * that the list, the empty text and the menu reflect the now empty result.
     */
    private fun deleteAllFile() {
        val dao = databaseClient.studentDaoFile()
        // subscribeOn applies to the source wherever it stands in the chain, so the delete runs on
        // the io scheduler and both callbacks run on the main thread, even though observeOn is
        // written first.
        disposable.add(
            dao.deleteWholeFile(userid,"ebook")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Constant.hideProgressDialog()
                    Toast.makeText(activity, "Deleted Successfully", Toast.LENGTH_SHORT).show()
                    getAllData()
                }, {
                    Constant.hideProgressDialog()
                    Toast.makeText(activity,it.localizedMessage, Toast.LENGTH_SHORT).show()
                })
        )
    }


    /**
     * Deletes the single row passed in by the adapter's listener. Threading, dialog handling and
     * the reload afterwards match deleteAllFile.
     */
    private fun deleteaFile(room: RoomEbookModel) {
        disposable.add(
            databaseClient.studentDaoFile().deleteFile(room)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Constant.hideProgressDialog()
                    Toast.makeText(activity, "Deleted Successfully", Toast.LENGTH_SHORT).show()
                    getAllData()
                }, {
                    Constant.hideProgressDialog()
                    Toast.makeText(activity,it.localizedMessage, Toast.LENGTH_SHORT).show()
                })
        )
    }

    /**
     * Queries rows matching userid and type "ebook". The initial post, onRefresh and both delete
     * paths all call it, and each success ends in checkdata.
     */
    private fun getAllData() {
        val dao = databaseClient.studentDaoFile()
        disposable.add(
            dao.getAll(userid,"ebook")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // list is the same instance handed to the adapter at construction, so clear
                    // plus addAll updates the adapter's data in place; assigning a new list would
                    // leave the adapter on the old one.
                    binding.swipeRefreshLayout.isRefreshing=false
                    list.clear()
                    list.addAll(it)
                    checkdata(list)
                }, {
                    // The query can finish after the fragment has detached, so the toast and
                    // spinner are only touched while an activity is present.
                    if (activity!=null){
                        Toast.makeText(activity,it.localizedMessage, Toast.LENGTH_SHORT).show()
                        binding.swipeRefreshLayout.isRefreshing=false
                    }

                })
        )

    }

    /**
     * Only ever called with the field list, so the parameter and the field name the same object
     * here.
     */
    private fun checkdata(list: ArrayList<RoomEbookModel>) {
        // adapter.check gets its own copy, so later clear/addAll calls on list do not change what
        // was passed.
        val l: ArrayList<RoomEbookModel> = arrayListOf()
        l.addAll(list)
        adapter.check(l)
        // For example, 3 rows hide the empty text and show the RecyclerView, while 0 rows do the
        // reverse; both branches rebuild the menu.
        if (list.size>0){
            // Rebuilds the options menu so the delete item's visibility follows the new row count.
            activity!!.invalidateOptionsMenu()
            binding.tvNoDataText.visibility = View.GONE
            binding.rvDownload.visibility = View.VISIBLE
            adapter.notifyDataSetChanged()
        }else{
            binding.tvNoDataText.visibility= View.VISIBLE
            binding.rvDownload.visibility= View.GONE
            activity!!.invalidateOptionsMenu()
        }
    }


    /**
     * The swipe gesture has already turned on the spinner; getAllData's callbacks turn it off.
     */
    override fun onRefresh() {
        getAllData()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing cancels pending database calls so their callbacks cannot reach the binding of
        // a destroyed view; the shared database instance is released at the same time.
        if (!disposable.isDisposed){
            disposable.dispose()
            StudentDatabase.destroyInstanc()

        }
    }

    /**
     * Reacts only to request 1001 with write storage listed first, which matches the request made
     * by the open action.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 1001 && permissions.isNotEmpty() && permissions[0] == WRITE_EXTERNAL_STORAGE){
            if (grantResults.isNotEmpty() && grantResults[0]== PackageManager.PERMISSION_GRANTED){

            }
        }
    }

}
