/*
 * A bottom-sheet dialog that shows a description and closes through its own close button. The
 * constructor inflates dialog_detial_desc with the application context and routes the close button
 * to onClick. It exposes descText so callers can set the text after constructing the dialog.
 */
package app.desc.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.xyz.newplayer.R;
import com.xyz.player.PlayerApp;

public class DescDialog extends BottomSheetDialog implements View.OnClickListener {
	public final TextView descText;

	public DescDialog(Context context) {
		super(context);
		View contentView = View.inflate(
						PlayerApp.instance, R.layout.dialog_detial_desc, null);
		setContentView(contentView);

		View closeBtn = contentView.findViewById(R.id.dialog_close);
		closeBtn.setOnClickListener(this);

		descText = contentView.findViewById(R.id.desc_tv);
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		// The close button is the only view registered with this listener, so any other id is
		// ignored.
		if (R.id.dialog_close == i) {
			dismiss();
		}
	}
}
