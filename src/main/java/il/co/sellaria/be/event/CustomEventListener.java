/*
 * Callback interface that CustomEventRunner calls for each event it sends.
 */
package il.co.sellaria.be.event;

import java.util.EventListener;

public interface CustomEventListener extends EventListener {
    void onEvent(CustomEvent event);
}
