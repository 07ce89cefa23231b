/*
 * Shows the signed-in user's saved "circular" ebook entries from the local Room database in a
 * searchable list, opens one in PDFViewActivity, and deletes one entry or all of them.
 * onViewCreated sets up the adapter, the database handle and the user id, then starts getAllData.
 * getAllData refills the shared list on the main thread and passes a copy to the adapter through
 * checkdata. Both delete paths call getAllData again when they finish. The menu's delete item
 * follows the list size by way of invalidateOptionsMenu, and all subscriptions go into one
 * CompositeDisposable that onDestroyView disposes.
 */
package com.k12.postman.offlinestorage

import android.Manifest
import android.app.SearchManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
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
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.k12.postman.PDFViewActivity
import com.k12.postman.R
import com.k12.postman.adapter.OfflineDownloadAdapter
import com.k12.postman.databaseHandlerPackage.RoomEbookModel
import com.k12.postman.databaseHandlerPackage.StudentDatabase
import com.k12.postman.databinding.FragmentEbookDownloadsBinding
import com.k12.postman.utils.Constant

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlin.jvm.JvmStatic

/**
 * Bundle key for the fragment argument; newInstance writes the literal "param1", which is the same
 * value.
 */
private const val ARG_PARAM1 = "param1"

class CirEbookDownloadFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    private var param1: String? = null
    private lateinit var binding: FragmentEbookDownloadsBinding
    private lateinit var adapter: OfflineDownloadAdapter
    private lateinit var databaseClient: StudentDatabase
    private lateinit var disposable: CompositeDisposable
    private lateinit var listener: OfflineDownloadAdapter.OnItemClickListener
    /**
     * Shared backing list: the adapter is built with this instance, and each load clears and
     * refills it. Its size decides whether the delete menu item shows and whether delete-all goes
     * ahead.
     */
    private lateinit var list: ArrayList<RoomEbookModel>
    /**
     * Read from default shared preferences, falling back to "" when absent; it scopes both the
     * load and the delete-all query.
     */
    private lateinit var userid: String
    /**
     * Sent to PDFViewActivity as the value of the extra with the same key.
     */
    var DISABLE_DOWNLOAD = "disable_Download"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEbookDownloadsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        list = ArrayList()
        disposable = CompositeDisposable()
        listener = object : OfflineDownloadAdapter.OnItemClickListener {
            override fun onItemClick(item: RoomEbookModel, string: String?, position: Int) {
                val path = item!!.path
                var file = File(path)
                // A case-insensitive "show" opens the file; any other value, including null, takes
                // the single-delete branch.
                if (string.equals("show", true)) {
                    // On API 23+ the storage permissions are requested with code 1001 and the file
                    // is not opened in this tap; opening happens only on a later tap once write
                    // permission is held.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (activity!!.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(
                                arrayOf(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                ), 1001
                            )
                        } else {
                            filepath(file.path)
                        }
                    } else {
                        filepath(file.path)
                    }
                } else {
                    // The progress dialog is shown before the async delete, and both callbacks in
                    // deleteaFile hide it again.
                    Constant.showProgressDialog(activity, "Please wait")
                    deleteaFile(item)
                }
            }
        }
        // The adapter shares the same list instance that getAllData refills in place.
        adapter = OfflineDownloadAdapter(activity!!, list, listener)
        val linearLayoutManager = activity?.let { LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false) }
        binding.rvDownload.layoutManager = linearLayoutManager
        binding.rvDownload.adapter = adapter
        databaseClient = StudentDatabase.getDatabase(activity)
        userid = PreferenceManager.getDefaultSharedPreferences(activity).getString("userid", "")!!
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // post defers the work to the view's message queue, so the refresh spinner shows while the
        // first load runs; both getAllData callbacks turn it off.
        binding.swipeRefreshLayout.post { binding.swipeRefreshLayout.isRefreshing = true
            getAllData()
        }
    }

    private fun deleteaFile(room: RoomEbookModel) {
        // subscribeOn(io) runs the DAO delete off the main thread and observeOn(main) brings the
        // callbacks back for UI work. A successful delete reloads the list so the removed row
        // disappears.
        val WholeData: Completable = databaseClient.studentDaoFile().deleteFile(room)
        disposable.add(WholeData.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(Action {
                Constant.hideProgressDialog()
                Toast.makeText(activity, "Deleted Successfully", Toast.LENGTH_SHORT).show()
                getAllData()
            }, Consumer<Throwable> { error ->
                Constant.hideProgressDialog()
                Toast.makeText(activity, error.localizedMessage, Toast.LENGTH_SHORT).show()

            }))
    }

    private fun filepath(path: String) {
            // PDFViewActivity receives this fragment's simple class name, the file path and the
            // disable flag as extras.
            val intent = Intent(activity, PDFViewActivity::class.java)
            intent.putExtra("activity",javaClass.simpleName)
            intent.putExtra("path", path)
        Log.e("ActivityName",javaClass.simpleName)
            intent.putExtra("disable_Download", DISABLE_DOWNLOAD)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
    }





    private fun checkdata(list: ArrayList<RoomEbookModel>) {


// The adapter gets its own copy, so the later clear and addAll on the shared list don't change the
// list object handed to check.
val filter=ArrayList<RoomEbookModel>()
       filter.addAll(list)
        adapter.check(filter)
        if (list.size > 0) {
            // Both branches rebuild the options menu, so onCreateOptionsMenu re-evaluates the
            // delete item's visibility against the new list size.
            activity!!.invalidateOptionsMenu()
            binding.tvNoDataText.visibility = View.GONE
            binding.rvDownload.visibility = View.VISIBLE
            adapter.notifyDataSetChanged()
        } else {
            binding.tvNoDataText.visibility = View.VISIBLE
            binding.rvDownload.visibility = View.GONE
            activity!!.invalidateOptionsMenu()
        }
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search, menu)

        // Every menu icon is tinted white, and mutate keeps the tint from spreading to other users
        // of the same drawable's shared state.
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            val drawable = item.icon

            if (drawable != null) {
                drawable.mutate()
                drawable.setColorFilter(resources.getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP)
            }
        }

        val searchManager = activity!!.getSystemService(AppCompatActivity.SEARCH_SERVICE) as SearchManager
        val searchItem =menu.findItem(R.id.action_search)
        val searchView =  searchItem.actionView as androidx.appcompat.widget.SearchView
        searchView.queryHint = "Search"
        searchView.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false
            }

            override fun onQueryTextChange(s: String?): Boolean {
                if (binding.rvDownload.adapter != null) {
                    if (adapter != null) {
                        // adapter.filter returns a match count. For example, a query that matches
                        // 0 rows hides the list and shows tvNoDataText, while 3 matches show the
                        // list.
                        var data = s?.let { adapter.filter(it) }
                        if (data!! > 0) {
                            binding.tvNoDataText.visibility = View.GONE
                            binding.rvDownload.visibility = View.VISIBLE
                        } else {
                            binding.tvNoDataText.visibility = View.VISIBLE
                            binding.rvDownload.visibility = View.GONE
                        }
                    }

                }
                return true
            }
        })

        val item = menu.findItem(R.id.menu_delete)
        // Visibility is fixed when the menu is built. checkdata updates it after each load by
        // invalidating the menu.
        item!!.isVisible = list.size > 0

        item.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                if (item.itemId == R.id.menu_delete) {
                    // The size is checked again at click time, so an empty list gives a toast
                    // instead of the confirm dialog.
                    if (list.size > 0) {
                        showAlertDialog()
                    } else {
                        Toast.makeText(activity, "No files to delete", Toast.LENGTH_SHORT).show()
                    }
                }
                return true
            }
        })
    }

    private fun showAlertDialog() {
        // context!! throws if the fragment is detached when the dialog is requested.
        val builder = AlertDialog.Builder(context!!, R.style.CustomDialogTheme)
        builder.setTitle("Delete All Files")
        builder.setMessage("Are you sure you want to delete all the files?")
        builder.setPositiveButton("Ok") { _, _ ->
            Constant.showProgressDialog(activity, "please wait")
            deleteAllFile()
        }
        builder.setNegativeButton("Cancel") { dialog, which ->
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
        // Button colours are set after show() because AlertDialog only creates its buttons once it
        // is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.colorPrimary))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.colorPrimary))
    }


    private fun deleteAllFile() {

        val building = databaseClient.studentDaoFile()
        // This removes every entry for this user in the "circular" category, the same scope that
        // getAll loads.
        val WholeData: Completable = building.deleteWholeFile(userid,"circular")
            disposable.add(WholeData.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(Action {
                    Constant.hideProgressDialog()
                    Toast.makeText(activity, "Deleted Successfully", Toast.LENGTH_SHORT).show()
                    getAllData()
                }, Consumer<Throwable> { error ->
                    Constant.hideProgressDialog()
                    Toast.makeText(activity, error.localizedMessage, Toast.LENGTH_SHORT).show()

                }))

    }

    private fun getAllData() {
        val building = databaseClient.studentDaoFile()
        // Each call adds another subscription to the same CompositeDisposable. All of them stay
        // there until onDestroyView disposes it.
        val WholeData = building.getAll(userid,"circular")
            disposable.add(WholeData.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(Consumer{ List: List<RoomEbookModel> ->
                    binding.swipeRefreshLayout.isRefreshing = false
                    // The list is refilled in place rather than replaced, which keeps the instance
                    // the adapter was constructed with.
                    list.clear()
                    list.addAll(List)
                    checkdata(list)

                }, Consumer<Throwable> { error ->
                    Toast.makeText(activity, error.localizedMessage, Toast.LENGTH_SHORT).show()
                    // A failed load also stops the spinner, so a swipe refresh never stays stuck
                    // on screen.
                    binding.swipeRefreshLayout.isRefreshing = false
                }))
    }

    /**
     * A swipe gesture runs the same load as the initial post in onViewCreated.
     */
    override fun onRefresh() {
        getAllData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing drops pending callbacks that would touch binding after the view is gone. The
        // database instance is released in the same step, and a new CompositeDisposable is made in
        // each onViewCreated.
        if (!disposable.isDisposed) {
            disposable.dispose()
            StudentDatabase.destroyInstanc()
        }
    }

    companion object {
        /**
         * Lets Java callers write CirEbookDownloadFragment.newInstance without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            CirEbookDownloadFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                }
            }
    }

    /**
     * Code 1001 comes from onItemClick. Neither the granted nor the denied branch acts, so the
     * user has to tap the entry again to open it.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            1001 -> {

                // If request is cancelled, the result arrays are empty.
                if (permissions.isNotEmpty() && (permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Only the first result is checked, and it matches the write permission listed
                    // first in the request.
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    } else {

                    }
                    return
                }

            }
        }
    }


}
