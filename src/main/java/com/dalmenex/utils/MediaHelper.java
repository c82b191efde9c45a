package com.dalmenex.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

// Plays one raw sound at a time. The prepare listener hears when a file set with setRawFile is ready; the pause
// listener hears when playback has stopped at the end.
public class MediaHelper {
    private static MediaHelper instance;
    private final Context context;
    private MediaPlayer player;
    private OnMediaHelperPrepareListener prepareListener;
    private OnMediaHelperCompletionListener completionListener;
    private OnMediaHelperPauseListener pauseListener;

    private MediaHelper(Context context) {
        this.context = context;
    }

    public static synchronized MediaHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MediaHelper(context.getApplicationContext());
        }
        return instance;
    }

    public MediaHelper setmOnMediaHelperPrepareListener(OnMediaHelperPrepareListener listener) {
        prepareListener = listener;
        return this;
    }

    public MediaHelper setmOnMediaHelperCompletionListener(OnMediaHelperCompletionListener listener) {
        completionListener = listener;
        return this;
    }

    public MediaHelper setmOnMediaHelperPauseListener(OnMediaHelperPauseListener listener) {
        pauseListener = listener;
        return this;
    }

    public void setRawFile(int rawId) {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try (AssetFileDescriptor file = context.getResources().openRawResourceFd(rawId)) {
            player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
        } catch (IOException e) {
            return;
        }
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (prepareListener != null) prepareListener.onPrepared(mp);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (completionListener != null) completionListener.onCompletion(mp);
                if (pauseListener != null) pauseListener.showPauseImg();
            }
        });
        player.prepareAsync();
    }

    public void start() {
        player.start();
    }

    public interface OnMediaHelperPrepareListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnMediaHelperCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnMediaHelperPauseListener {
        void showPauseImg();
    }
}
