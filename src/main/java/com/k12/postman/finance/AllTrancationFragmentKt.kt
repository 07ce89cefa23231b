/*
 * Declares only a file-private argument key, so other files may reuse the name.
 */
package com.k12.postman.finance

private const val ARG_PARAM1 = "param1"
