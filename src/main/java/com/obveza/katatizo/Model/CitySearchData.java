/*
 * Process-wide singleton that passes selections between screens. A screen registers a listener for
 * one kind of event, and the matching setter stores the value and calls that listener at once. The
 * city, boarding and dropping setters act only when their listener is set; otherwise the call is
 * ignored and the old value kept. setFrom and setRef always store and then notify, so their
 * listener must be registered first. Each slot holds one listener, so registering again replaces
 * the previous one.
 */
package com.obveza.katatizo.Model;

import com.obveza.katatizo.Model.Seats.Boarding;
import com.obveza.katatizo.Model.Seats.Dropping;
import com.obveza.katatizo.Model.room.District;

public class CitySearchData {

    private static CitySearchData mInstance; //static instance of class

    private OnCitySearchListener mListener; //listener for city selection

    private OnBoardingListener onBoardingListener;

    private OnDroppingListener onDroppingListener;


    private OnBackedClick onBackedClick;
    private OnPaymentDoneListener onPaymentDoneListener;

    /**
     * The last delivered values stay readable through the getters after notification.
     */
    private District cityItem;
    private Boarding boarding;
    private Dropping dropping;

    private String type;
    private int from;
    private String ref;

    /**
     * Created lazily on the first call and then the same instance is returned for the life of the
     * process.
     */
    public static CitySearchData getInstance() {
        if (mInstance == null) {
            mInstance = new CitySearchData();
        }
        return mInstance;
    }

    /**
     * These notify helpers call their listener directly with no null check. Only the city,
     * boarding and dropping setters check for null before reaching them.
     */
    private void notifyStateChange()
    {
        mListener.onCityResponse(cityItem, type);
        //sending the selected city back to the registered listener
    }


    private void notifyStateChangeBoarding() {
        onBoardingListener.onBoardingResponse(boarding);
        //sending the selected boarding point back to the registered listener
    }

    private void notifyStateChangeDropping() {
        onDroppingListener.onDroppingResponse(dropping);
        //sending the selected dropping point back to the registered listener
    }


    private void notifyStateChangeOnBackPassed() {
        onBackedClick.onBacked(from);
        //sending the stored from value back to the registered listener
    }

    private void notifyStateChangeOnPaymentDone() {
        onPaymentDoneListener.onPaid(ref);
        //sending the payment reference back to the registered listener
    }

    public Boarding getBoarding() {
        return boarding;
    }

    public District getCityItem() {
        return cityItem;
    }

    public Dropping getDropping() {
        return dropping;
    }

    public int getFrom() {
        return from;
    }

    public String getRef() {
        return ref;
    }

    public String getType() {
        return type;
    }

    public void setBoardingItem(Boarding boarding) {
        if (onBoardingListener != null) {
            this.boarding = boarding;
            this.notifyStateChangeBoarding();
        }
    }

    public void setBoardingListener(OnBoardingListener onBoardingListener) {
        this.onBoardingListener = onBoardingListener;
    }

    /**
     * The listener receives the current type field as well, so setType must be called before this
     * to send the matching type.
     */
    public void setCityItem(District cityItem) {
        if (mListener != null) {
            this.cityItem = cityItem;
            this.notifyStateChange();
        }
    }

    public void setDroppingItem(Dropping dropping) {
        if (onDroppingListener != null) {
            this.dropping = dropping;
            this.notifyStateChangeDropping();
        }

    }

    public void setDroppingListener(OnDroppingListener onDroppingListener) {
        this.onDroppingListener = onDroppingListener;
    }

    /**
     * Stores from first, then notifies. With no OnBackedClick registered, the call fails when
     * notifying.
     */
    public void setFrom(int from) {
        this.from = from;
        this.notifyStateChangeOnBackPassed();
    }

    public void setListener(OnCitySearchListener mListener) {
        this.mListener = mListener;
    }


    public void setOnBackedClick(OnBackedClick onBackedClick) {
        this.onBackedClick = onBackedClick;
    }

    public void setOnPaymentDoneListener(OnPaymentDoneListener onPaymentDoneListener) {
        this.onPaymentDoneListener = onPaymentDoneListener;
    }

    /**
     * Same order as setFrom: ref is stored, then onPaymentDoneListener must already be set to
     * receive it.
     */
    public void setRef(String ref) {
        this.ref = ref;
        this.notifyStateChangeOnPaymentDone();
    }

    /**
     * Only stores the value and sends no notification. It travels with the next setCityItem call.
     */
    public void setType(String type) {
        this.type = type;
    }

    public interface OnCitySearchListener {
        void onCityResponse(District cityItem, String type);
    }

    public interface OnBoardingListener {
        void onBoardingResponse(Boarding boarding);
    }

    public interface OnDroppingListener {
        void onDroppingResponse(Dropping dropping);
    }

    public interface OnBackedClick {
        void onBacked(int from);
    }


    public interface OnPaymentDoneListener {
        void onPaid(String ref);
    }


}
