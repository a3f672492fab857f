/*
 * Handles each intent on the IntentService worker thread, one at a time, and passes the count to
 * ShortcutBadger with the application context.
 */
package com.belvavan.shipper.shipper.utils;

import android.app.IntentService;
import android.content.Intent;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Puts the "badgeCount" extra on the launcher icon.
 */
public class BadgeIntentService extends IntentService {

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // An intent without the extra gives a count of 0.
            ShortcutBadger.applyCount(getApplicationContext(), intent.getIntExtra("badgeCount", 0));
        }
    }
}
