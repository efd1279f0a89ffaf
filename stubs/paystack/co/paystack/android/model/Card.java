/*
 * Stand-in for Paystack's Android SDK (see PaystackSdk): a payment card and its checks.
 */
package co.paystack.android.model;

import java.util.Calendar;

public class Card {
    private final String number;
    private final Integer expiryMonth;
    private final Integer expiryYear;
    private final String cvc;

    public Card(String number, Integer expiryMonth, Integer expiryYear, String cvc) {
        this.number = number == null ? "" : number.replace(" ", "");
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvc = cvc;
    }

    /**
     * 12 to 19 digits passing the Luhn check, a month 1 to 12 of a year (two or four digits) not
     * yet past, and a cvc of 3 or 4 digits.
     */
    public boolean isValid() {
        if (!number.matches("[0-9]{12,19}") || cvc == null || !cvc.matches("[0-9]{3,4}")
                || expiryMonth == null || expiryYear == null || expiryMonth < 1 || expiryMonth > 12) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        Calendar now = Calendar.getInstance();
        int year = expiryYear < 100 ? 2000 + expiryYear : expiryYear;
        int monthsLeft = (year - now.get(Calendar.YEAR)) * 12 + expiryMonth - 1 - now.get(Calendar.MONTH);
        return sum % 10 == 0 && monthsLeft >= 0;
    }
}
