/*
 * Lets the user pick a payment option and opens BookingActivity with the choice passed as an int
 * extra named "type".
 */
package com.dranotor.bookflight.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dranotor.bookflight.R;

public class PaymentType extends ParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_activity);
        overridePendingTransition(R.anim.in_right,R.anim.out_right);
        findViewById(R.id.reserve).setOnClickListener(clickListener);
        findViewById(R.id.credit).setOnClickListener(clickListener);
        findViewById(R.id.banky).setOnClickListener(clickListener);

    }

    /**
     * The banky button maps to type 2. The reserve and credit buttons both fall through to default
     * and send type 1.
     */
    private final View.OnClickListener clickListener = v -> {
        int type;
        switch (v.getId()){

            case R.id.banky:
                type = 2;
                break;

            default:
                type=1;
        }
        startActivity(new Intent(PaymentType.this,BookingActivity.class).putExtra("type",type));
    };
}
