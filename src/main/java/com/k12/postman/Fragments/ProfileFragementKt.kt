/*
 * Holds the argument key constant for this package.
 */
@file:JvmName("ProfileFragementKt")

package com.k12.postman.Fragments

private const val ARG_PARAM1 = "param1"
