// Stand-in for Fresco's IterativeBoxBlurPostProcessor (build name c.d.j.p.a_2); nothing is drawn.
package c.d.j.p;

public class a_2 {
    public final int iterations, radius;

    public a_2(int iterations, int radius) {
        this.iterations = iterations;
        this.radius = radius;
    }
}
