/*
 * Shows a timeout alert in a window sized to a fraction of the screen, plays a warning animation,
 * and offers a button back to the main screen. The button starts the main activity, then finishes
 * this activity together with the activities below it in the task that share its affinity, so the
 * user cannot navigate back into the timed-out flow.
 */
package com.dranotor.bookflight.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.SharedPrefManager;

public class AvailableTimeOutActivity extends Activity {

    private final String TAG = "AvailableTimeOutActivit";


    private LottieAnimationView alertLottie;

    private TextView backToMainMenu;
    private TextView searchAgain;
    private SharedPrefManager sharedPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available_time_out);


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // On a 1080 × 1920 display the window below becomes 864 × 1152 pixels.
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // show as a dialog-sized window
        Window window = this.getWindow();
        window.setLayout((int) (width * 0.8), (int) (height * 0.6));

        // A touch outside the window finishes the activity.
        setFinishOnTouchOutside(true);

        init();
    }

    private void init() {

        alertLottie = findViewById(R.id.availableTimeoutLottie);
        // Lottie loads the animation by file name from the app's assets.
        alertLottie.setAnimation("warning.json");
        alertLottie.playAnimation();

        backToMainMenu = findViewById(R.id.btnConfirm);
        backToMainMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The main screen is started before finishAffinity runs, so the new activity is
                // launched before this one and the stack below it are cleared.
                Intent intent = new Intent(AvailableTimeOutActivity.this, activity.MainActivity.class);
                startActivity(intent);
                ActivityCompat.finishAffinity(AvailableTimeOutActivity.this);
            }
        });
    }


}
