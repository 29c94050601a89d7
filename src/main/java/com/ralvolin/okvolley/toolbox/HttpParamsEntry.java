package com.ralvolin.okvolley.toolbox;

/**
 * One key/value pair of a request's parameters or headers. Sorted by key, then value; two
 * entries are equal when both match.
 */
public class HttpParamsEntry implements Comparable<HttpParamsEntry> {
    public String key;
    public String value;

    public HttpParamsEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public int compareTo(HttpParamsEntry other) {
        int result = compare(key, other.key);
        return result != 0 ? result : compare(value, other.value);
    }

    // null sorts first
    private static int compare(String a, String b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        return a.compareTo(b);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof HttpParamsEntry)) {
            return false;
        }
        HttpParamsEntry other = (HttpParamsEntry) o;
        return compare(key, other.key) == 0 && compare(value, other.value) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * (key == null ? 0 : key.hashCode()) + (value == null ? 0 : value.hashCode());
    }
}
