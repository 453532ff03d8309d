package com.garvimex.mobile.highspeedroad.entiy;

/**
 * Declares no members; it carries no state or behaviour.
 */
public class MyObj {
}
