// Stand-in for Firebase's FirebaseMessaging (not served by any registry here): token and topic calls succeed at once.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() { return INSTANCE; }

    public Task<String> getToken() { return Tasks.forResult("stand-in-fcm-token"); }

    public Task<Void> subscribeToTopic(String topic) { return Tasks.forResult(null); }
}
