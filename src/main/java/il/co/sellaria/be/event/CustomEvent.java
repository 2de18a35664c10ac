package il.co.sellaria.be.event;

import java.util.EventObject;

/**
 * Event passed by CustomEventRunner to its listeners: the sender, a type and a message.
 */
public class CustomEvent extends EventObject {

    public enum Type {
        T1, T2
    }

    private final Type type;
    private final String message;

    public CustomEvent(Object source, Type type, String message) {
        super(source);
        this.type = type;
        this.message = message;
    }

    public Type getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
