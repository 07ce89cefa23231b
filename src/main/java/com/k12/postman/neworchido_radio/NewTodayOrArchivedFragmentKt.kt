/*
 * Holds only a file-private argument key, visible nowhere outside this file.
 */
package com.k12.postman.neworchido_radio

private const val ARG_PARAM1 = "param1"
