/*
 * Opens the seat screen for a departure from the Lagos - Abuja search and checks the grid drawn
 * from the server's template and seat list. It also checks seat choice with its fare and limit,
 * the boarding and dropping points, and the hold made by the booking button. Some tests change
 * server state directly through post under another vuHash, to show seats held by another client.
 * PaymentTest uses the helpers seats, choose and point to build a held booking.
 */
package com.obveza.katatizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obveza.katatizo.Utils.Constants;
import com.obveza.katatizo.Utils.LonXPreference;
import com.obveza.londonexpress.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The seat screen of a departure chosen from the list: layout, seat choice, points, reservation.
 */
public class SeatTest extends AppTest {

    /** Opens the seats of the route Lagos - Abuja's departure at the given row (0: grid, 1: cells). */
    static NewSeatActivity seats(int departure) {
        // Districts 1 and 2 are searched, and the row index picks the departure. The screen counts
        // as ready once its content layout shows.
        BusesActivity buses = BusesTest.search("1", "Lagos", "2", "Abuja");
        BusesTest.waitForList(buses);
        tap(row(buses.findViewById(R.id.busRV), departure));
        NewSeatActivity seat = opened(buses, NewSeatActivity.class);
        waitFor(() -> seat.contentRL.getVisibility() == View.VISIBLE);
        return seat;
    }

    /** What each cell of the seat grid shows: a seat's name, an icon's drawable name or "". */
    private static List<String> cells(NewSeatActivity seat) {
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < seat.seatRV.getAdapter().getItemCount(); i++) {
            View cell = row(seat.seatRV, i);
            TextView name = cell.findViewById(R.id.itemTV);
            ImageView image = cell.findViewById(R.id.imageView);
            // A hidden cell gives "", a cell with a visible name gives that name, and any other
            // cell gives the entry name of the drawable its image came from, such as wheel or
            // door.
            cells.add(cell.getVisibility() != View.VISIBLE ? "" : name.getVisibility() == View.VISIBLE
                    ? name.getText().toString()
                    : seat.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId()));
        }
        return cells;
    }

    private static int drawable(NewSeatActivity seat, int position) {
        return shadowOf(((ImageView) row(seat.seatRV, position).findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId();
    }

    /** Taps a free or chosen seat and waits until it is repainted, after the fare and "Selected" are set. */
    static void choose(NewSeatActivity seat, int position) {
        // The drawable is read before the tap and polled until it differs, so this helper suits
        // only taps that change a seat's state. A reserved seat stays as it is, so it is tapped
        // directly instead.
        int before = drawable(seat, position);
        tap(row(seat.seatRV, position));
        waitFor(() -> drawable(seat, position) != before);
    }

    /** Picks the first boarding (1) or dropping (2) point through the list screen. */
    static void point(NewSeatActivity seat, int which) {
        // Any value other than 1 opens the dropping list. The first item is clicked, and the list
        // screen must finish to hand the point back.
        tap(which == 1 ? seat.boardingLL : seat.droppingLL);
        BoardingListActivity list = opened(seat, BoardingListActivity.class);
        shadowOf((ListView) list.findViewById(R.id.listView)).performItemClick(0);
        assertTrue(list.isFinishing());
    }

    @Test
    public void bothTemplateKindsLayOutTheServersSeats() {
        NewSeatActivity grid = seats(0);
        // Fifteen cells with two empty ones leave 13 seats, which is the number the capacity line
        // reports.
        assertEquals(Arrays.asList("A1", "A2", "", "A3", "A4", "B1", "B2", "", "B3", "B4", "C1", "C2", "C3", "C4", "C5"), cells(grid));
        assertEquals("Capacity : 13 Seats", grid.capacityTV.getText().toString());

        NewSeatActivity cells = seats(1);
        assertEquals(Arrays.asList("wheel", "", "", "door", "A1", "A2", "", "A3", "B1", "", "B2", "",
                "", "lavatory", "staff", "C1", "engine", "D1", "D2", "D3"), cells(cells));
    }

    @Test
    public void seatsAreChosenAndReleasedUpToMaxWithTheFare() throws Exception {
        // Another vuHash holds A2 of departure 11 for today before the screen loads. So cell 1 is
        // drawn as reserved, and tapping it adds nothing.
        post("module=newTicketReserve&vuHash=other&date=" + Constants.getDate(new java.util.Date()) + "&dsID[]=11-A2");
        NewSeatActivity seat = seats(0);
        assertEquals(R.drawable.reserved_seat, drawable(seat, 1));
        tap(row(seat.seatRV, 1));
        assertTrue(Constants.seatArrayList.isEmpty());

        choose(seat, 0);
        assertEquals(R.drawable.selected_seat, drawable(seat, 0));
        // Seats cost 5000 each. Cells 0 and 3 are A1 and A3 (cell 2 is empty), which gives 10000,
        // and tapping A1 again drops the total back to 5000.
        assertEquals("Total Fare NGN 5000.0", seat.fareTV.getText().toString());
        choose(seat, 3);
        assertEquals("Selected A1 , A3", seat.selectedSeatTV.getText().toString());
        assertEquals("Total Fare NGN 10000.0", seat.fareTV.getText().toString());
        choose(seat, 0);
        assertEquals(R.drawable.available_seat, drawable(seat, 0));
        assertEquals("Total Fare NGN 5000.0", seat.fareTV.getText().toString());

        // Cells 4, 5 and 6 add A4, B1 and B2 to A3, making four seats. The tap on cell 8 (B3) is
        // then refused with the limit toast.
        choose(seat, 4);
        choose(seat, 5);
        choose(seat, 6);
        tap(row(seat.seatRV, 8));
        assertEquals("you can select 4 seat at a time !", ShadowToast.getTextOfLatestToast());
        assertEquals(4, Constants.seatArrayList.size());
    }

    @Test
    public void bookingNeedsSeatBoardingAndDroppingThenHoldsTheSeats() throws Exception {
        NewSeatActivity seat = seats(0);
        // Each missing step is refused in order. No seat gives a toast; then a missing boarding
        // point and a missing dropping point each show their own alert, which hides once that
        // point is set.
        tap(seat.bookingButton);
        assertEquals("Select at least one seat !", ShadowToast.getTextOfLatestToast());
        choose(seat, 0);
        choose(seat, 1);
        tap(seat.bookingButton);
        assertEquals(View.VISIBLE, seat.alertTV.getVisibility());
        point(seat, 1);
        assertEquals("Jibowu Terminal", seat.boardingPointTV.getText().toString());
        assertEquals(View.GONE, seat.alertTV.getVisibility());
        tap(seat.bookingButton);
        assertEquals(View.VISIBLE, seat.droppingAlertTV.getVisibility());
        point(seat, 2);
        assertEquals("Utako Terminal", seat.droppingPointTV.getText().toString());

        tap(seat.bookingButton);
        waitFor(() -> !new LonXPreference(seat).getHash().isEmpty());
        opened(seat, PassengerDetailsActivity.class);
        // After the hold the listing counts 11 of 13 seats free, because departures() treats seats
        // held under any vuHash as taken.
        String list = post("module=getDepartureList&from=1&to=2&date=" + Constants.dateAfterEdit);
        assertTrue(list, list.contains("\"seatAvail\":11"));
    }

    @Test
    public void seatTakenMeanwhileShowsTheServersMessageAndOkReloads() throws Exception {
        NewSeatActivity seat = seats(0);
        choose(seat, 0);
        point(seat, 1);
        point(seat, 2);
        // Another vuHash takes A1 after it was chosen here, so the hold request fails with the
        // server's message.
        post("module=newTicketReserve&vuHash=other&date=" + Constants.dateAfterEdit + "&dsID[]=11-A1");
        tap(seat.bookingButton);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("\u2022 Seat A1 is already booked. Choose another seat.", dialog.getContentText());
        assertNull(shadowOf(seat).getNextStartedActivity());

        // OK reloads the seats. The choice is cleared and A1 now shows as reserved. The stored
        // hash stays because the server also returns a vuHash with a failed hold.
        tap(dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        assertFalse(dialog.isShowing());
        waitFor(() -> seat.contentRL.getVisibility() == View.VISIBLE);
        assertTrue(Constants.seatArrayList.isEmpty());
        assertEquals(R.drawable.reserved_seat, drawable(seat, 0));
        assertNotEquals("", new LonXPreference(seat).getHash());
    }

    @Test
    public void failedSeatLoadShowsRetryThatReloadsTheSeats() throws Exception {
        BusesActivity buses = BusesTest.search("1", "Lagos", "2", "Abuja");
        BusesTest.waitForList(buses);
        // The server stops only after the list has loaded, so only the seat request fails. start()
        // reuses the same port, so the retry reaches the server at the same address.
        server.stop();
        tap(row(buses.findViewById(R.id.busRV), 0));
        NewSeatActivity seat = opened(buses, NewSeatActivity.class);
        waitFor(() -> seat.errorLL.getVisibility() == View.VISIBLE);
        assertEquals("Connection problem ! Check your connection & try again.", seat.errorTV.getText().toString());
        View retry = seat.findViewById(R.id.retryBtn);
        assertTrue(retry.isShown());

        server.start();
        tap(retry);
        waitFor(() -> seat.contentRL.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, seat.errorLL.getVisibility());
        assertTrue(seat.seatRV.getAdapter().getItemCount() > 0);
    }
}
