/*
 * Shows the failed-payment screen with the toolbar title and three-dot menu hidden and the shared
 * font applied to the message. The toolbar navigation button and the system back key both end in
 * onBackPressed.
 */
package com.dranotor.bookflight.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;

public class PaymentFailed extends ParentActivity {
    private TextView paymentFailedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.payment_failed);
        overridePendingTransition(R.anim.in_right,R.anim.out_right);
        findViewById(R.id.toolbar_navigation_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.title).setVisibility(View.INVISIBLE);
        findViewById(R.id.three_dots).setVisibility(View.GONE);
        paymentFailedText=findViewById(R.id.txtPaymentFailed);
        paymentFailedText.setTypeface(Utils.getFont(this));
    }

    @Override
    public void onBackPressed() {
        // Finishes every activity in this task's affinity before starting activity.MainActivity,
        // so going back cannot return into the payment flow.
        ActivityCompat.finishAffinity(this);
        startActivity(new Intent(PaymentFailed.this, activity.MainActivity.class));

    }
}
