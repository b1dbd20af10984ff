/*
 * Displays the battery voltage in millivolts. A battery-changed receiver registered in onCreate
 * and removed in onDestroy updates it, and a button opens MainActivity.
 */
package com.aditya.vikas.phonebatterytemperatureanddetails;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Voltage extends AppCompatActivity {
    TextView Voltage12;
    String message;
    Button home1;

    int voltage;

    private BroadcastReceiver BatteryInfoReciever = new BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra is already in millivolts, so it is shown unconverted. If the broadcast
            // lacks it, the default 0 is displayed as "0 mV".
            int voltage = intent.getIntExtra("voltage", 0);
            TextView voltage12=findViewById(R.id.voltageview);
            String message=""+voltage;
            voltage12.setText(message+"\t\tmV");

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voltage);
        TextView view = findViewById(R.id.voltageview);
        final  Button home1 = findViewById(R.id.button4);
        // The sticky battery broadcast is delivered after registration, so the label is filled
        // without waiting for a change.
        registerReceiver(BatteryInfoReciever,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        home1.setOnClickListener(new View.OnClickListener() {

             @Override
             public void onClick(View v) {
                startActivity(new Intent(Voltage.this,MainActivity.class));
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the registration in onCreate and stops callbacks into a
        // destroyed activity.
        unregisterReceiver(BatteryInfoReciever);
        super.onDestroy();
    }
}
