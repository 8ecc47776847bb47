/*
 * Bare activity that only runs the base AppCompatActivity creation and sets no layout.
 */
package com.dranotor.bookflight.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
