package com.k12.postman.finance

/**
 * Private top-level constant, so it is visible only inside this file.
 */
private const val ARG_PARAM1 = "param1"
