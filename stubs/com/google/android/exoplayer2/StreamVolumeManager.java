// Stand-in for ExoPlayer 2.13.2's StreamVolumeManager: follows the stream's volume.
package com.google.android.exoplayer2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

/**
 * Re-reads the stream volume at construction, on stream-type change and on each volume broadcast;
 * unlike ExoPlayer's, it tells no listener.
 */
public class StreamVolumeManager {
    public final Context applicationContext;
    /** The volume receiver; null once unregistered. */
    public VolumeChangeReceiver receiver;
    public int streamType = AudioManager.STREAM_MUSIC;
    public int volume;

    public StreamVolumeManager(Context context) {
        applicationContext = context.getApplicationContext();
        receiver = new VolumeChangeReceiver();
        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        if (Build.VERSION.SDK_INT >= 33) {
            applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            applicationContext.registerReceiver(receiver, filter);
        }
        update();
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
        update();
    }

    void update() {
        AudioManager audioManager = (AudioManager) applicationContext.getSystemService(Context.AUDIO_SERVICE);
        volume = audioManager.getStreamVolume(streamType);
    }

    public final class VolumeChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            update();
        }
    }
}
