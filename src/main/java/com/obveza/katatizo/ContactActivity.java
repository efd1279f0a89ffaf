/*
 * Collects a name, email, phone number, subject and message, and checks them in turn. If all
 * checks pass, it opens an email chooser addressed to the fixed support address, with the subject
 * and a body built from the fields. The first failed check is shown as a toast and nothing is
 * sent.
 */
package com.obveza.katatizo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveza.katatizo.Utils.Constants;
import com.obveza.katatizo.Utils.NetworkUtility;
import com.obveza.londonexpress.R;

public class ContactActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nameET)
    EditText nameET;
    @BindView(R.id.emailET)
    EditText emailET;
    @BindView(R.id.numberET)
    EditText numberET;
    @BindView(R.id.subjectET)
    EditText subjectET;
    @BindView(R.id.msgET)
    EditText msgET;

    /**
     * These are filled from the inputs on each send; supportEmail is the mailto recipient.
     */
    String name = "", email = "", number = "", subject = "", message = "", supportEmail = "support@contact.example" ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    public void send(View view) {
        // Stays 1 only if every check below passes; each failed check sets it to 0 along with the
        // message to toast.
        int flag = 1;

        name = nameET.getText().toString().trim();
        email = emailET.getText().toString().trim();
        number = numberET.getText().toString().trim();
        subject = subjectET.getText().toString().trim();
        message = msgET.getText().toString().trim();

        String result = "Enter name";

        // The checks run in this order and stop at the first failure, so an empty name is reported
        // even when the email is also invalid.
        if(TextUtils.isEmpty(name)){
            result = "Enter name";
            flag = 0 ;
        }else if(!Constants.isValidEmail(email)){
            result = "Enter a valid email";
            flag = 0 ;
        }else if(TextUtils.isEmpty(number)){
            result = "Enter number";
            flag = 0 ;
        }else if(TextUtils.isEmpty(subject)){
            result = "Enter subject";
            flag = 0 ;
        }else if(TextUtils.isEmpty(message)){
            result = "Enter message";
            flag = 0 ;
        }else if(!NetworkUtility.isNetworkAvailable(this)) {
            result = "Internet connection problem!";
            flag = 0;
        }

        if(flag == 1) {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email
            // addresses.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", supportEmail, null));

            // Example: name "A", email "a@b.co" and number "1" give "Name :  A", then
            // "Email :  a@b.co", then "Number :  1", then blank lines, then the message.
            String msg = "Name :  " + name + "\n" + "Email :  " + email + "\n" + "Number :  " + number + " \n\n\n" + message;

            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, msg);
            startActivity(Intent.createChooser(intent, "Send email..."));

        }else {
            Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
        }
    }
}
