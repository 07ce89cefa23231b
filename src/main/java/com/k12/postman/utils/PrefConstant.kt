/*
 * Fixed string keys for user details such as name, birth date, grade, contact, login and address,
 * shared through this singleton.
 */
package com.k12.postman.utils

object PrefConstant {
    val DOB = "dob"
    val GRADE = "grade"
    val NAME = "name"
    val LAST_NAME = "last_name"
    val GENDER = "gender"
    val EMAIL_ADDRESS = "email_address"
    val PHONE_NUMBER = "phone_number"
    val USER_NAME = "username"
    val PASSWORD = "password"
    val CONFIRM_PASSWORD = "confirm_password"
    val SCHOOL = "school"
    val ADDRESS = "address"
    val CITY = "city"
    val PINCODE = "pincode"
}
