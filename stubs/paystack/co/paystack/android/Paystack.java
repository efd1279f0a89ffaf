/*
 * Stand-in for Paystack's Android SDK (see PaystackSdk): the callback of a charge.
 */
package co.paystack.android;

public class Paystack {
    public interface TransactionCallback {
        void onSuccess(Transaction transaction);

        void beforeValidate(Transaction transaction);

        void onError(Throwable error, Transaction transaction);
    }
}
