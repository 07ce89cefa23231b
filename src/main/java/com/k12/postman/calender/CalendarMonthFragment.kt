package com.k12.postman.calender

/**
 * File-private, so this key is visible only within this file.
 */
private val ARG_PARAM1 = "param1"
