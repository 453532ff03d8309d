package com.amap.api.services.help;

/**
 * Stand-in for an AMap input tip: the name of a place that matches what was typed.
 */
public class Tip {
    private final String name;

    Tip(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
