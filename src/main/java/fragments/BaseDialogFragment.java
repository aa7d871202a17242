/*
 * Simplifies DialogFragment for subclasses: onCreateDialog keeps the dialog in a field, and the
 * final view hooks drop the saved state and forward to two abstract methods.
 */
package fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments (AndroidX DialogFragment): dialog is the fragment's dialog once
 * made, and the view hooks leave out the saved state.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public Dialog dialog;

    public abstract View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public abstract void onViewCreated(View view);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The field stays null until the fragment builds its dialog.
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return onCreateView(layoutInflater, viewGroup);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Super runs first, so the framework's own setup is done before the subclass sees the
        // view.
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }
}
