// Stand-in for MaterialDialogs' Theme.
package com.afollestad.materialdialogs;

public enum Theme {
    LIGHT
}
