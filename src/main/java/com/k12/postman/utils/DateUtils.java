/*
 * Static helpers that turn a fixed-layout date-time string into a display label such as "Mar 22nd"
 * plus its time part, and that map between two-digit month numbers, short month names and month
 * integers.
 */
package com.k12.postman.utils;

public class DateUtils {


    /**
     * Private so the class is used only through its static methods.
     */
    private DateUtils() {
    }

    /**
     * Relies on fixed character positions (month at 5 to 7, day at 8 to 10, time from 11 on), so
     * input shorter than 11 characters throws. For example "2021-03-22 10:30:00" gives day "22"
     * with suffix "nd" and month "Mar", returning {"Mar 22nd", "10:30:00"}. A leading zero in the
     * day is kept, so "05" becomes "05th".
     */
    public static String[] getDateNdTime(String dateTime) {
        String s="";
        String day = dateTime.substring(8, 10).trim();
        String month = dateTime.substring(5, 7).trim();
        String time = dateTime.substring(11).trim();
        // 11, 12 and 13 take "th"
        if(day.endsWith("1") && !day.equals("11"))
            s = day+ "st";
        else if(day.endsWith("2") && !day.equals("12"))
            s = day+ "nd";
        else if(day.endsWith("3") && !day.equals("13"))
            s = day+ "rd";
        else
            s = day+ "th";

        month = formatMonth(month);

        s = month +" "+s;

        return new String[] {s, time};
    }

    /**
     * Matches only zero-padded two-digit strings, so "3" falls to the default and yields an empty
     * string. June and July are spelled out while the other months use three letters.
     */
    public static String formatMonth(String month) {
        String s;
        switch (month) {
            case "01":
                s = "Jan";
                break;
            case "02":
                s = "Feb";
                break;
            case "03":
                s = "Mar";
                break;
            case "04":
                s = "Apr";
                break;
            case "05":
                s = "May";
                break;
            case "06":
                s = "June";
                break;
            case "07":
                s = "July";
                break;
            case "08":
                s = "Aug";
                break;
            case "09":
                s = "Sep";
                break;
            case "10":
                s = "Oct";
                break;
            case "11":
                s = "Nov";
                break;
            case "12":
                s = "Dec";
                break;
            default:
                s = "";
        }

        return s;
    }

    /**
     * Trims and lowercases first, so " MAR " gives 3. Only exact three-letter abbreviations match;
     * anything else, including "june", returns 0.
     */
    public static int getMonthAsInt(String month){
        int s = 0;
        month = month.trim().toLowerCase();
        switch (month) {
            case "jan":
                s = 1;
                break;
            case "feb":
                s = 2;
                break;
            case "mar":
                s = 3;
                break;
            case "apr":
                s = 4;
                break;
            case "may":
                s = 5;
                break;
            case "jun":
                s = 6;
                break;
            case "jul":
                s = 7;
                break;
            case "aug":
                s = 8;
                break;
            case "sep":
                s = 9;
                break;
            case "oct":
                s = 10;
                break;
            case "nov":
                s = 11;
                break;
            case "dec":
                s = 12;
                break;
        }

        return s;
    }
}
