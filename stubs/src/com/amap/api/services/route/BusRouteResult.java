package com.amap.api.services.route;

/**
 * Stand-in for AMap's bus route result, a parameter type of OnRouteSearchListener only: the
 * stand-in search plans driving routes alone, so none is ever made.
 */
public class BusRouteResult {
}
