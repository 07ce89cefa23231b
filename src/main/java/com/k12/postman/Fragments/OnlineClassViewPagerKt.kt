/*
 * Holds shared constants, including the package name used for the install check.
 */
@file:JvmName("OnlineClassViewPagerKt")

package com.k12.postman.Fragments

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
public var zoomAppName = "us.zoom.videomeetings"
