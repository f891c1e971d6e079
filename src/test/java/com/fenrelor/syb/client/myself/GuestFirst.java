package com.fenrelor.syb.client.myself;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Base of the account job tests: the app's managers outlive a test, so each test starts and ends as a guest. */
abstract class GuestFirst {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    @Before
    public void startAsGuest() {
        Accounts.signOut();
    }

    /** Other tests of the run find the app as a guest too. */
    @After
    public void endAsGuest() {
        Accounts.signOut();
    }
}
