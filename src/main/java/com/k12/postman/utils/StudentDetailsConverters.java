/*
 * Lets Room store a list of StudentDetail as one JSON string using Gson in both directions. The
 * TypeToken keeps the element type, so the JSON is read back as StudentDetail objects.
 */
package com.k12.postman.utils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.k12.postman.data.model.StudentDetail;

import java.lang.reflect.Type;
import java.util.List;

public class StudentDetailsConverters {

    @TypeConverter
    public static List<StudentDetail> from(String value) {
        Type listType = new TypeToken<List<StudentDetail>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String toString(List<StudentDetail> list) {
        return new Gson().toJson(list);
    }
}
