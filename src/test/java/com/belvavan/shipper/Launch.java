package com.belvavan.shipper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvavan.shipper.shipper.utils.SpDataUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command (`mvn -B test -Dtest=Launch`, left out of the normal test run): starts
 * the app from its launcher screen under Robolectric with the backend stand-in running, follows
 * the screens a new user meets and prints the text each one shows.
 */
public class Launch extends AppTestCase {

    @Test
    public void run() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        show(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        show(welcome);
        System.out.println("-> tapping 随便看看 (look around)");
        welcome.findViewById(R.id.welcome_ll_look).performClick();

        SpDataUtils.putNewHandGuide(welcome, true);
        java.util.function.BooleanSupplier versionChecked = answered("/mine/hzmine/vesionNum");
        Activity home = Robolectric.buildActivity(com.belvavan.shipper.shipper.home.HomeActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup().get();
        waitFor(versionChecked);
        show(home);
    }

    static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent);
            }
        }
    }
}
