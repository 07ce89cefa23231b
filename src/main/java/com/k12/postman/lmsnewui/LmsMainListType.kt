/*
 * Gson type token for deserializing a JSON array into ArrayList<LmsMainModel>.
 */
package com.k12.postman.lmsnewui

import com.google.gson.reflect.TypeToken
import com.k12.postman.dataModel.LmsMainModel

import java.util.ArrayList

internal class LmsMainListType : TypeToken<ArrayList<LmsMainModel>>()
