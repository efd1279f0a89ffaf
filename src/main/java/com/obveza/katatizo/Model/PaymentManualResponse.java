package com.obveza.katatizo.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to onlineTicketManualConfirm; status 1 means the sale is known and its payment is checked
 * again.
 */
public class PaymentManualResponse {
    @SerializedName("status")
    private Integer status;

    public Integer getStatus() {
        return status;
    }
}
