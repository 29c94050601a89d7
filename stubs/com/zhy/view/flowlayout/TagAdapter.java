// Stand-in for FlowLayout's TagAdapter: the tags' data and their views.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    public final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Makes the view of tag {@code position} (not yet attached to {@code parent}). */
    public abstract View getView(TagFlowLayout parent, int position, T item);
}
