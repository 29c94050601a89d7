// Stand-in for MultiStateView: a FrameLayout whose children are tagged android:tag="content",
// "loading", "empty" or "error" (an untagged child counts as content); only the current state's
// children are visible. The state starts as content.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;
    static final String[] TAGS = {"content", "error", "empty", "loading"};

    public int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        for (int i = 0; i < getChildCount(); i++) {
            show(getChildAt(i));
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        show(child);
    }

    void show(View child) {
        Object tag = child.getTag();
        child.setVisibility(TAGS[viewState].equals(tag instanceof String ? tag : "content") ? VISIBLE : GONE);
    }
}
