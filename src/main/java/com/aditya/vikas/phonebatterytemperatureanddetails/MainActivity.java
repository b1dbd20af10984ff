/*
 * Presents the battery's temperature, charge level, chemistry and charger source, and opens the
 * About, More, Health and Voltage screens from buttons. A battery-changed receiver is tied to the
 * activity's lifetime. It reads each extra, converts temperature to degrees, stores it in temp and
 * temperature, and picks text and colour by value band. getTemp exposes the stored temperature,
 * and a helper posts a fixed test notification.
 */
package com.aditya.vikas.phonebatterytemperatureanddetails;

import android.app.Notification;
import android.app.NotificationManager;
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
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {
    TextView phonetemp;
    TextView batteryyes;
    TextView battery;
    TextView plugged1;
    Notification note;
    float temp;
    int level;
    float temperature;
    Button health10;
    Button clickme;
    Button notifi;
    public int voltage;
    NotificationManager notificationManager;
    Button voltage10;

    /**
     * Runs on the main thread for each battery broadcast, including the sticky one delivered at
     * registration, so it can touch views directly. It looks the views up again on every call.
     */
    private BroadcastReceiver BatteryInfoReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {

            int health = intent.getIntExtra("health", 0);
            int icon_small = intent.getIntExtra("icon-small", 0);
            int level = intent.getIntExtra("level", 0);
            boolean present = intent.getExtras().getBoolean("present");
            int scale = intent.getIntExtra("scale", 0);
            int status = intent.getIntExtra("status", 0);
            String technology = intent.getExtras().getString("technology");
            // The value is widened to float on assignment so the later division by 10 keeps the
            // fraction: 372 becomes 37.2 rather than 37.
            temp = intent.getIntExtra("temperature", 0);
            float plugged = intent.getIntExtra("plugged", 0);
            TextView phonetemp = findViewById(R.id.textView2);
            TextView batteryyes = findViewById(R.id.textView15);
            TextView battery = findViewById(R.id.textView7);

            // The broadcast reports temperature in tenths of a degree Celsius
            temp=(temp/10);
            // The field temp holds the converted °C, which getTemp() returns.
            temperature=temp;
            batteryyes.setText("Battery Type : \t" + technology);



            // The cut-off is strict. A raw 375 gives 37.5 and reads as normal, while a raw 380
            // gives 38.0 and is shown as hot.
            if(temperature<38)
            {
                phonetemp.setText("Temperature  :\t " + temperature + " °C\nPhone Is At Normal Temperature !");
                phonetemp.setTextColor(0xFF00DDFF);
            }
            else
            {
                phonetemp.setText("Temperature : \t" + temperature + "°C\nPhone Is Hot! Cool Down...");
                phonetemp.setTextColor(0xFFFF4444);
            }


            // The bands split at 50 and 25: a level of 50 goes to the middle band and 25 to the
            // lowest. A level of 0 or above 100 matches none, so the previous text stays. The
            // local level from the extra is used as a percentage without applying scale.
            if (level > 50 && level < 101) {
                battery.setText("Battery Level :\t\t" + level + "%");
                battery.setTextColor(0xFF99CC00);

            }

            if (level > 25 && level <= 50) {
                battery.setText("Battery Level :\t" + level + "%");
                battery.setTextColor(0xFFFFBB33);

            }
            if (level > 0 && level <= 25) {
                battery.setText("Battery Level :\t" + level + "%");
                battery.setTextColor(0xFFFF4444);

            }

            TextView plugged1 = findViewById(R.id.textView);
            // plugged is a float, so the int constants are widened for comparison. The three
            // checks are exclusive, and any source other than AC, USB or 0 leaves the label as it
            // was.
            if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
                plugged1.setText(" Charger Connected? : Yeah! \n  ( Charging Via AC ) ");
                plugged1.setTextColor(0xFF99CC00);
            }
            if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
                plugged1.setText(" Charger Connected? : Yeah! \n ( Charging Via USB ) ");
                plugged1.setTextColor(0xFFFFBB33);
            }
            if (plugged == 0.0F) {
                plugged1.setText(" Charger Connected? : Nope.");
                plugged1.setTextColor(0xFFFF4444);
            }

        }

    };


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This registration pairs with unregisterReceiver in onDestroy, and both must stay
        // together.
        registerReceiver(BatteryInfoReciever,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // Each of the four buttons starts its screen with an explicit intent, and this activity
        // stays beneath it.
        final Button about = findViewById(R.id.button9);
        about.setOnClickListener(new View.OnClickListener()

                                 {

                                     @Override
                                     public void onClick(View v) {
                                         startActivity(new Intent(MainActivity.this, About.class));

                                     }

                                 }

        );


        final Button clickme = findViewById(R.id.clickme);
        clickme.setOnClickListener(new View.OnClickListener()

                                   {

                                       @Override
                                       public void onClick(View v) {
                                           startActivity(new Intent(MainActivity.this, More.class));

                                       }

                                   }

        );

        final Button health10 = findViewById(R.id.button);
        health10.setOnClickListener(new View.OnClickListener()

                                    {

                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(MainActivity.this, Health.class));

                                        }

                                    }

        );



        final Button voltage10 = findViewById(R.id.button3);
        voltage10.setOnClickListener(new View.OnClickListener()

                                     {

                                         @Override
                                         public void onClick(View v) {
                                             startActivity(new Intent(MainActivity.this, Voltage.class));

                                         }

                                     }

        );


        Toast.makeText(MainActivity.this, " Welcome!  ", Toast.LENGTH_SHORT).show();


        // Divides whatever temp holds when onCreate runs. The receiver cannot run on the main
        // thread until onCreate returns, and it then replaces temperature with its own converted
        // value.
        temperature=(temp/10);

    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(BatteryInfoReciever);
        super.onDestroy();
    }

    /**
     * Returns the float default 0 until the first broadcast has been received.
     */
    public float getTemp() {
        return temp;
    }

    /**
     * Posts with id 0, so calling it again replaces the notification already shown instead of
     * adding another. The view parameter is not read.
     */
    private void getnotification(final View view)
    {
        NotificationManager nom = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n  = new Notification.Builder(this)
                .setContentTitle("Hello !")
                .setContentText("Did This work?").build();
        nom.notify(0, n);
    }


}
