// Stands in for the agency's API server (not the real one): part of the stub API server in stubs/.
package stub;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.ApiServer.HttpError;
import stub.ApiServer.Req;
import stub.Store.Booking;
import stub.Store.Leg;
import stub.Store.Pax;
import stub.Store.Ticket;
import stub.Store.User;

/**
 * The stub server's account endpoints: the token form, login status, registration and its
 * confirmation code, balance and bank charges, the paged ticket, reservation and transaction
 * lists, refunds, the phone book of previous passengers and the support queue.
 */
final class AccountApi {

    private final Store s;

    AccountApi(Store s) {
        this.s = s;
    }

    // ---- token and login

    /** gettoken: grant_type=password with username (e-mail or mobile) and password, as a form or JSON. */
    Object token(Req r) {
        String grant = Json.str(r.body, "grant_type");
        if (grant != null && !grant.equals("password"))
            throw new HttpError(400, Json.map("error", "unsupported_grant_type"));
        User u = s.userByLogin(Json.str(r.body, "username"));
        if (u == null || !u.password.equals(Json.str(r.body, "password")))
            throw new HttpError(400, Json.map("error", "invalid_grant", "error_description", "نام کاربری یا کلمه عبور اشتباه است."));
        if (!u.confirmed)
            throw new HttpError(400, Json.map("error", "unconfirmed_user", "error_description", "حساب کاربری شما هنوز تایید نشده است."));
        String token = Store.token();
        long now = System.currentTimeMillis(), expires = now + s.tokenLifetime * 1000;
        s.tokens.put(token, new Object[]{u, expires});
        return Json.map("access_token", token, "token_type", "bearer", "expires_in", s.tokenLifetime, "userName", u.login(),
                ".issued", http(now), ".expires", http(expires));
    }

    private static String http(long millis) {
        return DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), ZoneOffset.UTC));
    }

    private static Map<String, Object> user(User u) {
        return Json.map("Id", u.id, "UserName", u.login(), "Email", u.email, "PhoneNumber", u.mobile, "FirstName", u.firstName,
                "LastName", u.lastName, "EmailConfirmed", u.confirmed, "PhoneNumberConfirmed", u.confirmed);
    }

    Object loginStatus(Req r) {
        return Json.ok(Json.map("Username", r.user.login(), "IsAuthenticated", true, "UserMustBeRegister", false,
                "FakeResellerActived", false, "UserAccountBalance", r.user.balance, "User", user(r.user)));
    }

    Object balance(Req r) {
        return Json.ok(Json.map("Username", r.user.login(), "IsAuthenticated", true, "UserMustBeRegister", false,
                "UserAccountBalance", r.user.balance, "User", user(r.user)));
    }

    // ---- registration

    /**
     * Register: a new user with a 6-digit code, unconfirmed unless registered by e-mail while e-mail
     * confirmation is off; 600019 unconfirmed, 600020 already registered.
     */
    Object register(Req r) {
        JsonObject b = r.body;
        String email = Json.str(b, "Email"), phone = Json.str(b, "CellPhone"), name = Json.str(b, "UserName"), pass = Json.str(b, "Password");
        if (phone == null && name != null && name.matches("\\+?\\d{10,}"))
            phone = name;
        if (email == null && name != null && name.contains("@"))
            email = name;
        if (email == null && phone == null)
            return Json.fail(null, "ایمیل یا شماره همراه را وارد کنید.");
        if (pass == null || pass.length() < 6)
            return Json.fail(null, "کلمه عبور باید دست کم ۶ نویسه باشد.");
        if (Json.str(b, "ConfirmPassword") != null && !pass.equals(Json.str(b, "ConfirmPassword")))
            return Json.fail(null, "تکرار کلمه عبور با کلمه عبور یکسان نیست.");
        User u = email != null ? s.userByLogin(email) : null;
        if (u == null)
            u = s.userByLogin(phone);
        if (u != null && u.confirmed)
            return Json.fail("600020", "این کاربر قبلا در سیستم ثبت شده است.");
        if (u != null) {
            newCode(u);
            Map<String, Object> out = Json.fail("600019", "شما قبلا ثبت نام کردید ولی حساب کاربری شما هنوز تایید نشده است.");
            out.put("AppUniqueKey", u.appKey);
            return out;
        }
        u = new User();
        u.id = s.newId();
        u.email = email;
        u.mobile = phone;
        u.password = pass;
        u.firstName = Json.str(b, "FirstName");
        u.lastName = Json.str(b, "LastName");
        u.confirmed = email != null && !s.emailConfirmRequired;
        newCode(u);
        s.users.add(u);
        Map<String, Object> out = Json.ok(Json.map("Email", email, "CellPhone", phone, "Password", pass, "ConfirmPassword", pass,
                "FirstName", u.firstName, "LastName", u.lastName, "RequesterType", 1, "UserType", 1,
                "PushNotifUserToken", Json.str(b, "UserId")), u.confirmed ? "ثبت نام انجام شد." : "ثبت نام انجام شد. کد تایید برای شما ارسال شد.");
        out.put("AppUniqueKey", u.appKey);
        out.put("EmailConfirmRequired", email != null && !u.confirmed);
        out.put("PhoneNumberConfirmedRequired", phone != null && !u.confirmed);
        out.put("RegistrationUsernameType", phone != null ? 2 : 1);
        return out;
    }

    private void newCode(User u) {
        u.code = String.valueOf(100000 + (int) (Math.random() * 900000));
        u.appKey = Store.token();
    }

    /** ConfirmToken {idToken: AppUniqueKey, code}. */
    Object confirm(Req r) {
        String key = Json.str(r.body, "idToken"), code = Json.str(r.body, "code");
        User u = null;
        for (User x : s.users)
            if (key != null && key.equals(x.appKey))
                u = x;
        if (u == null && code != null)
            for (User x : s.users)
                if (!x.confirmed && code.equals(x.code))
                    u = x;
        if (u == null)
            return Json.fail(null, "درخواست تایید معتبر نیست. کد را دوباره دریافت کنید.");
        if (code == null || !code.equals(u.code))
            return Json.fail(null, "کد تایید وارد شده صحیح نیست.");
        u.confirmed = true;
        return Json.ok(null, "حساب کاربری شما تایید شد.");
    }

    /** ResendToken?phoneNumber=: a new code and a new AppUniqueKey. */
    Object resend(Req r) {
        String phone = r.query.getOrDefault("phoneNumber", Json.str(r.body, "phoneNumber"));
        User u = s.userByLogin(phone);
        if (u == null)
            return Json.fail(null, "کاربری با این شماره همراه پیدا نشد.");
        if (u.confirmed)
            return Json.fail(null, "حساب کاربری شما قبلا تایید شده است.");
        newCode(u);
        Map<String, Object> out = Json.ok(null, "کد تایید دوباره ارسال شد.");
        out.put("AppUniqueKey", u.appKey);
        return out;
    }

    // ---- money

    /** ChargeBalance: an unpaid charge waiting for the bank; markPaid credits it. */
    Object charge(Req r) {
        long amount = Json.num(r.body, "Price", 0);
        if (amount <= 0)
            return Json.fail(null, "مبلغ شارژ معتبر نیست.");
        Store.Charge c = new Store.Charge();
        c.bankTx = s.newBankTx();
        c.user = r.user;
        c.amount = amount;
        c.created = LocalDateTime.now();
        s.charges.put(c.bankTx, c);
        return Json.ok(Json.map("BankTransactionId", c.bankTx, "IsResponseValid", true));
    }

    /** UserTransactions: each transaction's amount in Debit and the balance after it in Credit, as the app reads them. */
    Object transactions(Req r) {
        List<Object> all = new ArrayList<>();
        for (Store.Txn t : r.user.txns)
            all.add(Json.map("Id", t.id, "UserTransactionTypeName", t.type, "Debit", t.debit + t.credit, "Credit", t.balance,
                    "Balance", t.balance, "CreatedDate", t.at.format(Store.ISO), "Document", t.document));
        return Json.ok(Json.page(all, r.body));
    }

    // ---- tickets, reservations, refunds

    Object tickets(Req r) {
        List<Object> all = new ArrayList<>();
        for (Ticket t : s.tickets)
            if (t.booking.user == r.user)
                all.add(Views.ticket(s, t));
        return Json.ok(Json.page(all, r.body));
    }

    Object reserves(Req r) {
        List<Object> all = new ArrayList<>();
        for (Booking b : s.bookings.values())
            if (b.user == r.user && b.temp)
                all.add(0, Views.reserve(s, b));
        return Json.ok(Json.page(all, r.body));
    }

    private Ticket ticket(User u, String id) {
        for (Ticket t : s.tickets)
            if (t.booking.user == u && t.id.equals(id))
                return t;
        return null;
    }

    /** GetPaymentType {id: RequestId}: 1 bank, 2 credit. */
    Object paymentType(Req r) {
        Booking b = s.bookings.get(Json.str(r.body, "id"));
        if (b == null || b.user != r.user || !b.paid)
            return Json.fail(null, "خرید پیدا نشد.");
        return Json.ok(b.paymentType);
    }

    /**
     * GetPassengers {id: UserTicketId}: the passengers of the ticket, the refunded ones marked, each
     * with its cancellation fee (RefundCrcnPrice): the one taken, or the one a refund now would take.
     */
    Object refundPassengers(Req r) {
        Ticket t = ticket(r.user, Json.str(r.body, "id"));
        if (t == null)
            return Json.fail(null, "بلیط پیدا نشد.");
        long percent = penaltyPercent(t.booking.groups.get(t.group));
        List<Object> out = new ArrayList<>();
        for (Pax p : t.booking.pax.get(t.group)) {
            Map<String, Object> m = Views.passenger(t, p);
            long paid = p.price - p.discount;
            m.put("RefundCrcnPrice", p.refunded ? paid - p.refund : paid * percent / 100);
            out.add(m);
        }
        return Json.ok(out);
    }

    /** The fare's penalty percent, 20 points more within 24 hours of departure. */
    private long penaltyPercent(List<Leg> legs) {
        long percent = Json.num(s.fares.get(legs.get(0).flight.fare), "penalty", 30);
        if (legs.get(0).departure().isBefore(LocalDateTime.now().plusHours(24)))
            percent = Math.min(100, percent + 20);
        return percent;
    }

    /**
     * Refund: the chosen passengers' fares less the fare's penalty (20 points more within 24 hours
     * of departure) go back to the balance, or to the bank when PaymentType is 1; seats are freed.
     */
    Object refund(Req r) {
        JsonObject b = r.body;
        Ticket t = ticket(r.user, Json.str(b, "UserTicketId"));
        if (t == null)
            return Json.fail(null, "بلیط پیدا نشد.");
        List<Pax> pax = t.booking.pax.get(t.group), chosen = new ArrayList<>();
        for (JsonObject item : Json.list(b, "DomesticRefundItems"))
            for (Pax p : pax)
                if (p.id.equals(Json.str(item, "UserTicketTicketNumberId")) || (p.ticketNo != null && p.ticketNo.equals(Json.str(item, "TicketNumber13"))))
                    if (!chosen.contains(p))
                        chosen.add(p);
        if (chosen.isEmpty() && Json.num(b, "DomesticRefundItemType", 0) == 1)
            for (Pax p : pax)
                if (!p.refunded)
                    chosen.add(p);
        if (chosen.isEmpty())
            return Json.fail(null, "مسافری برای استرداد انتخاب نشده است.");
        for (Pax p : chosen)
            if (p.refunded)
                return Json.fail(null, "بلیط این مسافر قبلا استرداد شده است.");
        List<Leg> legs = t.booking.groups.get(t.group);
        LocalDateTime departure = legs.get(0).departure();
        if (!departure.isAfter(LocalDateTime.now()))
            return Json.fail(null, "زمان پرواز گذشته است و استرداد ممکن نیست.");
        long percent = penaltyPercent(legs);
        long total = 0, penalty = 0;
        List<Object> items = new ArrayList<>();
        for (Pax p : chosen) {
            long paid = p.price - p.discount, fine = paid * percent / 100;
            p.refund = paid - fine;
            total += paid;
            penalty += fine;
            items.add(Json.map("TicketNumber13", p.ticketNo, "UserTicketTicketNumberId", p.id, "Fare", FlightApi.fare(paid),
                    "Tax", paid - FlightApi.fare(paid), "Crcn", fine, "Total", p.refund));
        }
        s.take(legs, -Store.seatCount(chosen));
        for (Pax p : chosen)
            p.refunded = true;
        boolean all = pax.stream().allMatch(p -> p.refunded);
        t.status = all ? 3 : 2;
        boolean toBank = Json.num(b, "PaymentType", 2) == 1;
        if (!toBank)
            s.txn(r.user, "استرداد بلیط", t.booking.reference, 0, total - penalty);
        return Json.ok(Json.map("DomesticRefundType", all ? 1 : 0, "DomesticRefundItems", items, "CRCN", penalty, "Total", total,
                "RefundableAmount", total - penalty, "StatusType", toBank ? 1 : 2, "RefundId", s.newId(),
                "OperatorRefundId", t.booking.reference, "IsResponseValid", true),
                toBank ? "درخواست استرداد ثبت شد و مبلغ به حساب بانکی شما واریز می‌شود." : "مبلغ استرداد به کیف پول شما برگشت.");
    }

    // ---- phone book

    Object phoneBook(Req r) {
        return Json.ok(r.user.phoneBook);
    }

    /**
     * AddPhoneBook / EditPhoneBook with a SinglePerson: a first and last name in Persian or in
     * English is required; the server sets PhoneBookId on add.
     */
    Object savePerson(Req r, boolean edit) {
        JsonObject p = r.body.deepCopy();
        if ((Json.str(p, "PersianName") == null || Json.str(p, "PersianLastName") == null)
                && (Json.str(p, "EnglishName") == null || Json.str(p, "EnglishLastName") == null))
            return Json.fail(null, "نام و نام خانوادگی مسافر را وارد کنید.");
        List<JsonObject> book = r.user.phoneBook;
        if (edit) {
            int i = indexOf(book, Json.str(p, "PhoneBookId"));
            if (i < 0)
                return Json.fail(null, "این مسافر در فهرست مسافران شما نیست.");
            book.set(i, p);
        } else {
            p.addProperty("PhoneBookId", s.newId());
            book.add(p);
        }
        return Json.ok(p, "اطلاعات مسافر ذخیره شد.");
    }

    Object deletePerson(Req r) {
        int i = indexOf(r.user.phoneBook, Json.str(r.body, "phoneBookId"));
        if (i < 0)
            return Json.fail(null, "این مسافر در فهرست مسافران شما نیست.");
        r.user.phoneBook.remove(i);
        return Json.ok(true, "مسافر حذف شد.");
    }

    private static int indexOf(List<JsonObject> book, String id) {
        for (int i = 0; id != null && i < book.size(); i++)
            if (id.equals(Json.str(book.get(i), "PhoneBookId")))
                return i;
        return -1;
    }

    // ---- support queue

    Object queueUnread(Req r) {
        long unread = r.user.queue.stream().filter(q -> "Unread".equals(Json.str(q, "Status"))).count();
        return Json.ok(Json.map("Successful", true, "Unread", unread));
    }

    Object queueRead(Req r) {
        return Json.ok(Json.map("Successful", true, "Queues", r.user.queue));
    }

    private JsonObject queueItem(User u, long id) {
        for (JsonObject q : u.queue)
            if (Json.num(q, "Id", -1) == id)
                return q;
        return null;
    }

    /** QueueReadDetails {QueueId}: the message's details; it is read from then on. */
    Object queueDetails(Req r) {
        JsonObject q = queueItem(r.user, Json.num(r.body, "QueueId", -1));
        if (q == null)
            return Json.ok(Json.map("Successful", false, "ErrorMessage", "پیام پیدا نشد."));
        if ("Unread".equals(Json.str(q, "Status")))
            q.addProperty("Status", "Read");
        boolean open = Json.str(q, "ActionType") == null;
        return Json.ok(Json.map("Successful", true, "QueueDetails", List.of(Json.map("QueueId", Json.num(q, "Id", 0),
                "Reference", Json.str(q, "Reference"), "Status", Json.str(q, "Status"), "Route", Json.str(q, "Route"),
                "Cabin", Json.str(q, "Cabin"), "PassengerName", Json.str(q, "PassengerName"), "TicketNumber", Json.str(q, "TicketNumber"),
                "FlightNumberOld", Json.str(q, "FlightNumber"), "FlightNumberNew", Json.str(q, "FlightNumber"),
                "DepartureTimeOld", Json.str(q, "DepartureTimeOld"), "DepartureTimeNew", Json.str(q, "DepartureTimeNew"),
                "IssueDate", Json.str(q, "CreatedDate"), "LastModified", Json.str(q, "CreatedDate"), "HasSeat", true,
                "HasApprovalOption", open, "HasRejectionOption", open, "IsActionEnabled", open))));
    }

    /** QueueAction {QueueId, ActionType}: the user accepts or rejects the change once. */
    Object queueAction(Req r) {
        JsonObject q = queueItem(r.user, Json.num(r.body, "QueueId", Json.num(r.body, "Id", -1)));
        if (q == null)
            return Json.fail(null, "پیام پیدا نشد.");
        if (Json.str(q, "ActionType") != null)
            return Json.fail(null, "برای این پیام قبلا اقدام شده است.");
        String action = Json.str(r.body, "ActionType");
        q.addProperty("ActionType", action == null ? "Accept" : action);
        q.addProperty("Status", "Done");
        return Json.ok(Json.map("Successful", true), "درخواست شما ثبت شد.");
    }
}
