/*
 * Launches the app with nobody signed in and checks that sign-in is the front activity, with its
 * user name, password and sign-in widgets all visible.
 */
package com.prileno.ext.pss.ovation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.prileno.ext.pss.ovation.ui.Login.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchWithNobodySignedInPutsSignInInFront() {
        Activity front = Host.launch();

        assertTrue(front instanceof SignInActivity);
        // Each id must exist in the sign-in layout, since findViewById returning null would end
        // the test with an exception instead of an assertion.
        for (int id : new int[] {R.id.etUserName, R.id.etPassword, R.id.bSignIn}) {
            assertEquals(View.VISIBLE, front.findViewById(id).getVisibility());
        }
    }
}
