/*
 * Values are fixed at creation; unlike AMap's class, there are no setters or getErrorInfo.
 */
package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's location fix: an Android Location (provider, coordinates, accuracy, time,
 * and extras with "citycode" and "desc") plus the city, street and address of the place, or a
 * failed fix with no place and an error code other than 0.
 */
public class AMapLocation extends Location {
    private final String city;
    private final String street;
    private final String address;
    private final int errorCode;

    AMapLocation(String provider, String city, String street, String address, int errorCode) {
        super(provider);
        this.city = city;
        this.street = street;
        this.address = address;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }
}
