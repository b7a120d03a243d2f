/*
 * Extends FcmMessagingService and always reports the fixed string "aps" as its current channel.
 */
package com.a23.rummy;

import com.a23.games.analytics.firebase.FcmMessagingService;

public class FCMServiceImpl extends FcmMessagingService {

    @Override
    public String getCurrentChannel() {
        return "aps";
    }
}
