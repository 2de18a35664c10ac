/*
 * Declares a single int constant, _all, fixed at zero.
 */
package il.co.sellaria.be;

public class BR {
  public static final int _all = 0;
}
