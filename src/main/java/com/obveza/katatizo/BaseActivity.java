package com.obveza.katatizo;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the booking screens.
 */
public class BaseActivity extends AppCompatActivity {
}
