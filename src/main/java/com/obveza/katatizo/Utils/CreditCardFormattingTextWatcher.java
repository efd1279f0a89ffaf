/*
 * Reformats a card-number field after every edit into digits grouped by four, then passes the type
 * found by CreditCardUtils to the CreditCardType callback. The callback runs after each edit that
 * is not the watcher's own rewrite, even when the text needed no change.
 */
package com.obveza.katatizo.Utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a card number in groups of four digits ("4111 1111 1111 1111") and reports its
 * CreditCardUtils type once four digits are typed (NONE before that).
 */
public class CreditCardFormattingTextWatcher implements TextWatcher {
    private final EditText editText;
    private final CreditCardType creditCardType;
    private boolean formatting;

    public CreditCardFormattingTextWatcher(EditText editText, CreditCardType creditCardType) {
        this.editText = editText;
        this.creditCardType = creditCardType;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String digits = s.toString().replaceAll("[^0-9]", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before every fourth digit except the first, so nine digits become 4111
            // 1111 1.
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        // The text is written only when it differs, so an already grouped field keeps its caret
        // where it is.
        if (!grouped.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), grouped);
            editText.setSelection(s.length());
            formatting = false;
        }
        // Fewer than four digits, including an empty field, report NONE without asking
        // CreditCardUtils.
        creditCardType.setCardType(digits.length() >= 4 ? CreditCardUtils.getCardType(digits) : CreditCardUtils.NONE);
    }

    public interface CreditCardType {
        void setCardType(int type);
    }
}
