/*
 * Tab screen that pairs a ViewPager with a SlidingTabLayout and fills them from the subclass's
 * createFragments and createTitles. initView builds an RxJava Single that subscribes on the io
 * scheduler and observes on the main thread, with a TabDataTask doing the work and receiving the
 * result. The subscription is kept in disposable and handed to ToastUtil.dispose on destroy and
 * before a new one is made. TabPagerAdapter reads the fragments list that the task stores on this
 * fragment.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xyz.newplayer.R;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import common.util.ToastUtil;

public abstract class LazyTabFragment extends BaseFragment implements ViewPager.OnPageChangeListener, OnTabSelectListener {

	public ViewPager viewPager;
	public SlidingTabLayout tabLayout;

	public String[] titles;
	public List<Fragment> fragments;

	public abstract List<Fragment> createFragments();

	public abstract String[] createTitles();

	/**
	 * Holds the tab-loading subscription so it can be disposed.
	 */
	public Disposable disposable;

	@Override
	public void onDestroy() {
		super.onDestroy();
		ToastUtil.dispose(disposable);
	}

	@Override
	public void initView(View rootView) {
		viewPager = rootView.findViewById(R.id.view_pager);
		// Keeps one page on each side of the current one alive.
		viewPager.setOffscreenPageLimit(1);
		tabLayout = rootView.findViewById(R.id.sliding_tab_layout);

		// 监听
		viewPager.addOnPageChangeListener(this);
		tabLayout.setOnTabSelectListener(this);

		// Any earlier subscription is handed to dispose before a new one replaces it.
		ToastUtil.dispose(disposable);

		TabDataTask dataTask = new TabDataTask(this);

		// Loads the tabs off the calling thread and delivers them back through dataTask
		SingleOnSubscribe source = e -> ToastUtil.runTask(dataTask, e);

		// The steps below correspond to
		// Single.create(source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess,
		// onError), written out with the operator classes and the same null checks.
		ObjectHelper.requireNonNull(source, "source is null");
		SingleCreate create = new SingleCreate(source);

		// Subscribing, and so running the source, happens on the io pool.
		Scheduler subscribeScheduler = Schedulers.io();
		ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
		SingleSubscribeOn subscribeOn = new SingleSubscribeOn(create, subscribeScheduler);

		// The result or error is moved to the main thread before either consumer runs.
		Scheduler observeScheduler = AndroidSchedulers.mainThread();
		ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
		Single observeOn = new SingleObserveOn(subscribeOn, observeScheduler);

		Consumer onSuccess = t -> ToastUtil.deliverResult(dataTask, t);
		Consumer<Throwable> onError = throwable -> ToastUtil.deliverError(dataTask, throwable);
		ObjectHelper.requireNonNull(onSuccess, "onSuccess is null");
		ObjectHelper.requireNonNull(onError, "onError is null");
		// ConsumerSingleObserver is itself a Disposable, so it serves as the handle stored below.
		ConsumerSingleObserver consumer = new ConsumerSingleObserver(onSuccess, onError);
		observeOn.subscribe(consumer);

		disposable = consumer;
	}

	@Override
	public void onTabSelect(int position) {

	}

	@Override
	public void onTabReselect(int position) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	public class TabPagerAdapter extends FragmentPagerAdapter {

		public TabPagerAdapter() {
			// The child fragment manager keeps the tab fragments owned by this fragment; with
			// BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the current tab reaches the resumed
			// state, the others stop at started.
			super(getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		}

		@Override
		public int getCount() {
			// Reads fragments at call time; TabDataTask.onResult creates this adapter only after
			// checking that the list is non-empty.
			return fragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}
	}
}
