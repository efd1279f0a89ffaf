/*
 * Gson binding for a seat-map response: seats, boarding and dropping lists, maxSeat, price, a raw
 * seatTemplate tree, m and status. The lists and status start null and stay null when their keys
 * are absent, while maxSeat, an int, falls back to 0.
 */
package com.obveza.katatizo.Model.Seats;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeatMain {

    @SerializedName("boarding")
    @Expose
    private List<Boarding> boarding = null;
    @SerializedName("dropping")
    @Expose
    private List<Dropping> dropping = null;
    @SerializedName("m")
    @Expose
    private List<Object> m = null;
    /**
     * Primitive int, so a missing or null JSON value leaves the default 0, and 0 cannot be told
     * apart from an absent key.
     */
    @SerializedName("maxSeat")
    @Expose
    private int maxSeat;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Kept as a Gson JsonObject tree rather than a SeatTemplate, so its keys are read on demand;
     * Gson's fromJson can map the tree onto SeatTemplate when typed access is needed.
     */
    @SerializedName("seatTemplate")
    @Expose
    private JsonObject seatTemplate;
    @SerializedName("seats")
    @Expose
    private List<Seat> seats = null;
    @SerializedName("status")
    @Expose
    private Integer status;

    public List<Boarding> getBoarding() {
        return boarding;
    }

    public List<Dropping> getDropping() {
        return dropping;
    }

    public List<Object> getM() {
        return m;
    }

    public int getMaxSeat() {
        return maxSeat;
    }

    public String getPrice() {
        return price;
    }

    public JsonObject getSeatTemplate() {
        return seatTemplate;
    }

    public List<Seat> getSeats() {
        return seats;
    }

    public Integer getStatus() {
        return status;
    }

    public void setBoarding(List<Boarding> boarding) {
        this.boarding = boarding;
    }

    public void setDropping(List<Dropping> dropping) {
        this.dropping = dropping;
    }

    public void setM(List<Object> m) {
        this.m = m;
    }

    public void setMaxSeat(int maxSeat) {
        this.maxSeat = maxSeat;
    }

    public void setSeats(List<Seat> seats) {
        this.seats = seats;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
