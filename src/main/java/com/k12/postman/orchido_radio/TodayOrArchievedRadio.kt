package com.k12.postman.orchido_radio

/**
 * Private to this file, so only code in this file can use this key.
 */
private const val ARG_PARAM1 = "param1"
