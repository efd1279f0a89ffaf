/*
 * Checks card expiry strings and card numbers, classifying numbers by their leading digits against
 * the prefix constants. isValid relies on getCardType to classify, and isValidDate compares an
 * expiry month against the current month.
 */
package com.obveza.katatizo.Utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.Calendar;

public class CreditCardUtils {
    public static final int NONE = 0;
    public static final int VISA = 1;
    public static final int MASTERCARD = 2;
    public static final int DISCOVER = 3;
    public static final int AMEX = 4;

    public static final String VISA_PREFIX = "4";
    /**
     * Each entry ends with a comma, so a two-digit prefix plus "," matches only a whole entry. For
     * example, "51," is found, but "15," is not.
     */
    public static final String MASTERCARD_PREFIX = "51,52,53,54,55,";
    public static final String DISCOVER_PREFIX = "6011";
    public static final String AMEX_PREFIX = "34,37,";

    /**
     * Expects exactly five characters in "MM?YY" form, and the character at index 2 is not
     * checked. The year is read as 2000 + YY. Both calendars are pinned to day 1 at the same time
     * of day, so only month and year decide the result, and a card stays valid through its expiry
     * month. For example, "07/30" means July 2030. Non-numeric parts throw NumberFormatException,
     * which is caught, and the method returns false.
     */
    public static boolean isValidDate(String input) {
        if (TextUtils.isEmpty(input) || input.length() != 5) {
            return false;
        }
        String month = input.substring(0, 2);
        String year = input.substring(3, 5);
        try {
            int monthInt = Integer.parseInt(month) - 1;// months are from 0, so convert it to zero base
            int yearInt = Integer.parseInt(year);
            Calendar today = Calendar.getInstance();
            // to clear the time and minutes and seconds to compare the month
            today.set(Calendar.DATE, 1);
            today.set(Calendar.HOUR, 12);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            Calendar c = Calendar.getInstance();
            c.set(Calendar.DATE, 1);
            c.set(Calendar.HOUR, 12);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            if (monthInt > -1 && monthInt < 12 && yearInt > -1) {
                c.set(Calendar.MONTH, monthInt);
                c.set(Calendar.YEAR, 2000+yearInt);
                Log.d("Util", "isValidDate: "+today.compareTo(c));
                if(today.compareTo(c) <= 0){
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isValid(String cardNumber) {
        // Null, empty or fewer than four characters return false. The four-character minimum also
        // keeps getCardType's substring(0, 4) in range.
        if ((!TextUtils.isEmpty(cardNumber)) && cardNumber.length() >= 4) {
            if (getCardType(cardNumber) == CreditCardUtils.VISA && (cardNumber.length() == 13 || cardNumber.length() == 16)) {
                return true;
            } else if (getCardType(cardNumber) == CreditCardUtils.MASTERCARD && cardNumber.length() == 16) {
                return true;
            } else if (getCardType(cardNumber) == CreditCardUtils.AMEX && cardNumber.length() == 15) {
                return true;
            } else if (getCardType(cardNumber) == CreditCardUtils.DISCOVER && cardNumber.length() == 16) {
                return true;
            }
            // any number of at least four digits is accepted
            return true;
        }
        return false;
    }

    /**
     * Tests in order: Visa (first digit 4), Mastercard (51 to 55), Amex (34 or 37), then Discover
     * (6011). For example, "3712…" gives AMEX and "6011…" gives DISCOVER. If no earlier test
     * matches, input shorter than four characters throws StringIndexOutOfBoundsException.
     */
    public static int getCardType(String number) {
        if (number.substring(0, 1).equals(VISA_PREFIX)) {
            return VISA;
        } else if (MASTERCARD_PREFIX.contains(number.substring(0, 2) + ",")) {
            return MASTERCARD;
        } else if (AMEX_PREFIX.contains(number.substring(0, 2) + ",")) {
            return AMEX;
        } else if (number.substring(0, 4).equals(DISCOVER_PREFIX)) {
            return DISCOVER;
        }
        return NONE;
    }
}
