package com.prileno.ext.pss.ovation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prileno.ext.pss.ovation.api.IApiBuilder;
import com.prileno.ext.pss.ovation.stubs.KeyStoreStandIn;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Activities.ScannerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part for the start and the tests: waits for the dependency graph, starts
 * activities the way the system would, and reads what a screen shows.
 */
public final class Host {
    static {
        KeyStoreStandIn.install();
    }

    private Host() {
    }

    /** Runs the main looper until the condition holds, letting background threads post to it. */
    public static void settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets background work that was just started post its results. */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        settle(() -> System.currentTimeMillis() > end);
    }

    /** Starts the launcher the way the system does and follows the activities it opens. */
    public static Activity launch() {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    public static Activity launch(Intent intent) {
        settle(() -> ((IApiBuilder) RuntimeEnvironment.getApplication()).isAppLoaded());
        intent.setClass(RuntimeEnvironment.getApplication(), ScannerActivity.class);
        return follow(start(intent));
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts each activity that was asked for, in turn, and returns the one in front. */
    public static Activity follow(Activity front) {
        Intent next;
        while ((next = nextStarted()) != null) {
            if (next.getComponent() == null) {
                continue;
            }
            front = start(next);
        }
        return front;
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts (or hints of empty fields) of the visible text views, top to bottom. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText) {
                text = ((EditText) view).getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
