// Stand-in for ExoPlayer 2.13.2's StreamVolumeManager (build name c.g.b.a.q1): follows the stream's volume.
package c.g.b.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

public class q1 {
    public final Context a_5;
    /** The volume receiver; null once unregistered. */
    public c_2 e;
    public int streamType = AudioManager.STREAM_MUSIC;
    public int volume;

    public q1(Context context) {
        a_5 = context.getApplicationContext();
        e = new c_2();
        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        if (Build.VERSION.SDK_INT >= 33) {
            a_5.registerReceiver(e, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            a_5.registerReceiver(e, filter);
        }
        update();
    }

    /** Sets the stream type. */
    public void c(int streamType) {
        this.streamType = streamType;
        update();
    }

    void update() {
        AudioManager audioManager = (AudioManager) a_5.getSystemService(Context.AUDIO_SERVICE);
        volume = audioManager.getStreamVolume(streamType);
    }

    public final class c_2 extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            update();
        }
    }
}
