/*
 * Maps null to null and any other value to a new empty Object.
 */
package com.k12.postman.utils;

public class EbookDataConverters {


    public static Object object(Object chapters) {
        return chapters == null ? null : new Object();
    }
}
