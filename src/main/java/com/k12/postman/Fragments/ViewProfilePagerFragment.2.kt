package com.k12.postman.Fragments

/**
 * Bundle keys for fragment arguments; whoever writes and reads them must use the same string.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
