// Stand-in for Firebase Cloud Messaging's service (not served): a push service, not rebuilt. No
// server delivers to it; whatever hands it a message or a new token calls onMessageReceived or
// onNewToken, as the real service does.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
