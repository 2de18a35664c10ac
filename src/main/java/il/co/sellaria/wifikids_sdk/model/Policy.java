/*
 * Holds a policy with an id, a name, a fromAge to toAge range and a list of category ids. It has
 * the same fields as KidsCategoryPreset but spells the lower bound fromAge.
 */
package il.co.sellaria.wifikids_sdk.model;

import java.util.ArrayList;

public class Policy {
    /**
     * This is null until set; the setter keeps the given list and the getter returns it without
     * copying.
     */
    private ArrayList<Integer> categoriesToBlock;
    private int fromAge;
    private int id;
    private String name;
    private int toAge;

    public ArrayList<Integer> getCategoriesToBlock() {
        return categoriesToBlock;
    }

    public int getFromAge() {
        return fromAge;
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

    public void setFromAge(int fromAge) {
        this.fromAge = fromAge;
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
