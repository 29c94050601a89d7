/*
 * Paged list screen built on RefreshableFragment: pull-to-refresh resets page to 1, load-more
 * advances it, and both go through refresh, which clears the list for page 1 and calls the
 * subclass's fetchData. The subclass delivers rows with setItems and then calls finishLoading,
 * which uses page and the adapter's contents to pick the MultiStateView state and end the matching
 * refresh or load-more animation.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xyz.newplayer.R;

import java.util.List;

public abstract class BaseListFragment<T> extends RefreshableFragment implements OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener {

	public SmartRefreshLayout refreshLayout;
	public RecyclerView recyclerView;
	public BaseRecyclerAdapter adapter;
	public MultiStateView stateView;

	/**
	 * Pages count from 1; page 1 means a fresh load, any higher value an appended page.
	 */
	public int page = 1;

	public abstract void fetchData(int page);
	public abstract BaseRecyclerAdapter createAdapter();
	public abstract RecyclerView.LayoutManager createLayoutManager();

	public void setItems(List<T> items) {
		if (adapter != null)
			adapter.setItems(items);
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		page = 1;
		refresh();
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		// page is raised before the fetch; only onRefresh and onRetry set it back to 1.
		page++;
		refresh();
	}

	@Override
	public void initView(View rootView) {
		stateView = rootView.findViewById(R.id.multi_state_view);
		View refresher = rootView.findViewById(R.id.refresh);
		if (refresher != null) {
			// The retry view reloads page 1 with the loading state shown.
			refresher.setOnClickListener(v -> onRetry());
		}
		refreshLayout = rootView.findViewById(R.id.refresh_layout);
		if (refreshLayout != null) {
			refreshLayout.setOnRefreshLoadMoreListener(this);
		}
		recyclerView = rootView.findViewById(R.id.list_view);
		// list_view is used without a null check, so every subclass layout must contain it; the
		// state view, retry view and refresh layout are optional.
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(createLayoutManager());
		adapter = createAdapter();
		adapter.showEmptyView = true;
		// The click listener is set before setAdapter because ItemViewHolder reads it only when a
		// holder is constructed.
		adapter.itemClickListener = this;
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void refresh() {
		if (1 == page) {
			// 下拉刷新时, 立即清空列表
			if (adapter != null) {
				adapter.items.clear();
				adapter.notifyDataSetChanged();
			}
		}
		fetchData(page);
	}

	public T getItemAt(int position) {
		try {
			if (adapter == null) return null;
			// The adapter is a raw type, so this cast is unchecked; a wrong element type fails
			// where the result is used, not here.
			return (T) adapter.getItem(position);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onItemClick(View view, int position) {
	}

	public void finishLoading(boolean success) {
		// finishLoading must run after the page's items are in the adapter, since the state is
		// read from them. Example: page 1 with no rows shows EMPTY and with rows CONTENT; page 3
		// with rows already shown leaves the state alone and only ends load-more.
		if (1 == page) {
			if (stateView != null) {
				stateView.setViewState((adapter == null ? true : adapter.items.isEmpty())
								? MultiStateView.VIEW_STATE_EMPTY
								: MultiStateView.VIEW_STATE_CONTENT);
			}
			if (refreshLayout != null) {
				refreshLayout.finishRefresh(success);
			}
		} else {
			if (stateView != null) {
				// On later pages the error view appears only when no rows are shown at all; the
				// success flag does not affect the state view.
				if (adapter == null ? true : adapter.items.isEmpty()) {
					stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
				}
			}
			if (refreshLayout != null) {
				refreshLayout.finishLoadMore(success);
			}
		}
	}

	public final void onRetry() {
		if (stateView != null) {
			stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
		}
		// Always reloads page 1, so the page field goes back to 1; the current items stay until
		// the result replaces them.
		page = 1;
		fetchData(1);
	}
}
