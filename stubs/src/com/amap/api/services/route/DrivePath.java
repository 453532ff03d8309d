package com.amap.api.services.route;

import java.util.List;

/**
 * Stand-in for one driving path of AMap's route search: its steps in order and its length in
 * metres.
 */
public class DrivePath {
    private final List<DriveStep> steps;
    private final float distance;

    DrivePath(List<DriveStep> steps, float distance) {
        this.steps = steps;
        this.distance = distance;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    public float getDistance() {
        return distance;
    }
}
