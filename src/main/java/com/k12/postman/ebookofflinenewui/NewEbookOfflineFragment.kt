/*
 * Lists the user's offline ebooks stored in a local Room database and lets the user open one,
 * delete one or all, search them, and switch between a list and a two-column grid. onViewCreated
 * gets the database and user id, sizes the icons, installs the click listener and a list adapter,
 * then posts the first load. Each database call runs through RxJava on the io scheduler and
 * reports on the main thread. A load refills the shared classList in place, and checkdata then
 * chooses between the list and the empty-state text. Deletes reload when they finish, and
 * onDestroyView disposes every pending subscription.
 */
package com.k12.postman.ebookofflinenewui

import android.Manifest
import android.content.DialogInterface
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
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList

class NewEbookOfflineFragment : Fragment(), View.OnClickListener,SwipeRefreshLayout.OnRefreshListener {
    /**
     * Rebuilt each time the layout is toggled; search and checkdata always act on whichever
     * adapter is current.
     */
    private lateinit var adapter:NewEbookOfflineAdapter
    private lateinit var onItemClickListener: NewEbookOfflineAdapter.OnItemClickListener
    private var userid: String? = null
    /**
     * Screen density, used to turn dp into pixels for the icons and passed to every adapter.
     */
    var scale=0F
    private lateinit var disposable: CompositeDisposable
    /**
     * Latest query result, refilled with clear plus addAll rather than reassigned, so the object
     * handed to adapters stays the same; the delete-all button also checks its size.
     */
    private lateinit var classList: ArrayList<RoomEbookModel>
    private lateinit var binding: FragmentNewEbookOfflineBinding
    private lateinit var databaseClient:StudentDatabase
    /**
     * Starts empty and is handed to adapter.check each time a new adapter is built.
     */
    private lateinit var check:ArrayList<RoomEbookModel>
    lateinit var  displayMetrics:DisplayMetrics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
       binding= FragmentNewEbookOfflineBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here rather than once per fragment because onDestroyView disposes it, and a
        // disposed CompositeDisposable disposes anything added to it later.
        disposable= CompositeDisposable()
        databaseClient= StudentDatabase.getDatabase(activity)!!
        displayMetrics= DisplayMetrics()
        // Both getAll and deleteWholeFile take this id with the "ebook" string, so only this
        // user's records are shown or removed.
        userid= PreferenceManager.getDefaultSharedPreferences(activity).getString("userid","")
        // The metrics must be filled before density is read on the next line.
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        scale = displayMetrics.density
        // 20 dp in pixels, for example density 2.0 gives 40 px, applied to both the list and grid
        // icons.
        val iconSize = (20 * scale).toInt()
        var lp = LinearLayout.LayoutParams(iconSize, iconSize)
        binding.ivList.layoutParams = lp
        binding.ivGrid.layoutParams = lp
        binding.llList.setOnClickListener(this)
        binding.llGrid.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        classList=ArrayList()
        check=ArrayList()

        // Shared by both layouts. The adapter passes a string: "read" in any letter case opens the
        // file, and any other value deletes that record.
        onItemClickListener= object : NewEbookOfflineAdapter.OnItemClickListener{
            override fun onItemClick(item: RoomEbookModel?, string: String?) {
                val path = item!!.path
                val file=File(path)
                if(string.equals("read",true)) {

                  // From API 23 storage access is a runtime permission. If it is missing, only the
                  // request is made and the file is not opened, so the user must tap again after
                  // granting.
                  if (Build.VERSION.SDK_INT >= 23) {
                        if (activity!!.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED
                        ) {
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
                } else{
                    // The dialog is hidden in both the success and the error callback of
                    // deleteaFile.
                    Constant.showProgressDialog(
                        activity,
                        "Please wait"
                    )
                    deleteaFile(item)
                }
            }

        }
        // Must run after onItemClickListener and classList are set, since the adapter constructor
        // takes both; the screen starts in list mode.
        checkLinear()
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // Posting defers the first load until the layout is attached, so the refresh spinner set
        // in callfirst is visible.
        binding.swipeRefreshLayout.post(Runnable {
            callfirst()
        })

        binding.svSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // adapter.filter returns the number of matches; zero hides the RecyclerView and shows
            // the no-data text instead.
            override fun onQueryTextChange(query: String?): Boolean {
                if(binding.rvEbook.adapter!=null) {
                    val items = adapter.filter(query!!)
                    if (items > 0) {
                        binding.tvNoDataText.setVisibility(View.GONE)
                        binding.rvEbook.setVisibility(View.VISIBLE)
                    } else {
                        binding.tvNoDataText.setVisibility(View.VISIBLE)
                        binding.rvEbook.setVisibility(View.GONE)
                    }
                }
                return true
            }
        })

    }

    /**
     * The file path is passed to NewPdfActivity under the "path" extra.
     */
    private fun filepath(file: String) {
        val intent=Intent(activity, NewPdfActivity::class.java)
        intent.putExtra("path",file)
        startActivity(intent)
    }


    /**
     * Removes every ebook record for this user. On success it reloads through getAllData directly,
     * so the refresh spinner is not shown, unlike deleteaFile.
     */
    private fun deleteAllFile() {
        disposable.add(databaseClient.studentDaoFile().deleteWholeFile(userid,"ebook")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object :io.reactivex.functions.Action{
                override fun run() {
                    Constant.hideProgressDialog()
                    Toast.makeText(
                        activity,
                        "Deleted Successfully",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    getAllData()
                }
            },object :Consumer<Throwable>{
                override fun accept(error: Throwable) {
                    Constant.hideProgressDialog()
                    Toast.makeText(
                        activity,
                        error.localizedMessage,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }))
    }

    /**
     * Deletes the one record passed by the adapter, then reloads through callfirst, which shows
     * the spinner.
     */
    private fun deleteaFile(item:RoomEbookModel) {
        disposable.add(databaseClient.studentDaoFile().deleteFile(item)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object :io.reactivex.functions.Action{
                override fun run() {
                    Constant.hideProgressDialog()
                    Toast.makeText(
                        activity,
                        "Deleted Successfully",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    callfirst()
                }
            },object :Consumer<Throwable>{
                override fun accept(error: Throwable) {
                    Constant.hideProgressDialog()
                    Toast.makeText(
                        activity,
                        error.localizedMessage,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }))
    }

    /**
     * Shows the spinner before the query starts; getAllData's callbacks turn it off.
     */
    private fun callfirst() {
        binding.swipeRefreshLayout.setRefreshing(true)
        getAllData()
    }

    /**
     * The success path stops the spinner and refreshes the list; the error path does this only
     * while the fragment is still attached to an activity.
     */
    private fun getAllData() {
        disposable.add(databaseClient.studentDaoFile().getAll(userid,"ebook")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object :Consumer<List<RoomEbookModel>>{
                override fun accept(model: List<RoomEbookModel>) {
                    binding.swipeRefreshLayout.setRefreshing(false)
                    classList.clear()
                    classList.addAll(model)
                    checkdata(classList)
                }
            },object :Consumer<Throwable>{
                override fun accept(error: Throwable) {
                    if(activity!=null) {
                        Toast.makeText(
                            activity,
                            error.localizedMessage,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        binding.swipeRefreshLayout.setRefreshing(false)
                    }
                }
            }))
    }

    /**
     * Hands the adapter a separate copy of the list. The options menu is invalidated in both
     * branches, so the menu is rebuilt whether or not any ebooks exist.
     */
    private fun checkdata(classList: ArrayList<RoomEbookModel>) {
        var list=ArrayList<RoomEbookModel>()
        list.addAll(classList)
        adapter.check(list)
        if(classList.size>0){
            activity!!.invalidateOptionsMenu()
            binding.tvNoDataText.setVisibility(View.GONE)
            binding.rvEbook.setVisibility(View.VISIBLE)
            adapter.notifyDataSetChanged()
        }else{
            binding.tvNoDataText.setVisibility(View.VISIBLE)
            binding.rvEbook.setVisibility(View.GONE)
            activity!!.invalidateOptionsMenu()
        }
    }

    /**
     * Each button toggles the layout. The current icon's drawable constant state is compared with
     * the "selected" drawable; for example, tapping ll_list while ivList shows list_selected
     * switches to the grid.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.ll_list->{
                if (binding.ivList.drawable.getConstantState() == activity?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.list_selected
                        )
                    }!!.getConstantState()) {
                    binding.ivList.setImageResource(R.drawable.list_unselected)
                    binding.ivGrid.setImageResource(R.drawable.grid_selected)
                    checkGrid()
                } else {
                    binding.ivList.setImageResource(R.drawable.list_selected)
                    binding.ivGrid.setImageResource(R.drawable.grid_unselected)
                    checkLinear()

                }
            }
            R.id.ll_grid->{
                if (binding.ivGrid.drawable.getConstantState() == activity?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.grid_selected
                        )
                    }!!.getConstantState()) {
                    binding.ivGrid.setImageResource(R.drawable.grid_unselected)
                    binding.ivList.setImageResource(R.drawable.list_selected)
                    checkLinear()
                } else {
                    binding.ivGrid.setImageResource(R.drawable.grid_selected)
                    binding.ivList.setImageResource(R.drawable.list_unselected)
                    checkGrid()

                }
            }
            // With nothing loaded, a toast is shown instead of the confirmation dialog.
            R.id.iv_delete->{
                if(classList.size>0) {
                    showAlertDialog()
                } else
                    Toast.makeText(activity,"No files to delete",Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Choosing Ok shows the progress dialog and starts deleteAllFile, whose callbacks hide it
     * again.
     */
    private fun showAlertDialog() {
        val builder = AlertDialog.Builder(context!!,R.style.CustomDialogTheme)
        builder.setTitle("Delete All Files")
        builder.setMessage("Are you sure you want to delete all the files?")
        builder.setPositiveButton("Ok", object :DialogInterface.OnClickListener{
            override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                Constant.showProgressDialog(activity, "please wait")
                deleteAllFile()
            }
        })
        builder.setNegativeButton("Cancel",
            DialogInterface.OnClickListener { dialogInterface, which ->
                dialogInterface.dismiss()
            })
        val dialog = builder.create()
        dialog.show()
        // getButton only returns the buttons once the dialog has been shown, so the colours are
        // set after show.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.colorPrimary))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.colorPrimary))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                val grantResult = grantResults[0]
            }
        }
    }


    /**
     * Builds a fresh adapter over classList with the flag set to true, gives it the check list,
     * then attaches it with a vertical LinearLayoutManager.
     */
    private fun checkLinear() {
         adapter = activity?.let {
             NewEbookOfflineAdapter(
                classList,
                it,
                onItemClickListener,
                true,
                 scale
            )
        }!!
        adapter.check(check)
        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvEbook.setLayoutManager(mLayoutManager)
        binding.rvEbook.setAdapter(adapter)
    }
    /**
     * Same as checkLinear, but with the flag set to false and a GridLayoutManager of 2 columns.
     */
    private fun checkGrid() {
         adapter = activity?.let {
             NewEbookOfflineAdapter(
                classList,
                it,
                onItemClickListener,
                 false,
                 scale
            )
        }!!
        adapter.check(check)
        var layoutManager = GridLayoutManager(activity, 2)
        binding.rvEbook.layoutManager = layoutManager
        binding.rvEbook.adapter = adapter
    }

    /**
     * The guard makes sure dispose runs at most once per disposable.
     * StudentDatabase.destroyInstanc is called alongside it, and onViewCreated fetches the
     * database again through getDatabase.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if(!disposable.isDisposed){
            disposable.dispose()
            StudentDatabase.destroyInstanc()
        }
    }
    /**
     * Stores param1 in the arguments under "param1".
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            NewEbookOfflineFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                }
            }
    }

    /**
     * Pull-to-refresh repeats the same load as the first one, spinner included.
     */
    override fun onRefresh() {
       callfirst()
    }
}
