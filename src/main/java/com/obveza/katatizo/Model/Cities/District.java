/*
 * Gson binding for one District entry, whose three string fields are read straight from JSON keys
 * of the same names.
 */
package com.obveza.katatizo.Model.Cities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class District {

    /**
     * Declared String, so Gson turns a numeric JSON value such as 12 into the text "12" rather
     * than failing.
     */
    @SerializedName("distID")
    @Expose
    private String distID;
    @SerializedName("distTitle")
    @Expose
    private String distTitle;
    @SerializedName("distTitleBn")
    @Expose
    private String distTitleBn;

    public String getDistID() {
        return distID;
    }

    public String getDistTitle() {
        return distTitle;
    }

    public String getDistTitleBn() {
        return distTitleBn;
    }

    public void setDistID(String distID) {
        this.distID = distID;
    }

    public void setDistTitle(String distTitle) {
        this.distTitle = distTitle;
    }

    public void setDistTitleBn(String distTitleBn) {
        this.distTitleBn = distTitleBn;
    }
}
