/*
 * The stored activity builds and starts the Intent for MainActivity on any click; nothing here
 * finishes that activity.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bradavel.mcpe.MainActivity;

/**
 * The start screen's action button: on to the main screen.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
