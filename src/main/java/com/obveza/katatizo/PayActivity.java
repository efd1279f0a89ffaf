/*
 * Takes card details, checks them on the device and charges the booking total through the Paystack
 * SDK. Two text watchers format the card number and expiry as the user types, and the number
 * watcher calls setCardTypeImage with the card type it detects. The pay button runs its checks in
 * order, reports only the first failure, then builds a Paystack Card and passes it to
 * performCharge. performCharge shows a progress dialog that cannot be cancelled, and each of its
 * three callbacks dismisses it. On success the transaction reference goes into CitySearchData and
 * the screen closes.
 */
package com.obveza.katatizo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import co.paystack.android.Paystack;
import co.paystack.android.PaystackSdk;
import co.paystack.android.Transaction;
import co.paystack.android.model.Card;
import co.paystack.android.model.Charge;

import com.obveza.katatizo.Model.CitySearchData;
import com.obveza.katatizo.Utils.Constants;
import com.obveza.katatizo.Utils.CreditCardExpiryTextWatcher;
import com.obveza.katatizo.Utils.CreditCardFormattingTextWatcher;
import com.obveza.katatizo.Utils.CreditCardUtils;
import com.obveza.londonexpress.R;

public class PayActivity extends AppCompatActivity {

    TextView amountText, emailText;
    EditText cardNumberField, expiryField, cvvField;
    Button payButton;
    Toolbar toolbar;
    Context context;
    ImageView cardTypeImage;
    /**
     * Created once in onCreate and reused for every charge attempt.
     */
    SweetAlertDialog processingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        context = this;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        emailText = findViewById(R.id.emailTV);
        cardTypeImage = findViewById(R.id.cardIV);
        amountText = findViewById(R.id.amountTV);
        cardNumberField = findViewById(R.id.cardNumberET);
        expiryField = findViewById(R.id.expireDateET);
        cvvField = findViewById(R.id.cvvET);

        processingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        processingDialog.setTitleText("Paystack");
        processingDialog.setContentText("Processing...");
        processingDialog.setCancelable(false);

        emailText.setText(Constants.email);
        // Shows Constants.totalMain, while performCharge charges an amount taken from
        // Constants.total.
        amountText.setText(Constants.currency + " " + Constants.totalMain);

        cardNumberField
                .addTextChangedListener(new CreditCardFormattingTextWatcher(cardNumberField,
                        new CreditCardFormattingTextWatcher.CreditCardType() {
                            @Override
                            public void setCardType(int cardType) {
                                setCardTypeImage(cardType);
                            }
                        }));

        expiryField
                .addTextChangedListener(new CreditCardExpiryTextWatcher(expiryField));

        payButton = findViewById(R.id.payBtn);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cardNumber = cardNumberField.getText().toString().trim();
                String expiry = expiryField.getText().toString().trim();
                String cvv = cvvField.getText().toString().trim();
                String msg;

                // Spaces are removed only for this validity check; the Card is later built from
                // the trimmed text as typed.
                if (TextUtils.isEmpty(cardNumber)
                        || !CreditCardUtils
                        .isValid(cardNumber.replace(" ", ""))) {
                    msg = "Enter Valid card number";
                    cardNumberField.requestFocus();
                    Toast.makeText(PayActivity.this, msg, Toast.LENGTH_SHORT).show();

                } else if (TextUtils.isEmpty(expiry)
                        || !CreditCardUtils.isValidDate(expiry)) {
                    msg = "Enter correct validity";
                    expiryField.requestFocus();
                    Toast.makeText(PayActivity.this, msg, Toast.LENGTH_SHORT).show();

                } else if (TextUtils.isEmpty(cvv) || cvv.length() < 3) {
                    cvvField.requestFocus();
                    msg = "Enter valid security number";
                    Toast.makeText(PayActivity.this, msg, Toast.LENGTH_SHORT).show();

                } else {
                    // isValidDate has already passed, and the text is split on "/" into month and
                    // year; for example, "08/27" gives month 8 and year 27.
                    String[] expiryString = expiry.split("/");
                    int month = Integer.parseInt(expiryString[0]);
                    int year = Integer.parseInt(expiryString[1]);
                    Card card = new Card(cardNumber, month, year, cvv);
                    // The SDK's own Card check runs last, and a failure there is only shown to the
                    // user and logged.
                    if (card.isValid()) {
                        performCharge(card);
                    } else {
                        Toast.makeText(PayActivity.this, "Card not valid", Toast.LENGTH_SHORT).show();
                        Log.e("PA", " card not valid");
                    }
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void performCharge(Card card) {
        processingDialog.show();
        Charge charge = new Charge();
        charge.setCard(card);
        // Only the part of Constants.total before the first dot is sent; for example, "2500.75"
        // gives 2500. A total with no dot is parsed whole, and text that is not an integer throws
        // NumberFormatException.
        charge.setAmount(Integer.parseInt(Constants.total.split("\\.")[0]));
        charge.setEmail(Constants.email);
        charge.setCurrency(Constants.currency);
        // The diId stored from the ticket sale response in PassengerDetailsActivity is sent as the
        // reference.
        charge.addParameter("reference", Constants.diId);
        PaystackSdk.chargeCard(this, charge, new Paystack.TransactionCallback() {
            @Override
            public void onSuccess(Transaction transaction) {
                Log.e("PA", " ref : " + transaction.getReference());
                processingDialog.dismiss();
                // The reference is kept in CitySearchData before the screen closes; nothing else
                // is recorded here.
                CitySearchData.getInstance().setRef(transaction.getReference());
                finish();
            }

            @Override
            public void beforeValidate(Transaction transaction) {
                // This callback hides the dialog and shows a failure toast without storing any
                // reference.
                processingDialog.dismiss();
                Log.e("PA", " ref before  : " + transaction.getReference());
                Toast.makeText(PayActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable error, Transaction transaction) {
                // The exception message is shown as a toast and the screen stays open for another
                // try.
                processingDialog.dismiss();
                error.printStackTrace();
                Log.e("PA", " error  ref : " + transaction.getReference());
                Toast.makeText(PayActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Called from the card number watcher each time it reports a type; NONE clears the image to
     * transparent.
     */
    public void setCardTypeImage(int cardType) {
        // Other values leave the current image as it is.
        switch (cardType) {
            case CreditCardUtils.NONE:
                this.cardTypeImage.setImageResource(android.R.color.transparent);
                break;
            case CreditCardUtils.AMEX:
                this.cardTypeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_amex));
                break;
            case CreditCardUtils.VISA:
                this.cardTypeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_visa));
                break;
            case CreditCardUtils.MASTERCARD:
                this.cardTypeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_mastercard));
                break;
            case CreditCardUtils.DISCOVER:
                this.cardTypeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_discover));
                break;
        }
    }

}
