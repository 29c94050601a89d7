// Stand-in for FlycoTabLayout's OnTabSelectListener.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** A tab was selected. */
    void onTabSelect(int position);

    /** The selected tab was tapped again. */
    void onTabReselect(int position);
}
