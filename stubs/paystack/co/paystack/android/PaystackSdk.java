/*
 * Stand-in for Paystack's Android SDK (a card billing service that can't be had here): only the
 * members the app calls. It charges nothing. Every charge answers unpaid (onError) unless a test's
 * own call to acceptCharges(true) lets it accept; an accepted charge answers onSuccess with the
 * charge's "reference" and is remembered, so that the booking server's stand-in can ask isPaid.
 */
package co.paystack.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import co.paystack.android.model.Charge;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class PaystackSdk {
    private static volatile boolean acceptCharges;
    private static final Set<String> paidReferences = Collections.synchronizedSet(new HashSet<String>());

    /** For tests only: whether charges with a valid card are accepted. */
    public static void acceptCharges(boolean accept) {
        acceptCharges = accept;
    }

    /** Whether a charge with this reference was accepted. */
    public static boolean isPaid(String reference) {
        return paidReferences.contains(reference);
    }

    public static void chargeCard(Activity activity, final Charge charge, final Paystack.TransactionCallback callback) {
        final Transaction transaction = new Transaction(charge.getParameter("reference"));
        final boolean paid = acceptCharges && charge.getCard() != null && charge.getCard().isValid() && charge.getAmount() > 0;
        if (paid) {
            paidReferences.add(transaction.getReference());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    callback.onSuccess(transaction);
                } else {
                    callback.onError(new Exception("The payment was declined"), transaction);
                }
            }
        });
    }
}
