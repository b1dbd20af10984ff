/*
 * Shows whether the battery reports good health. A receiver registered in onCreate and removed in
 * onDestroy rewrites one label on each battery-changed broadcast, and a button opens MainActivity.
 */
package com.aditya.vikas.phonebatterytemperatureanddetails;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Health extends AppCompatActivity {

    /**
     * The battery-changed broadcast is sticky, so registering this receiver delivers the current
     * state at once and the label fills in without waiting for the battery to change.
     */
    private BroadcastReceiver BatteryInfoReciever = new BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent) {
            int health = intent.getIntExtra("health", 0);
            TextView health1=findViewById(R.id.textView4);
            if(health==BatteryManager.BATTERY_HEALTH_GOOD)
            {
                health1.setText("GREAT !");
                health1.setTextColor(0xFF99CC00);
            }
            // Only the exact GOOD constant counts as healthy. Every other reported state,
            // including the default 0 when the extra is missing, lands here, so only one of the
            // two branches ever runs.
            if(health!=BatteryManager.BATTERY_HEALTH_GOOD)
            {
                health1.setText(" BAD!... Change Battery...");
                health1.setTextColor(0xFFCC0000);
            }


        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health);
        registerReceiver(BatteryInfoReciever,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        final Button home = findViewById(R.id.button2);
        home.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                startActivity(new Intent(Health.this,MainActivity.class));
            }
        });


    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(BatteryInfoReciever);
        super.onDestroy();
    }
}
