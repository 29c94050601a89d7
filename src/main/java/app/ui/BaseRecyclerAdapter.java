/*
 * Adapter base whose view holders must extend BaseViewHolder: binding is delegated to each
 * holder's bind(position), and the item click and long-click listeners are attached once when a
 * holder is constructed.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter extends BaseAdapter {

	public OnItemClickListener itemClickListener;
	public OnItemLongClickListener itemLongClickListener;

	public interface OnItemLongClickListener {
		boolean onItemLongClick(View view, int position);
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	/**
	 * Every holder this adapter creates must be a BaseViewHolder, or the cast fails.
	 */
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		((BaseViewHolder) holder).bind(position);
	}

	@Override
	public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
		super.onViewRecycled(holder);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable List payloads) {
		// A non-empty payload list skips binding entirely, so partial updates change nothing here;
		// only an empty list rebinds the row.
		if (payloads != null && payloads.size() > 0) {
			return;
		} else {
			((BaseViewHolder) holder).bind(position);
		}
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder {

		public ItemViewHolder(View itemView) {
			super(itemView);
			// Listeners are read when the holder is built; setting them later does not affect
			// existing holders.
			if (itemClickListener != null)
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						itemClickListener.onItemClick(v, getPosition());
					}
				});

			if (itemLongClickListener != null)
				itemView.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						itemLongClickListener.onItemLongClick(v, getPosition());
						// Returning false leaves the long click unconsumed, so the click listener
						// may also fire when the finger lifts.
						return false;
					}
				});
		}
	}

	public abstract class BaseViewHolder extends ItemViewHolder {

		public BaseViewHolder(View itemView) {
			super(itemView);
		}

		public abstract void bind(int position);
	}
}
