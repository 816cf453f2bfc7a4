// Forge stand-in.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    /** A listener whose cast fails takes another event type. */
    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) {
        // Any ClassCastException is dropped, even one thrown inside the listener; Forge picks
        // listeners by event type.
        listeners.add(event -> {
            try {
                ((Consumer<Object>) listener).accept(event);
            } catch (ClassCastException otherType) {
            }
        });
    }

    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) listeners.add(event -> {
                try {
                    if (method.getParameterTypes()[0].isInstance(event)) method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    public void post(Object event) { listeners.forEach(listener -> listener.accept(event)); }
}
