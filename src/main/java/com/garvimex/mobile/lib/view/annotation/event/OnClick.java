/*
 * Holds the ids of the views an annotated method handles, kept at run time; one method can serve
 * several views by listing several ids.
 */
package com.garvimex.mobile.lib.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public method taking a View as the click handler of the views with these ids; bound by
 * ViewUtils.inject.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnClick {
	int[] value();
}
