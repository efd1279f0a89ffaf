/*
 * Holds app-wide shared booking state and helpers. Request names and integer codes identify server
 * calls. Mutable static fields carry the route, travel date, chosen seats, boarding and dropping
 * points, fares and passenger details from one screen to the next. Static helpers format and parse
 * dates, do seat-layout arithmetic, and build readable seat and error strings. The native library
 * is loaded in the class initializer, so it is present before any native getter can run.
 */
package com.obveza.katatizo.Utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import com.obveza.katatizo.Model.Departures.Departure;
import com.obveza.katatizo.Model.Departures.IdType;
import com.obveza.katatizo.Model.Seats.Boarding;
import com.obveza.katatizo.Model.Seats.Dropping;
import com.obveza.katatizo.Model.Seats.Seat;
import com.obveza.katatizo.Model.room.District;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Constants {

    static {
        // The four native getters below depend on this library, and the class initializer runs on
        // first use of Constants, before any of them can be called.
        System.loadLibrary("native-lib");
    }

    // network constants
    public static final String localBase = "http://192.168.1.2/bts/";
    public static final String getDistrict ="getDistrictList";
    public static final String getDepartureList ="getDepartureList";
    public static final String loadDepartureDetails ="loadDepartureDetails";
    public static final String getCounterList ="getCounterList";
    public static final String newTicketReserve ="newTicketReserve";
    public static final String ticketSale ="ticketSale";
    public static final String paymentConfirm ="paymentConfirm";
    public static final String onlineTicketManualConfirm ="onlineTicketManualConfirm";
    public static final String ticketDownloadInfo ="ticketDownloadInfo";

    /**
     * These values come from native code, and their contents are not visible from Java.
     */
    public static native String base();
    public static native String licence();
    public static native String storeId();
    public static native String storePass();
    // code constants
    public static final int district = 1;
    public static final int departure = 2;
    public static final int departure_details = 3;
    public static final int ticketReserve = 4;
    public static final int ticket_Sale = 5;
    public static final int payment_confirm = 6;
    public static final int counterList = 7;
    public static final int manualConfirm = 8;
    /**
     * Static mutable fields live as long as the app process. Any screen can overwrite them, and a
     * value stays until it is replaced.
     */
    public static District originDistrict;
    public static District destinationDistrict;
    public static String dateAfterEdit = "";
    /**
     * 4 * 3600 * 1000 = 14,400,000 milliseconds, which is four hours. The product is computed in
     * int and fits in that range before widening to long.
     */
    public static long fourHour = 4*3600*1000;
    public static String dId ="";
    public static String fromId = "";
    public static String toId = "";
    public static String date = "";
    /**
     * getSeats reads this list, so its order sets the order of the seat names shown.
     */
    public static ArrayList<Seat> seatArrayList = new ArrayList<>();
    public static List<Boarding> boardingList = new ArrayList<>();
    public static List<Dropping> droppingList = new ArrayList<>();
    public static List<IdType> idTypeArrayList = new ArrayList<>();
    public static Boarding boarding;
    public static Dropping dropping;
    public static String road = "";
    public static String maker = "";
    public static String boardingPoint = "";
    public static String droppingPoint = "";
    public static Departure departureClass = new Departure();
    public static double baseFare;
    public static String diId = "";
    public static String total = "";
    public static String totalMain = "";
    public static String subTotal = "";
    public static String discount = "";
    public static String discountedTotal = "";
    public static String discountText = "";
    public static String currency = "NGN";
    public static String fee = "";
    public static String name = "";
    public static String email = "";
    public static String address = "";
    public static String number = "";
    public static String kinName = "";
    public static String kinNumber = "";
    /**
     * Null or empty input returns false before the platform email pattern is applied.
     */
    public static boolean isValidEmail(CharSequence target) {
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
    /**
     * Builds a new formatter on each call because SimpleDateFormat is not thread-safe. The output
     * is a two-digit day, a two-digit month and a four-digit year, joined by dashes.
     */
    public static String getDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        return dateFormat.format(date);
    }

    public static String getDayName(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Reverses getDate. If the text does not match "dd-MM-yyyy", the exception is printed and null
     * is returned, so callers must check for null.
     */
    public static Date getStringToDate(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Date parsed = null;
        try {
            parsed = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsed;
    }

    /**
     * Calendar.add rolls over month and year boundaries, so the first day of a month moves back to
     * the last day of the previous month.
     */
    public static Date decrementDateByOne(Date inDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(inDate);
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    /**
     * Rolls over month and year boundaries the same way as decrementDateByOne, in the forward
     * direction.
     */
    public static Date incrementDateByOne(Date inDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(inDate);
        cal.add(Calendar.DATE, 1);
        return cal.getTime();
    }

    public static String getMonthName(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        return dateFormat.format(date);
    }

    public static Date longToDate(long time) {
        return new Date(time);
    }

    public static String getStringDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Integer division truncates. For example, 10 seats with 4 columns give 2 rows and drop the 2
     * leftover seats. A col of 0 throws ArithmeticException.
     */
    public static int getRow(int remainingSeat, int col){
        return  (remainingSeat/col);
    }

    public static int getDivider(int total, int row){
        return total+row;
    }

    public static int getTotalItem(int row, int col){
        return row*col;
    }

    /**
     * Joins the seat names of seatArrayList with " , ", so seats A1 and A2 give "A1 , A2". An
     * empty list returns an empty builder. A name is added without a separator whenever the
     * builder is still empty, which includes when earlier names were empty.
     */
    public static StringBuilder getSeats(){
        StringBuilder stringBuilder = new StringBuilder();
        for (Seat s: seatArrayList) {
            if(stringBuilder.toString().equals("")){
                stringBuilder = new StringBuilder(s.getSeatName());
            }else {
                stringBuilder.append(" , ");
                stringBuilder.append(s.getSeatName());
            }
        }
        return stringBuilder;
    }

    /**
     * Looks up six (row, col) pairs, with rows 1 to 3 and columns 3 or 4. For example, row 2 and
     * column 3 give 2. Every other pair, including out-of-range ones, falls back to 3.
     */
    public static int getSpaceFrom(int row, int col){
        int sq = 3;
        if(row == 1 && col == 3){
            sq = 3;
        }else if(row == 1 && col == 4){
            sq = 4;
        }else if(row == 2 && col == 3){
            sq = 2;
        }else if(row == 2 && col == 4){
            sq = 3;
        }else if(row == 3 && col == 3){
            sq = 1;
        }else if(row == 3 && col == 4){
            sq = 2;
        }
        return sq;
    }

    /**
     * Each element of param must itself be a List, and only its element at index 1 is used, cast
     * to String. Each message gets a bullet prefix, and messages are separated by newlines. For
     * example, [[x, "Bad email"], [y, "No name"]] gives "• Bad email\n• No name". Inner lists with
     * fewer than two items add nothing, and a non-List or non-String element throws
     * ClassCastException.
     */
    public static String getError(List<Object> param){
        StringBuilder stringBuilder = new StringBuilder();
        if(!param.isEmpty()){
            for (int i=0; i<param.size(); ++i){
                List list = (List)param.get(i);
                for (int j=0; j<list.size(); ++j){
                    if(j == 1){
                        String s = (String)list.get(j);
                        if(stringBuilder.toString().equals("")){
                            stringBuilder = new StringBuilder("\u2022 "+s);
                        }else {
                            stringBuilder.append("\n");
                            stringBuilder.append("\u2022 ");
                            stringBuilder.append(s);
                        }
                    }
                }
            }
        }
        return stringBuilder.toString();
    }
}
