/*
 * Declares an empty class that has no members or behaviour.
 */
package com.k12.postman.newstudent.adapter

class WelcomeNotesAdapterKt
