// Stand-in for FlycoTabLayout's CustomTabEntity: a tab's title and icons.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    /** Selected icon. */
    int getTabSelectedIcon();

    /** Title. */
    String getTabTitle();

    /** Unselected icon. */
    int getTabUnselectedIcon();
}
