/*
 * Holds an age range, id, name and category ids as package-private fields with no accessors.
 */
package il.co.sellaria.wifikids_sdk.model;

import java.util.ArrayList;

public class DynamicPreset {
        ArrayList<Integer> categoriesToBlock;
        int fromAge;
        int id;
        String name;
        int toAge;
}
