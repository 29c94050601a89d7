package app.search2;

import c.m.a.a.a_2;

import java.util.List;

/**
 * Supplies the hot-search keywords shown in the search fragment's tag layout.
 */
public class TagAdapter extends a_2<String> {
    public TagAdapter(List<String> data) {
        super(data);
    }
}
