package com.ralratec.messmanager.app.Models;

import java.io.Serializable;

/**
 * The member's location stored in FireStoreModelMember.mem_location (a Firestore bean, so it
 * needs the no-argument constructor and getters/setters; Serializable like its owner).
 */
public class Location implements Serializable {
    private double latitude;
    private double longitude;

    public Location() {
    }

    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
