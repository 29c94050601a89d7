// Stand-in for ExoPlayer 2.13.2's player-released analytics event (build name c.g.b.a.u1.h0).
package c.g.b.a.u1;

import c.g.b.a.j2.o;

public final class h0 implements o.a_2<e1> {
    public final e1.a_2 a;

    public h0(e1.a_2 eventTime) {
        a = eventTime;
    }

    @Override
    public void invoke(e1 listener) {
        listener.onPlayerReleased(a);
    }
}
