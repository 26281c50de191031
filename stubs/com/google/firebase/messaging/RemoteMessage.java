// Stand-in for Firebase's RemoteMessage (not served by any registry here): a push message built from a Bundle of strings.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    /** "from" is the sender; other keys, except google.* and gcm.*, are the data payload. */
    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() { return bundle.getString("from"); }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            if (!key.equals("from") && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                String value = bundle.getString(key);
                if (value != null) data.put(key, value);
            }
        }
        return data;
    }
}
