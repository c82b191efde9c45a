/*
 * One shared helper serves the app. getInstance builds it on the application context, and
 * setRawFile swaps in a new MediaPlayer and prepares it asynchronously. The player reports back
 * through this object to the three listeners. The listeners must be set, for example through the
 * chained setters, before the events they hear can fire, and start works only after preparation
 * has finished.
 */
package com.dalmenex.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

// Plays one raw sound at a time: the prepare listener hears when a file set with setRawFile is
// ready, the completion and pause listeners when it has played to the end.
public class MediaHelper implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    private static MediaHelper instance;
    private final Context context;
    private MediaPlayer player;
    private OnMediaHelperPrepareListener prepareListener;
    private OnMediaHelperCompletionListener completionListener;
    private OnMediaHelperPauseListener pauseListener;

    private MediaHelper(Context context) { this.context = context; }

    public static synchronized MediaHelper getInstance(Context context) {
        // Keeps the application context so that the singleton does not hold an activity.
        if (instance == null) instance = new MediaHelper(context.getApplicationContext());
        return instance;
    }

    public MediaHelper setmOnMediaHelperPrepareListener(OnMediaHelperPrepareListener l) { prepareListener = l; return this; }
    public MediaHelper setmOnMediaHelperCompletionListener(OnMediaHelperCompletionListener l) { completionListener = l; return this; }
    public MediaHelper setmOnMediaHelperPauseListener(OnMediaHelperPauseListener l) { pauseListener = l; return this; }

    public void setRawFile(int rawId) {
        // The previous player is released first, so only one sound is held at a time.
        if (player != null) player.release();
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        // The descriptor is closed when the block ends, after the data source is set. On
        // IOException the new player has no data, so no onPrepared follows.
        try (AssetFileDescriptor file = context.getResources().openRawResourceFd(rawId)) {
            player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            player.prepareAsync();
        } catch (IOException ignored) {
        }
    }

    /**
     * Needs a prior setRawFile whose preparation has finished.
     */
    public void start() { player.start(); }

    @Override
    public void onPrepared(MediaPlayer mp) { prepareListener.onPrepared(mp); }

    @Override
    public void onCompletion(MediaPlayer mp) {
        completionListener.onCompletion(mp);
        // Both the completion listener and the pause listener are called, in this order.
        pauseListener.showPauseImg();
    }

    public interface OnMediaHelperPrepareListener { void onPrepared(MediaPlayer mp); }
    public interface OnMediaHelperCompletionListener { void onCompletion(MediaPlayer mp); }
    public interface OnMediaHelperPauseListener { void showPauseImg(); }
}
