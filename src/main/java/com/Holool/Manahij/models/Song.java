package com.Holool.Manahij.models;

/**
 * One tile of a lesson grid: its title, subtitle and thumbnail drawable. The screens also pass
 * the tile's 1-based number, which no tile shows.
 */
public class Song {
    private String title;
    private String subtitle;
    private int thumbnail;

    public Song(String title, String subtitle, int number, int thumbnail) {
        this.title = title;
        this.subtitle = subtitle;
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
