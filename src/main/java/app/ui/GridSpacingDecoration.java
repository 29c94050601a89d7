/*
 * Item decoration for a GridLayoutManager list that sets each item's offsets from one shared
 * Options object. getItemOffsets derives top and bottom spacing from the item's adapter position
 * and span size, then left and right offsets from its span index, so that gaps between columns
 * come out equal. Items that span every column can be left without side offsets through
 * excludeEdge.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * Only support {@link GridLayoutManager}
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public static class Options {
        /**
         * 垂直间距
         */
        public int verticalSpacing = SmartUtil.dp2px(15.0F);
        /**
         * 水平间距
         */
        public int horizontalSpacing = 0;

        /**
         * 列数
         */
        public int spanCount;


        /**
         * 顶部边缘间距
         */
        public boolean includeTopEdge;

        /**
         * 底部边缘间距
         */
        public boolean includeBottomEdge;

        /**
         * 要排除列边的间距
         */
        public boolean excludeEdge;

        /**
         * 间距方向
         */
        public int orientation;

        /**
         * header row count
         */
        public int headerCount;

        /**
         * whether exclude header count in first row
         */
        public boolean skipFirstRow;
    }


    public Options options;

    public GridSpacingDecoration(Options options) {
        this.options = options;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // The cast holds only for children of a GridLayoutManager; span size and span index come
        // from these layout params.
        GridLayoutManager.LayoutParams layoutParams
                = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int span = layoutParams.getSpanSize();
        int column = layoutParams.getSpanIndex();
        int position = parent.getChildAdapterPosition(view); // item position

        // handle top edge decoration
        if(position != 0 || span == options.headerCount) {
            if(options.skipFirstRow) {
                // Example: spanCount 3 and headerCount 1 give a threshold of 3, so positions 0 to
                // 2 get no top spacing.
                if(position >= options.spanCount / options.headerCount) {
                    outRect.top = options.verticalSpacing;
                }
            }
            else {
                outRect.top = options.verticalSpacing;
            }
        }
        else if (options.includeTopEdge) {
            outRect.top = options.verticalSpacing;
        }
        // handle bottom edge decoration
        if (position == state.getItemCount() - 1) {
            // Only the last item is checked, and a full-width last item gets no bottom spacing.
            if (span != options.spanCount && options.includeBottomEdge) {
                outRect.bottom = options.verticalSpacing;
            }
        }


        // handle left and right edge decoration
        if (options.orientation == LinearLayout.HORIZONTAL) {
            // Returning here still keeps any top or bottom offset set above.
            if (options.excludeEdge && span == options.spanCount) return;

            int spacing = options.horizontalSpacing;
            // Example with spacing 30 and 3 columns: adjSpacing is 40, columns 0, 1, 2 get left
            // 30, 20, 10 and right 10, 20, 30, so outer edges get 30 and each inner gap sums to
            // 30.
            int adjSpacing = (options.spanCount + 1) * spacing / options.spanCount;
            int expectedSpacing = (column + 1) * spacing;
            int currentSpacing = adjSpacing * column;
            outRect.left = expectedSpacing - currentSpacing;
            outRect.right = adjSpacing * (column + 1) - expectedSpacing;
        } else {
            if (options.excludeEdge && span == options.spanCount) return;
            // Shifts to a 1-based column; with spacing 30 and 3 columns, left is 0, 10, 20 and
            // right 20, 10, 0, so outer edges get nothing and each inner gap sums to 30.
            column = column + 1;
            outRect.left = (column - 1) * options.horizontalSpacing / options.spanCount;
            outRect.right = (options.spanCount - column) * options.horizontalSpacing / options.spanCount;
        }
    }
}
