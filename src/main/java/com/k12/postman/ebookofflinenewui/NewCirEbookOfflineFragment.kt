/*
 * Shows the circular files saved for the current user, in a vertical list or a two-column grid,
 * and lets the user search, open, delete one or delete all of them. onViewCreated reads the user
 * id and screen density, wires the click, refresh and search listeners, builds a linear adapter
 * and posts the first load. getAllData runs the DAO query on the io scheduler and passes the rows
 * to checkdata on the main thread, which refills classList (the list every adapter is built on)
 * and toggles the empty-text view. Each Rx subscription joins one CompositeDisposable, which
 * onDestroyView disposes.
 */
package com.k12.postman.ebookofflinenewui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.k12.postman.R
import com.k12.postman.adapter.NewEbookOfflineAdapter
import com.k12.postman.databaseHandlerPackage.RoomEbookModel
import com.k12.postman.databaseHandlerPackage.StudentDatabase
import com.k12.postman.databinding.FragmentNewEbookOfflineBinding
import com.k12.postman.utils.Constant
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File

class NewCirEbookOfflineFragment : Fragment(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    lateinit var displayMetrics: DisplayMetrics
    /**
     * Pixels per dp taken from displayMetrics; used to size the toggle icons and passed to every
     * adapter.
     */
    var scale = 0f
    private lateinit var binding: FragmentNewEbookOfflineBinding
    private lateinit var disposable: CompositeDisposable
    private var userid: String? = null
    /**
     * Backing list handed to each adapter instance; getAllData refills it in place, so a layout
     * switch keeps the loaded rows without a new query.
     */
    private lateinit var classList: ArrayList<RoomEbookModel>
    /**
     * Handed to adapter.check each time an adapter is built; nothing in this class adds to it.
     */
    private lateinit var check: ArrayList<RoomEbookModel>
    private lateinit var adapter: NewEbookOfflineAdapter
    private lateinit var databaseClient: StudentDatabase
    /**
     * Shared by the list and grid adapters; it is assigned before checkLinear runs, because the
     * adapter constructor takes it.
     */
    private lateinit var onItemClickListener: NewEbookOfflineAdapter.OnItemClickListener

    companion object {
        /**
         * Stores param1 in the arguments under the key "param1"; this class never reads it back.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            NewCirEbookOfflineFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onCreateView inflates the layout, so the layout's views can
        // load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentNewEbookOfflineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        disposable = CompositeDisposable()
        databaseClient = StudentDatabase.getDatabase(activity)
        displayMetrics = DisplayMetrics()
        // The stored user id filters every DAO query in this class.
        userid = PreferenceManager.getDefaultSharedPreferences(activity).getString("userid", "")

        // Fills displayMetrics so that density is real before scale is read on the next line.
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        scale = displayMetrics.density

        // A 20dp square converted to pixels, e.g. a density of 3.0 gives 60 by 60 pixels for both
        // toggle icons.
        var layoutParam = LinearLayout.LayoutParams(
            (20 * scale).toInt(),
            (20 * scale).toInt()
        )
        binding.ivList.layoutParams = layoutParam
        binding.ivGrid.layoutParams = layoutParam
        binding.llList.setOnClickListener(this)
        binding.llGrid.setOnClickListener(this)

        binding.ivDelete.setOnClickListener(this)

        classList = ArrayList()
        check = ArrayList()

        onItemClickListener = object : NewEbookOfflineAdapter.OnItemClickListener {

            override fun onItemClick(item: RoomEbookModel?, string: String?) {
                val path = item!!.path
                val file = File(path)
                // "read", in any letter case, opens the file; any other action string, and null,
                // falls to the delete branch.
                if (string.equals("read", ignoreCase = true)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (activity!!.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED
                        ) {
                            // Request code 1001 is the one onRequestPermissionsResult checks for;
                            // this branch does not open the file.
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
                    // The progress dialog shown here is hidden in both the success and the error
                    // callback of deleteaFile.
                    Constant.showProgressDialog(activity, "Please wait")
                    deleteaFile(item)
                }
            }
        }


        checkLinear()
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // post defers the first load until the view is laid out, so setting isRefreshing in
        // callfirst can show the spinner.
        binding.swipeRefreshLayout.post { callfirst() }
        binding.svSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (binding.rvEbook.adapter != null && adapter != null) {
                    // adapter.filter returns a count; a count of 0 shows the no-data text, any
                    // larger count shows the list.
                    val size = newText?.let { adapter.filter(it) }
                    if (size!! > 0) {
                        binding.tvNoDataText.visibility = View.GONE
                        binding.rvEbook.visibility = View.VISIBLE
                    } else {
                        binding.tvNoDataText.visibility = View.VISIBLE
                        binding.rvEbook.visibility = View.GONE
                    }
                }

                return true
            }
        })

    }

    /**
     * Starts NewPdfActivity with the file path under the extra key "path".
     */
    private fun filepath(string: String) {
        var intent: Intent = Intent(activity, NewPdfActivity::class.java);
        intent.putExtra("path", string)
        startActivity(intent)
    }

    /**
     * The delete runs on the io scheduler and the callbacks run on the main thread; on success it
     * calls getAllData directly, so unlike deleteaFile it does not turn on the refresh spinner.
     */
    private fun deleteAllFile() {
        // deleteWholeFile(..) deletes all circular files of this user
        disposable.add(
            databaseClient.studentDaoFile().deleteWholeFile(userid, "circular").observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeOn(Schedulers.io())
                .subscribe(Action {
                    Constant.hideProgressDialog()
                    Toast.makeText(activity, "Deleted Successfully", Toast.LENGTH_SHORT).show()
                    getAllData()
                }, Consumer { throwable ->
                    Constant.hideProgressDialog()
                    Toast.makeText(activity, throwable.localizedMessage, Toast.LENGTH_SHORT)
                        .show()
                })
        )
    }

    /**
     * Deletes the single row for the tapped item; on success callfirst shows the spinner and
     * reloads, so the list drops that item.
     */
    private fun deleteaFile(room: RoomEbookModel) {

        disposable.add(
            databaseClient.studentDaoFile().deleteFile(room).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeOn(Schedulers.io())
                .subscribe(Action {
                    Constant.hideProgressDialog()
                    Toast.makeText(activity, "Deleted Successfully", Toast.LENGTH_SHORT).show()
                    callfirst()
                }, Consumer { throwable ->
                    Constant.hideProgressDialog()
                    Toast.makeText(activity, throwable.localizedMessage, Toast.LENGTH_SHORT)
                        .show()
                })
        )
    }

    // Shows the refresh indicator and reloads the list; called on start, on refresh and after deleting a file
    private fun callfirst() {
        binding.swipeRefreshLayout.isRefreshing = true
        getAllData()
    }

    // Loads the saved circular files of this user from the database
    private fun getAllData() {
        // Same threading as the deletes: query on io, results on the main thread; the error branch
        // checks activity first, since the fragment may be detached by then.
        disposable.add(

            databaseClient.studentDaoFile().getAll(userid, "circular").observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeOn(Schedulers.io())
                .subscribe(Consumer { list ->
                    binding.swipeRefreshLayout.isRefreshing = false
                    // Clear and addAll keep the same list object the adapter was built with,
                    // instead of replacing it.
                    classList.clear()
                    classList.addAll(list)
                    checkdata(classList)
                }, Consumer { throwable ->
                    if (activity != null) {
                        Toast.makeText(activity, throwable.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                })
        )


    }

    private fun checkdata(list: java.util.ArrayList<RoomEbookModel>) {
        // checkdata passes adapter.check a new list holding the same rows, not classList itself.
        var roomlist = ArrayList<RoomEbookModel>()
        roomlist.addAll(list)
        adapter.check(roomlist)
        // The options menu is invalidated in both branches; only the non-empty branch calls
        // notifyDataSetChanged.
        if (list.size > 0) {
            activity!!.invalidateOptionsMenu()
            binding.tvNoDataText.visibility = View.GONE
            binding.rvEbook.visibility = View.VISIBLE
            adapter.notifyDataSetChanged()
        } else {
            binding.tvNoDataText.visibility = View.VISIBLE
            binding.rvEbook.visibility = View.GONE
            activity!!.invalidateOptionsMenu()
        }
    }

    override fun onClick(view: View?) {
        // Each toggle icon's current state is read by comparing its drawable's constantState with
        // that of the selected resource.
        when (view!!.id) {
            // Tapping the list button flips the layout: when the list icon shows list_selected it
            // switches to grid, otherwise back to list.
            R.id.ll_list -> if (binding.ivList.drawable.constantState == ContextCompat.getDrawable(
                    activity!!,
                    R.drawable.list_selected
                )!!.constantState
            ) {
                binding.ivList.setImageResource(R.drawable.list_unselected)
                binding.ivGrid.setImageResource(R.drawable.grid_selected)
                checkGrid()

            } else {
                binding.ivList.setImageResource(R.drawable.list_selected)
                binding.ivGrid.setImageResource(R.drawable.grid_unselected)
                checkLinear()

            }
            // The grid button mirrors the list button, so a tap on either one flips the layout and
            // both icons.
            R.id.ll_grid -> if (binding.ivGrid.drawable.constantState == ContextCompat.getDrawable(
                    activity!!,
                    R.drawable.grid_selected
                )!!.constantState
            ) {
                binding.ivGrid.setImageResource(R.drawable.grid_unselected)
                binding.ivList.setImageResource(R.drawable.list_selected)
                checkLinear()

            } else {
                binding.ivGrid.setImageResource(R.drawable.grid_selected)
                binding.ivList.setImageResource(R.drawable.list_unselected)
                checkGrid()

            }
            // Delete-all is offered only when the last load returned at least one row.
            R.id.iv_delete -> if (classList.size > 0) {
                showAlertDialog()

            } else {
                Toast.makeText(activity, "No files to delete", Toast.LENGTH_SHORT).show()

            }
        }
    }

    /**
     * Ok shows a progress dialog and then calls deleteAllFile, which hides it; Cancel only
     * dismisses.
     */
    private fun showAlertDialog() {

        val context = this.context!!
        val builder = AlertDialog.Builder(context, R.style.CustomDialogTheme)
        builder.setTitle("Delete All Files")
        builder.setMessage("Are you sure you want to delete all the files?")
        builder.setPositiveButton("Ok") { dialog, which ->
            Constant.showProgressDialog(activity, "please wait")
            deleteAllFile()
        }
        builder.setNegativeButton("Cancel") { dialog, which ->
            dialog.dismiss()
        }
        val alertDialog = builder.create()
        alertDialog.show()
        // The button colors are set after show(), because getButton returns the buttons only once
        // the dialog has been created.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(resources.getColor(R.color.colorPrimary))
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(resources.getColor(R.color.colorPrimary))


    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only responds to request 1001 when the write permission is listed first; a granted
        // result runs no further step.
        if (requestCode == 1001 && permissions.isNotEmpty() && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            }
        }

    }

    private fun checkLinear() {
        // Builds a new adapter on the shared classList with the flag true and the current scale,
        // replacing the field the search listener filters through.
        adapter = activity?.let {
            NewEbookOfflineAdapter(classList, it, onItemClickListener, true, scale)
        }!!
        adapter.check(check)
        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvEbook.layoutManager = mLayoutManager
        binding.rvEbook.adapter = adapter
    }

    private fun checkGrid() {
        adapter = activity?.let {
            NewEbookOfflineAdapter(classList, it, onItemClickListener, false, scale)
        }!!
        adapter.check(check)
        // Two-column grid; its adapter gets the flag false, while checkLinear passes true with a
        // vertical LinearLayoutManager.
        val mLayoutManager = GridLayoutManager(activity, 2)
        binding.rvEbook.layoutManager = mLayoutManager
        binding.rvEbook.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing cancels pending database callbacks, so none of them touch the binding after
        // the view is gone.
        if (!disposable.isDisposed) {
            disposable.dispose()
            // Releases the database instance
            StudentDatabase.destroyInstanc()
        }
    }

    override fun onRefresh() {
        // A swipe gesture reloads through the same path as the first load, spinner included.
        callfirst()
    }
}
