// Stand-in for MaterialDialogs' DialogAction: a dialog button.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE
}
