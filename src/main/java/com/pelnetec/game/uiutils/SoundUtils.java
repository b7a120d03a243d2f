/*
 * Plays short game sounds and vibrations through one shared singleton. Enqueuing a request cancels
 * every earlier request, may vibrate, and then starts playback on a new background thread.
 * playSound opens the raw resource into a MediaPlayer, and prepareAsync leads to onPlayerPrepared,
 * which sets volume and seek offset and then starts playback. The player in use is held in one
 * static field of SoundRequest, which cancel and playSound change only while holding the
 * SoundRequest class lock. Each request's isAllowedToPlay flag is cleared on cancel and checked at
 * several points so a cancelled request does not start.
 */
package com.pelnetec.game.uiutils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Vibrator;

import androidx.annotation.Nullable;

import com.pelnetec.common.MLTLoggerUtils;
import com.pelnetec.common.MLTType;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.preferences.AppDataPref;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SoundUtils {
    private static SoundUtils instance;
    /**
     * Holds requests not yet cancelled; enqueueRequest clears it before adding, and the completion
     * listener removes a finished request.
     */
    private final ArrayList<SoundRequest> soundRequests = new ArrayList<SoundRequest>();
    /**
     * Sound resource id of the most recently accepted request, used only to drop repeated winner
     * sounds.
     */
    private int lastPlayed;

    public static SoundUtils getInstance() {
        if (instance == null) {
            synchronized (SoundUtils.class) {
                instance = instance == null ? new SoundUtils() : instance;
            }
        }
        return instance;
    }

    /**
     * Also clears the shared static player so a later cancel does not release it again.
     */
    public static void releasePlayer(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
        SoundRequest.mediaPlayer = null;
    }

    /**
     * @param position    position of seek in ms
     * @param mediaPlayer
     */
    public void seekForward(int position, MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            try {
                // The target is clamped to the track length: at 500 ms into an 1800 ms track, a
                // 2000 ms skip seeks to 1800 instead of 2500.
                int seekto = Math.min(mediaPlayer.getCurrentPosition() + position, mediaPlayer.getDuration());
                mediaPlayer.seekTo(seekto);
            } catch (Exception e) {
                RummyLogger.logException(e);
            }
        }
    }

    /**
     * @param sr          sound request object
     * @param mediaPlayer
     */
    public final void onPlayerPrepared(SoundRequest sr, MediaPlayer mediaPlayer) {
        // Runs from the prepared callback; a request cancelled while preparing releases its player
        // here instead of starting.
        try {
            if (!sr.isAllowedToPlay) {
                releasePlayer(mediaPlayer);
                return;
            }

            // The listener exists only on requests built with the mute flag, so sounds queued
            // through queueSound always play at full volume.
            if (sr.muteActiveStatus && sr.muteClickListener != null) {
                mediaPlayer.setVolume(0, 0);
            } else {
                mediaPlayer.setVolume(1, 1);
            }

            // The time-out sound starts 2000 ms in and the spin sound starts 1000 ms in; every
            // other sound starts at the beginning.
            if (sr.sound == StringConstants.SOUND_ACTIVE_TIME || sr.sound == StringConstants.SOUND_ACTIVE_TIME_OUT) {
                if (sr.sound == StringConstants.SOUND_ACTIVE_TIME_OUT) {
                    seekForward(2000, mediaPlayer);
                }
            } else if (sr.sound == StringConstants.SOUND_DISCARD || sr.sound == StringConstants.SOUND_DRAW || sr.sound == StringConstants.SOUND_WINNER) {
                // these sounds play from the start
            } else if (sr.sound == StringConstants.SOUND_SPIN_ANIMATION) {
                seekForward(sr.sound == StringConstants.SOUND_SPIN_ANIMATION ? 1000 : 0, mediaPlayer);
            }
            mediaPlayer.start();
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    /**
     * @param sr sound request object
     */
    public final void playSoundSafely(SoundRequest sr) {
        try {
            playSound(sr);
        } catch (Exception e) {
            RummyLogger.logException(e);
            // Builds one text from the message followed by each stack frame on its own line; a
            // null message appears as "null".
            String errorMsg = e.getMessage();
            for (StackTraceElement ste : e.getStackTrace())
                errorMsg += "\n" + ste.toString();
            MLTLoggerUtils.INSTANCE.logString(MLTType.GAMETABLE, "DB#Error at playSound : " + errorMsg);
        }

    }

    public MuteClickListener playSoundWithMute(Context context, int sound, int type, boolean muteActiveStatus) {
        SoundRequest sr = new SoundRequest(context, sound, type, muteActiveStatus);
        enqueueRequest(sr);
        // The returned listener changes the volume of whichever player is currently held in the
        // shared static field.
        return sr.muteClickListener;
    }

    public void queueSound(Context context, int sound, int type) {
        SoundRequest sr = new SoundRequest(context, sound, type);
        enqueueRequest(sr);
    }

    /**
     * Cancels pending requests, then plays the new one.
     *
     * @param sr sound request object
     */
    public final void enqueueRequest(SoundRequest sr) {

        // A winner sound is ignored while an earlier winner request is still in the list, that is,
        // not yet completed or cleared.
        if (lastPlayed == StringConstants.SOUND_WINNER && sr.sound == StringConstants.SOUND_WINNER && !soundRequests.isEmpty()) {
            return;
        }
        lastPlayed = sr.sound;
        // Cancelling first keeps at most one request in the list, so a new sound cuts off the
        // previous one.
        stopAllRequests();

        soundRequests.add(sr);

        boolean isplay = AppDataPref.getInstance().isGameSound();

        if (AppDataPref.getInstance().isGameVibration()) {
            RummyLogger.logMessage("1==" + sr.type);
            // Only type 1 requests vibrate, for 250 ms, and only while the context has not been
            // collected.
            if (sr.type == 1 && sr.getContext() != null) {
                vibrate2(sr.getContext(), 250);
            }
        }
        if (isplay) {
            // Loading and preparing run off the calling thread; any exception is logged by
            // playSoundSafely.
            new Thread(() -> playSoundSafely(sr)).start();
        }

    }

    public void vibrate2(Context context, long time) {
        try {
            if (AppDataPref.getInstance().isGameVibration()) {
                Vibrator vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                // The duration is in milliseconds; the preference is checked again because this
                // method can also be called directly.
                vibe.vibrate(time);
            }

        } catch (Exception e) {
            RummyLogger.logException(e);
        }

    }

    public void stopAllRequests() {
        try {
            for (SoundRequest sr : soundRequests) {
                sr.cancel();
            }
            soundRequests.clear();
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    /**
     * @param sr sound request object
     * @throws Exception when the sound resource cannot be loaded
     */
    public final void playSound(SoundRequest sr) throws Exception {
        if (!sr.isAllowedToPlay) {
            return;
        }

        if (sr.getContext() == null) {
            return;
        }

        // Exceptions from opening the resource or setting the data source propagate to the caller.
        AssetFileDescriptor afd = sr.getContext().getResources().openRawResourceFd(sr.sound);
        if (afd == null) return;

        MediaPlayer mediaPlayer = new MediaPlayer();
        // The flag is checked again under the lock because cancel may have run since the first
        // check. While the lock is held, cancel cannot run until this player has been either
        // published or released.
        synchronized (SoundRequest.class) {
            if (!sr.isAllowedToPlay) {
                mediaPlayer.release();
                afd.close();
                return;
            }
            // The player is published before preparing so a cancel that arrives later can release
            // it.
            SoundRequest.mediaPlayer = mediaPlayer;
            try {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                // Closes the descriptor once the data source is set, whether or not setting it
                // succeeded.
                afd.close();
            }

            mediaPlayer.setOnPreparedListener(p -> onPlayerPrepared(sr, p));

            mediaPlayer.setOnCompletionListener(mp -> {
                releasePlayer(mp);
                soundRequests.remove(sr);
            });

            if (!sr.isAllowedToPlay) {
                mediaPlayer.release();
                SoundRequest.mediaPlayer = null;
                return;
            }

            // Returns at once; the prepared callback then calls onPlayerPrepared to set volume and
            // seek, and to start playback.
            mediaPlayer.prepareAsync();
        }
    }

    /**
     * A single sound playback request.
     */
    public static class SoundRequest {
        /**
         * One player shared by all requests; cancel on any request releases it, whichever request
         * created it.
         */
        static volatile MediaPlayer mediaPlayer;
        /**
         * Held weakly so a pending request does not keep a context alive; once it is collected,
         * getContext returns null and playSound does nothing.
         */
        private WeakReference<Context> context;
        int sound;
        int type;
        boolean muteActiveStatus;
        /**
         * Volatile because cancel clears it on one thread while the playback thread and the
         * prepared callback read it.
         */
        volatile boolean isAllowedToPlay = true;
        MuteClickListener muteClickListener;

        public SoundRequest(Context context, int sound, int type) {
            this.context = new WeakReference<>(context);
            this.sound = sound;
            this.type = type;
        }

        @Nullable
        public Context getContext() {
            return context.get();
        }

        public void cancel() {
            synchronized (SoundRequest.class) {
                // Clears the flag under the same lock playSound uses, so this request cannot
                // publish a new player after cancel returns.
                this.isAllowedToPlay = false;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = null;
            }
        }

        public SoundRequest(Context context, int sound, int type, boolean muteActiveStatus) {
            this.context = new WeakReference<>(context);
            this.sound = sound;
            this.type = type;
            this.muteActiveStatus = muteActiveStatus;
            this.muteClickListener = new MuteClickListener() {
                @Override
                public boolean onMuteToggled(boolean isMute) {
                    if (mediaPlayer != null) {
                        float volume = !isMute ? 0f : 1f;
                        mediaPlayer.setVolume(volume, volume);
                    }
                    return !isMute;
                }
            };
        }
    }
}
