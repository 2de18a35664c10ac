/*
 * Describes a site by label, note, active flag and coordinates, with getters and setters for each.
 * Coordinates can be stored as an object or built from a latitude and longitude pair.
 */
package com.syrovik.samtools.Objects;

public class SiteLocation {
    /**
     * Inner (non-static) class: building one from outside needs an enclosing instance, as in
     * site.new Coordinates(lat, lon).
     */
    public class Coordinates {
        public double latitude;
        public double longitude;

        public Coordinates(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private String label;
    private Coordinates coordinates;
    private String note;
    private boolean active;

    /**
     * Uses this instance as the enclosing object and replaces any earlier coordinates.
     */
    public void setCoordinates(double latitude, double longitude) {
        coordinates = new Coordinates(latitude, longitude);
    }

    public String getLabel() {
        return label;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public boolean isActive() {
        return active;
    }
}
