package com.amap.api.services.core;

/**
 * Stand-in for AMap search's checked exception: a search that cannot be made (here: the
 * stand-in's place list cannot be read).
 */
public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
