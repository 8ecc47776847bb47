// Stands in for the agency's API server (not the real one): part of the stub API server in stubs/.
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * In-memory state of the stub server, seeded from stubs/data.json: airports, airlines, a daily
 * flight schedule with prices and seats, fare rules, discount codes, users with balances, phone
 * books and queue messages; and what requests add: tokens, bookings, tickets, transactions,
 * bank charges. Every request runs while holding this object's lock.
 */
final class Store {

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final String[] AGE_NAMES = {"بزرگسال", "کودک", "نوزاد"};
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One scheduled flight; it runs every day. price: adult, child, infant in rials. */
    static final class Flight {
        String no, airline, number, from, to, cls, aircraft, fare;
        LocalTime dep;
        int minutes, seats;
        boolean charter;
        long[] price;
    }

    /** A flight on one date; its key (flight number + yyyyMMdd) is the id the app sends back. */
    static final class Leg {
        final Flight flight;
        final LocalDate date;

        Leg(Flight flight, LocalDate date) {
            this.flight = flight;
            this.date = date;
        }

        String key() {
            return flight.no + "_" + date.format(DateTimeFormatter.BASIC_ISO_DATE);
        }

        LocalDateTime departure() {
            return date.atTime(flight.dep);
        }

        LocalDateTime arrival() {
            return departure().plusMinutes(flight.minutes);
        }
    }

    static final class User {
        String id, email, mobile, password, firstName, lastName, code, appKey;
        boolean confirmed;
        long balance;
        final List<JsonObject> phoneBook = new ArrayList<>();
        final List<JsonObject> queue = new ArrayList<>();
        final List<Txn> txns = new ArrayList<>();

        String login() {
            return email != null ? email : mobile;
        }
    }

    static final class Txn {
        String id, type, document;
        long debit, credit, balance;
        LocalDateTime at;
    }

    /** A passenger of a booking with the price and discount the server charged. */
    static final class Pax {
        JsonObject info;
        int age;
        long price, discount, refund;
        String id, ticketNo;
        boolean refunded;
    }

    /** A request to book: one group of legs per TransporterPassengersInfo, held seats, payment. */
    static final class Booking {
        String requestId, reference;
        User user;
        Integer bankTx;
        int paymentType, reservationType, tripType;
        boolean temp, paid, released;
        long total, discount;
        LocalDateTime created, expires;
        JsonObject request;
        final List<List<Leg>> groups = new ArrayList<>();
        final List<List<Pax>> pax = new ArrayList<>();
        final List<Ticket> tickets = new ArrayList<>();
    }

    /** An issued ticket: one group of a paid booking. status 1 issued, 2 partly refunded, 3 refunded. */
    static final class Ticket {
        String id;
        Booking booking;
        int group, status = 1;
        LocalDateTime created;
    }

    static final class Charge {
        int bankTx;
        User user;
        long amount;
        boolean paid;
        LocalDateTime created;
    }

    final Gson gson = new Gson();
    final Map<String, JsonObject> airports = new LinkedHashMap<>();
    final Map<String, JsonObject> airlines = new LinkedHashMap<>();
    final Map<String, JsonObject> fares = new HashMap<>();
    final Map<String, Flight> flights = new LinkedHashMap<>();
    final List<JsonObject> discounts = new ArrayList<>();
    final List<User> users = new ArrayList<>();
    final Map<String, Object[]> tokens = new HashMap<>();
    final Map<String, Booking> bookings = new LinkedHashMap<>();
    final List<Ticket> tickets = new ArrayList<>();
    final Map<Integer, Charge> charges = new HashMap<>();
    final Map<String, Integer> taken = new HashMap<>();
    JsonObject appVersion;
    long updateStamp, tokenLifetime;
    int tempBookMinutes;
    /** Whether a new user registered by e-mail must confirm a code before logging in. */
    boolean emailConfirmRequired = true;
    String statusAvailable, statusFull;
    private long serial = 1000;
    private int bankSerial = 500000;

    Store(Path data) throws IOException {
        JsonObject d = JsonParser.parseString(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)).getAsJsonObject();
        appVersion = Json.obj(d, "appVersion");
        updateStamp = Json.num(d, "updateStamp", 0);
        tokenLifetime = Json.num(d, "tokenLifetimeSeconds", 86400);
        tempBookMinutes = (int) Json.num(d, "tempBookMinutes", 120);
        statusAvailable = Json.str(d, "statusAvailable");
        statusFull = Json.str(d, "statusFull");
        for (JsonObject a : Json.list(d, "airports"))
            airports.put(Json.str(a, "code"), a);
        for (JsonObject a : Json.list(d, "airlines"))
            airlines.put(Json.str(a, "code"), a);
        for (Map.Entry<String, JsonElement> e : Json.obj(d, "fares").entrySet())
            fares.put(e.getKey(), e.getValue().getAsJsonObject());
        for (JsonObject o : Json.list(d, "flights")) {
            Flight f = new Flight();
            f.no = Json.str(o, "no");
            f.airline = f.no.substring(0, 2);
            f.number = f.no.substring(2);
            f.from = Json.str(o, "from");
            f.to = Json.str(o, "to");
            f.dep = LocalTime.parse(Json.str(o, "dep"));
            f.minutes = (int) Json.num(o, "dur", 60);
            f.cls = Json.str(o, "cls");
            f.charter = Json.bool(o, "charter");
            f.seats = (int) Json.num(o, "seats", 0);
            f.aircraft = Json.str(o, "ac");
            f.fare = Json.str(o, "fare");
            f.price = new long[3];
            for (int i = 0; i < 3; i++)
                f.price[i] = o.getAsJsonArray("price").get(i).getAsLong();
            flights.put(f.no, f);
        }
        discounts.addAll(Json.list(d, "discounts"));
        for (JsonObject o : Json.list(d, "users")) {
            User u = new User();
            u.id = newId();
            u.email = Json.str(o, "email");
            u.mobile = Json.str(o, "mobile");
            u.password = Json.str(o, "password");
            u.firstName = Json.str(o, "firstName");
            u.lastName = Json.str(o, "lastName");
            u.balance = Json.num(o, "balance", 0);
            u.confirmed = Json.bool(o, "confirmed");
            for (JsonObject p : Json.list(o, "phoneBook")) {
                p.addProperty("PhoneBookId", newId());
                u.phoneBook.add(p);
            }
            int q = 1;
            for (JsonObject p : Json.list(o, "queue")) {
                p.addProperty("Id", q++);
                p.addProperty("Status", "Unread");
                p.addProperty("CreatedDate", LocalDateTime.now().minusDays(1).withNano(0).format(ISO));
                u.queue.add(p);
            }
            users.add(u);
        }
    }

    String newId() {
        return String.valueOf(++serial);
    }

    int newBankTx() {
        return ++bankSerial;
    }

    static String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++)
            s.append(RANDOM.nextInt(10));
        return s.toString();
    }

    static String reference() {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 6; i++)
            s.append(abc.charAt(RANDOM.nextInt(abc.length())));
        return s.toString();
    }

    static String token() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 48; i++)
            s.append(Integer.toHexString(RANDOM.nextInt(16)));
        return s.toString();
    }

    static String now() {
        return LocalDateTime.now().withNano(0).format(ISO);
    }

    // ---- users and tokens

    User userByLogin(String login) {
        if (login == null)
            return null;
        String l = login.trim();
        for (User u : users)
            if (l.equalsIgnoreCase(u.email) || samePhone(l, u.mobile))
                return u;
        return null;
    }

    static boolean samePhone(String a, String b) {
        if (a == null || b == null)
            return false;
        String x = a.replaceAll("\\D", ""), y = b.replaceAll("\\D", "");
        return x.length() >= 10 && y.length() >= 10 && x.substring(x.length() - 10).equals(y.substring(y.length() - 10));
    }

    /** The user of a live token, or null when the token is unknown or expired. */
    User userByToken(String token) {
        Object[] t = token == null ? null : tokens.get(token);
        if (t == null || System.currentTimeMillis() >= (Long) t[1])
            return null;
        return (User) t[0];
    }

    // ---- schedule

    JsonObject airport(String code) {
        return code == null ? null : airports.get(code.toUpperCase());
    }

    String airlineName(String code) {
        JsonObject a = airlines.get(code);
        return a == null ? code : Json.str(a, "name");
    }

    int seatsLeft(Leg l) {
        return l.flight.seats - taken.getOrDefault(l.key(), 0);
    }

    void take(List<Leg> legs, int seats) {
        for (Leg l : legs)
            taken.merge(l.key(), seats, Integer::sum);
    }

    /** Flights of a route on a date in the class asked for: 0 all, 1 economy, 2 business, 3 first, 4 premium. */
    List<Leg> legs(String from, String to, LocalDate date, int classType) {
        List<Leg> out = new ArrayList<>();
        if (from == null || to == null || date == null || date.isBefore(LocalDate.now()))
            return out;
        for (Flight f : flights.values())
            if (f.from.equalsIgnoreCase(from) && f.to.equalsIgnoreCase(to) && classMatches(f.cls, classType))
                out.add(new Leg(f, date));
        out.sort((a, b) -> a.flight.dep.compareTo(b.flight.dep));
        return out;
    }

    static boolean classMatches(String cls, int type) {
        switch (type) {
            case 1: return "YMEN".contains(cls);
            case 2: return "BC".contains(cls);
            case 3: return "F".equals(cls);
            case 4: return "SW".contains(cls);
            default: return true;
        }
    }

    /** The legs an id names: leg keys joined by "~"; null when any is unknown. */
    List<Leg> parseLegs(String id) {
        List<Leg> out = new ArrayList<>();
        if (id == null)
            return null;
        for (String key : id.split("~")) {
            int i = key.lastIndexOf('_');
            Flight f = i > 0 ? flights.get(key.substring(0, i)) : null;
            if (f == null)
                return null;
            try {
                out.add(new Leg(f, LocalDate.parse(key.substring(i + 1), DateTimeFormatter.BASIC_ISO_DATE)));
            } catch (RuntimeException e) {
                return null;
            }
        }
        return out;
    }

    static long price(List<Leg> legs, int age) {
        long p = 0;
        for (Leg l : legs)
            p += l.flight.price[Math.max(1, Math.min(3, age)) - 1];
        return p;
    }

    /** Dates the app sends: "2025-3-7T00:00:00" (unpadded) or ISO. */
    static LocalDate date(String s) {
        if (s == null)
            return null;
        String[] p = s.split("[T ]")[0].split("[-/]");
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A date the app sends ("12APR90" as the passenger form makes it, "1990/4/12", ISO) in the
     * server's form "1990-04-12T00:00:00"; a two-digit year falls in the hundred years from
     * base. Null when it can't be read.
     */
    static String serverDate(String s, int base) {
        LocalDate d = date(s);
        if (d == null && s != null)
            try {
                d = LocalDate.parse(s.trim(), new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern("dMMM")
                        .appendValueReduced(ChronoField.YEAR, 2, 2, base).toFormatter(Locale.ENGLISH));
            } catch (RuntimeException e) {
                return null;
            }
        return d == null ? null : d.atStartOfDay().format(ISO);
    }

    // ---- discounts

    /** The discount code if it exists and is in date, else null. */
    JsonObject discount(String code) {
        if (code == null)
            return null;
        for (JsonObject d : discounts)
            if (code.trim().equalsIgnoreCase(Json.str(d, "code")) && !LocalDate.now().isAfter(date(Json.str(d, "until"))))
                return d;
        return null;
    }

    static long discountOf(JsonObject d, long price) {
        if (d == null)
            return 0;
        long off = Json.get(d, "percent") != null ? price * Json.num(d, "percent", 0) / 100 : Json.num(d, "amount", 0);
        if (Json.get(d, "max") != null)
            off = Math.min(off, Json.num(d, "max", 0));
        return Math.min(off, price);
    }

    // ---- money

    void txn(User u, String type, String document, long debit, long credit) {
        Txn t = new Txn();
        t.id = newId();
        t.type = type;
        t.document = document;
        t.debit = debit;
        t.credit = credit;
        u.balance += credit - debit;
        t.balance = u.balance;
        t.at = LocalDateTime.now().withNano(0);
        u.txns.add(0, t);
    }

    /** Issues one ticket per group of a paid booking (once) and files its passengers. */
    void issue(Booking b) {
        if (!b.paid || !b.tickets.isEmpty())
            return;
        for (int g = 0; g < b.groups.size(); g++) {
            Ticket t = new Ticket();
            t.id = newId();
            t.booking = b;
            t.group = g;
            t.created = LocalDateTime.now().withNano(0);
            for (Pax p : b.pax.get(g))
                p.ticketNo = "096" + digits(10);
            b.tickets.add(t);
            tickets.add(0, t);
        }
        for (Pax p : b.pax.get(0))
            fileInPhoneBook(b.user, p.info);
    }

    /** A booked passenger joins the user's phone book unless already there. */
    private void fileInPhoneBook(User u, JsonObject p) {
        String doc = Json.str(p, "DocumentNumber");
        if (Json.str(p, "PhoneBookId") != null || doc == null)
            return;
        for (JsonObject q : u.phoneBook)
            if (doc.equals(Json.str(q, "NationalId")) || doc.equals(Json.str(q, "PassportNumber")))
                return;
        JsonObject s = new JsonObject();
        s.addProperty("PhoneBookId", newId());
        s.addProperty("TitleId", Json.num(p, "Title", 1));
        s.addProperty("PassengerTypeId", Json.num(p, "AgeType", 1));
        s.addProperty("PersianName", Json.str(p, "PersianFirstName"));
        s.addProperty("PersianLastName", Json.str(p, "PersianLastName"));
        s.addProperty("EnglishName", Json.str(p, "FirstName"));
        s.addProperty("EnglishLastName", Json.str(p, "LastName"));
        s.addProperty(Json.num(p, "NationalityType", 1) == 2 ? "PassportNumber" : "NationalId", doc);
        s.addProperty("DateOfBirth", serverDate(Json.str(p, "BirthDate"), LocalDate.now().getYear() - 99));
        s.addProperty("PassportExpirationDate", serverDate(Json.str(p, "PassportExpiryDate"), 2000));
        u.phoneBook.add(s);
    }

    /** Marks a bank payment paid (test code only): a booking is paid and issued, a charge credited. */
    boolean markPaid(int bankTx) {
        Charge c = charges.get(bankTx);
        if (c != null && !c.paid) {
            c.paid = true;
            txn(c.user, "شارژ حساب", String.valueOf(bankTx), 0, c.amount);
            return true;
        }
        for (Booking b : bookings.values())
            if (b.bankTx != null && b.bankTx == bankTx && !b.paid && !b.released) {
                b.paid = true;
                b.paymentType = 1;
                txn(b.user, "پرداخت بانکی", String.valueOf(bankTx), 0, b.total);
                txn(b.user, "خرید بلیط", b.reference, b.total, 0);
                issue(b);
                return true;
            }
        return false;
    }

    /** Gives back the seats of unpaid temporary bookings whose time is up. */
    void expireReservations() {
        for (Booking b : bookings.values())
            if (b.temp && !b.paid && !b.released && LocalDateTime.now().isAfter(b.expires)) {
                b.released = true;
                for (int g = 0; g < b.groups.size(); g++)
                    take(b.groups.get(g), -seatCount(b.pax.get(g)));
            }
    }

    static int seatCount(List<Pax> pax) {
        int n = 0;
        for (Pax p : pax)
            if (p.age != 3 && !p.refunded)
                n++;
        return n;
    }

    // ---- dates shown to the user

    /** Gregorian to Solar Hijri: {year, month, day}. */
    static int[] jalali(LocalDate d) {
        int[] sum = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = d.getYear(), gm = d.getMonthValue(), gd = d.getDayOfMonth();
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + sum[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = days < 186 ? 1 + (int) days / 31 : 7 + (int) (days - 186) / 30;
        int jd = days < 186 ? 1 + (int) days % 31 : 1 + (int) (days - 186) % 30;
        return new int[]{(int) jy, jm, jd};
    }

    static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    static final String[] WEEKDAYS = {"دوشنبه", "سه شنبه", "چهارشنبه", "پنج شنبه", "جمعه", "شنبه", "یکشنبه"};

    /** The DateTimeString shape: Day/Month/Year solar, Julian* Gregorian. */
    static Map<String, Object> dateTimeString(LocalDateTime t) {
        int[] j = jalali(t.toLocalDate());
        return Json.map("DateTime", t.format(ISO), "DayOfWeekString", WEEKDAYS[t.getDayOfWeek().getValue() - 1],
                "EnglishDayOfWeekString", t.getDayOfWeek().toString().charAt(0) + t.getDayOfWeek().toString().substring(1).toLowerCase(),
                "MonthName", MONTHS[j[1] - 1], "EnglishMonthName", t.getMonth().toString(),
                "DateString", String.format("%d/%02d/%02d", j[0], j[1], j[2]),
                "TimeHourMinuteString", t.format(DateTimeFormatter.ofPattern("HH:mm")),
                "Day", String.valueOf(j[2]), "Month", String.valueOf(j[1]), "Year", String.valueOf(j[0]),
                "JulianDay", String.valueOf(t.getDayOfMonth()), "JulianMonth", String.valueOf(t.getMonthValue()),
                "JulianYear", String.valueOf(t.getYear()));
    }

    static String hhmm(long minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }
}
