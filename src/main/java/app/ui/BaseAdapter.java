/*
 * Base RecyclerView adapter that keeps its data in the public items list and a copy of the
 * previous contents in oldItems. setItems replaces the data and redraws every row, and
 * DiffCallback compares two lists by equals for DiffUtil, treating null entries as matching.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

public abstract class BaseAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

	public boolean showEmptyView;

	public ArrayList<M> items = new ArrayList<>();
	public ArrayList<M> oldItems = new ArrayList<>();

	public void setItems(Collection<? extends M> data) {
		if (data != null) {
			// oldItems takes a snapshot of the current contents before items is rebuilt.
			oldItems.clear();
			if (items != null)
				oldItems.addAll(items);
			items.clear();
			// Because items was just cleared, mergeItems takes its empty branch and copies data in
			// full, duplicates included.
			mergeItems(items, data);
			notifyDataSetChanged();
		} else {
			// A null argument only clears items; no change notification is sent from here.
			items.clear();
		}
	}

	// Appends the entries of newItems that items does not already hold; removes the shared ones from newItems
	public void mergeItems(Collection<M> items, Collection<?extends M> newItems) {
		if (items.isEmpty()) {
			items.addAll(newItems);
			return;
		}
		// Example: items [a, b] and newItems [b, c] give a shared part [b], newItems becomes [c],
		// and items ends as [a, b, c]. newItems is modified, so it must be a mutable collection.
		Collection<M> mCollection = new ArrayList<M>(items);
		mCollection.retainAll(newItems);
		newItems.removeAll(mCollection);
		items.addAll(newItems);
	}

	public M getItem(int position) {
		// Out-of-range positions, including any position on an empty list, return null instead of
		// throwing.
		if (position < 0 || position > items.size() - 1)
			return null;
		return items.get(position);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so an item's id changes when it moves.
		return position;
	}

	public class DiffCallback extends DiffUtil.Callback {

		public ArrayList<M> oldList, newList;

		public DiffCallback(ArrayList<M> oldList, ArrayList<M> newList) {
			this.oldList = oldList;
			this.newList = newList;
		}

		@Override
		public int getOldListSize() {
			return oldList.size();
		}

		@Override
		public int getNewListSize() {
			return newList.size();
		}

		@Override
		public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
			M oldItem = oldList.get(oldItemPosition);
			M newItem = newList.get(newItemPosition);
			// A null on either side counts as the same item.
			return oldItem == null || newItem == null || oldItem.equals(newItem);

		}

		@Override
		public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
			M oldItem = oldList.get(oldItemPosition);
			M newItem = newList.get(newItemPosition);
			// Null entries also count as unchanged content, so DiffUtil reports no change for
			// them.
			if (oldItem == null || newItem == null) return true;
			// Objects of different classes are reported as changed even if equals would accept
			// them.
			if (!oldItem.getClass().equals(newItem.getClass())) {
				return false;
			}
			return oldItem.equals(newItem);
		}
	}
}
