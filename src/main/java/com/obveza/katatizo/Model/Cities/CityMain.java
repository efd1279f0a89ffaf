/*
 * Gson binding for a response holding District entries plus the keys get, m and status, each field
 * matched by its @SerializedName string rather than its Java name.
 */
package com.obveza.katatizo.Model.Cities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityMain {

    @SerializedName("districts")
    @Expose
    private List<District> districts = null;
    /**
     * Untyped, so Gson's default mapping applies: a JSON number 5 arrives as Double 5.0 and a JSON
     * object as a map.
     */
    @SerializedName("get")
    @Expose
    private List<Object> get = null;
    @SerializedName("m")
    @Expose
    private List<Object> m = null;
    /**
     * Integer, not int, so a missing status stays null rather than 0.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    public List<District> getDistricts() {
        return districts;
    }

    public List<Object> getGet() {
        return get;
    }

    public List<Object> getM() {
        return m;
    }

    public Integer getStatus() {
        return status;
    }

    public void setDistricts(List<District> districts) {
        this.districts = districts;
    }

    public void setGet(List<Object> get) {
        this.get = get;
    }

    public void setM(List<Object> m) {
        this.m = m;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
