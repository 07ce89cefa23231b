/*
 * Supplies fixed strings. callback_url is built once, when the class initializes, by appending a
 * path to localBase, so editing localBase changes it.
 */
package com.k12.postman.model;

public class Constants {

    public static final String itid = "Retail";
    public static final String channel = "WAP";

    private static String localBase = "http://192.168.0.175:8000/qbox/";
    private static String prodBase = "https://erp.example/";

    public static final String callback_url = localBase + "paytm/response/";

    // Paytm custom values
    public static final String website = "WEBSTAGING";
}
