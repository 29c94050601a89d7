package app.ui;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A bottom tab's title with its selected and unselected icons, each returned as given.
 */
public class TagItem implements CustomTabEntity {
    public String label;
    public int selectedIcon = 0;
    public int unselectedIcon = 0;

    public TagItem(String label, int selectedIcon, int unselectedIcon) {
        this.label = label;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return label;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
