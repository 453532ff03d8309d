/*
 * Fields are bound first, then click listeners, and each listener set here replaces any listener
 * the view already had. Only the runtime class's own declarations are searched, so annotated
 * members of a superclass are not bound.
 */
package com.garvimex.mobile.lib;

import android.app.Activity;
import android.view.View;

import com.garvimex.mobile.lib.view.annotation.ViewInject;
import com.garvimex.mobile.lib.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Binds the @ViewInject fields and @OnClick methods declared in the activity's own class to the
 * views of its content. Ids the layout lacks leave the field null and the method unbound.
 */
public class ViewUtils {

	public static void inject(final Activity activity) {
		for (Field field : activity.getClass().getDeclaredFields()) {
			ViewInject inject = field.getAnnotation(ViewInject.class);
			if (inject != null) {
				try {
					field.setAccessible(true);
					// The view is assigned without a type check. A field of the wrong view type
					// makes set throw IllegalArgumentException, which is not caught here.
					field.set(activity, activity.findViewById(inject.value()));
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
		for (final Method method : activity.getClass().getDeclaredMethods()) {
			OnClick onClick = method.getAnnotation(OnClick.class);
			if (onClick == null) {
				continue;
			}
			for (int id : onClick.value()) {
				View view = activity.findViewById(id);
				if (view != null) {
					view.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							try {
								// The method must take a single parameter that accepts the clicked
								// View; otherwise invoke throws and the click ends in a
								// RuntimeException.
								method.invoke(activity, v);
							} catch (Exception e) {
								throw new RuntimeException(e);
							}
						}
					});
				}
			}
		}
	}
}
