// Stand-in for ExoPlayer 2.13.2's SimpleExoPlayer (build name c.g.b.a.p1): no decoding; keeps the media item, prepared state, play-when-ready and release.
package c.g.b.a;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import c.g.b.a.u1.d1;
import c.g.b.a.j2.y;
import c.g.b.a.v1.n;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class p1 implements g1 {
    /** SimpleExoPlayer.Builder; r is set once built. */
    public static class b_2 {
        public final Context a;
        public final n0 b;
        public DefaultTrackSelector d;
        public c.g.b.a.e2.q e;
        public boolean r;

        public b_2(Context context, n0 renderersFactory) {
            a = context;
            b = renderersFactory;
        }
    }

    /** AudioBecomingNoisyManager. */
    public static class NoisyManager {
        public boolean enabled;

        public void a(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /** WakeLockManager / WifiLockManager: d is stay-awake, a() applies it. */
    public static class LockManager {
        public boolean d;
        public boolean held;

        public void a() {
            held = d;
        }
    }

    /** AudioFocusManager: focus is granted at once. Commands: -1 do not play, 1 play when ready. */
    public static class AudioFocusManager {
        public p1 c_4;
        public n attributes;
        public boolean focused;

        public void d(n audioAttributes) {
            attributes = audioAttributes;
        }

        public int f(boolean playWhenReady, int playbackState) {
            focused = playWhenReady && playbackState != 1;
            return playWhenReady ? 1 : -1;
        }

        /** Abandons focus. */
        public void a() {
            focused = false;
        }
    }

    public final Looper looper;
    public final p0 d;
    public final d1 k;
    public final CopyOnWriteArraySet<c.g.b.a.v1.p> g = new CopyOnWriteArraySet<>();
    public final NoisyManager l = new NoisyManager();
    public final AudioFocusManager m = new AudioFocusManager();
    public final q1 n_2;
    public final LockManager o_2 = new LockManager();
    public final LockManager p_2 = new LockManager();
    /** Session-id audio track (below API 21), owned surface and whether the player owns it. */
    public AudioTrack t;
    public Surface u;
    public boolean v;
    public n E = n.f;
    public List<Object> H = Collections.emptyList();
    public y M;
    /** Priority task manager registered. */
    public boolean N;
    /** Released. */
    public boolean O;

    public p1(b_2 builder) {
        looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        k = new d1(looper);
        d = new p0(looper, k);
        n_2 = new q1(builder.a);
        m.c_4 = this;
    }

    /** Warns when called off the application thread. */
    public void Y() {
        if (Looper.myLooper() != looper) {
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread.");
        }
    }

    public void P(v0 mediaItem) {
        Y();
        d.mediaItem = mediaItem;
    }

    /** Without decoding there is nothing to load: a media item makes it ready (3), none ends it (4). */
    public void prepare() {
        Y();
        if (d.x.playbackState != 1) {
            return;
        }
        d.x = d.x.g(d.mediaItem != null ? 3 : 4);
    }

    public void r(boolean playWhenReady) {
        Y();
        int playerCommand = m.f(playWhenReady, getPlaybackState());
        X(playWhenReady, playerCommand, L(playWhenReady, playerCommand));
    }

    public boolean h() {
        Y();
        return d.x.playWhenReady;
    }

    public int getPlaybackState() {
        Y();
        return d.x.playbackState;
    }

    /** Stops: back to idle; a reset also drops the media item. */
    public void W(boolean reset) {
        Y();
        m.f(h(), 1);
        d.x = d.x.g(1);
        if (reset) {
            d.mediaItem = null;
        }
        H = Collections.emptyList();
    }

    public void X(boolean playWhenReady, int playerCommand, int reason) {
        d.x.playWhenReady = playWhenReady && playerCommand != -1;
    }

    /** The play-when-ready change reason: 2 audio focus loss, 1 user request. */
    public static int L(boolean playWhenReady, int playerCommand) {
        return playWhenReady && playerCommand != 1 ? 2 : 1;
    }

    /** Sends a message to the renderers of a track type; the stand-in has none. */
    public void O(int trackType, int messageType, Object payload) {
    }

    /** Removes the surface callbacks; the stand-in registers none. */
    public void N() {
    }
}
