package app.ui;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class DialogHelper {
    /**
     * The context of the dialog
     */
    public Context context;
    /**
     * The optional MaterialDialog this helper uses
     */
    public MaterialDialog dialog;

    /**
     * Only stores the context; dialog stays null until something assigns it.
     */
    public DialogHelper(Context context) {
        this.context = context;
    }
}
