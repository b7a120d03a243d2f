/*
 * Reacts to a broadcast by reading the device's current ringer mode and passing its name to the
 * shared CommunicationHandler instance through refreshSession.
 */
package com.a23.games.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.app.games.communication.CommunicationHandler;

public class VolumeKeyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        AudioManager audio = ((AudioManager) context.getSystemService( Context.AUDIO_SERVICE ));
        int audioRingerMode = audio.getRingerMode();
        // 2, 0 and 1 are AudioManager's RINGER_MODE_NORMAL, RINGER_MODE_SILENT and
        // RINGER_MODE_VIBRATE. Any other value sends nothing.
        if (audioRingerMode == 2) {
            CommunicationHandler.getInstance().refreshSession("Normal");
        } else if (audioRingerMode == 0) {
            CommunicationHandler.getInstance().refreshSession("Silent");
        } else if (audioRingerMode == 1) {
            CommunicationHandler.getInstance().refreshSession("Vibrate");
        }
    }
}
