package com.amap.api.services.route;

import java.util.List;

/**
 * Stand-in for one driving path of AMap's route search: its steps in order.
 */
public class DrivePath {
    private final List<DriveStep> steps;

    DrivePath(List<DriveStep> steps) {
        this.steps = steps;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }
}
