/*
 * Builds each hot-search keyword's view in code for the library's TagFlowLayout, wrapping the
 * keyword list given to the constructor.
 */
package app.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Shares its simple name with the library base class, so the superclass is written fully
 * qualified.
 */
public class TagAdapter extends com.zhy.view.flowlayout.TagAdapter<String> {
    public TagAdapter(List<String> data) {
        super(data);
    }

    // Each keyword is a grey label with a margin around it.
    @Override
    public View getView(TagFlowLayout parent, int position, String item) {
        TextView tag = new TextView(parent.getContext());
        tag.setText(item);
        tag.setTextColor(0xFF333333);
        tag.setBackgroundColor(0xFFEEEEEE);
        // One 6dp unit sets everything: 12dp side padding, 6dp top and bottom padding, and a 6dp
        // margin on every side.
        int gap = SmartUtil.dp2px(6.0F);
        tag.setPadding(gap * 2, gap, gap * 2, gap);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(gap, gap, gap, gap);
        tag.setLayoutParams(params);
        return tag;
    }
}
