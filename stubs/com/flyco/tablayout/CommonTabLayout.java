// Stand-in for FlycoTabLayout's CommonTabLayout: a row of icon + title tabs, each showing its
// fragment in a container (the others hidden). android:textColor is the selected title colour.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    public final int selectedColor;
    public ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public FragmentManager manager;
    public int current = -1;
    public OnTabSelectListener listener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads android:textColor as the selected colour, and unselected titles are always grey;
        // FlycoTabLayout reads its own selected and unselected colour attributes instead.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
        selectedColor = a.getColor(0, 0xFF1296DB);
        a.recycle();
    }

    public void setTabData(ArrayList<CustomTabEntity> items, FragmentActivity activity,
            int containerId, ArrayList<Fragment> fragments) {
        // An empty tab list throws nothing here, unlike FlycoTabLayout, which throws
        // IllegalStateException.
        tabs = items;
        this.fragments = fragments;
        manager = activity.getSupportFragmentManager();
        FragmentTransaction t = manager.beginTransaction();
        for (Fragment f : fragments) {
            t.add(containerId, f).hide(f);
        }
        t.commit();
        removeAllViews();
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.addView(new ImageView(getContext()), new LayoutParams(size, size));
            TextView title = new TextView(getContext());
            title.setText(items.get(i).getTabTitle());
            title.setTextSize(11);
            title.setGravity(Gravity.CENTER);
            tab.addView(title);
            final int pos = i;
            tab.setOnClickListener(v -> {
                boolean again = pos == current;
                setCurrentTab(pos);
                if (listener != null) {
                    if (again) listener.onTabReselect(pos);
                    else listener.onTabSelect(pos);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(0);
    }

    public void setCurrentTab(int index) {
        current = index;
        if (manager != null) {
            FragmentTransaction t = manager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == index) t.show(fragments.get(i));
                else t.hide(fragments.get(i));
            }
            t.commit();
        }
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) getChildAt(i);
            boolean on = i == index;
            ((ImageView) tab.getChildAt(0)).setImageResource(
                    on ? tabs.get(i).getTabSelectedIcon() : tabs.get(i).getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(on ? selectedColor : 0xFF888888);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
