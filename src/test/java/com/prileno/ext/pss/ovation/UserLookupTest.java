/*
 * Robolectric tests of the user lookup screen, opened before each test from the drawer of the home
 * that Host.home returns, where the lookup item must be visible. Each search types into the box,
 * clicks search, settles, and reads back every visible text joined by newlines. The assertions are
 * therefore plain substring checks.
 */
package com.prileno.ext.pss.ovation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prileno.ext.pss.ovation.ui.user.lookup.UserLookupActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** User lookup, reached from the drawer of an employee's scanner home. */
@RunWith(RobolectricTestRunner.class)
public class UserLookupTest {
    @Rule
    public final Host.Backend backend = new Host.Backend();
    private Activity lookup;

    @Before
    public void openLookupAsEmployee() {
        Activity home = Host.home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.navItemUserLookup).getVisibility());
        lookup = Host.open(home, R.id.navItemUserLookup);
        assertTrue(lookup instanceof UserLookupActivity);
    }

    private String search(String text) {
        ((EditText) lookup.findViewById(R.id.etSearchLookUp)).setText(text);
        lookup.findViewById(R.id.tvSearchButton).performClick();
        Host.settle();
        return String.join("\n", Host.visibleTexts(lookup));
    }

    @Test
    public void aUsernameOrAnEmailShowsThatUsersNameEmailAndType() {
        // Searching by name and by email must both fill in the other fields: the name gives
        // operator's address, and the address gives engineer's name.
        String byName = search("operator");
        assertTrue(byName.contains("operator@plant.example.com"));
        assertTrue(byName.contains("Customer"));

        String byEmail = search("engineer@example.com");
        assertTrue(byEmail.contains("engineer"));
        assertTrue(byEmail.contains("Emerson Employee"));
    }

    @Test
    public void anUnknownUserShowsNoResults() {
        search("nobody");

        // The label must equal no_results_found formatted with the query and stripped of its {B}
        // markers, and the email row stays hidden.
        assertEquals(lookup.getString(R.string.no_results_found, "nobody").replace("{B}", ""),
                ((TextView) lookup.findViewById(R.id.tvSearchResultLabel)).getText().toString());
        assertEquals(View.GONE, lookup.findViewById(R.id.tvUserEmail).getVisibility());
    }

    @Test
    public void anEmptyBoxAsksForSearchCriteria() {
        // A single space counts as empty. The app asks for search criteria, and no user/lookup
        // entry appears in the server's per-path counts, so the request was never sent.
        search(" ");

        assertTrue(Host.dialogTexts().contains(lookup.getString(R.string.search_criteria_required)));
        assertTrue(backend.server.requests.get("user/lookup") == null);
    }
}
