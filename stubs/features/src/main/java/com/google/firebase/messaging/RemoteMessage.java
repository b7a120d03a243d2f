// Stand-in for Firebase Cloud Messaging's message (no registry serves Firebase here): the data
// payload and priority of one push.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Built from a data map, with a null map giving empty data, unlike Firebase's RemoteMessage, whose
 * public constructor takes a Bundle.
 */
public class RemoteMessage {
    public static final int PRIORITY_UNKNOWN = 0;
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_NORMAL = 2;

    private final Map<String, String> data;
    private final int priority;
    private final int originalPriority;

    public RemoteMessage(Map<String, String> data, int priority, int originalPriority) {
        this.data = data == null ? new HashMap<>() : new HashMap<>(data);
        this.priority = priority;
        this.originalPriority = originalPriority;
    }

    public RemoteMessage(Map<String, String> data) {
        this(data, PRIORITY_NORMAL, PRIORITY_NORMAL);
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }

    public int getPriority() {
        return priority;
    }

    public int getOriginalPriority() {
        return originalPriority;
    }
}
