/*
 * Gson model of a ticket sale or price quote response. Amounts such as subTotal, processFee,
 * discount, discountedTotal, total and totalMain are stored as strings, with no arithmetic here.
 * No field carries @Expose, so a default Gson reads them all, while one limited to exposed fields
 * would skip every one. Several values have two getter or setter pairs, with and without the m
 * prefix, that read and write the same field.
 */
package com.obveza.katatizo.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TicketSaleMain {
    @SerializedName("diID")
    private String mDiID;
    @SerializedName("discount")
    private String discount;
    @SerializedName("discountText")
    private String discountText;
    @SerializedName("discountedTotal")
    private String discountedTotal;
    /**
     * Declared as List<Object>, so Gson fills elements with its generic types. For example, a JSON
     * object becomes a map and a number becomes a Double.
     */
    @SerializedName("m")
    private List<Object> mM;
    /**
     * A boxed Long, so it stays null when the key is absent.
     */
    @SerializedName("status")
    private Long mStatus;
    @SerializedName("vuHash")
    private String mVuHash;
    @SerializedName("processFee")
    private String processFee;
    @SerializedName("subTotal")
    private String subTotal;
    @SerializedName("total")
    private String total;
    @SerializedName("totalMain")
    private String totalMain;

    public String getDiID() {
        return mDiID;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountText() {
        return discountText;
    }

    public String getDiscountedTotal() {
        return discountedTotal;
    }

    public List<Object> getM() {
        return mM;
    }

    public String getProcessFee() {
        return processFee;
    }

    public Long getStatus() {
        return mStatus;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalMain() {
        return totalMain;
    }

    public String getVuHash() {
        return mVuHash;
    }

    /**
     * Returns the same field as getDiID. setmDiID is the only setter that writes it.
     */
    public String getmDiID() {
        return mDiID;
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

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public void setDiscountedTotal(String discountedTotal) {
        this.discountedTotal = discountedTotal;
    }

    /**
     * Writes mM, the same field setmM writes, so either name works.
     */
    public void setM(List<Object> m) {
        this.mM = m;
    }

    public void setProcessFee(String processFee) {
        this.processFee = processFee;
    }

    public void setStatus(Long status) {
        this.mStatus = status;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalMain(String totalMain) {
        this.totalMain = totalMain;
    }

    public void setVuHash(String vuHash) {
        this.mVuHash = vuHash;
    }

    public void setmDiID(String mDiID) {
        this.mDiID = mDiID;
    }

    public void setmM(List<Object> mM) {
        this.mM = mM;
    }

    public void setmStatus(Long mStatus) {
        this.mStatus = mStatus;
    }

    public void setmVuHash(String mVuHash) {
        this.mVuHash = mVuHash;
    }
}
