/*
 * Declares an empty public utility class with no members.
 */
package com.garvimex.mobile.highspeedroad.utils;

public class Funtion {
}
