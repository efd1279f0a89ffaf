/*
 * Opens the city picker from Home's origin or destination field. The tests check that its list is
 * filled from the server and stored in Room, then check the search filter and the pick that writes
 * the city back to Home and its preferences. Further cases show a second opening reading Room
 * while the server is down, and the error panel retrying.
 */
package com.obveza.katatizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveza.katatizo.Model.room.AppDatabase;
import com.obveza.katatizo.Utils.LonXPreference;
import com.obveza.londonexpress.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Choosing a city from Home: the districts come from the server into Room, at most hourly.
 */
public class CitySearchTest extends AppTest {

    /**
     * Taps the given Home field and returns the picker it started. The field tapped decides
     * whether the picker asks for an origin or a destination.
     */
    private CitySearchActivity openFrom(HomeActivity home, int layout) {
        tap(home.findViewById(layout));
        return opened(home, CitySearchActivity.class);
    }

    private static RecyclerView list(CitySearchActivity search) {
        return search.findViewById(R.id.cityRecyclerView);
    }

    @Test
    public void originIsDownloadedListedFilteredAndPicked() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        CitySearchActivity search = openFrom(home, R.id.fromLayout);
        assertEquals("Choose Origin", search.fromTitleTV.getText().toString());
        // The adapter is set only once the districts arrive, so its presence marks the load as
        // done.
        waitFor(() -> list(search).getAdapter() != null);
        assertEquals(4, list(search).getAdapter().getItemCount());
        // The same four districts are stored in Room, which is what a later opening reads.
        assertEquals(4, AppDatabase.getAppDatabase(search).districtDao().count());

        // Typing AB leaves one match, and clearing the query shows all four again.
        search.searchView.setQuery("AB", false);
        assertEquals(1, list(search).getAdapter().getItemCount());
        search.searchView.setQuery("", false);
        assertEquals(4, list(search).getAdapter().getItemCount());
        search.searchView.setQuery("AB", false);
        TextView row = (TextView) row(list(search), 0);
        assertEquals("Abuja", row.getText().toString());
        // Picking closes the picker and puts the city on Home and into the saved origin, together
        // with the id the server gave Abuja.
        tap(row);

        assertTrue(search.isFinishing());
        assertEquals("Abuja", ((TextView) home.findViewById(R.id.fromCityTV)).getText().toString());
        assertEquals("Abuja", new LonXPreference(home).getLastOrigin());
        assertEquals("2", new LonXPreference(home).getLastOriginId());
    }

    @Test
    public void reopeningWithinTheHourReadsRoomWithoutTheServer() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        CitySearchActivity first = openFrom(home, R.id.toLayout);
        waitFor(() -> list(first).getAdapter() != null);
        // Stopping the server shows that the second picker lists from Room, because opened within
        // the hour it makes no request.
        server.stop();
        CitySearchActivity second = openFrom(home, R.id.toLayout);
        assertEquals("Choose Destination", second.fromTitleTV.getText().toString());
        assertEquals(4, list(second).getAdapter().getItemCount());
        // A pick from the Room-backed list still writes back to Home's destination field.
        tap(row(list(second), 2));
        assertEquals("Ibadan", ((TextView) home.findViewById(R.id.toCityTV)).getText().toString());
    }

    @Test
    public void serverDownShowsErrorAndTapRetries() throws Exception {
        server.stop();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        CitySearchActivity search = openFrom(home, R.id.fromLayout);
        waitFor(() -> search.errorLL.getVisibility() == View.VISIBLE);
        // While the error panel is up, the title line carries the error text.
        assertEquals("Internet Connection problem", search.titleTV.getText().toString());
        search.searchView.setQuery("AB", false); // nothing listed yet to filter

        server.start();
        // Once the server is back, tapping the panel retries the download.
        tap(search.errorLL);
        waitFor(() -> list(search).getAdapter() != null);
        assertEquals(View.GONE, search.errorLL.getVisibility());
        assertEquals(4, list(search).getAdapter().getItemCount());
    }
}
