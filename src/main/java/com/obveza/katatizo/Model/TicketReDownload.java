/*
 * Gson model of a ticket re-download response: a status code, the ticket as a TicketDetails, and
 * an untyped m list. All three fields are @Expose'd and have getters and setters.
 */
package com.obveza.katatizo.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TicketReDownload {
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("ticketDetails")
    private TicketDetails ticketDetails;
    @Expose
    @SerializedName("m")
    private List<Object> m = null;

    public List<Object> getM() {
        return m;
    }

    public Integer getStatus() {
        return status;
    }

    public TicketDetails getTicketDetails() {
        return ticketDetails;
    }

    public void setM(List<Object> m) {
        this.m = m;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTicketDetails(TicketDetails ticketDetails) {
        this.ticketDetails = ticketDetails;
    }
}
