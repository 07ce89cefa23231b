/*
 * Gson type token for deserializing a JSON array into ArrayList<Lms_SubjectModel>.
 */
package com.k12.postman.lmsnewui

import com.google.gson.reflect.TypeToken
import com.k12.postman.dataModel.Lms_SubjectModel

import java.util.ArrayList

internal class LmsSubjectListType : TypeToken<ArrayList<Lms_SubjectModel>>()
