/*
 * Declares an empty public class with no fields or methods.
 */
package il.co.sellaria.be;

public class DataBindingTriggerClass {}
