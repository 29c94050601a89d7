// Stand-in for FlycoTabLayout's SlidingTabLayout: a scrolling row of titles bound to a ViewPager.
// android:textColor is the selected title colour; the others are drawn at 60% of it.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {
    public final int selectedColor;
    public final LinearLayout row;
    public ViewPager pager;
    public OnTabSelectListener listener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads android:textColor, while FlycoTabLayout reads its own selected and unselected
        // colour attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
        selectedColor = a.getColor(0, 0xFF1296DB);
        a.recycle();
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        // Titles are not checked against the adapter's page count here, unlike FlycoTabLayout,
        // which throws IllegalStateException on a mismatch.
        pager = viewPager;
        row.removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setTextSize(15);
            title.setGravity(Gravity.CENTER);
            title.setPadding(pad, 0, pad, 0);
            final int pos = i;
            title.setOnClickListener(v -> {
                if (pager.getCurrentItem() == pos) {
                    if (listener != null) listener.onTabReselect(pos);
                } else {
                    setCurrentTab(pos);
                    if (listener != null) listener.onTabSelect(pos);
                }
            });
            row.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    public void setCurrentTab(int index) {
        pager.setCurrentItem(index);
        select(index);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    void select(int index) {
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView title = (TextView) row.getChildAt(i);
            title.setTextColor(i == index ? selectedColor : (selectedColor & 0xFFFFFF) | 0x99000000);
            title.setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
        }
        View tab = row.getChildAt(index);
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }
}
