/*
 * Checks Home's search guard, the swap of origin and destination, the date picker and the back
 * press. Home reads its origin and destination from LonXPreference when it is set up, so homeWith
 * seeds those before building it. Search hands the route and date on to the departures screen
 * through Constants fields.
 */
package com.obveza.katatizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.obveza.katatizo.Utils.Constants;
import com.obveza.katatizo.Utils.LonXPreference;
import com.obveza.londonexpress.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

/**
 * Home: the search checks, the swap, the travel date and the back press.
 */
public class HomeTest extends AppTest {

    /**
     * Saves the route into the application's preferences before the activity is built, so Home
     * starts with those cities already chosen. Passing empty strings leaves that side unchosen.
     */
    static HomeActivity homeWith(String originId, String origin, String destinationId, String destination) {
        LonXPreference preference = new LonXPreference(org.robolectric.RuntimeEnvironment.getApplication());
        preference.setLastOrigin(originId, origin);
        preference.setLastDestination(destinationId, destination);
        return Robolectric.setupActivity(HomeActivity.class);
    }

    @Test
    public void searchChecksOriginDestinationAndSamenessBeforeOpeningDepartures() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // With nothing saved, the destination field shows its prompt.
        assertEquals("Select Destination", ((TextView) home.findViewById(R.id.toCityTV)).getText().toString());
        // The checks run origin, then destination, then sameness, and each one stops the search
        // with a toast.
        home.search(null);
        assertEquals("Enter Origin City !", ShadowToast.getTextOfLatestToast());

        home = homeWith("1", "Lagos", "", "");
        home.search(null);
        assertEquals("Enter Destination City !", ShadowToast.getTextOfLatestToast());

        home = homeWith("1", "Lagos", "1", "Lagos");
        home.search(null);
        // The same city on both sides is refused, and no screen is started.
        assertEquals("Origin and Destination is same ! \n Change anyone.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        home = homeWith("1", "Lagos", "2", "Abuja");
        assertEquals("Abuja", ((TextView) home.findViewById(R.id.toCityTV)).getText().toString());
        home.search(null);
        opened(home, BusesActivity.class);
        // Without a picked date, search sends today's date.
        assertEquals(Constants.getDate(Calendar.getInstance().getTime()), Constants.date);
    }

    @Test
    public void swapAndDatePickerChangeWhatSearchSends() {
        HomeActivity home = homeWith("1", "Lagos", "2", "Abuja");
        // The swap is saved as well, so the stored destination is now Lagos.
        tap(home.findViewById(R.id.exchangeLayout));
        assertEquals("Abuja", ((TextView) home.findViewById(R.id.fromCityTV)).getText().toString());
        assertEquals("Lagos", new LonXPreference(home).getLastDestination());

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        // The picker is set three days ahead and confirmed. The date field then shows only the day
        // of the month.
        tap(home.findViewById(R.id.dateLayout));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), ((TextView) home.findViewById(R.id.dateTV)).getText().toString());

        home.search(null);
        opened(home, BusesActivity.class);
        // After the swap, search sends Abuja's id as the origin and Lagos's id as the destination,
        // along with the picked day.
        assertEquals("2", Constants.fromId);
        assertEquals("1", Constants.toId);
        assertEquals(Constants.getDate(day.getTime()), Constants.date);
    }

    @Test
    public void backClosesTheDrawerFirstThenNeedsTwoPresses() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation, but closing is animated, so the frames below are
        // stepped by hand.
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        for (int frame = 0; frame < 60; frame++) { // the drawer slides shut frame by frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        // The first back press only closed the drawer; the screen is still open.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());

        // With the drawer shut, a first back press only warns, and a second press right after it
        // finishes the screen.
        home.onBackPressed();
        assertEquals("Press back again for exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
