// Shim for material's com.google.android.material.bottomsheet.BottomSheetDialog (build name c.g.b.c.g.c_2).
package c.g.b.c.g;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class c_2 extends BottomSheetDialog {
    public c_2(Context context) {
        super(context);
    }
}
