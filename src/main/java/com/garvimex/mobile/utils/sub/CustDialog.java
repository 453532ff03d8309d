/*
 * Declares an empty public class with no fields or methods.
 */
package com.garvimex.mobile.utils.sub;

public class CustDialog {

}
