/*
 * Runs the one-time setup an activity needs once its context becomes available, with the work
 * chosen by kind. Kind 0 injects MainActivity's shared view model, kind 1 marks OtherActivity
 * injected and checks its component, and any other kind starts the AppCompat delegate. The host is
 * cast to the activity class that the kind implies, so a mismatched pair fails with
 * ClassCastException on the first call.
 */
package app.agreement;

import android.content.Context;
import android.os.Bundle;

import app.di.ActivityInjector;

import com.lorvenor.activity.MainActivity;
import com.lorvenor.activity.OtherActivity;
import com.lorvenor.viewmodel.SharedViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public final class ActivityReadyCallback implements OnContextAvailableListener {
    public final int kind;
    public final AppCompatActivity host;

    public ActivityReadyCallback(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.host;
                // The injected flags make injection happen at most once, even if
                // onContextAvailable fires again.
                if (mainActivity.componentInjected) {
                    break;
                }
                mainActivity.componentInjected = true;
                // The view model comes from the provider on the component returned by
                // generatedComponent, and that component must be an ActivityInjector or the cast
                // throws.
                mainActivity.sharedViewModel = (SharedViewModel) ((ActivityInjector) mainActivity.generatedComponent()).component.sharedViewModelProvider.get();
                break;
            case 1:
                OtherActivity otherActivity = (OtherActivity) this.host;
                if (otherActivity.injected) {
                    break;
                }
                otherActivity.injected = true;
                ((OtherActivityComponent) otherActivity.generatedComponent()).getClass();
                break;
            default:
                AppCompatActivity activity = this.host;
                AppCompatDelegate delegate = activity.getDelegate();
                // The view factory is installed before delegate.onCreate. onCreate then receives
                // the state AppCompat saved under "androidx:appcompat", which is null when nothing
                // was restored.
                delegate.installViewFactory();
                Bundle restored = activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(restored);
                break;
        }
    }
}
