/*
 * Declares an empty class with no members in this package.
 */
package com.k12.postman.newstudent.ui

class SwitchStudentDialogFragmentKt
