package com.lorvenor.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lorvenor.R;

import org.robolectric.Robolectric;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Test host of one screen: a Hilt activity whose component comes from the App's, as OtherActivity's.
 */
public class ScreenHost extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private final ActivityComponentManager components = new ActivityComponentManager(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_Lorvenor);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object generatedComponent() {
        return components.generatedComponent();
    }

    /** Shows fragment in a new resumed host, its bindings run. */
    static <F extends Fragment> F open(F fragment) {
        ScreenHost host = Robolectric.buildActivity(ScreenHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
