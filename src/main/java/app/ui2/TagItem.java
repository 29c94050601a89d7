package app.ui2;

import c.e.b.a.a_2;

/**
 * Each getter returns one constructor value: a gives id, b gives label, and c gives count.
 */
public class TagItem implements a_2 {
    public String label;
    public int id = 0;
    public int count = 0;

    public TagItem(String label, int id, int count) {
        this.label = label;
        this.id = id;
        this.count = count;
    }

    @Override
    public int a() {
        return id;
    }

    @Override
    public String b() {
        return label;
    }

    @Override
    public int c() {
        return count;
    }
}
