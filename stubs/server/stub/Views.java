// Stands in for the agency's API server (not the real one): part of the stub API server in stubs/.
package stub;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.Store.Booking;
import stub.Store.Leg;
import stub.Store.Pax;
import stub.Store.Ticket;

/**
 * How the stub server shows its bookings and tickets: the ticket entity (ticket lists and
 * CompleteIssueTicket), its itineraries and passengers, and the temporary-booking views.
 */
final class Views {

    static final String[] TICKET_STATUS = {"", "صادر شده", "استرداد جزئی", "استرداد شده"};

    private Views() {
    }

    static String solar(LocalDateTime t) {
        int[] j = Store.jalali(t.toLocalDate());
        return String.format("%d/%02d/%02d", j[0], j[1], j[2]);
    }

    static String tripName(int tripType) {
        return tripType == 3 ? "چند مقصده" : tripType == 2 ? "رفت و برگشت" : "یک طرفه";
    }

    /** The ticket entity: ticket.Entity and pnr.ResultObjectIssue keys; TicketJsonData holds pnr.TicketDetail rows. */
    static Map<String, Object> ticket(Store s, Ticket t) {
        Booking b = t.booking;
        List<Leg> legs = b.groups.get(t.group);
        List<Pax> pax = b.pax.get(t.group);
        long total = 0, discount = 0;
        List<Object> passengers = new ArrayList<>(), details = new ArrayList<>();
        for (Pax p : pax) {
            total += p.price - p.discount;
            discount += p.discount;
            passengers.add(passenger(t, p));
            details.add(Json.map("FirstName", Json.str(p.info, "FirstName"), "LastName", Json.str(p.info, "LastName"),
                    "Title", Json.num(p.info, "Title", 1), "PassengerType", p.age, "TicketNumber", p.ticketNo,
                    "Reference", b.reference, "AirlineCode", legs.get(0).flight.airline, "Fare", p.price - p.discount));
        }
        Map<String, Object> m = entity(s, b, legs, total, discount, pax.size());
        m.put("UserTicketId", t.id);
        m.put("TicketStatusId", t.status);
        m.put("TicketStatusName", TICKET_STATUS[t.status]);
        m.put("UserTicketPassengers", passengers);
        m.put("TicketJsonData", s.gson.toJson(details));
        m.put("CreatedDate", t.created.format(Store.ISO));
        return m;
    }

    /** What tickets and temporary bookings share. */
    static Map<String, Object> entity(Store s, Booking b, List<Leg> legs, long total, long discount, int passengers) {
        Leg first = legs.get(0);
        List<Object> itineraries = new ArrayList<>();
        for (Leg l : legs)
            itineraries.add(itinerary(b, l));
        return Json.map("RequestId", b.requestId, "DranotorRequestId", b.requestId, "Origin", first.flight.from,
                "Destination", legs.get(legs.size() - 1).flight.to, "TotalPrice", total, "TotalDiscountPrice", discount,
                "OperatorReferenceNumber", b.reference, "UserId", b.user.id, "UserName", b.user.login(),
                "ReservationRequestTypeId", 1, "ReservationRequestTypeName", "پرواز", "TripTypeId", b.tripType,
                "TripTypeName", tripName(b.tripType), "TransporterId", first.flight.airline, "CompanyId", "1",
                "ReservationTypeId", b.reservationType, "PassengerCount", passengers, "UserTicketItineraries", itineraries,
                "CreatedBy", b.user.login(), "CreatedDate", b.created.format(Store.ISO),
                "DepartureDate", solar(first.departure()), "DepartureTime", first.flight.dep.format(FlightApi.HM),
                "IsCharter", first.flight.charter, "JustBooking", b.temp);
    }

    /** One leg; its DepartureDate is Gregorian "yyyy-MM-dd" (the entity's own is Persian). */
    static Map<String, Object> itinerary(Booking b, Leg l) {
        return Json.map("Origin", l.flight.from, "Destination", l.flight.to, "CreatedDate", b.created.format(Store.ISO),
                "DepartureDateTime", l.departure().format(Store.ISO), "ArrivalDateTime", l.arrival().format(Store.ISO),
                "DepartureDate", l.departure().toLocalDate().toString(), "DepartureTime", l.flight.dep.format(FlightApi.HM),
                "DepartureDateTimeString", Store.dateTimeString(l.departure()),
                "ArrivalDateTimeString", Store.dateTimeString(l.arrival()),
                "AirlineCode", l.flight.airline, "AirlineId", l.flight.airline, "FlightNumber", l.flight.number,
                "AircraftName", l.flight.aircraft, "FlightClass", l.flight.cls);
    }

    /** A passenger of a ticket: the RefundPassengers keys. */
    static Map<String, Object> passenger(Ticket t, Pax p) {
        JsonObject q = p.info;
        return Json.map("UserTicketPassengerId", p.id, "EnglishName", Json.str(q, "FirstName"), "EnglishLastName", Json.str(q, "LastName"),
                "PersianName", Json.str(q, "PersianFirstName"), "PersianLastName", Json.str(q, "PersianLastName"),
                "TitleId", Json.num(q, "Title", 1), "PassengerTypeId", p.age, "DateOfBirth", Json.str(q, "BirthDate"),
                "DocumentTypeId", Json.num(q, "NationalityType", 1), "DocumentNumber", Json.str(q, "DocumentNumber"),
                "TicketDetailStatusId", p.refunded ? 3 : 1, "UserTicketId", t == null ? null : t.id,
                "UserTicketTicketNumberId", p.id, "TicketNumber", p.ticketNo, "Price", p.price, "Discount", p.discount,
                "RefundCrcnPrice", p.refund, "IsRefunded", p.refunded,
                "CreatedDate", (t == null ? LocalDateTime.now().withNano(0) : t.created).format(Store.ISO));
    }

    /** A temporary booking in the reservation list; TicketStatusId 1 reserved, 2 paid, 3 expired. */
    static Map<String, Object> reserve(Store s, Booking b) {
        int count = 0;
        for (List<Pax> g : b.pax)
            count = Math.max(count, g.size());
        List<Leg> legs = new ArrayList<>();
        for (List<Leg> g : b.groups)
            legs.addAll(g);
        Map<String, Object> m = entity(s, b, legs, b.total, b.discount, count);
        int status = b.paid ? 2 : b.released ? 3 : 1;
        m.put("UserTicketId", b.requestId);
        m.put("TicketStatusId", status);
        m.put("TicketStatusName", status == 2 ? "پرداخت شده" : status == 3 ? "منقضی شده" : "رزرو موقت");
        return m;
    }

    /** TempBookInfoResultObject.Request: the replayable booking request and its money and time limit. */
    static Map<String, Object> request(Store s, Booking b) {
        List<Object> tickets = new ArrayList<>();
        for (Ticket t : b.tickets)
            tickets.add(ticket(s, t));
        int status = b.paid ? 2 : b.released ? 3 : 1;
        return Json.map("RequestId", b.requestId, "TotalPrice", b.total + b.discount, "TotalDiscountPrice", b.discount,
                "DiscountApplied", b.discount > 0, "RequestTypeId", 1, "PaymentTypeId", b.paymentType,
                "RequestActionStatusTypeId", status,
                "StepStatusName", status == 2 ? "پرداخت شده" : status == 3 ? "منقضی شده" : "در انتظار پرداخت",
                "RequestJsonData", b.request.toString(), "RequestExpirationDate", b.expires.format(Store.ISO),
                "CompanyId", "1", "UserId", b.user.id, "CreatedDate", b.created.format(Store.ISO),
                "UpdatedDate", b.created.format(Store.ISO), "RequesterTypeId", 1, "UserTickets", tickets);
    }

    /**
     * One PNR (ChangedPriceResponsePnr keys) per leg group of a temporary booking; its Tickets hold
     * the group's ticket entity (with UserTicketItineraries, the app's itinerary tab), the issued
     * one once paid.
     */
    static List<Object> pnrs(Store s, Booking b) {
        List<Object> out = new ArrayList<>();
        for (int g = 0; g < b.groups.size(); g++) {
            List<Leg> legs = b.groups.get(g);
            List<Object> tickets = new ArrayList<>();
            for (Ticket t : b.tickets)
                if (t.group == g)
                    tickets.add(ticket(s, t));
            if (tickets.isEmpty()) {
                long total = 0, discount = 0;
                for (Pax p : b.pax.get(g)) {
                    total += p.price - p.discount;
                    discount += p.discount;
                }
                tickets.add(entity(s, b, legs, total, discount, b.pax.get(g).size()));
            }
            out.add(Json.map("RequestId", Integer.valueOf(b.requestId), "Reference", b.reference, "Airline", legs.get(0).flight.airline,
                    "TimeLimit", b.expires.format(Store.ISO), "Status", b.paid ? "Ticketed" : b.released ? "Cancelled" : "Booked",
                    "RequestDateTime", b.created.format(Store.ISO), "PriceChanged", false,
                    "NewPriceAdult", Store.price(legs, 1), "NewPriceChild", Store.price(legs, 2),
                    "NewPriceInfant", Store.price(legs, 3), "Tickets", tickets));
        }
        return out;
    }
}
