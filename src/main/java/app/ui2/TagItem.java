package app.ui2;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * Each getter returns one constructor value: getTabSelectedIcon gives id, getTabTitle gives label,
 * and getTabUnselectedIcon gives count.
 */
public class TagItem implements CustomTabEntity {
    public String label;
    public int id = 0;
    public int count = 0;

    public TagItem(String label, int id, int count) {
        this.label = label;
        this.id = id;
        this.count = count;
    }

    @Override
    public int getTabSelectedIcon() {
        return id;
    }

    @Override
    public String getTabTitle() {
        return label;
    }

    @Override
    public int getTabUnselectedIcon() {
        return count;
    }
}
