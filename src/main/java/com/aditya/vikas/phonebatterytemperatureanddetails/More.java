/*
 * Shows the activity_more layout when the screen is created and keeps no state or logic of its
 * own.
 */
package com.aditya.vikas.phonebatterytemperatureanddetails;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class More extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
    }
}
