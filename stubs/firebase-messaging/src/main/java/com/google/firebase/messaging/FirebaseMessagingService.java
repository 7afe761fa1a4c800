// Part of the stand-ins (stubs/), for runs and tests: see stubs/firebase-messaging/README.md.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Base of the app's push service: the push client calls these two methods. */
public abstract class FirebaseMessagingService extends Service {

    /** A message arrived while the app runs (or a data message in the background). */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** The device got a new registration token; the app sends it to its server. */
    public void onNewToken(String token) {
    }

    /** The push service dropped messages it could not deliver. */
    public void onDeletedMessages() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
