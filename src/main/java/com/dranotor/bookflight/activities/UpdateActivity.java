/*
 * Tells the user that a newer app version exists, using the ResultObjectVersion from the
 * "update_key" extra for the message text and the force flag. "Update now" opens the app's web
 * page in an external viewer. "Later", shown only when the update is not forced, goes on to the
 * main screen.
 */
package com.dranotor.bookflight.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.version.ResultObjectVersion;

public class UpdateActivity extends AppCompatActivity {
    TextView update_text;
    TextView update_features;
    Button update_now;
    Button update_later;
    ResultObjectVersion version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        if (getIntent() != null) {
            // The version is read as a Serializable extra, so the caller must put a
            // ResultObjectVersion under this key.
            version = (ResultObjectVersion) getIntent().getSerializableExtra("update_key");
        }

        update_text = findViewById(R.id.update_text);
        update_features = findViewById(R.id.update_features);
        update_now = findViewById(R.id.btn_update_now);
        update_now.setTypeface(Utils.getFont(UpdateActivity.this));
        update_later = findViewById(R.id.btn_update_later);
        update_later.setTypeface(Utils.getFont(UpdateActivity.this));
        // A forced update hides the later button, leaving only the update action.
        if(version.getForceUpdate()){
            update_later.setVisibility(View.GONE);
            update_text.setText(getString(R.string.force_update));
        }else {
            update_text.setText(getString(R.string.update_text));
        }
        update_features.setText(version.getMessageText());

        update_now.setOnClickListener(v -> update());
        update_later.setOnClickListener(v -> {
                // Starts the main screen without finishing this activity.
                startActivity(new Intent(UpdateActivity.this, activity.MainActivity.class));
        });

    }

    private void update() {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setData(Uri.parse("https://flights.example/"));
        // Hands the fixed address to whatever app handles ACTION_VIEW for web links.
        startActivity(viewIntent);
    }
}
