/*
 * Gives Gson the generic list type it needs to turn a JSON array into online class objects.
 */
package com.k12.postman.newstudent.ui.academic.parentworkshop

import com.google.gson.reflect.TypeToken
import com.k12.postman.onlineclass.OnlineClass

class OnlineClassListType : TypeToken<ArrayList<OnlineClass>>()
