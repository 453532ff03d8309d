/*
 * Declares an empty public constants class with no members.
 */
package com.garvimex.mobile.highspeedroad.utils;

public class Constants {
}
