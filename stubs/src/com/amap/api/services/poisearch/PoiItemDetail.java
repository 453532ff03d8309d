package com.amap.api.services.poisearch;

/**
 * Stand-in for AMap's place detail, a parameter type of OnPoiSearchListener only: the screens
 * ask for no details, so none is ever made.
 */
public class PoiItemDetail {
}
