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

/**
 * Configured through its public fields before showing. A null title or message hides that view,
 * while ratios and radius shape the window and its corners.
 */
public final class ConfirmDialogFragment extends BaseDialogFragment {
    public Float heightRatio;
    public Integer backgroundColor;
    public Integer backgroundRes;
    public String message;
    public String title;
    public String cancelText = "取消";
    public String confirmText = "确认";
    public float widthRatio = 0.8f;
    public float cornerRadius;

    public Lambda negativeAction;
    public Lambda positiveAction;

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = this.dialog;
        // Without a dialog window the method returns early and the default sizing stays.
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        DisplayMetrics displayMetrics = requireContext().getResources().getDisplayMetrics();
        // Width is a fraction of the screen width. For example, 0.8 on a 1080 px screen gives 864
        // px. Height changes only when heightRatio is set.
        int i = (int) (this.widthRatio * displayMetrics.widthPixels);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = i;
        Float f = this.heightRatio;
        if (f != null) {
            attributes.height = (int) (f.floatValue() * displayMetrics.heightPixels);
        }
        window.setAttributes(attributes);
        window.setWindowAnimations(2131886373);
        // The window background is transparent so the layout's own background and rounded corners
        // show.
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
        Integer num = this.backgroundColor;
        if (num != null) {
            dialogLayout.setBackgroundColor(num.intValue());
        }
        // This is applied after the color, so a resource replaces the color when both are set.
        Integer num2 = this.backgroundRes;
        if (num2 != null) {
            dialogLayout.setBackgroundResource(num2.intValue());
        }
        // A zero or negative radius leaves the corners unclipped.
        if (this.cornerRadius > 0.0f) {
            dialogLayout.setClipToOutline(true);
            dialogLayout.setOutlineProvider(new RoundedOutlineProvider(this.cornerRadius));
        }
        String str = this.title;
        Unit unitValue = Unit.INSTANCE;
        Unit titleShown;
        if (str != null) {
            tvTitle.setText(str);
            tvTitle.setVisibility(0);
            titleShown = unitValue;
        } else {
            titleShown = null;
        }
        if (titleShown == null) {
            // A null title is hidden entirely (GONE). An empty string still shows an empty,
            // visible view.
            tvTitle.setVisibility(8);
        }
        String str2 = this.message;
        if (str2 != null) {
            tvMessage.setText(str2);
            tvMessage.setVisibility(0);
        } else {
            unitValue = null;
        }
        if (unitValue == null) {
            tvMessage.setVisibility(8);
        }
        btnCancel.setText(this.cancelText);
        btnConfirm.setText(this.confirmText);
        btnCancel.setOnClickListener(new DialogButtonListener(this, 0));
        btnConfirm.setOnClickListener(new DialogButtonListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = this.dialog;
        if (dialog != null) {
            // The title feature is removed before inflation because the layout carries its own
            // title view.
            dialog.requestWindowFeature(1);
        }
        return layoutInflater.inflate(2131492921, viewGroup, false);
    }
}
