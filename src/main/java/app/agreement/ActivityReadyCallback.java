package app.agreement;

import android.os.Bundle;

import app.di.ActivityInjector;

import com.lorvenor.activity.MainActivity;
import com.lorvenor.activity.OtherActivity;
import com.lorvenor.viewmodel.SharedViewModel;

import androidx.appcompat.app.AppCompatDelegate;

import compat.CompatActivity;
import component.ComponentHost;
import contextaware.ContextReadyListener;

/**
 * Runs per-activity setup once the context is ready. kind decides which activity host must be, and
 * a mismatch throws ClassCastException.
 */
public final class ActivityReadyCallback implements ContextReadyListener {
    public final int kind;
    public final CompatActivity host;

    public ActivityReadyCallback(CompatActivity host, int i) {
        kind = i;
        this.host = host;
    }

    @Override
    public void onReady(ComponentHost context) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.host;
                // The injected flags make injection happen at most once, even if onReady fires
                // again.
                if (mainActivity.componentInjected) {
                    break;
                }
                mainActivity.componentInjected = true;
                mainActivity.sharedViewModel = (SharedViewModel) ((ActivityInjector) ((MainActivityComponent) mainActivity.generatedComponent())).component.sharedViewModelProvider.get();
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
                CompatActivity activity = this.host;
                AppCompatDelegate settings = activity.getDelegate();
                // Restored state under "androidx:appcompat" is consumed between beginSession and
                // endSession on the delegate.
                settings.installViewFactory();
                Bundle restored = activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                settings.onCreate(restored);
                break;
        }
    }
}
