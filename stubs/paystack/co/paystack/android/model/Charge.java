/*
 * Stand-in for Paystack's Android SDK (see PaystackSdk): what a charge asks for.
 */
package co.paystack.android.model;

import java.util.HashMap;
import java.util.Map;

public class Charge {
    private Card card;
    private int amount;
    /**
     * Email and currency go unread in this stub, unlike Paystack's SDK, which sends them with the
     * charge.
     */
    private String email;
    private String currency;
    private final Map<String, String> parameters = new HashMap<>();

    public void setCard(Card card) {
        this.card = card;
    }

    public Card getCard() {
        return card;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void addParameter(String key, String value) {
        parameters.put(key, value);
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }
}
