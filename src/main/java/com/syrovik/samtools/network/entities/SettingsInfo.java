package com.syrovik.samtools.network.entities;

/**
 * Plain holder with package-private fields and constructor; it has no behavior.
 */
public class SettingsInfo
{
    String title;
    String imageUrl;
    String imageUrlSelected;
    String description;
    boolean blocked;
    boolean selected;
    String name;

    SettingsInfo ()
    {

    }
}
