/*
 * Robolectric tests of sign-in and sign-out that drive the app through Host helpers against the
 * backend rule. Each outcome is judged by four things: the activity left in front, the dialog
 * texts shown, the USER_DATA and AppSettings preferences, and the server's per-path request
 * counts. The @Before step runs Host.notFirstRun ahead of every test, and each test then signs in
 * or launches on its own.
 */
package com.prileno.ext.pss.ovation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.prileno.ext.pss.ovation.api.model.ISignInViewModel;
import com.prileno.ext.pss.ovation.api.result.DataResult;
import com.prileno.ext.pss.ovation.api.result.DataStatus;
import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserSigned;
import com.prileno.ext.pss.ovation.framework.data.error.DataErrorCode;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Activities.ScannerActivity;
import com.prileno.ext.pss.ovation.ui.Login.SignInActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

/** Sign-in, sign-out and an expired session, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @Rule
    public final Host.Backend backend = new Host.Backend();

    @Before
    public void returningUser() {
        Host.notFirstRun();
    }

    /**
     * Opens the named SharedPreferences file of the running Robolectric application, so assertions
     * see the values stored under that file name.
     */
    private static SharedPreferences preferences(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void goodCredentialsStoreUserAndTokenAndOpenTheScannerHome() {
        List<String> logged = new ArrayList<>();
        // Keeps each published message in a list instead of writing it to a stream, so the test
        // can search what was logged during sign-in.
        Handler httpLog = new StreamHandler() {
            @Override
            public synchronized void publish(LogRecord record) {
                logged.add(record.getMessage());
            }
        };
        // Captures INFO and higher records sent to the java.util.logging logger named
        // okhttp3.OkHttpClient, and only while signIn runs.
        Logger http = Logger.getLogger("okhttp3.OkHttpClient");
        http.setLevel(Level.INFO);
        http.addHandler(httpLog);
        Activity front = Host.signIn("engineer", "turbine-42");
        // Detaching the handler and setting the level back to null lets the logger inherit its
        // parent's level again, so later tests neither fill this list nor log at INFO.
        http.removeHandler(httpLog);
        http.setLevel(null);

        assertTrue(front instanceof ScannerActivity);
        assertTrue(preferences("USER_DATA").getString("USER_LOGGED", "").contains("engineer@example.com"));
        // The token is saved with its Bearer prefix already on it.
        assertTrue(preferences("AppSettings").getString("TOKEN", "").startsWith("Bearer "));
        // This is a release build: the password and the token stay out of the log.
        assertTrue(logged.stream().noneMatch(line -> line.contains("turbine-42") || line.contains("Bearer ")));
    }

    /**
     * A user signed in as operator, whom the lookup tests show as a Customer, gets a drawer
     * without the user lookup item. Two clicks on the general segment must show profile and still
     * leave lookup hidden.
     */
    @Test
    public void aCustomersDrawerOffersNoUserLookup() {
        Activity home = Host.signIn("operator", "shift-b");
        assertEquals(View.GONE, home.findViewById(R.id.navItemUserLookup).getVisibility());

        home.findViewById(R.id.tvGeneralSegment).performClick();
        home.findViewById(R.id.tvGeneralSegment).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.navItemProfile).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.navItemUserLookup).getVisibility());
    }

    /**
     * An empty password stops sign-in in the activity. The all-fields dialog appears and the
     * request map stays empty, so no path was hit, not even user/login.
     */
    @Test
    public void anEmptyFieldAsksForAllFieldsAndCallsNothing() {
        Activity front = Host.signIn("engineer", "");

        assertTrue(front instanceof SignInActivity);
        assertTrue(Host.dialogTexts().contains(front.getString(R.string.all_fields_required)));
        assertTrue(backend.server.requests.isEmpty());
    }

    @Test
    public void theSignInRuleRefusesAnEmptyValueBeforeCallingTheBackend() {
        // Calls the view model directly, so the empty value must be caught there and not only by
        // the activity's own field check.
        SignInActivity signIn = (SignInActivity) Host.launch();
        ISignInViewModel viewModel = signIn.getApi().getViewModel(ISignInViewModel.class, signIn);
        List<DataResult<IUserSigned>> results = new ArrayList<>();
        // The observer keeps every emitted result, but only the last is checked, since other
        // states may be emitted before the error.
        viewModel.getUserSignedIn().observe(signIn, results::add);

        viewModel.signIn("engineer", "");
        Host.settle();

        assertEquals(DataStatus.ERROR, results.get(results.size() - 1).status);
        assertEquals(DataErrorCode.EMPTY_VALUE, results.get(results.size() - 1).code);
        assertTrue(backend.server.requests.isEmpty());
    }

    /**
     * A wrong password gets the invalid-user dialog and leaves no USER_LOGGED entry. Reading it
     * with a null default tells a missing key apart from an empty string.
     */
    @Test
    public void aWrongPasswordSaysTheUserOrPasswordIsInvalid() {
        Activity front = Host.signIn("engineer", "wrong");

        assertTrue(front instanceof SignInActivity);
        assertTrue(Host.dialogTexts().contains(front.getString(R.string.invalid_user_password)));
        assertNull(preferences("USER_DATA").getString("USER_LOGGED", null));
    }

    @Test
    public void aBackendThatCannotBeReachedAsksToCheckTheInternet() {
        // Stopping the server first makes the connection fail, which the app must report as a
        // connection problem and not as bad credentials.
        backend.server.stop();

        Activity front = Host.signIn("engineer", "turbine-42");

        assertTrue(front instanceof SignInActivity);
        assertTrue(Host.dialogTexts().contains(front.getString(R.string.check_internet_connection)));
    }

    @Test
    public void signOutFromTheDrawerClearsTheUserAndShowsSignInAgain() {
        Activity home = Host.signIn("engineer", "turbine-42");

        Activity front = Host.open(home, R.id.llSignOutButton);

        // Besides showing sign-in, the home activity must be finishing and a fresh launch must
        // start at sign-in, so the cleared user stays cleared across a relaunch.
        assertTrue(front instanceof SignInActivity);
        assertTrue(home.isFinishing());
        assertNull(preferences("USER_DATA").getString("USER_LOGGED", null));
        assertTrue(Host.launch() instanceof SignInActivity);
    }

    @Test
    public void aCallRefusedAfterSignInAsksToSignInAgainAndSignsOut() {
        Activity lookup = Host.open(Host.signIn("engineer", "turbine-42"), R.id.navItemUserLookup);
        // Emptying the server's issued tokens after sign-in makes the next authorised call, the
        // lookup search, come back refused while the app still holds its token.
        backend.server.expireSessions();

        ((EditText) lookup.findViewById(R.id.etSearchLookUp)).setText("operator");
        lookup.findViewById(R.id.tvSearchButton).performClick();
        Host.settle(() -> Host.dialogTexts().contains(lookup.getString(R.string.login_again)));
        // Pressing the dialog's positive button must lead back to sign-in and clear the stored
        // user, as signing out from the drawer does.
        Host.press(DialogInterface.BUTTON_POSITIVE);

        assertTrue(Host.follow(lookup) instanceof SignInActivity);
        assertNull(preferences("USER_DATA").getString("USER_LOGGED", null));
    }
}
