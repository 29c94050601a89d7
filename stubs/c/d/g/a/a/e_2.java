// Stand-in for Fresco's PipelineDraweeControllerBuilderSupplier (build name c.d.g.a.a.e_2).
package c.d.g.a.a;

import android.content.Context;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;

public class e_2 {
    public e_2(Context context) {
    }

    public AbstractDraweeControllerBuilder get() {
        return new AbstractDraweeControllerBuilder();
    }
}
