/*
 * Generic one-method callback that passes a result of type T back to its caller.
 */
package il.co.sellaria.be.model;

public interface ICallback <T> {
    void onRetunResult(T results);
}
