/*
 * Gson binding for a departure search response: the departures list, from and to strings, a list
 * of IdType choices, a post object, m and status. Fields are filled by reflection, so the setters
 * matter only for code that builds or edits an instance by hand.
 */
package com.obveza.katatizo.Model.Departures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DepartureMain {

    /**
     * Has no setter, as with post, so it is set only through deserialization.
     */
    @SerializedName("departures")
    @Expose
    private List<Departure> departures = null;
    @SerializedName("from")
    @Expose
    private String from;
    /**
     * Gson builds each element without running the IdType constructor, because that constructor
     * takes arguments.
     */
    @SerializedName("idType")
    @Expose
    private List<IdType> idType = null;
    @SerializedName("m")
    @Expose
    private List<Object> m = null;
    @SerializedName("post")
    @Expose
    private Post post;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("to")
    @Expose
    private String to;

    public List<Departure> getDepartures() {
        return departures;
    }

    public String getFrom() {
        return from;
    }

    public List<IdType> getIdType() {
        return idType;
    }

    public List<Object> getM() {
        return m;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTo() {
        return to;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setIdType(List<IdType> idType) {
        this.idType = idType;
    }

    public void setM(List<Object> m) {
        this.m = m;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
