// Stand-in for MaterialDialogs' MaterialDialog: a Dialog showing the builder's content text, with a
// spinning progress bar when the builder asks for an indeterminate progress.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MaterialDialog extends Dialog {
    public final TextView contentView;

    public MaterialDialog(Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (24 * b.context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(b.context);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        if (b.backgroundColor != 0) root.setBackgroundColor(b.backgroundColor);
        if (b.indeterminateProgress) {
            ProgressBar bar = new ProgressBar(b.context);
            bar.setIndeterminate(true);
            if (b.widgetColorSet) {
                bar.setIndeterminateTintList(ColorStateList.valueOf(b.widgetColor));
            }
            root.addView(bar);
        }
        contentView = new TextView(b.context);
        contentView.setText(b.content);
        contentView.setPadding(pad / 2, 0, 0, 0);
        if (b.contentColorSet) contentView.setTextColor(b.contentColor);
        if (b.contentGravity == GravityEnum.CENTER) contentView.setGravity(Gravity.CENTER);
        root.addView(contentView);
        setContentView(root);
        setCancelable(b.cancelable);
        setCanceledOnTouchOutside(b.canceledOnTouchOutside);
    }

    // The builder's fields, public here as DownManageFragment sets them directly.
    public static class Builder {
        public final Context context;
        public CharSequence content;
        /** Positive and negative button colours, and whether they were set. */
        public ColorStateList positiveColor, negativeColor;
        public boolean positiveColorSet, negativeColorSet;
        public GravityEnum contentGravity = GravityEnum.START;
        /** Title colour and content colour, and whether they were set. */
        public int titleColor, contentColor;
        public boolean titleColorSet, contentColorSet;
        /** Background colour; widget colour and whether it was set. */
        public int backgroundColor, widgetColor;
        public boolean widgetColorSet;
        /** Positive button background drawable. */
        public int btnSelectorPositive;
        public Theme theme = Theme.LIGHT;
        /** Custom view. */
        public View customView;
        /** Indeterminate progress, and the progress (-2 when indeterminate). */
        public boolean indeterminateProgress;
        public int progress;
        /** Cancelable, and canceled on touch outside. */
        public boolean cancelable = true, canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }
    }
}
