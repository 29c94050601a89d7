// Shim for androidx.recyclerview.widget.DiffUtil (build name a.s.a.n): b_2 is its Callback, a / b = same items / same contents.
package a.s.a;

import androidx.recyclerview.widget.DiffUtil;

public final class n {
    public abstract static class b_2 extends DiffUtil.Callback {
        public abstract boolean a(int oldItemPosition, int newItemPosition);

        public abstract boolean b(int oldItemPosition, int newItemPosition);

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return a(oldItemPosition, newItemPosition);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return b(oldItemPosition, newItemPosition);
        }
    }
}
