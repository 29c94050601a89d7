// Stand-in for Fresco's ImagePipelineFactory (build name c.d.j.f.l): j(config) keeps the config.
package c.d.j.f;

public class l {
    public static j config;

    public static void j(j config) {
        l.config = config;
    }
}
