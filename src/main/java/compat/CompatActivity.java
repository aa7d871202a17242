package compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: AndroidX's AppCompatActivity.
 */
public abstract class CompatActivity extends AppCompatActivity {
}
