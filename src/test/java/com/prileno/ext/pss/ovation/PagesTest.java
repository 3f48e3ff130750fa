/*
 * Checks the in-app web viewer, sign-up form validation and the fault information help, each
 * opened from the signed-in scanner home. A local asset page shows only the app name as its title
 * and hides the open-in-browser, copy-link and share items. A remote page adds its URL to the
 * title, and those items hand the URL to a VIEW intent, the clipboard or a share chooser. The
 * signUp helper fills the three fields, submits, and returns the dialog texts joined by newlines.
 */
package com.prileno.ext.pss.ovation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.prileno.ext.pss.ovation.ui.LabelScanner.Activities.ScannerActivity;
import com.prileno.ext.pss.ovation.ui.sign.up.SignUpActivity;
import com.prileno.ext.pss.ovation.ui.ovfit.FaultInformationActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Web pages, sign-up and the fault information help. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    @Rule
    public final Host.Backend backend = new Host.Backend();
    private ScannerActivity home;

    @Before
    public void signIn() {
        home = Host.home();
    }

    /**
     * Items are looked up on the toolbar's own menu, so their visibility is whatever the page set
     * for them.
     */
    private static MenuItem item(Activity activity, int id) {
        return ((Toolbar) activity.findViewById(R.id.app_toolbar)).getMenu().findItem(id);
    }

    private static String title(Activity web) {
        return ((TextView) web.findViewById(R.id.inner_app_title)).getText().toString();
    }

    @Test
    public void aLocalPageHasTheAppNameAsTitleAndNoBrowserItems() {
        Activity guide = Host.open(home, R.id.navItemUserGuide);

        assertEquals(guide.getString(R.string.app_name), title(guide));
        assertFalse(item(guide, R.id.menu_item_open_browse).isVisible());
        assertFalse(item(guide, R.id.menu_item_copy_link).isVisible());
        assertFalse(item(guide, R.id.menu_item_share).isVisible());
    }

    @Test
    public void aRemotePageShowsItsUrlAndOpensCopiesAndSharesIt() {
        // A remote title is the app name, a newline and the URL, and the WebView's last loaded URL
        // must be that same string.
        Activity site = Host.open(home, R.id.navItemVisitEmerson);
        String url = site.getString(R.string.url_ovation_users);
        assertEquals(site.getString(R.string.app_name) + "\n" + url, title(site));
        assertEquals(url, shadowOf((WebView) site.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Host.lastExternal is read as the latest intent sent outside the app: first a VIEW intent
        // carrying the URL, later a chooser whose wrapped intent's text ends with the URL.
        Host.menu(site, R.id.menu_item_open_browse);
        assertEquals(Intent.ACTION_VIEW, Host.lastExternal.getAction());
        assertEquals(url, Host.lastExternal.getDataString());

        Host.menu(site, R.id.menu_item_copy_link);
        // Copying places the URL as the first item of the primary clip.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Host.menu(site, R.id.menu_item_share);
        Intent shared = Host.lastExternal.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + url));
    }

    private static String signUp(Activity signUp, String email, String password, String confirm) {
        ((EditText) signUp.findViewById(R.id.etEmail)).setText(email);
        ((EditText) signUp.findViewById(R.id.etPassword)).setText(password);
        ((EditText) signUp.findViewById(R.id.etConfirmPassword)).setText(confirm);
        // A rejected attempt leaves sign-up open, so one activity serves every attempt. settle
        // lets the validation dialog appear before its text is collected.
        signUp.findViewById(R.id.bValidateEmail).performClick();
        Host.settle();
        return String.join("\n", Host.dialogTexts());
    }

    @Test
    public void signUpChecksPasswordsAndEmailThenOpensTheScanner() {
        home.getAppNavigator().GoToSignUp();
        Activity signUp = Host.follow(home);
        assertTrue(signUp instanceof SignUpActivity);

        // Each attempt breaks exactly one rule: an empty email, an email with nothing after "@",
        // or two different passwords. Each gets its own message.
        assertTrue(signUp(signUp, "", "secret", "secret").contains(signUp.getString(R.string.all_fields_required)));
        assertTrue(signUp(signUp, "ana@", "secret", "secret").contains(signUp.getString(R.string.invalid_email)));
        assertTrue(signUp(signUp, "ana@grid.example.com", "secret", "other").contains(signUp.getString(R.string.password_not_match)));

        // Valid input finishes sign-up, and the activity it started is the scanner home.
        signUp(signUp, "ana@grid.example.com", "secret", "secret");
        assertTrue(signUp.isFinishing());
        assertTrue(Host.follow(signUp) instanceof ScannerActivity);
    }

    @Test
    public void theFaultInformationHelpOpens() {
        // The help screen shows the fault_information_text string as visible text.
        home.getAppNavigator().goToFaultInformationHelp();
        Activity help = Host.follow(home);

        assertTrue(help instanceof FaultInformationActivity);
        assertTrue(Host.visibleTexts(help).contains(help.getString(R.string.fault_information_text)));
    }
}
