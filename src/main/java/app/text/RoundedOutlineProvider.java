/*
 * Supplies a view outline that is a rounded rectangle covering the whole view, with corners curved
 * by the fixed radius; the size is read from the view's current width and height each time the
 * outline is requested.
 */
package app.text;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider
		extends ViewOutlineProvider {

	public final float radius;

	public RoundedOutlineProvider(float radius) {
		this.radius = radius;
	}

	@Override
	public final void getOutline(View view,
	                       Outline outline) {

		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(outline, "outline");

		outline.setRoundRect(
				0,
				0,
				view.getWidth(),
				view.getHeight(),
				radius
		);
	}
}
