// Stand-in for ExoPlayer 2.13.2's audio-attributes-changed analytics event (build name c.g.b.a.u1.u0).
package c.g.b.a.u1;

import c.g.b.a.j2.o;
import c.g.b.a.v1.n;

public final class u0 implements o.a_2<e1> {
    public final e1.a_2 a;
    public final n b;

    public u0(e1.a_2 eventTime, n audioAttributes) {
        a = eventTime;
        b = audioAttributes;
    }

    @Override
    public void invoke(e1 listener) {
        listener.onAudioAttributesChanged(a, b);
    }
}
