/*
 * Shows a confirm dialog whose title, message, button labels, background, corner radius, size and
 * callbacks are set through its public fields before it is shown. onCreateView drops the window
 * title and inflates the layout. onViewCreated fills the views and binds both buttons to
 * DialogButtonListener. onStart then sizes the window against the screen and makes its background
 * transparent.
 */
package app.text;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lorvenor.R;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import fragments.BaseDialogFragment;


import kotlin.Unit;

public final class ConfirmDialogFragment extends BaseDialogFragment {
    /**
     * null keeps the height the window already has; otherwise this is a fraction of the screen
     * height.
     */
    public Float heightRatio;
    public Integer backgroundColor;
    public Integer backgroundRes;
    public String message;
    public String title;
    /**
     * Default labels for the two buttons, used unless replaced before the view is created.
     */
    public String cancelText = "取消";
    public String confirmText = "确认";
    /**
     * Fraction of the screen width given to the dialog window.
     */
    public float widthRatio = 0.8f;
    /**
     * Zero or less leaves the layout's corners unclipped.
     */
    public float cornerRadius;

    /**
     * Optional callbacks run by DialogButtonListener before it dismisses. Each must implement
     * Function0.
     */
    public Lambda negativeAction;
    public Lambda positiveAction;

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = this.dialog;
        // Without a dialog or its window there is nothing to size, so the defaults stay.
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        DisplayMetrics displayMetrics = requireContext().getResources().getDisplayMetrics();
        // The default 0.8 on a 1080-pixel-wide screen gives a width of 864 pixels.
        int width = (int) (this.widthRatio * displayMetrics.widthPixels);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = width;
        Float heightRatio = this.heightRatio;
        if (heightRatio != null) {
            attributes.height = (int) (heightRatio.floatValue() * displayMetrics.heightPixels);
        }
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.ConfirmDialogAnimation);
        // The transparent window leaves only the layout's own background, with its rounded
        // outline, visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewGroup dialogLayout = (ViewGroup) view.findViewById(R.id.dialogLayout);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvMessage = (TextView) view.findViewById(R.id.tvMessage);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btnConfirm);
        Integer backgroundColor = this.backgroundColor;
        if (backgroundColor != null) {
            dialogLayout.setBackgroundColor(backgroundColor.intValue());
        }
        Integer backgroundRes = this.backgroundRes;
        // Applied after the colour, so when both are set the resource replaces the colour.
        if (backgroundRes != null) {
            dialogLayout.setBackgroundResource(backgroundRes.intValue());
        }
        if (this.cornerRadius > 0.0f) {
            dialogLayout.setClipToOutline(true);
            dialogLayout.setOutlineProvider(new RoundedOutlineProvider(this.cornerRadius));
        }
        String title = this.title;
        Unit unit = Unit.INSTANCE;
        Unit titleShown;
        // Unit acts as a presence marker: non-null means the view was filled, and null hides it.
        if (title != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
            titleShown = unit;
        } else {
            titleShown = null;
        }
        if (titleShown == null) {
            tvTitle.setVisibility(View.GONE);
        }
        String message = this.message;
        if (message != null) {
            tvMessage.setText(message);
            tvMessage.setVisibility(View.VISIBLE);
        } else {
            // Reusing unit as the marker means a null message hides the message view.
            unit = null;
        }
        if (unit == null) {
            tvMessage.setVisibility(View.GONE);
        }
        btnCancel.setText(this.cancelText);
        btnConfirm.setText(this.confirmText);
        // Kind 0 wires the cancel button to negativeAction, and kind 1 wires the confirm button to
        // positiveAction.
        btnCancel.setOnClickListener(new DialogButtonListener(this, 0));
        btnConfirm.setOnClickListener(new DialogButtonListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = this.dialog;
        if (dialog != null) {
            // The title feature has to be dropped before the content view is added, so this runs
            // before inflating.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return layoutInflater.inflate(R.layout.dialog_confirm, viewGroup, false);
    }
}
