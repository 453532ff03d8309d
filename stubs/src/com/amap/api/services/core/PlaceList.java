package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The stand-in search's place list (not an AMap class): places.txt beside this file, one place a
 * line: name, city name, city code, latitude, longitude (comma-separated; # starts a comment).
 * Each city is a place of its own too. Place search and input tips look keywords up here.
 */
public final class PlaceList {
    public static final int NAME = 0;
    public static final int CITY = 1;
    private static final int CITY_CODE = 2;
    private static final int LATITUDE = 3;
    private static final int LONGITUDE = 4;

    private PlaceList() {
    }

    /**
     * The places, in list order, whose name or city name holds the keyword (ignoring case),
     * within the city when one is given (matched by city name or city code). A blank keyword
     * finds nothing.
     */
    public static List<String[]> find(String keyword, String city) throws AMapException {
        List<String[]> found = new ArrayList<String[]>();
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) {
            return found;
        }
        for (String[] place : read()) {
            boolean inCity = city == null || city.isEmpty() || city.equals(place[CITY]) || city.equals(place[CITY_CODE]);
            if (inCity && (place[NAME].toLowerCase(Locale.ROOT).contains(key)
                    || place[CITY].toLowerCase(Locale.ROOT).contains(key))) {
                found.add(place);
            }
        }
        return found;
    }

    public static LatLonPoint point(String[] place) {
        return new LatLonPoint(Double.parseDouble(place[LATITUDE]), Double.parseDouble(place[LONGITUDE]));
    }

    private static List<String[]> read() throws AMapException {
        List<String[]> places = new ArrayList<String[]>();
        try (InputStream in = PlaceList.class.getResourceAsStream("places.txt");
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    places.add(line.split("\\s*,\\s*"));
                }
            }
        } catch (IOException e) {
            throw new AMapException("place list unreadable: " + e.getMessage());
        }
        return places;
    }
}
