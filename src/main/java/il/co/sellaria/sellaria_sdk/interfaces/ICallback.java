/*
 * Delivers an asynchronous outcome as an error object together with a typed response.
 */
package il.co.sellaria.sellaria_sdk.interfaces;

import il.co.sellaria.sellaria_sdk.model.BError;

public interface ICallback<T> {
   void onRetunResult(BError error, T response);
}
