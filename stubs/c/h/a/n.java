// Shim for ImmersionBar 3.2.2's com.gyf.immersionbar.ImmersionBar (build name c.h.a.n): m with, k statusBarDarkFont, e hideBar, f init.
package c.h.a;

import android.app.Activity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public final class n {
    public final ImmersionBar bar;

    public n(ImmersionBar bar) {
        this.bar = bar;
    }

    public static n m(Activity activity) {
        return new n(ImmersionBar.with(activity));
    }

    public n k(boolean darkFont, float alpha) {
        bar.statusBarDarkFont(darkFont, alpha);
        return this;
    }

    public n e(BarHide barHide) {
        bar.hideBar(barHide);
        return this;
    }

    public void f() {
        bar.init();
    }
}
