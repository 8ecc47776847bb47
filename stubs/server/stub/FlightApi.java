// Stands in for the agency's API server (not the real one): part of the stub API server in stubs/.
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.ApiServer.Req;
import stub.Store.Booking;
import stub.Store.Leg;
import stub.Store.Pax;

/**
 * The stub server's flight endpoints: start-up lists (version, airports, airline names),
 * search, fare rules, discounts, booking (credit, bank, temporary), ticket issue, temporary
 * booking details, the cheapest-fare calendar, logos and the voice search.
 */
final class FlightApi {

    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    private final Store s;

    FlightApi(Store s) {
        this.s = s;
    }

    // ---- start-up

    Object version(Req r) {
        JsonObject v = s.appVersion;
        return Json.ok(Json.map("Version", Json.num(v, "version", 102), "ForceUpdate", Json.bool(v, "forceUpdate"),
                "MessageText", Json.str(v, "message"), "Url", Json.str(v, "url")));
    }

    /**
     * GetCityInfo: ReservationType "1" domestic airports (DomesticAirport), "2" international ones
     * (Airport: a code, b English name, c Persian city, s "Country, City"); CityName filters unless GetAllData.
     */
    Object cities(Req r) {
        boolean intl = "2".equals(Json.str(r.body, "ReservationType"));
        String name = Json.bool(r.body, "GetAllData") ? null : Json.str(r.body, "CityName");
        List<Object> out = new ArrayList<>();
        int order = 1;
        for (JsonObject a : s.airports.values()) {
            if (!Json.bool(a, intl ? "intl" : "dom") || (name != null && !(Json.str(a, "city") + Json.str(a, "cityEn") + Json.str(a, "code")).toLowerCase().contains(name.toLowerCase())))
                continue;
            out.add(intl ? Json.map("a", Json.str(a, "code"), "b", Json.str(a, "nameEn"), "c", Json.str(a, "city"),
                    "s", Json.str(a, "countryEn") + ", " + Json.str(a, "cityEn"))
                    : Json.map("Id", Json.str(a, "code"), "AirportName", Json.str(a, "name"), "AirportEnglishName", Json.str(a, "nameEn"),
                    "CityName", Json.str(a, "city"), "EnglishCityName", Json.str(a, "cityEn"), "CountryName", Json.str(a, "country"),
                    "EnglishCountryName", Json.str(a, "countryEn"), "IsInternational", Json.bool(a, "intl"), "IsMultiCity", false,
                    "OrderNumber", order++));
        }
        return Json.ok(out);
    }

    /** Airline names as the app stores them: one map of code to Persian name. */
    Object airlines(boolean domestic) {
        Map<String, String> names = new LinkedHashMap<>();
        for (JsonObject a : s.airlines.values())
            if (Json.bool(a, domestic ? "dom" : "intl"))
                names.put(Json.str(a, "code"), Json.str(a, "name"));
        return Json.ok(List.of(names));
    }

    // ---- search

    Object search(Req r) {
        JsonObject b = r.body;
        int[] pax = {(int) Json.num(b, "AdultCount", 0), (int) Json.num(b, "ChildCount", 0), (int) Json.num(b, "InfantCount", 0)};
        for (JsonObject q : Json.list(Json.obj(b, "TravelerInfoSummary"), "PassengerTypeQuantities")) {
            int code = (int) Json.num(q, "Code", 0);
            if (code >= 1 && code <= 3)
                pax[code - 1] = (int) Json.num(q, "Quantity", 0);
        }
        int classType = (int) Json.num(b, "FlightSearchClassType", 0);
        boolean intl = Json.num(b, "ReservationType", 1) == 2;
        List<List<List<Leg>>> options = new ArrayList<>();
        String error = null;
        if (pax[0] < 1 || pax[0] + pax[1] > 9 || pax[2] > pax[0])
            error = "تعداد مسافران معتبر نیست.";
        for (JsonObject odi : Json.list(b, "OriginDestinationInformations")) {
            String from = code(Json.get(odi, "Origin")), to = code(Json.get(odi, "Destination"));
            LocalDate date = Store.date(Json.str(odi, "DepartureDateTime"));
            if (s.airport(from) == null || s.airport(to) == null || date == null)
                error = "مبدا، مقصد یا تاریخ پرواز معتبر نیست.";
            List<List<Leg>> routes = new ArrayList<>();
            for (Leg l : s.legs(from, to, date, classType))
                routes.add(List.of(l));
            if (intl && error == null)
                routes.addAll(connections(from, to, date, classType));
            options.add(routes);
        }
        List<Object> proposals = new ArrayList<>();
        if (error == null && !options.isEmpty())
            combine(options, 0, new ArrayList<>(), pax, proposals);
        return Json.map("ExpireDateTime", LocalDateTime.now().plusMinutes(15).withNano(0).format(Store.ISO),
                "IsResponseValid", error == null, "IsResponseValidReturn", error == null,
                "ErrorCode", error == null ? null : "-1", "ErrorMessage", error, "FlightProposals", proposals);
    }

    /** A location: an Origin object's LocationCode, or a plain code. */
    private static String code(JsonElement e) {
        if (e == null)
            return null;
        return e.isJsonObject() ? Json.str(e.getAsJsonObject(), "LocationCode") : e.getAsString();
    }

    /**
     * International one-stop routes: a flight to another airport, then one from there that leaves
     * one to twelve hours after it lands (the same day or the next).
     */
    private List<List<Leg>> connections(String from, String to, LocalDate date, int classType) {
        List<List<Leg>> out = new ArrayList<>();
        for (String via : s.airports.keySet()) {
            if (via.equalsIgnoreCase(from) || via.equalsIgnoreCase(to))
                continue;
            for (Leg first : s.legs(from, via, date, classType))
                for (int day = 0; day <= 1; day++)
                    for (Leg second : s.legs(via, to, date.plusDays(day), classType)) {
                        LocalDateTime landed = first.arrival();
                        if (!second.departure().isBefore(landed.plusHours(1)) && !second.departure().isAfter(landed.plusHours(12)))
                            out.add(List.of(first, second));
                    }
        }
        return out;
    }

    /** One proposal per combination of one route of each leg (round trips and multi-destination). */
    private void combine(List<List<List<Leg>>> options, int i, List<List<Leg>> picked, int[] pax, List<Object> out) {
        if (out.size() >= 40)
            return;
        if (i == options.size()) {
            for (int k = 1; k < picked.size(); k++)
                if (!picked.get(k).get(0).departure().isAfter(last(picked.get(k - 1)).arrival()))
                    return;
            out.add(proposal(new ArrayList<>(picked), pax, out.size() + 1));
            return;
        }
        for (List<Leg> route : options.get(i)) {
            picked.add(route);
            combine(options, i + 1, picked, pax, out);
            picked.remove(picked.size() - 1);
        }
    }

    private static Leg last(List<Leg> route) {
        return route.get(route.size() - 1);
    }

    /** A proposal: one flight group per route; its id names all its flights in order. */
    private Map<String, Object> proposal(List<List<Leg>> routes, int[] pax, int index) {
        List<Leg> legs = new ArrayList<>();
        for (List<Leg> route : routes)
            legs.addAll(route);
        StringBuilder id = new StringBuilder();
        boolean full = false;
        for (Leg l : legs) {
            id.append(id.length() > 0 ? "~" : "").append(l.key());
            full |= s.seatsLeft(l) < pax[0] + pax[1];
        }
        long total = 0, fareSum = 0, taxSum = 0;
        List<Object> pricing = pricing(legs);
        for (int a = 1; a <= 3; a++) {
            long p = Store.price(legs, a), fare = fare(p);
            total += pax[a - 1] * p;
            fareSum += pax[a - 1] * fare;
            taxSum += pax[a - 1] * (p - fare);
        }
        JsonObject fare = s.fares.get(legs.get(0).flight.fare);
        List<Object> groups = new ArrayList<>();
        for (List<Leg> route : routes) {
            boolean routeFull = false;
            for (Leg l : route)
                routeFull |= s.seatsLeft(l) < pax[0] + pax[1];
            groups.add(group(route, groups.size(), routeFull));
        }
        long baggage = Json.num(fare, "baggage", 20), penalty = Json.num(fare, "penalty", 30);
        return Json.map("Id", id.toString(), "AASessionId", id.toString(), "TransactionId", id.toString(),
                "IsCharter", legs.get(0).flight.charter, "RefundMethodType", legs.get(0).flight.charter ? 2 : 1,
                "PaxFareNumber", "1", "ItemNumber", String.valueOf(index), "Total", total, "TotalFare", (double) fareSum,
                "TotalTax", taxSum, "Pricing", pricing, "LastTicketDate", legs.get(0).departure().minusHours(3).format(Store.ISO),
                "MiniRule", Json.str(Json.list(fare, "rules").get(0), "text"), "BaggageFreeAllowance", baggage,
                "BaggageFreeAllowanceDisplay", baggage + " KG", "BaggageQuantityCode", "W", "BaggageUnitQualifier", "K",
                "FlightGroups", groups, "System", legs.get(0).flight.charter ? "Charter" : "System",
                "RefundPolicy2", Json.map("PenaltyRules", List.of(
                        Json.map("Persian_By", "تا ۲۴ ساعت قبل از پرواز", "Percent", penalty),
                        Json.map("Persian_By", "کمتر از ۲۴ ساعت قبل از پرواز", "Percent", Math.min(100, penalty + 20)))),
                "ReservationMethodType", 1, "Status", full ? "Full" : "Available");
    }

    static long fare(long price) {
        return price / 10000 * 9000;
    }

    /** Per-passenger prices by type (1 adult, 2 child, 3 infant), always three entries. */
    static List<Object> pricing(List<Leg> legs) {
        List<Object> out = new ArrayList<>();
        for (int a = 1; a <= 3; a++) {
            long p = Store.price(legs, a);
            out.add(Json.map("PaxType", a, "Total", p, "Fare", fare(p), "Tax", p - fare(p), "Discount", 0,
                    "WebsiteDiscount", 0, "Type", a, "Description", Store.AGE_NAMES[a - 1]));
        }
        return out;
    }

    /** A flight group: one route from its first departure to its last arrival, a detail per flight. */
    private Map<String, Object> group(List<Leg> route, int index, boolean full) {
        Leg l = route.get(0), end = last(route);
        String cls = l.flight.cls;
        int minutes = (int) Duration.between(l.departure(), end.arrival()).toMinutes();
        StringBuilder id = new StringBuilder();
        List<Object> details = new ArrayList<>();
        for (Leg f : route) {
            id.append(id.length() > 0 ? "~" : "").append(f.key());
            details.add(detail(f));
        }
        return Json.map("Index", String.valueOf(index), "InternalId", id.toString(), "Reference", l.flight.no,
                "AirlineCode", l.flight.airline, "AirlineName", s.airlineName(l.flight.airline), "Origin", l.flight.from,
                "Destination", end.flight.to, "DurationTotalMinutes", minutes, "Duration", Store.hhmm(minutes),
                "NumberOfStops", String.valueOf(route.size() - 1), "DepartureTime", l.flight.dep.format(HM),
                "DepartureDate", l.date.toString(), "Departure", l.departure().format(Store.ISO),
                "Arrival", end.arrival().format(Store.ISO), "ArrivalTime", end.arrival().format(HM), "ClassType", cls,
                "ClassTypeName", "C".equals(cls) ? "بیزنس" : "F".equals(cls) ? "فرست کلاس" : "اکونومی", "Class", cls,
                "OriginLocalName", Json.str(s.airport(l.flight.from), "city"), "DestinationLocalName", Json.str(s.airport(end.flight.to), "city"),
                "Status", full ? "Full" : "Available", "StatusName", full ? s.statusFull : s.statusAvailable,
                "FlightDetails", details);
    }

    static Map<String, Object> detail(Leg l) {
        return Json.map("Id", l.key(), "Aircraft", l.flight.aircraft, "MarketingCarrier", l.flight.airline, "OperatingCarrier", l.flight.airline,
                "Origin", l.flight.from, "Destination", l.flight.to, "DepartureDateTime", l.departure().format(Store.ISO),
                "DepartureTime", l.flight.dep.format(HM), "ArrivalDateTime", l.arrival().format(Store.ISO),
                "ArrivalTime", l.arrival().format(HM), "FlightNumber", l.flight.number, "Duration", Store.hhmm(l.flight.minutes),
                "BookingClass", l.flight.cls);
    }

    /** GetFareRules: the rules of the fare a proposal id names, once per passenger type asked. */
    Object fareRules(Req r) {
        List<Leg> legs = s.parseLegs(Json.str(r.body, "FareRuleRequestId"));
        if (legs == null || legs.isEmpty())
            return Json.fail(null, "قوانین این پرواز پیدا نشد.");
        List<Object> rules = new ArrayList<>();
        for (JsonObject rule : Json.list(s.fares.get(legs.get(0).flight.fare), "rules"))
            rules.add(Json.map("Category", Json.str(rule, "cat"), "Text", Json.str(rule, "text")));
        List<Object> out = new ArrayList<>();
        JsonElement types = Json.get(r.body, "PassengerTypes");
        if (types != null && types.isJsonArray())
            for (JsonElement t : types.getAsJsonArray())
                out.add(Json.map("PassengerType", t.getAsInt(), "Rules", rules, "IsResponseValid", true));
        if (out.isEmpty())
            out.add(Json.map("PassengerType", 0, "Rules", rules, "IsResponseValid", true));
        return Json.ok(out);
    }

    // ---- discounts

    Object checkDiscount(Req r) {
        return s.discount(Json.str(r.body, "DiscountTicketId")) != null;
    }

    /** The request's passenger groups back with each passenger's discount filled in. */
    Object calculateDiscount(Req r) {
        String code = Json.str(r.body, "DiscountTicketId");
        JsonObject d = s.discount(code);
        if (code != null && d == null)
            return Json.fail(null, "کد تخفیف معتبر نیست.");
        List<Object> out = new ArrayList<>();
        for (JsonObject t : Json.list(r.body, "TransporterPassengersInfoes")) {
            JsonObject copy = t.deepCopy();
            List<Leg> legs = s.parseLegs(Json.str(Json.obj(t, "TransporterInfo"), "Id"));
            for (JsonElement e : copy.getAsJsonArray("Passengers")) {
                JsonObject p = e.getAsJsonObject();
                long price = legs != null ? Store.price(legs, (int) Json.num(p, "AgeType", 1)) : Json.num(p, "TotalPrice", 0);
                p.addProperty("DiscountPrice", Store.discountOf(d, price));
                if (d != null)
                    p.addProperty("DiscountId", Json.str(d, "code"));
            }
            out.add(copy);
        }
        return Json.ok(out);
    }

    // ---- booking

    Object book(Req r) {
        JsonObject b = r.body;
        if (Json.bool(b, "AlreadyBooked"))
            return payReserved(r);
        List<JsonObject> infos = Json.list(b, "TransporterPassengersInfoes");
        if (infos.isEmpty())
            return Json.fail(null, "اطلاعات پرواز در درخواست نیست.");
        Booking k = new Booking();
        for (JsonObject t : infos) {
            List<Leg> legs = s.parseLegs(Json.str(Json.obj(t, "TransporterInfo"), "Id"));
            if (legs == null || legs.isEmpty() || legs.get(0).date.isBefore(LocalDate.now()))
                return Json.fail("201", "پرواز انتخاب شده معتبر نیست. لطفا دوباره جستجو کنید.");
            List<Pax> pax = new ArrayList<>();
            int[] count = new int[3];
            for (JsonObject p : Json.list(t, "Passengers")) {
                Pax x = new Pax();
                x.info = p.deepCopy();
                x.age = (int) Math.max(1, Math.min(3, Json.num(p, "AgeType", 1)));
                x.id = s.newId();
                count[x.age - 1]++;
                pax.add(x);
            }
            if (count[0] < 1 || count[2] > count[0] || pax.size() > 9)
                return Json.fail(null, "اطلاعات مسافران معتبر نیست.");
            k.groups.add(legs);
            k.pax.add(pax);
        }
        for (int g = 0; g < k.groups.size(); g++)
            for (Leg l : k.groups.get(g))
                if (s.seatsLeft(l) < Store.seatCount(k.pax.get(g)))
                    return Json.fail("202", "ظرفیت پرواز تکمیل شده است.");
        boolean[] changed = new boolean[k.groups.size()];
        boolean anyChange = false;
        for (int g = 0; g < k.groups.size(); g++)
            for (Pax p : k.pax.get(g)) {
                p.price = Store.price(k.groups.get(g), p.age);
                if (Json.num(p.info, "TotalPrice", -1) != p.price)
                    anyChange = changed[g] = true;
            }
        if (anyChange && !Json.bool(b, "AcceptPriceChanged"))
            return priceChanged(k, changed);
        String code = Json.str(b, "DiscountTicketId");
        JsonObject d = s.discount(code);
        if (code != null && d == null)
            return Json.fail(null, "کد تخفیف معتبر نیست.");
        for (List<Pax> group : k.pax)
            for (Pax p : group) {
                p.discount = Store.discountOf(d, p.price);
                k.discount += p.discount;
                k.total += p.price - p.discount;
            }
        k.requestId = s.newId();
        k.reference = Store.reference();
        k.user = r.user;
        k.created = LocalDateTime.now().withNano(0);
        k.reservationType = (int) Json.num(b, "ReservationType", Json.bool(s.airport(k.groups.get(0).get(0).flight.from), "dom")
                && Json.bool(s.airport(k.groups.get(0).get(0).flight.to), "dom") ? 1 : 2);
        k.tripType = (int) Json.num(b, "TripType", k.groups.size() > 1 || k.groups.get(0).size() > 1 ? 2 : 1);
        k.request = b.deepCopy();
        k.request.addProperty("ReservationId", k.requestId);
        if (Json.bool(b, "JustBooking")) {
            k.temp = true;
            k.expires = k.created.plusMinutes(s.tempBookMinutes);
            hold(k);
            return Json.ok(result(k), "رزرو موقت انجام شد.");
        }
        return pay(k, (int) Json.num(b, "PaymentType", 1), true);
    }

    private void hold(Booking k) {
        for (int g = 0; g < k.groups.size(); g++)
            s.take(k.groups.get(g), Store.seatCount(k.pax.get(g)));
        s.bookings.put(k.requestId, k);
    }

    /** PaymentType 2 pays from the balance and issues; any other goes to the bank and stays unpaid. */
    private Object pay(Booking k, int type, boolean fresh) {
        if (type == 2 && k.user.balance < k.total)
            return Json.fail("500002", "موجودی حساب کاربری شما کافی نیست.");
        if (fresh)
            hold(k);
        if (type == 2) {
            k.paymentType = 2;
            k.paid = true;
            s.txn(k.user, "خرید بلیط", k.reference, k.total, 0);
            s.issue(k);
        } else {
            k.paymentType = 1;
            k.bankTx = s.newBankTx();
        }
        return Json.ok(result(k));
    }

    /** Paying a temporary booking: the app replays its RequestJsonData with AlreadyBooked. */
    private Object payReserved(Req r) {
        Booking k = s.bookings.get(Json.str(r.body, "ReservationId"));
        if (k == null || k.user != r.user || !k.temp)
            return Json.fail("201", "رزرو پیدا نشد.");
        if (k.released)
            return Json.fail("206", "مهلت پرداخت این رزرو به پایان رسیده است.");
        if (k.paid)
            return Json.fail(null, "این رزرو قبلا پرداخت شده است.");
        return pay(k, (int) Json.num(r.body, "PaymentType", 1), false);
    }

    private static Map<String, Object> result(Booking k) {
        return Json.map("RequestId", k.requestId, "ReservationId", k.requestId, "BookResultId", k.requestId,
                "WebsiteRequestId", k.requestId, "Reference", k.reference, "BankTransactionId", k.bankTx,
                "IsResponseValid", true, "PriceChanged", false,
                "ExpireDateTime", k.expires == null ? null : k.expires.format(Store.ISO));
    }

    private Object priceChanged(Booking k, boolean[] changed) {
        String text = "قیمت پرواز تغییر کرده است.";
        Map<String, Object> result = Json.map("PriceChanged", changed[0], "NewPricing", pricing(k.groups.get(0)),
                "NewPrice", Store.price(k.groups.get(0), 1), "ReservationId", s.newId(), "IsResponseValid", false,
                "ErrorCode", "200005", "ErrorMessage", text);
        if (k.groups.size() > 1)
            result.put("ReturnDomesticFlightBookResult", Json.map("PriceChanged", changed[1], "NewPricing", pricing(k.groups.get(1)),
                    "NewPrice", Store.price(k.groups.get(1), 1), "ReservationId", s.newId(), "IsResponseValid", false));
        Map<String, Object> out = Json.fail("200005", text);
        out.put("ResultObject", result);
        return out;
    }

    /** CompleteIssueTicket: the tickets of a paid booking (one per leg group); unpaid is refused. */
    Object issue(Req r) {
        Booking k = s.bookings.get(Json.str(r.body, "Id"));
        if (k == null || k.user != r.user)
            return Json.fail(null, "رزرو پیدا نشد.");
        if (!k.paid)
            return Json.fail(null, "پرداخت این رزرو انجام نشده است.");
        s.issue(k);
        List<Object> out = new ArrayList<>();
        for (Store.Ticket t : k.tickets)
            out.add(Views.ticket(s, t));
        return Json.ok(out, "بلیط شما صادر شد.");
    }

    /** MyReserve: a temporary booking with the request to replay for payment. */
    Object reserve(Req r) {
        Booking k = s.bookings.get(Json.str(r.body, "WebsiteRequestId"));
        if (k == null || k.user != r.user || !k.temp)
            return Json.fail(null, "رزرو پیدا نشد.");
        return Json.ok(Json.map("Request", Views.request(s, k), "Pnrs", Views.pnrs(s, k)));
    }

    Object hasCredit(Req r) {
        return Json.ok(r.user.balance >= Json.num(r.body, "totalPrice", 0));
    }

    // ---- the rest

    /** SearchFlightCalendar2: the cheapest adult fare of each of the next 30 days of a route. */
    Object calendar(Req r) {
        String from = Json.str(r.body, "Origin"), to = Json.str(r.body, "Destination");
        List<Object> offers = new ArrayList<>();
        for (LocalDate d = LocalDate.now(); d.isBefore(LocalDate.now().plusDays(30)); d = d.plusDays(1)) {
            Leg best = null;
            for (Leg l : s.legs(from, to, d, 0))
                if (s.seatsLeft(l) > 0 && (best == null || l.flight.price[0] < best.flight.price[0]))
                    best = l;
            if (best != null) {
                int[] j = Store.jalali(d);
                offers.add(Json.map("DepartureDate", d.toString(), "PersianDate", String.format("%d/%02d/%02d", j[0], j[1], j[2]),
                        "Price", best.flight.price[0], "AirlineCode", best.flight.airline, "FlightNumber", best.flight.number));
            }
        }
        return Json.ok(Json.map("Origin", from, "Destination", to, "FlightOffers", offers));
    }

    Object logos(boolean domestic) {
        Map<String, String> out = new LinkedHashMap<>();
        for (JsonObject a : s.airlines.values())
            if (!domestic || Json.bool(a, "dom"))
                out.put(Json.str(a, "code"), "https://cdn.example/Content/Images/airlineslogo/" + Json.str(a, "code") + ".png");
        return out;
    }

    /** VoiceBookFlight: reads two city names (first = origin) and today/tomorrow from the text and searches. */
    Object voice(Req r) {
        String text = Json.str(r.body, "Text");
        if (text == null)
            return Json.fail(null, "متنی دریافت نشد.");
        List<Object[]> found = new ArrayList<>();
        for (JsonObject a : s.airports.values())
            for (String name : new String[]{Json.str(a, "city"), Json.str(a, "cityEn"), Json.str(a, "code")}) {
                int at = text.toLowerCase().indexOf(name.toLowerCase());
                if (at >= 0 && found.stream().noneMatch(f -> f[1].equals(Json.str(a, "city")))) {
                    found.add(new Object[]{at, Json.str(a, "city"), Json.str(a, "code")});
                    break;
                }
            }
        found.sort((x, y) -> (Integer) x[0] - (Integer) y[0]);
        if (found.size() < 2)
            return Json.fail(null, "مبدا و مقصد در پیام پیدا نشد.");
        LocalDate date = LocalDate.now().plusDays(text.contains("پس فردا") ? 2 : text.contains("فردا") ? 1 : 0);
        String from = (String) found.get(0)[2], to = (String) found.get(1)[2];
        List<Object> proposals = new ArrayList<>();
        for (Leg l : s.legs(from, to, date, 0))
            proposals.add(proposal(List.of(List.of(l)), new int[]{1, 0, 0}, proposals.size() + 1));
        return Json.ok(Json.map("Origin", from, "Destination", to, "DepartureDate", date.toString(), "FlightProposals", proposals));
    }
}
