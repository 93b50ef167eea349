/*
 * Pairs a stored value with its display label. toString and sorting use the label, and the
 * factories build either an empty entry or one entry per string.
 */
package com.quanetro.kingdominoscore.models;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ValueLabel implements Comparable<ValueLabel> {
    private final String value;
    private final String label;

    public ValueLabel(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }

    public static ValueLabel createEmpty() {
        return new ValueLabel(null, "");
    }

    public static List<ValueLabel> createFrom(Collection<String> list) {
        List<ValueLabel> results = new ArrayList<>();

        for (String item : list) {
            // Each string serves as both the value and the label.
            results.add(new ValueLabel(item, item));
        }

        return results;
    }

    @Override
    public int compareTo(ValueLabel o) {
        // Null labels sort before all others. The other side is checked first, so when both labels
        // are null the result is 1.
        if (o == null || o.label == null) {
            return 1;
        } else if (label == null) {
            return -1;
        }

        return label.compareTo(o.getLabel());
    }
}
