/*
 * Declares a marker annotation with no members that may be placed only on fields and is kept at
 * runtime, so code can detect it by reflection.
 */
package com.quanetro.kingdominoscore.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Exclude {
}
