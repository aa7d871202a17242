/*
 * Serves several Kotlin no-argument callbacks from one class, where kind chooses what invoke
 * builds or does with target; unknown kinds throw.
 */
package functions;

import android.graphics.Paint;
import android.text.TextPaint;

import com.lorvenor.base.ui.MarqueeView;
import com.lorvenor.fragment.AuthFragment;

import kotlin.Unit;
import dialog.LoadingDialog;
import kotlin.jvm.internal.Lambda;

/**
 * One lambda class serves several callers: kind selects what invoke makes of target.
 * Kind 1: the anti-aliased TextPaint of a MarqueeView, in its text colour and size.
 * Kind 2: an AuthFragment's code was accepted: the waiting dialog goes and the screen closes.
 */
public final class BoundCallback extends Lambda<Object> implements Function0 {
    public final int kind;
    public final Object target;

    public BoundCallback(int kind, Object target) {
        // Arity 0: invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                MarqueeView view = (MarqueeView) this.target;
                // A new paint is built on each call from the view's current colour and size.
                TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(view.textColor);
                paint.setTextSize(view.textSize);
                return paint;
            case 2:
                // The waiting dialog is closed before the view model's action runs.
                LoadingDialog.dismiss();
                ((AuthFragment) this.target).getViewModel().performAction();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No BoundCallback kind " + this.kind);
        }
    }
}
