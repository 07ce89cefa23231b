/*
 * Checks and normalises phone number text. Only the last whitespace-separated token is used, with
 * a leading +91, +91- or 0 removed. A number counts as valid when that remainder parses as a long
 * and has at least ten characters.
 */
package com.k12.postman.utils;

public class PhoneUtils {
    /**
     * Check whether phone number is valid or not
     */

    public boolean isValidNumber(String countryCodePlusPhoneNumber) {

        String[] mobNumCountryCode = countryCodePlusPhoneNumber.split("\\s+");

        try {
            // Only the parse matters here: text that is empty, not numeric, or too large for a
            // long throws and yields false.
            Long.valueOf(Long.parseLong(getFormattedNumber(mobNumCountryCode[mobNumCountryCode.length-1])));
        } catch (NumberFormatException e) {
            return false;
        }

        // The length check uses the number with its prefix removed, e.g. "+91-98765" leaves 5 digits
        // and fails.
        return getFormattedNumber(mobNumCountryCode[mobNumCountryCode.length-1]).length() >= 10;
    }

    /**
     * Get formatted number
     */
    public String getFormattedNumber(String countryCodePlusPhoneNumber) {
        // Only the last whitespace-separated token is kept, so +91 9876543210 becomes 9876543210,
        // and 09876543210 loses its leading zero.
        String[] mobNumCountryCode = countryCodePlusPhoneNumber.split("\\s+");
        String phoneNumber = mobNumCountryCode[mobNumCountryCode.length-1];
        phoneNumber = phoneNumber.trim();
        if (phoneNumber.startsWith("+91 - ")) {
            phoneNumber = phoneNumber.substring(6);
        } else if (phoneNumber.startsWith("+91-")) {
            phoneNumber = phoneNumber.substring(4);
        } else if (phoneNumber.startsWith("+91")) {
            phoneNumber = phoneNumber.substring(3);
        } else if (phoneNumber.startsWith("0")) {
            phoneNumber = phoneNumber.substring(1);
        }
        return phoneNumber;
    }


}
