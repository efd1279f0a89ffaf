/*
 * An EditText that catches the Back key before the input method sees it. On key release it
 * notifies an optional listener and consumes the event.
 */
package com.obveza.katatizo.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class CreditCardEditText extends AppCompatEditText {

    BackButtonListener backButtonListener;
    public Context context;

    public CreditCardEditText(Context context) {
        super(context);
        this.context = context;

    }

    public CreditCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CreditCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of Back is handled here, and the press falls through with false.
        // Returning true stops the input method from receiving this event.
        if( (event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            Log.d("ET", "onKeyPreIme: ");
            if(backButtonListener!= null){
                backButtonListener.onBackClick();
            }
            return true;
        }
        return false;
    }

    /**
     * Keeps a single listener, so a later call replaces the earlier one, and null turns
     * notification off.
     */
    public void setOnBackButtonListener(BackButtonListener listener){
        backButtonListener = listener;
    }

    public interface BackButtonListener {
        void onBackClick();
    }
}
