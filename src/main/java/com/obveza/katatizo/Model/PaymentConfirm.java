/*
 * Gson model of a payment confirmation response, with fields mapped to JSON keys through
 * @SerializedName and read back through getters. Only ticketDetails can be replaced after parsing.
 */
package com.obveza.katatizo.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentConfirm {
    @Expose
    @SerializedName("ticketDetails")
    private TicketDetails ticketDetails;
    @SerializedName("diPNR")
    private String diPNR;
    @SerializedName("m")
    private List<Object> mM;
    @SerializedName("status")
    private Long mStatus;
    @SerializedName("vuHash")
    private String mVuHash;


    public String getDiPNR() {
        return diPNR;
    }

    public TicketDetails getTicketDetails() {
        return ticketDetails;
    }

    public List<Object> getmM() {
        return mM;
    }

    public Long getmStatus() {
        return mStatus;
    }

    public String getmVuHash() {
        return mVuHash;
    }

    public void setTickteDetails(TicketDetails ticketDetails) {
        this.ticketDetails = ticketDetails;
    }
}
