/*
 * Drives the booking flow from two held seats through the passenger form, the sale, the payment
 * summary and the card screen, against the shared booking server and PaystackSdk. The static
 * helpers build on each other: passenger() holds the seats and opens the form, sale() fills and
 * sends it, sold() returns the summary it opened, and paid() also pays by card. State outlives one
 * screen: the server's holds and sales, Constants.seatArrayList and Constants.diId, the
 * CitySearchData singleton, and PaystackSdk's accept flag and paid references.
 */
package com.obveza.katatizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obveza.katatizo.Model.CitySearchData;
import com.obveza.katatizo.Utils.Constants;
import com.obveza.katatizo.Utils.LonXPreference;
import com.obveza.londonexpress.R;

import co.paystack.android.PaystackSdk;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Passenger details, the sale, the payment summary and the card payment.
 */
public class PaymentTest extends AppTest {

    /** Holds seats A1 and A2 of the morning Lagos - Abuja departure and opens the passenger form. */
    static PassengerDetailsActivity passenger() {
        // Departure 0 uses the grid template, where cells 0 and 1 are seats A1 and A2. Both a
        // boarding (1) and a dropping (2) point must be set, or the booking button is refused.
        NewSeatActivity seat = SeatTest.seats(0);
        SeatTest.choose(seat, 0);
        SeatTest.choose(seat, 1);
        SeatTest.point(seat, 1);
        SeatTest.point(seat, 2);
        tap(seat.bookingButton);
        // The hold is done once the server's vuHash is stored in LonXPreference, and only then is
        // the form looked for.
        waitFor(() -> !new LonXPreference(seat).getHash().isEmpty());
        return opened(seat, PassengerDetailsActivity.class);
    }

    /**
     * Fields are filled in form order: mobile, name, email, next of kin name, next of kin number.
     * The values argument needs at least five entries.
     */
    private static void fill(PassengerDetailsActivity passenger, String... values) {
        EditText[] fields = {passenger.mobileNumberET, passenger.fullNameET, passenger.emailET, passenger.kinNameET, passenger.kinNumberET};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(values[i]);
        }
    }

    private static void send(PassengerDetailsActivity passenger) {
        passenger.continueBook(null);
        waitFor(() -> passenger.progressBar.getVisibility() == View.GONE);
    }

    /** Sells the held seats to a valid passenger; returns the form, which opened the payment summary. */
    static PassengerDetailsActivity sale() {
        PassengerDetailsActivity passenger = passenger();
        fill(passenger, "08031234567", "Ada Obi", "ada@example.com", "Obi Obi", "08037654321");
        send(passenger);
        return passenger;
    }

    static PaymentActivity sold() {
        return opened(sale(), PaymentActivity.class);
    }

    @Test
    public void passengerFormPrefillsChecksInOrderAndSells() {
        new LonXPreference(org.robolectric.RuntimeEnvironment.getApplication()).saveUserData("0800", "Ada", "ada@example.com", "Obi", "0801");
        PassengerDetailsActivity passenger = passenger();
        assertEquals("Ada", passenger.fullNameET.getText().toString());
        assertEquals("A1 , A2", passenger.seatTV.getText().toString());
        assertEquals("Jibowu Terminal", passenger.boardingPointTV.getText().toString());

        // refusals[i] is the toast for field i in fill's order, so each run of the loop proves one
        // field's check.
        String[] refusals = {"Enter phone number", "Enter name", "Enter email", "Enter next of kin contact name",
                "Enter next of kin contact number"};
        String[] valid = {"08031234567", "Ada Obi", "ada@example.com", "Obi Obi", "08037654321"};
        for (int empty = 0; empty < valid.length; empty++) {
            String[] values = valid.clone();
            // A single space rather than an empty string, so the form's checks must trim. Every
            // other field stays valid, so the toast can only come from this one.
            values[empty] = " ";
            fill(passenger, values);
            send(passenger);
            assertEquals(refusals[empty], ShadowToast.getTextOfLatestToast());
        }
        // An email without @ is refused before any call is made, so no activity starts.
        fill(passenger, "08031234567", "Ada Obi", "ada.example.com", "Obi Obi", "08037654321");
        send(passenger);
        assertEquals("Enter a valid email", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(passenger).getNextStartedActivity());

        // Picking the second identity type shows the number field titled NIN. Idling the main
        // looper lets the spinner's listener run first.
        passenger.identitySP.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, passenger.identityNoET.getVisibility());
        assertEquals("NIN", passenger.typeTitleTV.getText().toString());
        fill(passenger, valid);
        send(passenger);
        assertEquals("Enter NIN", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(passenger).getNextStartedActivity());

        passenger.identityNoET.setText("12345678901");
        passenger.continueBook(null);
        Object sale = passenger.ticketSaleCall;
        send(passenger); // tapped again while the sale is pending
        // It is the same object, so the second tap made no new sale call.
        assertSame(sale, passenger.ticketSaleCall);
        PaymentActivity payment = opened(passenger, PaymentActivity.class);
        // Two seats at 5000 make 10000. The server's fee is round(10000 × 1.5) / 100 = 150, so the
        // total is 10150. The server sends a discount of 0.00, and the discount row stays hidden.
        assertEquals("NGN 10000.00", payment.baseFareTV.getText().toString());
        assertEquals("NGN 150.00", payment.gatewayFeeTV.getText().toString());
        assertEquals("NGN 10150.00", payment.totalFareTV.getText().toString());
        assertEquals(View.GONE, payment.discountLL.getVisibility());
        assertEquals("Ada Obi", payment.nameTV.getText().toString());
    }

    @Test
    public void cardScreenFormatsAndChecksTheCardAndAnUnpaidChargeConfirmsNothing() {
        PaymentActivity payment = sold();
        tap(payment.findViewById(R.id.payBtn));
        PayActivity pay = opened(payment, PayActivity.class);
        assertEquals("NGN 10150.00", ((TextView) pay.findViewById(R.id.amountTV)).getText().toString());
        EditText number = pay.findViewById(R.id.cardNumberET);
        EditText expiry = pay.findViewById(R.id.expireDateET);
        EditText cvv = pay.findViewById(R.id.cvvET);
        ImageView type = pay.findViewById(R.id.cardIV);

        // The field groups the digits by four as they are typed. The icon follows the number:
        // mastercard for this one, visa for the next.
        number.setText("5500000000000004");
        assertEquals("5500 0000 0000 0004", number.getText().toString());
        assertEquals(R.drawable.ic_mastercard, shadowOf(type.getDrawable()).getCreatedFromResId());
        number.setText("4111111111111111");
        assertEquals(R.drawable.ic_visa, shadowOf(type.getDrawable()).getCreatedFromResId());

        expiry.setText("1240");
        assertEquals("12/40", expiry.getText().toString());

        // Each row holds a number, an expiry, a cvv and the expected toast. The rows are: a
        // too-short number, month 13, an expiry already past, a one-digit cvv, and a well-formed
        // number whose Luhn sum is not a multiple of 10.
        String[][] cases = {{"12", "12/40", "123", "Enter Valid card number"},
                {"4111111111111111", "1340", "123", "Enter correct validity"},
                {"4111111111111111", "01/20", "123", "Enter correct validity"},
                {"4111111111111111", "12/40", "1", "Enter valid security number"},
                {"4111111111111112", "12/40", "123", "Card not valid"}};
        for (String[] c : cases) {
            number.setText(c[0]);
            expiry.setText(c[1]);
            cvv.setText(c[2]);
            tap(pay.findViewById(R.id.payBtn));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }

        // The valid number is back, and this test never calls acceptCharges(true). So chargeCard
        // answers onError with its decline message, which the screen shows as a toast.
        number.setText("4111111111111111");
        tap(pay.findViewById(R.id.payBtn));
        assertEquals("The payment was declined", ShadowToast.getTextOfLatestToast());
        // The card screen stays open for another try, Constants.diId is not among PaystackSdk's
        // paid references, and the summary shows no success.
        assertTrue(!pay.isFinishing() && !PaystackSdk.isPaid(Constants.diId));
        assertEquals(View.GONE, payment.successfulLL.getVisibility());
    }

    /** Sells seats and pays for them by card, the gateway accepting; returns the summary once confirmed. */
    static PaymentActivity paid() {
        PaymentActivity payment = sold();
        tap(payment.findViewById(R.id.payBtn));
        PayActivity pay = opened(payment, PayActivity.class);
        // This must come before the pay tap. chargeCard reads the flag when it is called and
        // records the reference as paid, and the server's paymentConfirm checks exactly that.
        PaystackSdk.acceptCharges(true);
        ((EditText) pay.findViewById(R.id.cardNumberET)).setText("4111111111111111");
        ((EditText) pay.findViewById(R.id.expireDateET)).setText("1240");
        ((EditText) pay.findViewById(R.id.cvvET)).setText("123");
        tap(pay.findViewById(R.id.payBtn));
        assertTrue(pay.isFinishing());
        waitFor(() -> payment.successfulLL.getVisibility() == View.VISIBLE);
        return payment;
    }

    @Test
    public void paidChargeConfirmsShowsPnrCopiesItAndQueuesTheTicket() {
        PaymentActivity payment = paid();
        // The server builds the PNR from LX, the sale's diID, and the day and month of the first
        // successful confirmation.
        assertEquals("PNR : " + payment.pnr, payment.pnrTV.getText().toString());
        assertTrue(payment.pnr.startsWith("LX" + Constants.diId));
        tap(payment.copyPNRIV);
        ClipboardManager clipboard = (ClipboardManager) payment.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(payment.pnr, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Storage permission is granted first so that downloadTicket queues the download. The
        // queued URI equals the pdfLink the server built from its own url().
        shadowOf(payment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        payment.downloadTicket(null);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) payment.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals(server.url() + "ticket/" + payment.pnr + ".pdf",
                shadowOf(downloads.getRequest(0)).getUri().toString());
    }

    @Test
    public void pendingPaymentIsPolledThreeTimesThenTheServersMessageShows() {
        PaymentActivity payment = sold();
        // A charge reference is set, but PaystackSdk never accepted it. So every paymentConfirm is
        // answered with status 3 and "Your payment is not confirmed yet".
        CitySearchData.getInstance().setRef(Constants.diId); // the gateway's answer, before the server saw the payment
        // Each round waits until the reply count reaches the round number, then moves the main
        // looper 15 seconds on so the next poll can go out. After the third reply the server's
        // message is shown with a bullet in front.
        for (int reply = 1; reply <= 3; reply++) {
            int count = reply;
            waitFor(() -> payment.retryCount == count);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        }
        SweetAlertDialog message = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("\u2022 Your payment is not confirmed yet", message.getContentText());
        assertEquals(View.GONE, payment.successfulLL.getVisibility());
    }

    @Test
    public void leavingWhilePaymentIsPendingStopsThePolling() {
        // The controller lets the test take the summary through pause, stop and destroy once the
        // first poll has been answered. After 15 more seconds no confirm call should exist.
        ActivityController<PaymentActivity> screen = openedController(sale(), PaymentActivity.class);
        PaymentActivity payment = screen.get();
        CitySearchData.getInstance().setRef(Constants.diId);
        waitFor(() -> payment.retryCount == 1);
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNull(payment.confirmCall);
    }
}
