/*
 * Keeps listeners in the order they were added and calls each one synchronously, on the caller's
 * thread, with an event. doEvent builds a fixed T2 event whose source is the runner and broadcasts
 * it.
 */
package il.co.sellaria.be.event;

import java.util.LinkedList;
import java.util.List;

public class CustomEventRunner {

    private final List<CustomEventListener> customEventListenerList;

    public CustomEventRunner() {
        customEventListenerList = new LinkedList<>();
    }

    public void addEventListener(CustomEventListener customEventListener) {
        customEventListenerList.add(customEventListener);
    }

    public void notifyEventListeners(CustomEvent customEvent) {
        // A listener that throws stops delivery to every listener registered after it.
        for (CustomEventListener customEventListener : customEventListenerList) {
            customEventListener.onEvent(customEvent);
        }
    }

    public void doEvent() {
        notifyEventListeners(new CustomEvent(this, CustomEvent.Type.T2, "Hi from event"));
    }
}
