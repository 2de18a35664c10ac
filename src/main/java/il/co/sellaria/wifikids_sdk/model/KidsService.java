/*
 * Describes a service by name, popularity, URL list, icon and a visual block flag. An object is
 * created with the first three and completed through setters.
 */
package il.co.sellaria.wifikids_sdk.model;

import java.util.ArrayList;

public class KidsService {
    private String name;
    private String icon;
    private int popularity;
    private ArrayList<String> urls;
    /**
     * This is a primitive, so it defaults to false; its accessors are isVisualBlock and
     * setVisualBlock.
     */
    private boolean isVisualBlock;

    /**
     * The icon stays null until setIcon runs, and the urls list is kept as passed, not copied.
     */
    public KidsService(String name, int popularity, ArrayList<String> urls) {
        this.name = name;
        this.popularity = popularity;
        this.urls = urls;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getPopularity() {
        return popularity;
    }

    public ArrayList<String> getUrls() {
        return urls;
    }

    public boolean isVisualBlock() {
        return isVisualBlock;
    }

    public void setIcon(String icon) {
        this.icon = icon; }

    public void setName(String name) {
        this.name = name; }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
    }

    public void setVisualBlock(boolean visualBlock) {
        isVisualBlock = visualBlock;
    }
}
