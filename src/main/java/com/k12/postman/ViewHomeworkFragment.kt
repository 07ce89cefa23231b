/*
 * Declares two private string constants, visible only within this file.
 */
package com.k12.postman

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
