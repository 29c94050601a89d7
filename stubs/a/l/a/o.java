// Shim for androidx.fragment.app.FragmentPagerAdapter (build name a.l.a.o): c() is the page count.
package a.l.a;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class o extends FragmentPagerAdapter {
    public o(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public abstract int c();

    @Override
    public int getCount() {
        return c();
    }
}
