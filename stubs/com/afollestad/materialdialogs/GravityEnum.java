// Stand-in for MaterialDialogs' GravityEnum: where the dialog's text sits.
package com.afollestad.materialdialogs;

public enum GravityEnum {
    START, CENTER
}
