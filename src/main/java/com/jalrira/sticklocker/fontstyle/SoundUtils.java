/*
 * Each play makes its own MediaPlayer and gives it a fresh SoundUtils as completion listener,
 * which releases it when the sound ends; no player is kept, so overlapping calls play at once.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays a lock or unlock sound once: a sound file, or one of the app's raw sounds.
 */
public class SoundUtils implements MediaPlayer.OnCompletionListener {

    public static void playFile(Context context, String path) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            play(player);
        } catch (Exception e) {
            player.release();
        }
    }

    public static void playResource(Context context, int rawId) {
        MediaPlayer player = MediaPlayer.create(context, rawId);
        // MediaPlayer.create returns null when the resource can't be played; then nothing happens.
        if (player != null) {
            play(player);
        }
    }

    private static void play(MediaPlayer player) {
        player.setOnCompletionListener(new SoundUtils());
        player.start();
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
