// Stand-in for FlowLayout's TagAdapter (build name c.m.a.a.a_2): the tags' data and their views.
package c.m.a.a;

import android.view.View;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public abstract class a_2<T> {
    public final List<T> data;

    public a_2(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Makes the view of tag {@code position} (not yet attached to {@code parent}). */
    public abstract View a(TagFlowLayout parent, int position, T item);
}
