/*
 * Drives the app under Robolectric with made-up battery broadcasts and checks what each screen
 * shows. A test builds an ACTION_BATTERY_CHANGED intent with battery(), posts it with send(), then
 * starts the launcher activity through launch(). Later send() calls reach screens that are already
 * running, so a test can check how a screen updates. press() clicks a button and builds whichever
 * activity that click asked for, so navigation is followed one screen at a time.
 */
package com.aditya.vikas.phonebatterytemperatureanddetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BatteryScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Temperature is in tenths of a degree Celsius, so 385 shows as 38.5°C. Technology and voltage
     * are fixed here, and health is absent unless a test adds it.
     */
    private static Intent battery(int temperature, int level, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", temperature)
                .putExtra("level", level).putExtra("plugged", plugged)
                .putExtra("technology", "Li-ion").putExtra("voltage", 3850);
    }

    private void send(Intent battery) {
        // The broadcast is sticky, so an activity started afterwards still receives it when it
        // registers. Idling the main looper delivers it to receivers that are already registered
        // before the assertions run.
        context.sendStickyBroadcast(battery);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity start(Intent intent) throws Exception {
        // Robolectric starts no activity by itself. The intent's explicit component names the
        // class, which is then built and taken through setup().
        String name = intent.getComponent().getClassName();
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    private Activity launch(Intent battery) throws Exception {
        send(battery);
        // The sticky broadcast goes out before the main screen starts, so the screen finds it on
        // its first registration.
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    private static Activity press(Activity screen, int button) throws Exception {
        screen.findViewById(button).performClick();
        // getNextStartedActivity returns the intent that the click recorded, and start() then
        // turns it into a live screen.
        return start(shadowOf(screen).getNextStartedActivity());
    }

    private static void assertShows(Activity screen, int view, String text, int colour) {
        TextView textView = screen.findViewById(view);
        assertEquals(text, textView.getText().toString());
        // Colours are compared as ARGB ints, for example 0xFFFF4444 for the hot and low states.
        assertEquals(colour, textView.getCurrentTextColor());
    }

    @Test
    public void launcherStartsMainWithWelcomeToast() throws Exception {
        assertTrue(launch(battery(300, 80, 0)) instanceof MainActivity);
        assertEquals(" Welcome!  ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainShowsTheBroadcast() throws Exception {
        Activity main = launch(battery(385, 42, 2));
        assertShows(main, R.id.textView2, "Temperature : \t38.5°C\nPhone Is Hot! Cool Down...", 0xFFFF4444);
        assertEquals("Battery Type : \tLi-ion", ((TextView) main.findViewById(R.id.textView15)).getText().toString());
        assertShows(main, R.id.textView7, "Battery Level :\t42%", 0xFFFFBB33);
        assertShows(main, R.id.textView, " Charger Connected? : Yeah! \n ( Charging Via USB ) ", 0xFFFFBB33);
    }

    @Test
    public void getTempIsTheLastBroadcastInCelsius() throws Exception {
        MainActivity main = (MainActivity) launch(battery(300, 80, 0));
        send(battery(412, 80, 0));
        // The expected value comes from the second broadcast: 412 tenths gives 41.2, not the first
        // broadcast's 30.0.
        assertEquals(41.2f, main.getTemp(), 0.001f);
    }

    @Test
    public void temperatureIsHotFrom38() throws Exception {
        // 379 and 380 sit on either side of the boundary. The two branches also format the line
        // differently, with spacing and a space before °C.
        Activity main = launch(battery(379, 80, 0));
        assertShows(main, R.id.textView2, "Temperature  :\t 37.9 °C\nPhone Is At Normal Temperature !", 0xFF00DDFF);
        send(battery(380, 80, 0));
        assertShows(main, R.id.textView2, "Temperature : \t38.0°C\nPhone Is Hot! Cool Down...", 0xFFFF4444);
    }

    @Test
    public void levelIsColouredByRangeAndZeroSetsNothing() throws Exception {
        // A level of 0 leaves textView7 empty. The shown bounds are 51 in green with a double tab,
        // 26 in orange and 25 in red.
        Activity main = launch(battery(300, 0, 0));
        assertEquals("", ((TextView) main.findViewById(R.id.textView7)).getText().toString());
        send(battery(300, 51, 0));
        assertShows(main, R.id.textView7, "Battery Level :\t\t51%", 0xFF99CC00);
        send(battery(300, 26, 0));
        assertShows(main, R.id.textView7, "Battery Level :\t26%", 0xFFFFBB33);
        send(battery(300, 25, 0));
        assertShows(main, R.id.textView7, "Battery Level :\t25%", 0xFFFF4444);
    }

    @Test
    public void chargerStateFollowsPlugged() throws Exception {
        // A plugged value of 1 is AC, 2 is USB, and 0 is not connected.
        Activity main = launch(battery(300, 80, 1));
        assertShows(main, R.id.textView, " Charger Connected? : Yeah! \n  ( Charging Via AC ) ", 0xFF99CC00);
        send(battery(300, 80, 0));
        assertShows(main, R.id.textView, " Charger Connected? : Nope.", 0xFFFF4444);
    }

    @Test
    public void healthScreenSaysGreatForGoodAndBadWithoutHealth() throws Exception {
        // A health extra of 2 reads as GREAT. The next broadcast has no health extra, and the open
        // screen switches to BAD. button2 leads back to the main screen.
        Activity health = press(launch(battery(300, 80, 0).putExtra("health", 2)), R.id.button);
        assertShows(health, R.id.textView4, "GREAT !", 0xFF99CC00);
        send(battery(300, 80, 0));
        assertShows(health, R.id.textView4, " BAD!... Change Battery...", 0xFFCC0000);
        assertTrue(press(health, R.id.button2) instanceof MainActivity);
    }

    @Test
    public void voltageScreenShowsMillivolts() throws Exception {
        Activity voltage = press(launch(battery(300, 80, 0)), R.id.button3);
        // 3850 is the voltage that battery() always sets.
        assertEquals("3850\t\tmV", ((TextView) voltage.findViewById(R.id.voltageview)).getText().toString());
        assertTrue(press(voltage, R.id.button4) instanceof MainActivity);
    }

    @Test
    public void aboutAndMoreShowTheirText() throws Exception {
        Activity main = launch(battery(300, 80, 0));
        assertTrue(text(press(main, R.id.button9)).contains("temperature"));
        assertTrue(text(press(main, R.id.clickme)).contains("Voltage screen"));
    }

    private static String text(Activity screen) {
        // This assumes the content view's first child is the TextView holding the screen's text.
        ViewGroup content = screen.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }
}
