/*
 * Rewrites the field after every edit so it holds at most four digits, with a slash after the
 * first two once a third digit is typed. The formatting flag keeps the rewrite from reformatting
 * its own change.
 */
package com.obveza.katatizo.Utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a card's expiry as MM/YY: digits only, the slash put in after the month.
 */
public class CreditCardExpiryTextWatcher implements TextWatcher {
    private final EditText editText;
    private boolean formatting;

    public CreditCardExpiryTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The replace below fires this watcher again, and the flag makes that nested call return
        // at once.
        if (formatting) {
            return;
        }
        String digits = s.toString().replaceAll("[^0-9]", "");
        if (digits.length() > 4) {
            digits = digits.substring(0, 4);
        }
        // Typing 1225 gives 12/25, 12 stays 12 with no slash yet, and 123456 is cut to 1234 and
        // becomes 12/34.
        String expiry = digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
        if (!expiry.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), expiry);
            // Puts the caret at the end, since the whole text was just replaced.
            editText.setSelection(s.length());
            formatting = false;
        }
    }
}
