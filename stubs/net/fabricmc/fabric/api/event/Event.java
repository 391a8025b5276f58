// Stand-in for Fabric API's Event: the registered listeners, for the host to call. Not Fabric.
package net.fabricmc.fabric.api.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Event<T> {
    private final List<T> listeners = new CopyOnWriteArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    /** Host side: the listeners in registration order; clear() it for a fresh start. */
    public List<T> listeners() {
        return listeners;
    }
}
