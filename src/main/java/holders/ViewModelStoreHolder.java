/*
 * Turns callbacks from AuthRequest and from the calculator and connect screens into UI work on the
 * fragment held in target. The kind passed to the constructor fixes which branch invoke takes for
 * the life of the instance. target must be the fragment type that branch casts to, or invoke
 * throws ClassCastException. Every branch returns Kotlin's Unit, as a one-argument Kotlin function
 * must.
 */
package holders;

import android.widget.Toast;

import com.lorvenor.R;
import com.lorvenor.fragment.AuthFragment;
import com.lorvenor.fragment.CalculatorFragment;
import com.lorvenor.fragment.ConnectPlatformFragment;

import app.dialog.DialogData;
import kotlin.Unit;
import dialog.LoadingDialog;
import dialog.MaterialDialogBuilder;
import functions.FunctionDelegate;
import kotlin.jvm.internal.Lambda;

/**
 * One lambda class for several screens: kind picks what invoke does with its argument. 5: the auth
 * request failed (the reason). 6: the calculator's engine asks for a dialog (DialogData, or null
 * for none). 7: the message for the connect screen's marquee.
 */
public final class ViewModelStoreHolder extends Lambda<Object> implements FunctionDelegate {
    public final int kind;
    public final Object target;

    public ViewModelStoreHolder(int kind, Object target) {
        // Arity 1 makes Kotlin treat the instance as a one-argument function.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 5: {
                AuthFragment fragment = (AuthFragment) target;
                // The loading dialog is closed before the reason is toasted. value must be a
                // String, or the cast throws.
                LoadingDialog.dismiss();
                Toast.makeText(fragment.requireContext(), (String) value, Toast.LENGTH_LONG).show();
                break;
            }
            case 6: {
                DialogData data = (DialogData) value;
                // A null DialogData is skipped, so the engine can call this without a dialog to
                // show.
                if (data != null) {
                    MaterialDialogBuilder.showConfirm(data.title, data.content, ((CalculatorFragment) target).getString(R.string.confir));
                }
                break;
            }
            case 7:
                if (value != null) {
                    ((ConnectPlatformFragment) target).getBinding().marqueeView.setText((String) value);
                }
                break;
            default:
                // Any other kind fails at its first call instead of doing nothing.
                throw new IllegalStateException("No ViewModelStoreHolder kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
