// Stands in for the agency's API server (not the real one): the stub API server's entry point.
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * A small working replacement for the agency's API server, for running and testing the app on
 * this machine: the JDK's HTTP server on 127.0.0.1 answering the POST endpoints the app calls
 * (plus the gettoken form) from an in-memory {@link Store}. Paths are matched on their last
 * segment, ignoring case, so any prefix the app sets (api/flight/, api/Account/, flight/, ...)
 * reaches the same handler. User endpoints read "Authorization: &lt;type&gt; &lt;token&gt;" and
 * answer 401 when it is missing, unknown or expired.
 * <p>
 * Run: {@code java -cp <classes>:<gson.jar> stub.ApiServer <port> [stubs/data.json]}; in tests:
 * {@code ApiServer.start(0)}, then point the system property bookflight.api at {@link #url()}.
 */
public final class ApiServer {

    private static final Path DEFAULT_DATA = Paths.get("stubs", "data.json");

    /** A reply with an HTTP status other than 200. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Object body;

        HttpError(int status, Object body) {
            super(String.valueOf(status), null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    /** One request as the handlers see it: the body (JSON or form), the query and the caller. */
    static final class Req {
        final JsonObject body;
        final Map<String, String> query;
        final Store.User user;

        Req(JsonObject body, Map<String, String> query, Store.User user) {
            this.body = body;
            this.query = query;
            this.user = user;
        }
    }

    private final Store store;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Gson gson = new Gson();
    private final Map<String, Function<Req, Object>> open = new HashMap<>();
    private final Map<String, Function<Req, Object>> secured = new HashMap<>();

    private ApiServer(int port, Path data) throws IOException {
        store = new Store(data);
        FlightApi flight = new FlightApi(store);
        AccountApi account = new AccountApi(store);
        open.put("getlastdeviceversion", flight::version);
        open.put("getcityinfo", flight::cities);
        open.put("getairlinedomesticinfo", r -> flight.airlines(true));
        open.put("getairlineinfo", r -> flight.airlines(false));
        open.put("getupdatestatus", r -> store.updateStamp);
        open.put("search", flight::search);
        open.put("getfarerules", flight::fareRules);
        open.put("checkdiscountcode", flight::checkDiscount);
        open.put("searchflightcalendar2", flight::calendar);
        open.put("getalllogoes", r -> flight.logos(false));
        open.put("getalldomesticlogoes", r -> flight.logos(true));
        open.put("voicebookflight", flight::voice);
        open.put("gettoken", account::token);
        open.put("token", account::token);
        open.put("register", account::register);
        open.put("confirmtoken", account::confirm);
        open.put("resendtoken", account::resend);
        secured.put("book", flight::book);
        secured.put("calculatediscount", flight::calculateDiscount);
        secured.put("completeissueticket", flight::issue);
        secured.put("myreserve", flight::reserve);
        secured.put("hasusercredit", flight::hasCredit);
        secured.put("getuserloginstatus", account::loginStatus);
        secured.put("getusertotalbalance", account::balance);
        secured.put("chargebalance", account::charge);
        secured.put("usertickets", account::tickets);
        secured.put("myreserves", account::reserves);
        secured.put("usertransactions", account::transactions);
        secured.put("getpaymenttype", account::paymentType);
        secured.put("getpassengers", account::refundPassengers);
        secured.put("refund", account::refund);
        secured.put("getphonebooks", account::phoneBook);
        secured.put("addphonebook", r -> account.savePerson(r, false));
        secured.put("editphonebook", r -> account.savePerson(r, true));
        secured.put("deletephonebook", account::deletePerson);
        secured.put("queuecheckunread", account::queueUnread);
        secured.put("queueread", account::queueRead);
        secured.put("queuereaddetails", account::queueDetails);
        secured.put("queueaction", account::queueAction);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) with the seed data of stubs/data.json. */
    public static ApiServer start(int port) {
        return start(port, DEFAULT_DATA);
    }

    public static ApiServer start(int port, Path data) {
        try {
            return new ApiServer(port, data);
        } catch (IOException e) {
            throw new IllegalStateException("stub API server did not start: " + e.getMessage(), e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer s = start(port, args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA);
        System.out.println("stub API server at " + s.url());
    }

    /** "http://127.0.0.1:PORT/", the value for the system property bookflight.api. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- for tests (never reachable over HTTP)

    /** The bank reports a payment: a booking becomes paid with its tickets issued, a charge is credited. */
    public boolean markPaid(int bankTransactionId) {
        synchronized (store) {
            return store.markPaid(bankTransactionId);
        }
    }

    /** The bank transaction id of the user's newest booking or charge, or -1. */
    public int lastBankTransactionId(String login) {
        synchronized (store) {
            int last = -1;
            for (Store.Booking b : store.bookings.values())
                if (b.user == store.userByLogin(login) && b.bankTx != null)
                    last = Math.max(last, b.bankTx);
            for (Store.Charge c : store.charges.values())
                if (c.user == store.userByLogin(login))
                    last = Math.max(last, c.bankTx);
            return last;
        }
    }

    /** The amount (rials) of the charge with this bank transaction id while it is unpaid, else -1. */
    public long getUnpaidCharge(int bankTransactionId) {
        synchronized (store) {
            Store.Charge c = store.charges.get(bankTransactionId);
            return c == null || c.paid ? -1 : c.amount;
        }
    }

    /** The Persian (else English) first names in the user's phone book, in its order. */
    public java.util.List<String> getPhoneBookNames(String login) {
        synchronized (store) {
            java.util.List<String> names = new java.util.ArrayList<>();
            for (JsonObject p : store.userByLogin(login).phoneBook)
                names.add(Json.str(p, "PersianName") != null ? Json.str(p, "PersianName") : Json.str(p, "EnglishName"));
            return names;
        }
    }

    /** The confirmation code last made for a user (e-mail or mobile), or null. */
    public String getConfirmationCode(String login) {
        synchronized (store) {
            Store.User u = store.userByLogin(login);
            return u == null ? null : u.code;
        }
    }

    /** Moves the data stamp GetUpdateStatus answers to now, so cached lists look stale. */
    public long bumpUpdateStamp() {
        synchronized (store) {
            store.updateStamp = Math.max(store.updateStamp + 1, System.currentTimeMillis() + 1);
            return store.updateStamp;
        }
    }

    /** The app version GetLastDeviceVersion answers (above 102 sends the app to its update screen). */
    public void setAppVersion(int version, boolean forceUpdate) {
        synchronized (store) {
            store.appVersion.addProperty("version", version);
            store.appVersion.addProperty("forceUpdate", forceUpdate);
        }
    }

    /** Whether Register asks a new e-mail user to confirm a code (true, the default) or confirms the user at once. */
    public void setEmailConfirmRequired(boolean required) {
        synchronized (store) {
            store.emailConfirmRequired = required;
        }
    }

    /** Changes a scheduled flight's prices (rials), e.g. to make a booking meet a changed price. */
    public void setPrice(String flightNumber, long adult, long child, long infant) {
        synchronized (store) {
            store.flights.get(flightNumber).price = new long[]{adult, child, infant};
        }
    }

    /** Makes every issued token expired. */
    public void expireTokens() {
        synchronized (store) {
            for (Object[] t : store.tokens.values())
                t[1] = 0L;
        }
    }

    /** The lifetime (seconds) of the tokens issued from now on; 0 makes them expired at once. */
    public void setTokenLifetime(long seconds) {
        synchronized (store) {
            store.tokenLifetime = seconds;
        }
    }

    /** Ends the payment time of every unpaid temporary booking now; their seats are given back. */
    public void expireReservations() {
        synchronized (store) {
            for (Store.Booking b : store.bookings.values())
                if (b.temp && !b.paid)
                    b.expires = java.time.LocalDateTime.now().minusSeconds(1);
            store.expireReservations();
        }
    }

    public long getBalance(String login) {
        synchronized (store) {
            return store.userByLogin(login).balance;
        }
    }

    public int getSeatsLeft(String flightNumber, LocalDate date) {
        synchronized (store) {
            store.expireReservations();
            return store.seatsLeft(new Store.Leg(store.flights.get(flightNumber), date));
        }
    }

    public int getTicketCount(String login) {
        synchronized (store) {
            int n = 0;
            for (Store.Ticket t : store.tickets)
                if (t.booking.user == store.userByLogin(login))
                    n++;
            return n;
        }
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object reply;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
            Function<Req, Object> open = this.open.get(name), secured = this.secured.get(name);
            if (open == null && secured == null)
                throw new HttpError(404, Json.map("Message", "No endpoint " + path));
            byte[] raw = ex.getRequestBody().readAllBytes();
            JsonObject body = body(new String(raw, StandardCharsets.UTF_8), ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            synchronized (store) {
                store.expireReservations();
                Store.User user = null;
                if (secured != null) {
                    String auth = ex.getRequestHeaders().getFirst("Authorization");
                    user = auth == null ? null : store.userByToken(auth.trim().substring(auth.trim().lastIndexOf(' ') + 1));
                    if (user == null)
                        throw new HttpError(401, Json.map("Message", "Authorization has been denied for this request."));
                }
                reply = (secured != null ? secured : open).apply(new Req(body, query, user));
            }
        } catch (HttpError e) {
            status = e.status;
            reply = e.body;
        } catch (RuntimeException e) {
            status = 500;
            reply = Json.map("Message", "An error has occurred.", "ExceptionMessage", String.valueOf(e));
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A JSON object body, or a form body as an object of strings; an empty body is an empty object. */
    private static JsonObject body(String text, String contentType) {
        if (!text.trim().startsWith("{") && contentType != null && contentType.contains("x-www-form-urlencoded")) {
            JsonObject o = new JsonObject();
            form(text).forEach(o::addProperty);
            return o;
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new HttpError(400, Json.map("Message", "The request is invalid."));
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text != null)
            for (String pair : text.split("&"))
                if (!pair.isEmpty()) {
                    int i = pair.indexOf('=');
                    String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
                    map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                }
        return map;
    }
}
