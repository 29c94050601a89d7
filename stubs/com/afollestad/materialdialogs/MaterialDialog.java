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
        super(b.a_5);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (24 * b.a_5.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(b.a_5);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        if (b.f0 != 0) root.setBackgroundColor(b.f0);
        if (b.h0) {
            ProgressBar bar = new ProgressBar(b.a_5);
            bar.setIndeterminate(true);
            if (b.I0) bar.setIndeterminateTintList(ColorStateList.valueOf(b.e0));
            root.addView(bar);
        }
        contentView = new TextView(b.a_5);
        contentView.setText(b.content);
        contentView.setPadding(pad / 2, 0, 0, 0);
        if (b.C0) contentView.setTextColor(b.j);
        if (b.c_4 == GravityEnum.CENTER) contentView.setGravity(Gravity.CENTER);
        root.addView(contentView);
        setContentView(root);
        setCancelable(b.K);
        setCanceledOnTouchOutside(b.L);
    }

    // Fields under their build names, as DownManageFragment sets them.
    public static class Builder {
        public final Context a_5;
        public CharSequence content;
        /** Positive and negative button colours, and whether they were set. */
        public ColorStateList v, w;
        public boolean E0, G0;
        public GravityEnum c_4 = GravityEnum.START;
        /** Title colour and content colour, and whether they were set. */
        public int i, j;
        public boolean B0, C0;
        /** Background colour; widget colour and whether it was set. */
        public int f0, e0;
        public boolean I0;
        /** Button background drawable. */
        public int L0;
        public Theme J = Theme.LIGHT;
        /** Custom view. */
        public View s_2;
        /** Indeterminate progress, and the progress max. */
        public boolean h0;
        public int j0;
        /** Cancelable, and canceled on touch outside. */
        public boolean K = true, L = true;

        public Builder(Context context) {
            a_5 = context;
        }

        public Builder a(CharSequence content) {
            this.content = content;
            return this;
        }
    }
}
