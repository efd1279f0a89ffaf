/*
 * Gson binding for a seat layout template with five string fields, each read from the key of the
 * same name. SeatMain keeps its template as a JsonObject, which Gson can convert into this type.
 */
package com.obveza.katatizo.Model.Seats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatTemplate {

    @SerializedName("stColumnRight")
    @Expose
    private String stColumnRight;
    @SerializedName("stEnginePosition")
    @Expose
    private String stEnginePosition;
    @SerializedName("stLastColumnSeat")
    @Expose
    private String stLastColumnSeat;
    /**
     * Every field is a String, so a numeric JSON value such as 4 arrives as "4" and must be parsed
     * before arithmetic; Integer.parseInt throws NumberFormatException on null or non-numeric
     * text.
     */
    @SerializedName("stTotalColumn")
    @Expose
    private String stTotalColumn;
    @SerializedName("stTotalSeat")
    @Expose
    private String stTotalSeat;

    public String getStColumnRight() {
        return stColumnRight;
    }

    public String getStEnginePosition() {
        return stEnginePosition;
    }

    public String getStLastColumnSeat() {
        return stLastColumnSeat;
    }

    public String getStTotalColumn() {
        return stTotalColumn;
    }

    public String getStTotalSeat() {
        return stTotalSeat;
    }

    public void setStColumnRight(String stColumnRight) {
        this.stColumnRight = stColumnRight;
    }

    public void setStEnginePosition(String stEnginePosition) {
        this.stEnginePosition = stEnginePosition;
    }

    public void setStLastColumnSeat(String stLastColumnSeat) {
        this.stLastColumnSeat = stLastColumnSeat;
    }

    public void setStTotalColumn(String stTotalColumn) {
        this.stTotalColumn = stTotalColumn;
    }

    public void setStTotalSeat(String stTotalSeat) {
        this.stTotalSeat = stTotalSeat;
    }
}
