/*
 * Declares an empty public adapter class with no fields or methods.
 */
package com.garvimex.mobile.highspeedroad.adapter;

public class MyAdapter  {

}
