/*
 * Generic one-method callback that delivers a KidsError and a typed response together.
 */
package il.co.sellaria.wifikids_sdk.interfaces;

import il.co.sellaria.wifikids_sdk.model.KidsError;

public interface ISamCallback<T> {
    void onRetunResult(KidsError error, T response);
}
