package com.quanetro.kingdominoscore.services;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.quanetro.kingdominoscore.annotations.Exclude;

/**
 * Leaves out of the JSON every field marked with {@link Exclude}.
 */
public class GsonExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getAnnotation(Exclude.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
