/*
 * Packs several small callbacks into one class, where kind picks the role and request carries that
 * role's object. As a component supplier, get builds an AppComponent from request taken as the
 * application context. notifyChanged serves only the connect screen's input.
 */
package common;

import android.content.Context;

import app.binding.ConnectPlatformBinding;
import app.di.AppComponent;
import app.strategy.ConnectViewModel;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * One class serves several small callbacks: kind selects what an instance stands for, and request
 * is the object it holds for that kind.
 * <ul>
 * <li>11: content committed through inputcontent.ContentInputConnection; request is its
 * inputcontent.InputContentInfoSource.</li>
 * <li>15: supplies App's component; request is the App.</li>
 * <li>font.FontLoadCallback reads request as the pending.PendingFont that its font is for.</li>
 * <li>17: the connect screen's input (request is its binding) writes back to the view model.</li>
 * <li>26: the connect screen's web load callback, held by its chrome client.</li>
 * </ul>
 */
public final class ValueChangeWatcher implements ComponentSupplier {
    public final int kind;
    public final Object request;

    public ValueChangeWatcher(int kind, Object request) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public Object get() {
        // This ignores kind and casts request to Context, so it serves only instances made with
        // the App as request; each call builds a new component.
        return new AppComponent(new ApplicationContextModule((Context) request));
    }

    /** Kind 17: the input's text becomes the view model's address. */
    public void notifyChanged() {
        switch (kind) {
            case 17:
                ConnectPlatformBinding binding = (ConnectPlatformBinding) request;
                ConnectViewModel viewModel = binding.viewModel;
                // Until the binding has a view model, the typed text is dropped.
                if (viewModel != null) {
                    viewModel.address.setValue(binding.input.getText().toString());
                }
                break;
            default:
                // Any other kind has no text to copy, so the call fails at once.
                throw new IllegalStateException("No notifyChanged of kind " + kind);
        }
    }

}
