/*
 * Worker for LazyTabFragment's tab loading: fetch builds the owner's fragments and titles and
 * stores them on the owner, and onResult installs a TabPagerAdapter and the tab labels when the
 * owner is still added and both are non-empty.
 */
package app.ui;

import app.net.DataCallback;

import java.util.List;

import lib.log.core.LogUtils;

public class TabDataTask extends DataCallback {

	public final LazyTabFragment owner;

	public TabDataTask(LazyTabFragment owner) {
		this.owner = owner;
	}

	@Override
	public Object fetch() {
		owner.fragments = owner.createFragments();
		owner.titles = owner.createTitles();

		return owner.fragments;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResult(Object data) {
		List list = (List) data;
		try {
			// A result arriving after the fragment was removed is ignored.
			if (owner.isAdded()) {
				// Titles are read from the owner, not from data, so fetch must have run first.
				if (list != null && !list.isEmpty() && owner.titles != null && owner.titles.length != 0) {
					owner.viewPager.setAdapter(owner.new TabPagerAdapter());
					owner.tabLayout.setViewPager(owner.viewPager, owner.titles);
					owner.tabLayout.setCurrentTab(0);
				} else {
					LogUtils.log("LazyTabBaseFragment  content  is empty....");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
