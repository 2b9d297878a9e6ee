package com.Holool.Manahij.models;

/**
 * One tile of a lesson grid: its title, subtitle, 1-based number and thumbnail drawable.
 */
public class Song {
    private String title;
    private String subtitle;
    private int number;
    private int thumbnail;

    public Song(String title, String subtitle, int number, int thumbnail) {
        this.title = title;
        this.subtitle = subtitle;
        this.number = number;
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
