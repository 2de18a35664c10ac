/*
 * Holds a preset with an id, a name, an age range and a list of category ids, reached only through
 * plain accessors.
 */
package il.co.sellaria.wifikids_sdk.model;

import java.util.ArrayList;

public class KidsCategoryPreset {
    /**
     * The getter returns the stored list itself, so in-place edits change this preset.
     */
    private ArrayList<Integer> categoriesToBlock;
    /**
     * The field and its accessors are spelled froAge, so code expecting fromAge, as in Policy,
     * must use getFroAge and setFroAge.
     */
    private int froAge;
    private int id;
    private String name;
    private int toAge;

    public ArrayList<Integer> getCategoriesToBlock() {
        return categoriesToBlock;
    }

    public int getFroAge() {
        return froAge;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getToAge() {
        return toAge;
    }

    public void setCategoriesToBlock(ArrayList<Integer> categoriesToBlock) {
        this.categoriesToBlock = categoriesToBlock;
    }

    public void setFroAge(int froAge) {
        this.froAge = froAge;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToAge(int toAge) {
        this.toAge = toAge;
    }
}
