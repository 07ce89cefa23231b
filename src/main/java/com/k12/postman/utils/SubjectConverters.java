/*
 * Converts a list of Subject to and from JSON text with Gson; these methods carry no Room
 * annotation and serve as plain static helpers.
 */
package com.k12.postman.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.k12.postman.model.Subject;

import java.lang.reflect.Type;
import java.util.List;

public class SubjectConverters {

    public static List<Subject> from(String value) {
        Type listType = new TypeToken<List<Subject>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    public static String toString(List<Subject> list) {
        return new Gson().toJson(list);
    }
}
