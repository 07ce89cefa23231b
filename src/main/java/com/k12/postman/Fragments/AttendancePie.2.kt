package com.k12.postman.Fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

private const val ARG_PARAM1 = "param1"

/**
 * A simple [Fragment] subclass.
 */
class AttendancePie : Fragment() {

    private var param1: Int? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // param1 stays null without arguments; if the key is absent, getInt returns 0.
        arguments?.let {
            param1 = it.getInt(ARG_PARAM1)
        }
    }

}
