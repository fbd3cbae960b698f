package app;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's data-bound screens.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
