/*
 * Fragment with two buttons. Tapping one replaces the activity's fragment_content container with
 * TodayOrArchievedRadio, created with "Archived" or "Today", and adds the change to the back
 * stack. The view binding is inflated in onCreateView and used by onViewCreated to attach this
 * fragment as both click listeners. The action bar title is set on every resume.
 */
package com.k12.postman.orchido_radio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.k12.postman.R
import com.k12.postman.databinding.FragmentMainOrchidoRadioBinding

/**
 * Bundle key under which newInstance stores its single string argument.
 */
private const val ARG_PARAM1 = "param1"

/**
 * A simple [Fragment] subclass.
 * Use the [MainOrchidoRadio.newInstance] factory method to
 * create an instance of this fragment.
 */

class MainOrchidoRadio : Fragment(), View.OnClickListener {
    private var param1: String? = null
    /**
     * Assigned in onCreateView; later uses rely on !!, so reading it before the view exists
     * throws.
     */
    var binding: FragmentMainOrchidoRadioBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainOrchidoRadioBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment handles both buttons itself and tells them apart by view id in onClick.
        binding!!.btnArchivedprograms.setOnClickListener(this)
        binding!!.btnTodayprograms.setOnClickListener(this)
    }

    override fun onResume() {
        // Runs on every resume, including a return through the back stack. It throws if the host
        // is not an AppCompatActivity with a support action bar.
        super.onResume()
        (activity as AppCompatActivity?)!!.supportActionBar!!.title = "Orchadio - The Radio"
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            MainOrchidoRadio().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }

    override fun onClick(v: View) {
        // Clicks from any other view id match no branch and are ignored.
        when (v.id) {
            R.id.btn_archivedprograms -> {
                showfragment(TodayOrArchievedRadio.newInstance("Archived"))
            }
            R.id.btn_todayprograms -> {
                showfragment(TodayOrArchievedRadio.newInstance("Today"))
            }
        }
    }

    private fun showfragment(fragment: Fragment) {
        // activity!! throws if the fragment is no longer attached when a button is clicked.
        val fragmentManager: FragmentManager = activity!!.supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_content, fragment)
        // The back-stack entry has no name. Pressing Back pops it and brings this fragment back
        // into the container.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

}
