/*
 * Drives the departures screen from Home against the booking server. The tests check the listed
 * rows, the day arrows that move Constants.date, and opening a departure's seat screen. They also
 * cover an empty route's message and the error panel with its retry. The search and waitForList
 * helpers are package-visible so that tests can reach a loaded departures screen.
 */
package com.obveza.katatizo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveza.katatizo.Model.Departures.Departure;
import com.obveza.katatizo.Utils.Constants;
import com.obveza.londonexpress.R;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Date;

/**
 * The departures of the route and day chosen on Home.
 */
public class BusesTest extends AppTest {

    /**
     * Saves the route as Home's last choice, opens Home, presses search with no view, and returns
     * the BusesActivity it started. It fails if Home started any other screen.
     */
    static BusesActivity search(String originId, String origin, String destinationId, String destination) {
        HomeActivity home = HomeTest.homeWith(originId, origin, destinationId, destination);
        home.search(null);
        return opened(home, BusesActivity.class);
    }

    private static RecyclerView list(BusesActivity buses) {
        return buses.findViewById(R.id.busRV);
    }

    static void waitForList(BusesActivity buses) {
        // Loading is done once the loading panel is gone, whichever of the content, empty or error
        // panel shows next.
        waitFor(() -> buses.loadingLL.getVisibility() == View.GONE);
    }

    @Test
    public void listsTheRoutesDeparturesAndMovesDayByDay() {
        BusesActivity buses = search("1", "Lagos", "2", "Abuja");
        assertEquals("Lagos - Abuja", buses.fromToTV.getText().toString());
        waitForList(buses);
        assertEquals(View.VISIBLE, buses.contentLL.getVisibility());
        assertEquals(2, list(buses).getAdapter().getItemCount());
        View row = row(list(buses), 0);
        assertEquals("LX 101", ((TextView) row.findViewById(R.id.busNameTV)).getText().toString());
        assertEquals("Available : 13 Seats", ((TextView) row.findViewById(R.id.seatAvailTV)).getText().toString());
        // The departures reply also fills Constants.idTypeArrayList, here with three entries.
        assertEquals(3, Constants.idTypeArrayList.size());

        String today = Constants.getDate(new Date());
        // Left from today keeps the date at today, so the screen does not step into the past.
        tap(buses.leftIV);
        assertEquals(today, Constants.date);
        // Right moves both Constants.date and dateAfterEdit on by one day, shows that day in the
        // screen's display format, and reloads the list.
        tap(buses.rightIV);
        String tomorrow = Constants.getDate(Constants.incrementDateByOne(new Date()));
        assertEquals(tomorrow, Constants.date);
        assertEquals(tomorrow, Constants.dateAfterEdit);
        assertEquals(Constants.getStringDate(Constants.getStringToDate(tomorrow)), buses.dateTV.getText().toString());
        waitForList(buses);
        tap(buses.leftIV);
        assertEquals(today, Constants.date);
        waitForList(buses);

        // Tapping the second row opens the seat screen with that row's Departure in the params
        // extra. Its id, 12, comes from the server's data.
        tap(row(list(buses), 1));
        Intent intent = Shadows.shadowOf(buses).getNextStartedActivity();
        assertEquals(NewSeatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("12", ((Departure) intent.getSerializableExtra("params")).getdID());
    }

    @Test
    public void routeWithoutDeparturesShowsTheServersMessage() {
        BusesActivity buses = search("3", "Ibadan", "1", "Lagos");
        waitForList(buses);
        assertEquals(View.VISIBLE, buses.emptyLL.getVisibility());
        assertEquals(View.GONE, buses.contentLL.getVisibility());
        // The message is the server's text with a bullet prefix, naming the day that was searched.
        assertEquals("\u2022 No departure found for this route on " + Constants.date, buses.emptyMsgTV.getText().toString());
    }

    @Test
    public void failureShowsErrorAndTapReloads() throws Exception {
        // With the server stopped the request cannot connect, and the screen words that as a
        // connection problem.
        server.stop();
        BusesActivity buses = search("2", "Abuja", "1", "Lagos");
        waitForList(buses);
        assertEquals(View.VISIBLE, buses.errorLL.getVisibility());
        assertEquals("Internet Connection problem", buses.errorTV.getText().toString());

        // Once the server is restarted, tapping the error panel reloads the same route, which has
        // one departure.
        server.start();
        tap(buses.errorLL);
        waitForList(buses);
        assertEquals(View.GONE, buses.errorLL.getVisibility());
        assertEquals(1, list(buses).getAdapter().getItemCount());
    }
}
