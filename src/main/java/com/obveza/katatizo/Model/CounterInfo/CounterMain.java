/*
 * Gson binding for a response wrapping a list of Counter entries together with the keys m and
 * status.
 */
package com.obveza.katatizo.Model.CounterInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CounterMain {

    /**
     * Starts null and stays null when the key is absent, so a missing list differs from an empty
     * one and needs a null check before looping.
     */
    @SerializedName("counters")
    @Expose
    private List<Counter> counters = null;
    @SerializedName("m")
    @Expose
    private List<Object> m = null;
    @SerializedName("status")
    @Expose
    private Integer status;

    public List<Counter> getCounters() {
        return counters;
    }

    public List<Object> getM() {
        return m;
    }

    public Integer getStatus() {
        return status;
    }

    public void setCounters(List<Counter> counters) {
        this.counters = counters;
    }

    public void setM(List<Object> m) {
        this.m = m;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
