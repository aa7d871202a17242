/*
 * Plays asset sounds one after another, with queue[0] as the file now playing. When it ends, it is
 * removed and the new head starts. Every file gets a fresh MediaPlayer. A file missing for the
 * path's language falls back to the English folder.
 */
package core;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import logging.Logger;

/**
 * Plays a queue of sound files from the app's assets (such as "zh/welcome.mp3") one after another.
 */
public final class AudioPlayer {
    public final List<String> queue = new ArrayList<>();
    public MediaPlayer mediaPlayer = new MediaPlayer();
    private final Context context;

    public AudioPlayer(Context context) {
        this.context = context;
    }

    /** Plays path, the head of the queue; when it ends the next one in the queue follows. */
    public void play(String path) {
        // Each file gets a new player: the previous one may already be released by its owner.
        mediaPlayer.release();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        // MediaPlayer lets the descriptor close once setDataSource returns, so closing it at the
        // end of this try does not cut the sound.
        try (AssetFileDescriptor file = open(path)) {
            player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            player.setOnCompletionListener(done -> {
                if (!queue.isEmpty()) {
                    // The head is the file that just finished, so it is removed before the next
                    // one starts; an empty queue ends the chain.
                    queue.remove(0);
                }
                if (!queue.isEmpty()) {
                    play(queue.get(0));
                }
            });
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            // On a failure the queue is left as it is, so nothing after this file plays until play
            // is called again.
            Logger.error("play " + path + ": " + e);
        }
    }

    /** The asset at path, or the English file of that name when path's language has none. */
    private AssetFileDescriptor open(String path) throws IOException {
        try {
            return context.getAssets().openFd(path);
        } catch (FileNotFoundException e) {
            // This swaps the part before the first slash: "zh/welcome.mp3" becomes
            // "en/welcome.mp3". If that file is missing too, the exception goes on to play, which
            // logs it.
            return context.getAssets().openFd("en" + path.substring(path.indexOf('/')));
        }
    }
}
