package com.prileno.ext.pss.ovation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.github.barteksc.pdfviewer.PDFView;

import com.prileno.ext.pss.ovation.api.IApiBuilder;
import com.prileno.ext.pss.ovation.stubs.BackendServer;
import com.prileno.ext.pss.ovation.stubs.KeyStoreStandIn;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Activities.ScannerActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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

    /**
     * Lets the background work that the app started (plain threads, which StatementUtils.thread
     * makes) finish and post its results.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 100;
        settle(() -> System.currentTimeMillis() > end && Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.isAlive() && thread.getName().matches("Thread-\\d+")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher the way the system does and follows the activities it opens. */
    public static Activity launch() {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    public static Activity launch(Intent intent) {
        setOnline(true);
        settle(() -> ((IApiBuilder) RuntimeEnvironment.getApplication()).isAppLoaded());
        intent.setClass(RuntimeEnvironment.getApplication(), ScannerActivity.class);
        return follow(start(intent));
    }

    /** Sets the network the host reports: an internet connection, or none. */
    public static void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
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

    /** The last intent started for another app (a chooser, a browser, a mail composer). */
    public static Intent lastExternal;

    /** Starts each activity that was asked for, in turn, and returns the one in front. */
    public static Activity follow(Activity front) {
        Intent next;
        while ((next = nextStarted()) != null) {
            if (next.getComponent() == null) {
                lastExternal = next;
                continue;
            }
            front = start(next);
        }
        return front;
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the backend stand-in around each test, in-process on the port that R.string.endpoint names. */
    public static final class Backend extends ExternalResource {
        public BackendServer server;

        @Override
        protected void before() throws IOException {
            server = new BackendServer(new File("stubs/data"), new File("target/outbox"), BackendServer.PORT).start();
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** Marks the tutorial as seen, as on every launch after the first. */
    public static void notFirstRun() {
        RuntimeEnvironment.getApplication().getSharedPreferences("AppSettings", android.content.Context.MODE_PRIVATE)
                .edit().putBoolean("FIRST_INSTALL", false).commit();
    }

    /** Lets the app use the camera, as a user who granted it before. */
    public static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    }

    /** Stores the versions that the backend stand-in offers, so no update is due. */
    public static void upToDate() {
        RuntimeEnvironment.getApplication().getSharedPreferences("AppSettings", android.content.Context.MODE_PRIVATE)
                .edit().putInt("USER_MANUAL_VERSION", 9).putInt("USER_FAULT_TOOL_VERSION", 3).commit();
    }

    /** The resumed instance of the activity class, such as the one that recreate() made. */
    public static Activity resumed(Class<? extends Activity> type) {
        settle();
        Activity found = null;
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (type.isInstance(activity) && !activity.isFinishing()) {
                found = activity;
            }
        }
        if (found == null) {
            throw new AssertionError("no resumed " + type.getSimpleName());
        }
        return found;
    }

    /** Hands the result of a finished activity back to the one that started it. */
    public static void finishInto(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE, _NEGATIVE or _NEUTRAL) of the dialog in front. */
    public static void press(int which) {
        int button = which == android.content.DialogInterface.BUTTON_POSITIVE ? android.R.id.button1
                : which == android.content.DialogInterface.BUTTON_NEGATIVE ? android.R.id.button2 : android.R.id.button3;
        topDialog().findViewById(button).performClick();
        settle();
    }

    /** Picks the entry with the label from the list of the dialog in front. */
    public static void choose(String label) {
        settle();
        ListView list = (ListView) find(topDialog().getWindow().getDecorView(), label).getParent();
        for (int i = 0; i < list.getCount(); i++) {
            if (label.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
            }
        }
        settle();
    }

    /** The entries of a spinner, in order. */
    public static List<String> entries(Activity activity, int spinnerId) {
        Spinner spinner = activity.findViewById(spinnerId);
        List<String> entries = new ArrayList<>();
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            entries.add(String.valueOf(spinner.getAdapter().getItem(i)));
        }
        return entries;
    }

    /** Selects the spinner's entry with the value, as a finger picking it would. */
    public static void select(Activity activity, int spinnerId, String value) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(entries(activity, spinnerId).indexOf(value));
        settle();
    }

    /** Whether any dialog shown since the test began showed the text. */
    public static boolean dialogShown(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            List<String> texts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), texts);
            if (texts.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Signs the employee in as a returning user and returns the scanner home. */
    public static ScannerActivity home() {
        notFirstRun();
        return (ScannerActivity) signIn("engineer", "turbine-42");
    }

    /** Launches the app, signs in on the sign-in screen and returns the screen in front after it. */
    public static Activity signIn(String username, String password) {
        ShadowDialog.reset();
        Activity signIn = launch();
        ((EditText) signIn.findViewById(R.id.etUserName)).setText(username);
        ((EditText) signIn.findViewById(R.id.etPassword)).setText(password);
        signIn.findViewById(R.id.bSignIn).performClick();
        settle(() -> signIn.isFinishing() || !dialogTexts().isEmpty());
        return follow(signIn);
    }

    /**
     * Opens the drawer of the scanner home the way its toolbar button does. The drawer slides on
     * draw passes, which the host makes only when asked.
     */
    public static void openDrawer(Activity home) {
        shadowOf(home).clickMenuItem(android.R.id.home);
        DrawerLayout drawer = home.findViewById(R.id.navigation_drawer);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        settle(() -> {
            home.getWindow().getDecorView().draw(canvas);
            return drawer.isDrawerOpen(GravityCompat.START);
        });
    }

    /** Clicks a view and returns the screen it opens. */
    public static Activity open(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        settle();
        return follow(from);
    }

    /** Taps the row or control that shows the text, as a finger on it would. */
    public static Activity tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text + " in " + visibleTexts(activity));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
        return follow(activity);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks an item of the toolbar's menu and returns the screen in front after it. */
    public static Activity menu(Activity activity, int itemId) {
        ((Toolbar) activity.findViewById(R.id.app_toolbar)).getMenu().performIdentifierAction(itemId, 0);
        settle();
        return follow(activity);
    }

    /** The document and page that the screen handed to its PDF viewer, as "name#page". */
    public static String pdfShown(Activity activity) {
        try {
            PDFView pdfView = activity.findViewById(R.id.pdf_viewer);
            Object task = field(pdfView, "decodingAsyncTask");
            Object source = field(task, "docSource");
            Object document = source.getClass().getSimpleName().equals("AssetSource") ? field(source, "assetName") : field(source, "file");
            return document + "#" + field(pdfView, "defaultPage");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The newest dialog still showing that shows any text (not a bare progress dialog). */
    private static Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            List<String> texts = new ArrayList<>();
            if (dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), texts);
            }
            if (!texts.isEmpty()) {
                return dialog;
            }
        }
        return null;
    }

    /** The texts of the dialog in front, or an empty list when none is showing. */
    public static List<String> dialogTexts() {
        Dialog dialog = topDialog();
        List<String> texts = new ArrayList<>();
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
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
