/*
 * File-private argument key, the same "param1" literal that EbookNewViewPager.newInstance writes.
 */
package com.k12.postman.ebooknewui

private const val ARG_PARAM1 = "param1"
