package com.k12.postman.Fragments

/**
 * Top-level private, so this key is visible only within this file.
 */
private const val ARG_PARAM1 = "param1"
