/*
 * Robolectric tests of the contact screens. Each test signs in through Host and opens the drawer's
 * contact segment, then taps rows by their visible text. They check the form's field validation
 * and its save-or-don't-show-again prompt. They also check the mail chooser it starts and the
 * contact data it stores and refills, and the give-feedback screen's call, mail and web-link
 * buttons.
 */
package com.prileno.ext.pss.ovation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.prileno.ext.pss.ovation.ui.LabelScanner.Activities.ScannerActivity;
import com.prileno.ext.pss.ovation.ui.MainMenu.GiveFeedbackActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.WebNavigatorActivity;
import com.prileno.ext.pss.ovation.ui.feedback.ContactFormActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The contact form and the give-feedback screen, reached from the drawer's contact items. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {
    @Rule
    public final Host.Backend backend = new Host.Backend();
    private ScannerActivity home;

    /**
     * Leaves each test on the scanner home with the drawer open and the contact segment expanded,
     * so rows such as "Hardware support" are on screen for Host.tap.
     */
    @Before
    public void signIn() {
        home = Host.home();
        Host.openDrawer(home);
        home.findViewById(R.id.tvConnectSegment).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * ids and values are parallel arrays and must stay the same length; the seven fixed fields are
     * always filled, and the test supplies the email and phone it wants to probe.
     */
    private static void fill(Activity form, String email, String phone) {
        int[] ids = {R.id.etFirstName, R.id.etLastName, R.id.etCompanyName, R.id.etPlantName, R.id.etCountry, R.id.etState, R.id.etDetails};
        String[] values = {"Ana", "Ruiz", "Grid Co", "North Plant", "Spain", "Madrid", "Card 3 fails"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(values[i]);
        }
        ((EditText) form.findViewById(R.id.etWorkEmail)).setText(email);
        ((EditText) form.findViewById(R.id.etPhone)).setText(phone);
    }

    /**
     * Joins every text of the dialog in front with newlines, so a contains check matches any one
     * message in it.
     */
    private static String submit(Activity form) {
        form.findViewById(R.id.bSubmit).performClick();
        Host.settle();
        return String.join("\n", Host.dialogTexts());
    }

    @Test
    public void theFormChecksItsFieldsThenSavesTheChoiceAndOpensTheMailComposer() throws IOException {
        Activity form = Host.tap(home, "Hardware support");
        assertTrue(form instanceof ContactFormActivity);
        assertEquals("Hardware support", text(form, R.id.tvFeedbackTitle));
        // The work email is prefilled from the signed-in user before anything is typed.
        assertEquals("engineer@example.com", text(form, R.id.etWorkEmail));

        // Submitting the empty form lists each missing required field in one dialog.
        String missing = submit(form);
        assertTrue(missing.contains("First name is required"));
        assertTrue(missing.contains("Details is required"));
        // The error dialog is dismissed before each refill, so the next submit's dialog is the one
        // read.
        Host.press(DialogInterface.BUTTON_POSITIVE);
        fill(form, "not-an-email", "5551234567");
        assertTrue(submit(form).contains(form.getString(R.string.invalid_email)));
        Host.press(DialogInterface.BUTTON_POSITIVE);
        // A six-digit phone is rejected even though the email is now valid.
        fill(form, "ana@grid.example.com", "555123");
        assertTrue(submit(form).contains(form.getString(R.string.invalid_phone)));
        Host.press(DialogInterface.BUTTON_POSITIVE);

        fill(form, "ana@grid.example.com", "5551234567");
        // The ten typed digits are shown grouped as a formatted phone number.
        assertEquals("(555) 123-4567", text(form, R.id.etPhone));
        // Valid input brings the save-contact prompt, and POSITIVE answers it with save.
        assertTrue(submit(form).contains(form.getString(R.string.save_contact_information)));
        Host.press(DialogInterface.BUTTON_POSITIVE);
        // follow records the intent aimed at another app as Host.lastExternal; the mail intent
        // sits inside it as EXTRA_INTENT.
        Host.follow(form);

        Intent mail = Host.lastExternal.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[] {"hw-support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hardware support request", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Card 3 fails"));
        // Exactly one .sfit file must exist in the cache after saving.
        File[] saved = RuntimeEnvironment.getApplication().getCacheDir().listFiles((dir, name) -> name.endsWith(".sfit"));
        assertEquals(1, saved.length);
        // Read as raw single-byte text, the saved file must not show the last name in plain form.
        assertFalse(new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.ISO_8859_1).contains("Ruiz"));

        // Reopening the same form refills the saved last name and email.
        Activity again = Host.tap(home, "Hardware support");
        assertEquals("Ruiz", text(again, R.id.etLastName));
        assertEquals("ana@grid.example.com", text(again, R.id.etWorkEmail));
    }

    @Test
    public void afterDontShowAgainTheFormMailsAtOnceAndRefillsNothing() {
        Activity form = Host.tap(home, "Hardware support");
        fill(form, "ana@grid.example.com", "5551234567");
        submit(form);
        // NEUTRAL is the don't-show-again answer, and this first submit still mails.
        Host.press(DialogInterface.BUTTON_NEUTRAL);
        Host.follow(form);
        assertEquals(Intent.ACTION_SENDTO, ((Intent) Host.lastExternal.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // Clearing lastExternal keeps the final assertion from passing on the first run's intent.
        Host.lastExternal = null;
        Activity again = Host.tap(home, "Hardware support");
        // With don't-show-again chosen, nothing is refilled.
        assertEquals("", text(again, R.id.etLastName));
        fill(again, "ana@grid.example.com", "5551234567");
        // The save prompt is no longer shown, and follow picks up the chooser directly.
        assertFalse(submit(again).contains(again.getString(R.string.save_contact_information)));
        Host.follow(again);
        assertEquals(Intent.ACTION_CHOOSER, Host.lastExternal.getAction());
    }

    @Test
    public void giveFeedbackShowsTheContactAndCallsWritesOrOpensLinkedIn() {
        Activity feedback = Host.tap(home, "Give feedback");
        assertTrue(feedback instanceof GiveFeedbackActivity);
        assertEquals("Give feedback", text(feedback, R.id.tvSectionTitle));
        assertEquals("+1 555 0100", text(feedback, R.id.tvGiveFeedbackPhone));
        assertEquals("feedback@example.com", text(feedback, R.id.tvGiveFeedbackEmail));

        // The CALL_PHONE grant is what lets the phone button start a direct ACTION_CALL to the
        // shown number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Host.open(feedback, R.id.sure_service_phone_support_button);
        assertEquals(Intent.ACTION_CALL, Host.lastExternal.getAction());
        assertEquals("tel:+1 555 0100", Host.lastExternal.getDataString());

        // The email button reuses the contact form, titled after the feedback section.
        Activity form = Host.open(feedback, R.id.sure_service_email_support_button);
        assertTrue(form instanceof ContactFormActivity);
        assertEquals("Give feedback", text(form, R.id.tvFeedbackTitle));

        // The web-link button opens the in-app web navigator and loads the page URL into its
        // WebView.
        Activity linkedIn = Host.open(feedback, R.id.linked_in_button);
        assertTrue(linkedIn instanceof WebNavigatorActivity);
        assertEquals("https://www.linkedin.com/company/example", shadowOf((WebView) linkedIn.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
