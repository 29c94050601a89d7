package app.ui;

/**
 * Loads its list when it is shown: the first time, and again each time it comes back into view
 * unless reloadOnShow is off.
 */
public abstract class RefreshableFragment extends BaseFragment {

    public boolean loaded;
    public boolean reloadOnShow = true;

    public abstract void refresh();

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onShown();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onShown();
        }
    }

    public void onShown() {
        if (!loaded || reloadOnShow) {
            loaded = true;
            refresh();
        }
    }
}
