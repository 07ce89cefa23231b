/*
 * Wraps one email string as an immutable value with generated equality.
 */
package com.k12.postman.guestOnlineClass

data class Presenter(
    val email: String
)
