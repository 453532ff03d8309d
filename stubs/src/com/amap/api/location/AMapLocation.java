package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's location fix: an Android Location (provider, coordinates, accuracy, time,
 * and extras with "citycode" and "desc") plus the city, street and address of the place.
 */
public class AMapLocation extends Location {
    private final String city;
    private final String street;
    private final String address;

    AMapLocation(String provider, String city, String street, String address) {
        super(provider);
        this.city = city;
        this.street = street;
        this.address = address;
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
