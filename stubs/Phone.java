// Stand-in for the phone, a device that Robolectric (the app's host here) lacks: its battery and its
// launcher. It sends the sticky battery broadcast with the extras given as -D properties
// (temperature in tenths of °C, level, plugged, health, voltage, technology), starts the launcher
// activity, then for each word of -Dpress presses the button that shows that word and starts the
// activity that the press asks for. It prints each screen it shows and the toast.
// Run: mvn -q test -Dtest=Phone -Dtemperature=385 -Dlevel=42 -Dplugged=2 -Dtechnology=Li-ion -Dpress="Health Home"

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Phone {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        for (String name : new String[] {"temperature", "level", "plugged", "health", "voltage"}) {
            if (System.getProperty(name) != null) {
                battery.putExtra(name, Integer.parseInt(System.getProperty(name)));
            }
        }
        if (System.getProperty("technology") != null) {
            battery.putExtra("technology", System.getProperty("technology"));
        }
        context.sendStickyBroadcast(battery);

        Activity screen = show(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        for (String word : System.getProperty("press", "").trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            Button button = find(screen.getWindow().getDecorView(), word);
            if (button == null) {
                throw new IllegalArgumentException("No button shows " + word);
            }
            System.out.println("Pressed: " + word);
            button.performClick();
            screen = show(shadowOf(screen).getNextStartedActivity());
        }
    }

    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("== " + type.getSimpleName() + " ==");
        print(screen.getWindow().getDecorView());
        return screen;
    }

    private static void print(View view) {
        if (view instanceof Button) {
            System.out.println("[" + ((Button) view).getText() + "]");
        } else if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static Button find(View view, String word) {
        if (view instanceof Button && ((Button) view).getText().toString().equalsIgnoreCase(word)) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button button = find(((ViewGroup) view).getChildAt(i), word);
            if (button != null) {
                return button;
            }
        }
        return null;
    }
}
