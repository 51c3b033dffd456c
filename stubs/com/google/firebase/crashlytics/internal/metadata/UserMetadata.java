// Stand-in for Crashlytics' user metadata.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.List;
import java.util.Map;

public class UserMetadata {

    public String sessionId;
    public Map<String, String> keys;
    public List<Object> rollouts;

    @SuppressWarnings("unchecked")
    public static void c(UserMetadata metadata, String sessionId, Map keys, List rollouts) {
        metadata.sessionId = sessionId;
        metadata.keys = Map.copyOf(keys);
        metadata.rollouts = List.copyOf(rollouts);
    }
}
