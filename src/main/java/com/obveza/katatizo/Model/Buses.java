/*
 * Holds one bus listing. All seven values are set once in the constructor and only read back
 * afterwards, since there are no setters. Price and seats are stored as text, not numbers.
 */
package com.obveza.katatizo.Model;

public class Buses {
    private int id;
    private String time;
    private String busName;
    private String busType;
    private String price;
    private String seats;
    private String roadMap;

    /**
     * Arguments are stored exactly as given, with no checks, so null values pass straight through
     * to the getters.
     */
    public Buses(int id, String time, String busName, String busType,String price, String seats, String roadMap) {
        this.id = id;
        this.time = time;
        this.busName = busName;
        this.busType = busType;
        this.price = price;
        this.seats = seats;
        this.roadMap = roadMap;
    }

    public String getBusName() {
        return busName;
    }

    public String getBusType() {
        return busType;
    }

    public int getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getRoadMap() {
        return roadMap;
    }

    public String getSeats() {
        return seats;
    }

    public String getTime() {
        return time;
    }
}
