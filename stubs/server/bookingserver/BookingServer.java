/*
 * Stand-in for the booking server (can't be had here): a small working replacement serving the
 * modules that the app's ApiService posts to <base>web_api, over data.json beside it, with real
 * state (seats held per vuHash, sales, PNRs), and each paid ticket as a PDF at its pdfLink. It
 * takes the licence field and checks nothing with it. A sale counts as paid only once the
 * Paystack stand-in accepted a charge with its diID as reference, as the real server checks with
 * the card gateway.
 */
package bookingserver;

import co.paystack.android.PaystackSdk;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * All modules share one instance lock. handle takes it around answer and ticketPdf, so the maps
 * and nextSale are read and changed by one request at a time, and the private helpers assume the
 * caller already holds it. Every JSON reply is built by reply(): a status and m, a list of field
 * and message pairs, plus the module's own keys.
 */
public class BookingServer {
    /**
     * shared() creates it on first use and never replaces it, so every test in a run talks to the
     * same data and state unless reset() is called.
     */
    private static BookingServer shared;
    private HttpServer server;
    /**
     * Zero until the first start(), which replaces it with the port the system handed out.
     */
    private int port;
    private final JsonObject data;
    /** Seats held by each vuHash, as "dID|date|dsID" keys. */
    private final Map<String, List<String>> holds = new HashMap<>();
    /** Sold seat keys, each to its sale's diID. */
    private final Map<String, String> sold = new HashMap<>();
    /**
     * Sales by diID, in creation order. Each maps the form's fields, seats and price, and gains a
     * pnr once paid; ticketDownload and ticketPdf look for that pnr.
     */
    private final Map<String, Map<String, String>> sales = new LinkedHashMap<>();
    /**
     * diIDs count up from 1001, and reset() does not rewind them, so a later sale never reuses a
     * diID that a paid reference may still carry.
     */
    private int nextSale = 1001;

    public BookingServer(int port) throws IOException {
        data = new Gson().fromJson(new InputStreamReader(
                BookingServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8), JsonObject.class);
        this.port = port;
        start();
    }

    /** Listens again, on the same port once one was given out; does nothing while listening. */
    public void start() throws IOException {
        if (server == null) {
            // Bound to loopback only. On the first call port 0 lets the system choose a free port,
            // and storing that port keeps url() the same across stop() and start().
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            port = server.getAddress().getPort();
            server.createContext("/", this::handle);
            server.start();
        }
    }

    /** Stops listening, as a server that is down. */
    public void stop() {
        if (server != null) {
            // A delay of 0 stops at once. Clearing server lets start() bind again.
            server.stop(0);
            server = null;
        }
    }

    /** One server for the whole run, started on a free port on first use. */
    public static synchronized BookingServer shared() throws IOException {
        if (shared == null) {
            shared = new BookingServer(0);
        }
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Forgets every hold and sale. */
    public synchronized void reset() {
        holds.clear();
        sold.clear();
        sales.clear();
    }

    /**
     * There are three routes. /ticket/<pnr>.pdf gives the PDF or a 404, a path ending in /web_api
     * gives a JSON reply to the posted form, and anything else gives a 404 with no body. Reading
     * the request body and writing the reply happen outside the lock; only the work on shared
     * state runs inside it.
     */
    private void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        int code = 200;
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/ticket/") && path.endsWith(".pdf")) {
            synchronized (this) {
                // The PNR is the text between the prefix and the suffix: "/ticket/ABC.pdf" gives
                // "ABC".
                body = ticketPdf(path.substring("/ticket/".length(), path.length() - ".pdf".length()));
            }
            code = body == null ? 404 : 200;
            exchange.getResponseHeaders().set("Content-Type", "application/pdf");
        } else if (!path.endsWith("/web_api")) {
            code = 404;
            body = null;
        } else {
            Map<String, List<String>> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Map<String, Object> reply;
            synchronized (this) {
                reply = answer(form);
            }
            body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        // A length of -1 tells HttpExchange that no body follows; otherwise the byte count is
        // sent.
        exchange.sendResponseHeaders(code, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    /**
     * Splits a form body on & and each pair on its first =, decoding both parts. Repeated keys
     * keep every value in order, which is how dsID[] carries several seats:
     * "dsID[]=11-A1&dsID[]=11-A2" gives ["11-A1", "11-A2"]. A key without = gets "", and empty
     * pairs are skipped.
     */
    private static Map<String, List<String>> parse(String query) {
        Map<String, List<String>> form = new HashMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            String[] parts = pair.split("=", 2);
            form.computeIfAbsent(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                    .add(parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return form;
    }

    /**
     * Returns the first value, trimmed. A missing field and a blank one both come back as "", so
     * the checks treat them alike.
     */
    private static String field(Map<String, List<String>> form, String name) {
        List<String> values = form.get(name);
        return values == null ? "" : values.get(0).trim();
    }

    private Map<String, Object> answer(Map<String, List<String>> form) {
        // Checked before module. It succeeds for any known diID whose sale has the same vuHash,
        // without asking whether the sale was paid, unlike paymentConfirm.
        if (form.containsKey("onlineTicketManualConfirm")) {
            Map<String, String> sale = sales.get(field(form, "diID"));
            return sale != null && sale.get("vuHash").equals(field(form, "vuHash"))
                    ? reply(1) : reply(0, "diID", "Unknown sale");
        }
        switch (field(form, "module")) {
            case "getDistrictList":
                return replyWith(1, "districts", data.get("districts"));
            case "getCounterList":
                return counters();
            case "getDepartureList":
                return departures(field(form, "from"), field(form, "to"), field(form, "date"));
            case "loadDepartureDetails":
                return departureDetails(field(form, "dID"), field(form, "date"));
            case "newTicketReserve":
                return reserve(field(form, "vuHash"), field(form, "date"), form.getOrDefault("dsID[]", new ArrayList<>()));
            case "ticketSale":
                return sale(form);
            case "paymentConfirm":
                return confirm(field(form, "vuHash"), field(form, "tran_id"));
            case "ticketDownloadInfo":
                return ticketDownload(field(form, "cMobile"), field(form, "pnr"));
            default:
                return reply(0, "module", "Unknown module");
        }
    }

    /** A reply with a status and messages given as field, message pairs. */
    private static Map<String, Object> reply(int status, String... messages) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        List<List<String>> m = new ArrayList<>();
        for (int i = 0; i + 1 < messages.length; i += 2) {
            m.add(Arrays.asList(messages[i], messages[i + 1]));
        }
        reply.put("m", m);
        return reply;
    }

    private static Map<String, Object> replyWith(int status, String key, Object value) {
        Map<String, Object> reply = reply(status);
        reply.put(key, value);
        return reply;
    }

    private Map<String, Object> counters() {
        // The sl numbers, 1, 2, 3 in list order, go onto a deep copy, so data keeps none of them.
        JsonArray counters = data.getAsJsonArray("counters").deepCopy();
        for (int i = 0; i < counters.size(); i++) {
            counters.get(i).getAsJsonObject().addProperty("sl", i + 1);
        }
        return replyWith(1, "counters", counters);
    }

    private static boolean validDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        // Non-lenient, so a day or month out of range is refused rather than rolled into the next
        // month.
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    private JsonObject departure(String dID) {
        for (JsonElement element : data.getAsJsonArray("departures")) {
            if (element.getAsJsonObject().get("dID").getAsString().equals(dID)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The date is part of the key, so the same seat on two dates is held and sold separately:
     * "11|<date>|11-A2".
     */
    private static String seatKey(String dID, String date, String dsID) {
        return dID + "|" + date + "|" + dsID;
    }

    /** Whether a seat is sold, or held by a vuHash other than the given one. */
    private boolean taken(String key, String vuHash) {
        if (sold.containsKey(key)) return true;
        for (Map.Entry<String, List<String>> hold : holds.entrySet()) {
            if (!hold.getKey().equals(vuHash) && hold.getValue().contains(key)) return true;
        }
        return false;
    }

    private Map<String, Object> departures(String from, String to, String date) {
        // A bad date is refused. A route with no departures still answers status 1, with an empty
        // list and a message.
        if (!validDate(date)) {
            return reply(0, "date", "Choose a valid journey date");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("departures")) {
            JsonObject d = element.getAsJsonObject();
            if (!d.get("from").getAsString().equals(from) || !d.get("to").getAsString().equals(to)) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"dID", "bTitle", "dTime", "ftTitle", "maker", "coach", "isAC", "price"}) {
                row.add(key, d.get(key));
            }
            // Free means neither sold nor held by anyone: 13 seats with two held give seatAvail
            // 11.
            int free = 0;
            for (JsonElement seat : d.getAsJsonArray("seats")) {
                String dsID = d.get("dID").getAsString() + "-" + seat.getAsString();
                if (!taken(seatKey(d.get("dID").getAsString(), date, dsID), null)) free++;
            }
            row.addProperty("seatAvail", free);
            list.add(row);
        }
        Map<String, Object> reply = list.isEmpty()
                ? reply(1, "departure", "No departure found for this route on " + date) : reply(1);
        reply.put("departures", list);
        reply.put("idType", data.get("idTypes"));
        reply.put("from", from);
        reply.put("to", to);
        return reply;
    }

    /**
     * An unknown dID and a bad date get the same refusal. forSale is 0 for any held seat,
     * including seats the asking client holds itself, because no vuHash is passed to taken.
     */
    private Map<String, Object> departureDetails(String dID, String date) {
        JsonObject d = departure(dID);
        if (d == null || !validDate(date)) {
            return reply(0, "dID", "This departure is not available");
        }
        List<Map<String, Object>> seats = new ArrayList<>();
        for (JsonElement seat : d.getAsJsonArray("seats")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("dsID", dID + "-" + seat.getAsString());
            row.put("seatName", seat.getAsString());
            row.put("forSale", taken(seatKey(dID, date, dID + "-" + seat.getAsString()), null) ? 0 : 1);
            seats.add(row);
        }
        Map<String, Object> reply = replyWith(1, "seats", seats);
        reply.put("seatTemplate", data.getAsJsonObject("templates").get(d.get("template").getAsString()));
        reply.put("price", d.get("price").getAsString());
        reply.put("maxSeat", d.get("maxSeat").getAsInt());
        reply.put("boarding", d.get("boarding"));
        reply.put("dropping", d.get("dropping"));
        return reply;
    }

    /** Holds the seats for vuHash (a new one when it comes empty), replacing its earlier hold. */
    private Map<String, Object> reserve(String vuHash, String date, List<String> dsIDs) {
        if (vuHash.isEmpty()) {
            // A new hash is 32 hex characters: a random UUID without its dashes. Every reply from
            // this call, refusals included, carries the hash in use.
            vuHash = UUID.randomUUID().toString().replace("-", "");
        }
        List<String> keys = new ArrayList<>();
        JsonObject d = null;
        for (String dsID : dsIDs) {
            // A dsID is the dID, a dash and the seat name: "11-A2" names seat A2 of departure 11.
            d = departure(dsID.split("-")[0]);
            if (d == null || !d.getAsJsonArray("seats").contains(new JsonPrimitive(dsID.split("-", 2)[1]))) {
                return withHash(reply(0, "dsID", "Unknown seat " + dsID), vuHash);
            }
            String key = seatKey(d.get("dID").getAsString(), date, dsID);
            // The caller's own hold is ignored here, so reserving again with the same hash keeps
            // the seats already held.
            if (taken(key, vuHash)) {
                return withHash(reply(0, "dsID", "Seat " + dsID.split("-", 2)[1] + " is already booked. Choose another seat."), vuHash);
            }
            keys.add(key);
        }
        // The seat checks come first, so a taken seat is reported even on a bad date. This empty
        // check also guards the use of d below, which stays null when no dsID came.
        if (keys.isEmpty() || !validDate(date)) {
            return withHash(reply(0, "dsID", "Select at least one seat on a valid date"), vuHash);
        }
        // The new list replaces the hash's old hold whole, so any seat left out is released.
        holds.put(vuHash, keys);
        // The price comes from the departure of the last dsID. Two seats at 5000 give seatPrice
        // 5000.00, processFee 150.00 and total 10150.00.
        double price = Double.parseDouble(d.get("price").getAsString());
        double subTotal = price * keys.size();
        Map<String, Object> reply = withHash(reply(1), vuHash);
        reply.put("seatPrice", money(price));
        reply.put("processFee", money(fee(subTotal)));
        reply.put("total", money(subTotal + fee(subTotal)));
        return reply;
    }

    private static Map<String, Object> withHash(Map<String, Object> reply, String vuHash) {
        reply.put("vuHash", vuHash);
        return reply;
    }

    /** The card processing fee: 1.5% of the fare. */
    private static double fee(double subTotal) {
        // Math.round gives the fee in hundredths: 10000 × 1.5 = 15000, and / 100 gives 150.0; 333
        // × 1.5 = 499.5 rounds to 500, giving 5.0.
        return Math.round(subTotal * 1.5) / 100.0;
    }

    private static String money(double amount) {
        // Two decimals in the default locale: 150.0 gives "150.00".
        return String.format("%.2f", amount);
    }

    /**
     * Turns a hold into a sale. The hash's hold must still be on the posted dID, and every missing
     * field is reported in one refusal. Only then is a diID drawn and the held seats marked sold.
     */
    private Map<String, Object> sale(Map<String, List<String>> form) {
        String vuHash = field(form, "vuHash");
        List<String> held = holds.get(vuHash);
        // reserve never stores an empty hold, so get(0) exists. The trailing | stops dID 1 from
        // matching a key of dID 11.
        if (held == null || !held.get(0).startsWith(field(form, "dID") + "|")) {
            return withHash(reply(0, "vuHash", "Your seats are no longer held. Choose them again."), vuHash);
        }
        List<String> messages = new ArrayList<>();
        String[][] required = {{"cMobile", "Mobile number is required"}, {"name", "Name is required"},
                {"kinName", "Next of kin name is required"}, {"kinPhone", "Next of kin number is required"},
                {"boarding", "Boarding point is required"}, {"dropping", "Dropping point is required"}};
        for (String[] check : required) {
            // Adds the field name and then its message, which is the pair reply() expects.
            if (field(form, check[0]).isEmpty()) messages.addAll(Arrays.asList(check));
        }
        // Needs one @, no spaces, and a dot after the @: "ada.example.com" is refused.
        if (!field(form, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            messages.addAll(Arrays.asList("email", "A valid email is required"));
        }
        for (JsonElement idType : data.getAsJsonArray("idTypes")) {
            JsonObject type = idType.getAsJsonObject();
            // An id number is required only when the chosen type's noReq is "1", and the message
            // uses that type's noLabel.
            if (type.get("id").getAsString().equals(field(form, "idType")) && type.get("noReq").getAsString().equals("1")
                    && field(form, "idNo").isEmpty()) {
                messages.addAll(Arrays.asList("idNo", type.get("noLabel").getAsString() + " is required"));
            }
        }
        if (!messages.isEmpty()) {
            return withHash(reply(0, messages.toArray(new String[0])), vuHash);
        }
        // The number is drawn only after every check has passed, so refused sales use none.
        String diID = String.valueOf(nextSale++);
        JsonObject d = departure(field(form, "dID"));
        // The fare counts the held seats, not any seat list in the form.
        double subTotal = Double.parseDouble(d.get("price").getAsString()) * held.size();
        Map<String, String> sale = new HashMap<>();
        for (String key : new String[]{"vuHash", "dID", "from", "to", "date", "cMobile", "name", "email", "boarding", "dropping"}) {
            sale.put(key, field(form, key));
        }
        List<String> seatNames = new ArrayList<>();
        for (String key : held) {
            // Once a seat is sold, taken() reports it for every vuHash, the buyer's included. The
            // hold itself is dropped below.
            sold.put(key, diID);
            seatNames.add(key.substring(key.lastIndexOf('-') + 1));
        }
        sale.put("seats", String.join(", ", seatNames));
        sale.put("price", d.get("price").getAsString());
        sales.put(diID, sale);
        holds.remove(vuHash);
        Map<String, Object> reply = withHash(reply(1), vuHash);
        reply.put("diID", diID);
        String total = money(subTotal + fee(subTotal));
        reply.put("subTotal", money(subTotal));
        reply.put("processFee", money(fee(subTotal)));
        reply.put("total", total);
        // No discount is ever given: discount is 0.00, and totalMain and discountedTotal equal
        // total.
        reply.put("totalMain", total);
        reply.put("discount", "0.00");
        reply.put("discountText", "");
        reply.put("discountedTotal", total);
        return reply;
    }

    /**
     * There are three outcomes. Status 0 means no sale with this diID has this vuHash. Status 3
     * means PaystackSdk has no accepted charge with the diID as its reference. Status 1 comes with
     * the ticket once such a charge exists.
     */
    private Map<String, Object> confirm(String vuHash, String diID) {
        Map<String, String> sale = sales.get(diID);
        if (sale == null || !sale.get("vuHash").equals(vuHash)) {
            return reply(0, "tran_id", "No sale was found for this payment");
        }
        if (!PaystackSdk.isPaid(diID)) {
            return withHash(reply(3, "payment", "Your payment is not confirmed yet"), vuHash);
        }
        // putIfAbsent fixes the PNR at the first paid confirmation, so later calls return the same
        // one. For example, diID 1001 gives LX1001 followed by that day's day and month digits.
        sale.putIfAbsent("pnr", "LX" + diID + new SimpleDateFormat("ddMM").format(new Date()));
        Map<String, Object> reply = withHash(replyWith(1, "ticketDetails", ticket(sale)), vuHash);
        reply.put("diPNR", sale.get("pnr"));
        return reply;
    }

    private Map<String, Object> ticketDownload(String mobile, String pnr) {
        // Both the PNR and the mobile number must match. An unpaid sale has no pnr, so it is never
        // found.
        for (Map<String, String> sale : sales.values()) {
            if (pnr.equals(sale.get("pnr")) && mobile.equals(sale.get("cMobile"))) {
                return replyWith(1, "ticketDetails", ticket(sale));
            }
        }
        return reply(0, "pnr", "No ticket was found for this mobile number and PNR");
    }

    /** The paid ticket with this PNR as a one-page PDF of its details, or null. */
    private byte[] ticketPdf(String pnr) {
        for (Map<String, String> sale : sales.values()) {
            if (!pnr.equals(sale.get("pnr"))) continue;
            Map<String, Object> ticket = ticket(sale);
            // The page text: BT opens the text, F1 is set at 14 points, the start is 50 by 780
            // from the page's bottom left, and the leading is 20, so each T* after a Tj drops 20
            // points to the next line.
            StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 20 TL");
            String[] fields = {"PNR", "diPNR", "Name", "cName", "Mobile", "cMobile", "Route", "rTitle", "Journey date", "journyDate",
                    "Departure", "departureTime", "Coach", "coach", "Boarding", "boarding", "Seats", "seatNames"};
            for (int i = 0; i < fields.length; i += 2) {
                String line = fields[i] + ": " + ticket.get(fields[i + 1]);
                // Backslashes are doubled before parentheses are escaped, so the backslashes added
                // for the parentheses are not doubled again.
                text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
            }
            text.append(" ET");
            // Objects are numbered by their array position, 1 to 5, and the n 0 R references here
            // and in the trailer rely on that order. The content stream's Length counts the
            // characters of text.
            String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                    "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                    "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>",
                    "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream"};
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            // Six entries: the free entry 0 and one per object, each exactly 20 bytes.
            StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
            for (int i = 0; i < objects.length; i++) {
                // Each object's offset is the PDF's length just before the object is appended,
                // written as ten digits.
                xref.append(String.format("%010d 00000 n \n", pdf.length()));
                pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
            }
            int start = pdf.length();
            pdf.append(xref).append("trailer <</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
            // ISO-8859-1 writes one byte per character, so for Latin-1 text the offsets and
            // Length, counted in characters, equal byte counts.
            return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    /** The titleKey of the array's element whose idKey is id, or "". */
    private static String title(JsonArray array, String idKey, String id, String titleKey) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(idKey).getAsString().equals(id)) {
                return element.getAsJsonObject().get(titleKey).getAsString();
            }
        }
        return "";
    }

    /**
     * Joins a sale with data: district titles for the route, the departure's time and coach, and
     * the boarding point's title. A title that is not found gives "".
     */
    private Map<String, Object> ticket(Map<String, String> sale) {
        JsonObject d = departure(sale.get("dID"));
        String from = title(data.getAsJsonArray("districts"), "distID", sale.get("from"), "distTitle");
        String to = title(data.getAsJsonArray("districts"), "distID", sale.get("to"), "distTitle");
        String boarding = title(d.getAsJsonArray("boarding"), "cnID", sale.get("boarding"), "cnTitle");
        Map<String, Object> ticket = new LinkedHashMap<>();
        ticket.put("diPNR", sale.get("pnr"));
        ticket.put("cName", sale.get("name"));
        ticket.put("cMobile", sale.get("cMobile"));
        ticket.put("rTitle", from + " - " + to);
        ticket.put("from", from);
        ticket.put("to", to);
        ticket.put("journyDate", sale.get("date"));
        ticket.put("departureTime", d.get("dTime").getAsString());
        ticket.put("reportingTime", d.get("dTime").getAsString());
        ticket.put("coach", d.get("coach").getAsString());
        ticket.put("boarding", boarding);
        ticket.put("seat", Arrays.asList(sale.get("seats").split(", ")));
        ticket.put("seatNames", sale.get("seats"));
        ticket.put("seatPrice", sale.get("price"));
        ticket.put("issueBy", "Online");
        // issueDate is the day this ticket is built, not the day of the sale.
        ticket.put("issueDate", new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        ticket.put("pdfLink", url() + "ticket/" + sale.get("pnr") + ".pdf");
        return ticket;
    }
}
