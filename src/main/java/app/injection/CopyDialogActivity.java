/*
 * Base activity that builds a CopyDialogHandler for itself right after the standard onCreate,
 * without keeping a reference to it.
 */
package app.injection;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.events.handlers.CopyDialogHandler;

public abstract class CopyDialogActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new CopyDialogHandler(this);
    }
}
