/*
 * Holds the view id to look up for an annotated field; RUNTIME retention lets reflection read it
 * while the app runs.
 */
package com.garvimex.mobile.lib.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of an Activity to be set to the view with this id by ViewUtils.inject.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
	int value();
}
