/*
 * Opens each screen from Home's navigation drawer by selecting its menu item directly, then checks
 * what the screen shows and which intents it fires. The screens covered are ticket lookup with its
 * PDF download, the support dialer, counters by district, the policy and about texts, and the
 * contact email. Dial, share and email actions are checked through the next started intent rather
 * than by launching another app.
 */
package com.obveza.katatizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.obveza.londonexpress.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens of Home's drawer.
 */
public class DrawerTest extends AppTest {

    /**
     * Opens a fresh Home on every call and selects the item as the drawer would. It then returns
     * the screen Home started, failing if that screen is of another class.
     */
    private static <T extends Activity> T fromDrawer(int item, Class<T> screen) {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        NavigationView drawer = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(drawer.getMenu().findItem(item));
        return opened(home, screen);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Fills the mobile and PNR fields, presses search and waits until the progress bar is hidden.
     * The toast or the ticket panel can then be read.
     */
    private static void find(MainActivity download, String mobile, String pnr) {
        ((EditText) download.findViewById(R.id.mobileNumberET)).setText(mobile);
        ((EditText) download.findViewById(R.id.pnrET)).setText(pnr);
        tap(download.findViewById(R.id.searchBtn));
        waitFor(() -> download.progressBar.getVisibility() == View.GONE);
    }

    @Test
    public void ticketDownloadFindsAPaidTicketAndQueuesItsPdf() {
        // Takes the PNR of a paid ticket from PaymentTest.paid. The lookups below find it with
        // that PNR and the mobile number 08031234567.
        String pnr = PaymentTest.paid().pnr;
        MainActivity download = fromDrawer(R.id.nav_ticket_download, MainActivity.class);
        // An empty mobile number is refused first; an empty PNR is refused only once a mobile
        // number is given.
        find(download, "", pnr);
        assertEquals("Enter mobile number", ShadowToast.getTextOfLatestToast());
        find(download, "08031234567", "");
        assertEquals("Enter PNR", ShadowToast.getTextOfLatestToast());
        // A PNR the server does not know gets the server's message as a toast, and the ticket
        // panel stays hidden.
        find(download, "08031234567", "LX0000");
        assertEquals("\u2022 No ticket was found for this mobile number and PNR", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, download.ticketLL.getVisibility());

        find(download, "08031234567", pnr);
        assertEquals(View.VISIBLE, download.ticketLL.getVisibility());
        String details = text(download, R.id.detailsTV);
        // The details are multi-line text: PNR, passenger name and route come first, and the seats
        // are joined by commas further down.
        assertTrue(details, details.startsWith("PNR : " + pnr + "\nName : Ada Obi\nRoute : Lagos - Abuja"));
        assertTrue(details, details.contains("Seats : A1, A2"));
        // Download queues the ticket's PDF with the system DownloadManager, at the server's ticket
        // path named after the PNR.
        tap(download.findViewById(R.id.downloadBtn));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) download.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(server.url() + "ticket/" + pnr + ".pdf", shadowOf(downloads.getRequest(0)).getUri().toString());
    }

    @Test
    public void callSupportOpensTheDialer() {
        CallSupportActivity call = fromDrawer(R.id.nav_call, CallSupportActivity.class);
        // The number shown is the one dialled. ACTION_DIAL only fills in the dialer, so no call is
        // placed.
        assertEquals("+2348000000000", text(call, R.id.textTV));
        tap(call.findViewById(R.id.callBtn));
        Intent dial = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+2348000000000", dial.getDataString());
    }

    @Test
    public void countersListDistrictsThenTheirCountersToDialOrShare() {
        CounterListActivity list = fromDrawer(R.id.nav_counter, CounterListActivity.class);
        // The districts come from the server, and the adapter appears once they have loaded.
        waitFor(() -> list.counterListRV.getAdapter() != null);
        assertEquals(3, list.counterListRV.getAdapter().getItemCount());
        View lagos = row(list.counterListRV, 0);
        assertEquals("Lagos", ((TextView) lagos).getText().toString());
        // Tapping a district opens its counters with the district name as the title. The counters
        // are listed as soon as the screen is set up, with no wait for the server.
        tap(lagos);
        CounterDetailsActivity details = opened(list, CounterDetailsActivity.class);
        assertEquals("Lagos", details.fromTitleTV.getText().toString());
        RecyclerView counters = details.counterDetailsRV;
        assertEquals(3, counters.getAdapter().getItemCount());
        assertEquals("Ikeja Office", text(row(counters, 2), R.id.cnTitleTV));

        // Each counter row has its own call and share buttons, which act on that row's counter.
        tap(row(counters, 0).findViewById(R.id.callBtn));
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:08031112233", dial.getDataString());

        tap(row(counters, 1).findViewById(R.id.shareBtn));
        // Sharing goes through a chooser, so the ACTION_SEND intent sits inside the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Counter Name: Ojota Park\nNumber: 0803-222-3344\nAddress: Ikorodu Road, Ojota",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Overloads text for a row view: it reads a TextView inside the row instead of one in the
     * activity.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void policyAndAboutShowTheirTexts() {
        // Both drawer items open AboutUsActivity, and the text shown depends on which item started
        // it.
        AboutUsActivity policy = fromDrawer(R.id.nav_cancel_policy, AboutUsActivity.class);
        assertEquals(policy.getString(R.string.cancel_policy_text), text(policy, R.id.textTV));
        AboutUsActivity about = fromDrawer(R.id.nav_about, AboutUsActivity.class);
        assertEquals(about.getString(R.string.about_text), text(about, R.id.textTV));
    }

    @Test
    public void contactChecksEachFieldThenSendsAnEmail() {
        ContactActivity contact = fromDrawer(R.id.nav_contact_us, ContactActivity.class);
        // The three arrays run in parallel: field i, the toast that refuses it while it is empty,
        // and the value that then fills it.
        EditText[] fields = {contact.nameET, contact.emailET, contact.numberET, contact.subjectET, contact.msgET};
        String[] refusals = {"Enter name", "Enter a valid email", "Enter number", "Enter subject", "Enter message"};
        String[] values = {"Ada", "ada@example.com", "0803", "Refund", "Please call me"};
        // Each pass sends while field i is still empty, which shows the checks run in field order
        // starting with the name.
        for (int i = 0; i < fields.length; i++) {
            contact.send(null);
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            fields[i].setText(values[i]);
        }
        contact.send(null);
        // The email also goes through a chooser, as a SENDTO intent with a mailto address.
        Intent email = shadowOf(contact).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("support@contact.example", email.getData().getSchemeSpecificPart());
        assertEquals("Refund", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body puts name, email and number on labelled lines, then the message after blank
        // lines. The subject travels separately.
        assertEquals("Name :  Ada\nEmail :  ada@example.com\nNumber :  0803 \n\n\nPlease call me", email.getStringExtra(Intent.EXTRA_TEXT));
    }
}
