/*
 * Declares an empty public callback class with no fields or methods.
 */
package com.garvimex.mobile.highspeedroad.callback;

public class TestCallBack {
}
