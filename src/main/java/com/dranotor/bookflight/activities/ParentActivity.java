package com.dranotor.bookflight.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the booking and account screens. The subclasses use only AppCompatActivity's
 * API (support action bar, fragment manager, results), so it adds nothing of its own.
 */
public class ParentActivity extends AppCompatActivity {
}
