/*
 * Stores the type that PaymentActivity later reads to choose its base URL, then opens
 * HomeActivity. Pressing go saves type 0 for radioButton1 and 1 otherwise. If nothing is pressed
 * within 1.2 s, a delayed task saves type 1 and moves on. Both paths clear the Handler's pending
 * task, so HomeActivity is opened only once.
 */
package com.obveza.katatizo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveza.katatizo.Utils.LonXPreference;
import com.obveza.londonexpress.R;

public class SplashActivity extends AppCompatActivity {
    @BindView(R.id.switchBtn)
    Switch aSwitch;
    Context context;
    LonXPreference preference;
    Handler handler;

    /**
     * Cancels the pending auto-advance first, so the timer cannot open HomeActivity a second time
     * after this one does.
     */
    public void go(View view) {
        handler.removeCallbacksAndMessages(null);
        if (radioGroup.getCheckedRadioButtonId() == R.id.radioButton1)
            preference.saveType(0);
        else
            preference.saveType(1);
        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
        finish();
    }

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context = this;
        ButterKnife.bind(this);
        preference = new LonXPreference(context);
        // Preselecting radioButton2 means go saves type 1 unless the user picks radioButton1,
        // matching what the timer saves.
        radioGroup.check(R.id.radioButton2);


        handler = new Handler();
        final int delay = 1200; //milliseconds

        // After 1.2 s this saves type 1 and opens HomeActivity without reading the radio group.
        // go() and onDestroy() cancel it.
        handler.postDelayed(new Runnable() {
            public void run() {
                preference.saveType(1);
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                finish();

            }
        }, delay);


    }

    @Override
    protected void onDestroy() {
        // Removing the callback stops the timer from opening HomeActivity after this screen has
        // already closed, for example after back.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
