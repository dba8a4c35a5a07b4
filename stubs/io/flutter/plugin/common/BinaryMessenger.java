// Stand-in for Flutter's BinaryMessenger, which Maven Central does not serve.
// Keeps the method-call handler of each channel name, so the host side can be reached by name.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    synchronized void setHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public synchronized MethodChannel.MethodCallHandler getHandler(String channel) {
        return handlers.get(channel);
    }
}
