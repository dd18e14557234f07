// Stands in for the app's REST server (the API behind ApiRetrofit.kt), which can't be had here.
// In-memory state (members, messes, months, meals, meal costs, deposits, other costs, posts, likes,
// comments, notifications, orders) and the 49 endpoints with the rules the app's screens imply.
// StubServer serialises every call on this object.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Ok;
import stubs.server.StubServer.Req;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Backend {
    static final String NOT_SET = "NOT_SET_YET";
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final List<String> PACKAGES = List.of("BASIC", "STANDARD", "SILVER", "GOLD", "PLATINUM");
    static final int MAX_MEMBERS = 40, PAGE = 10;
    static final long COIN_LIMIT = 500, COIN_PER_VIDEO = 50;

    // Field names are the JSON keys of MyMember; transient fields stay on the server.
    static final class Member {
        long id;
        String mem_id, mem_name, phone_num = NOT_SET, mem_email;
        long mess_id = -1, active_month = -1;
        String mem_pass, mem_address = NOT_SET, mem_bazar_day = "[\"" + NOT_SET + "\"]";
        boolean is_email_verified;
        String mem_display_pic = NOT_SET, mem_gender = NOT_SET, mem_institution_name = NOT_SET, mem_last_login,
                mem_location = NOT_SET, mem_package = "BASIC", mem_pro_expire_day, mem_token = NOT_SET;
        long mem_total_coins, total_buysell_post, total_img_post, total_tolet_post;
        String version = NOT_SET;
        transient String ref_by;
    }

    static final class Mess {
        long id;
        String mess_name, manager_id = "", mess_area = "Not Set Yet", mess_gender = NOT_SET;
        boolean add_permission;
    }

    static final class Month {
        long id, mess_id;
        String month_title;
        boolean finished;
        String mem_list;
        String created_at;
    }

    /** A meal, deposit, meal (bazar) cost or other cost; kind is the DeleteInfoType name. */
    static final class Rec {
        String kind, mem_id, cost_details, created_at;
        long id, mess_id, month_id;
        double amount;
    }

    static final class Post {
        long id;
        String mem_id, post_type, post_content;
        boolean published, pin_post, comment_status;
        double rent;
        String facility_list, to_let_type_list, to_let_start_from, to_let_address;
        double latitude, longitude;
        String contact_num, created_at, updated_at;
        transient Set<String> likers = new LinkedHashSet<>();
    }

    static final class Comment {
        long comment_id, post_id;
        String commenter_id, comment_text;
        Long parent_comment_id;
        String comment_created_at;
    }

    static final class Notification {
        long id;
        String mem_id;
        long mess_id;
        boolean is_read;
        String message, message_type;
        long parent_id;
        String created_at;
    }

    static final class Order {
        long id;
        String mem_id, pack_type, pay_ac_num, pay_mem_id, pay_method, txn_id, status = "PENDING", created_at;
        int pay_amount;
        long membership_day;
    }

    /** A push the real server would send through FCM; kept so it can be inspected. */
    record Push(List<String> tokens, String title, String body, String type) { }

    /** What login and signup return: the envelope plus the token for the Set-Cookie header. */
    record Login(String token, Ok ok) { }

    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();
    final Map<Long, Mess> messes = new LinkedHashMap<>();
    final Map<Long, Month> months = new LinkedHashMap<>();
    final Map<Long, Rec> recs = new LinkedHashMap<>();
    final Map<Long, Post> posts = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final Map<Long, Notification> notifications = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Push> pushes = new ArrayList<>();
    private long seq = 1000;
    private final SecureRandom random = new SecureRandom();

    Member caller(String token) { return token == null ? null : members.get(tokens.get(token)); }

    void register(StubServer s) {
        // auth
        s.open("POST", "auth/signup", this::signup);
        s.open("POST", "auth/login", this::login);
        s.open("GET", "auth/logout", r -> r.me != null && tokens.remove(r.token) != null);
        s.open("GET", "auth/is-loggedin", r -> r.me != null);
        // member
        s.route("GET", "member", this::getMember);
        s.route("GET", "member/mem_notif/{mess_id}", r -> new Ok("Member found",
                Map.of("count", mine(r.me).stream().filter(n -> !n.is_read).count(), "member", r.me)));
        s.route("PUT", "member/update-ep", this::updateEmailPass);
        s.route("PUT", "member/update-coin/{coin_num}", this::updateCoin);
        s.route("PUT", "member/update/{mem_id}", this::updateMember);
        s.route("POST", "member/place-order", this::placeOrder);
        // mess, months and members
        s.route("POST", "mess/create", this::createMess);
        s.route("GET", "mess/summery/{mess_id}/{month_id}", this::summary);
        s.route("GET", "mess/all-mem/{mess_id}", r -> new Ok("Members found",
                messMembers(messOf(r, r.pl(0)).id)));
        s.route("GET", "mess/all-month/{mess_id}", this::allMonths);
        s.route("POST", "mess/update-info/{mess_id}", this::updateMessInfo);
        s.route("POST", "mess/start-new-month", this::startNewMonth);
        s.route("GET", "mess/switch-month/{month_id}", this::switchMonth);
        s.route("DELETE", "mess/delete-month/{id}", this::deleteMonth);
        s.route("DELETE", "mess/delete/{mess_id}", this::deleteMess);
        s.route("POST", "mess/add-member", r -> addMember(r, false));
        s.route("POST", "mess/create-new-member", r -> addMember(r, true));
        s.route("POST", "mess/remove-member", this::removeMember);
        s.route("GET", "mess/change-manager/{mem_id}/{mess_id}", this::changeManager);
        // month records
        s.route("GET", "mess/active-month/{mess_id}/{month_id}", r -> details(r, false));
        s.route("GET", "mess/active-month-paginate/{mess_id}/{month_id}", r -> details(r, true));
        s.route("GET", "mess/active-month-paginate-only-meal/{mess_id}/{month_id}/{page}", this::mealPage);
        s.route("POST", "mess/meal/add-all/{mess_id}/{month_id}", this::addAllMeals);
        s.route("POST", "mess/meal/add/{mess_id}/{month_id}", r -> addRec(r, "MEAL", "Meal added"));
        s.route("POST", "mess/deposit/add/{mess_id}/{month_id}", r -> addRec(r, "DEPOSIT", "Deposit added"));
        s.route("POST", "mess/meal-cost/add/{mess_id}/{month_id}", r -> addRec(r, "MEAL_COST", "Meal cost added"));
        s.route("POST", "mess/meal-cost/addboth/{mess_id}/{month_id}", r -> addRec(r, "BOTH", "Meal cost and deposit added"));
        s.route("POST", "mess/other/add/{mess_id}/{month_id}", r -> addRec(r, "OTHER_COST", "Other cost added"));
        s.route("PUT", "mess/meal/update/{id}", r -> updateRec(r, "MEAL"));
        s.route("PUT", "mess/deposit/update/{id}", r -> updateRec(r, "DEPOSIT"));
        s.route("PUT", "mess/meal-cost/update/{id}", r -> updateRec(r, "MEAL_COST"));
        s.route("PUT", "mess/other/update/{id}", r -> updateRec(r, "OTHER_COST"));
        s.route("DELETE", "mess/delete/{id}/{key}", this::deleteItem);
        // notifications
        s.route("GET", "notification/get-all/{page}", r -> page(mine(r.me), r.pl(0), "No Notification Found!"));
        s.route("GET", "notification/update/{id}", this::readNotification);
        s.route("POST", "notification/send-mem/{mem_id}", this::sendToMember);
        s.route("POST", "notification/send/token", this::sendToTokens);
        // feed
        s.route("POST", "post", this::addPost);
        s.route("GET", "post/get/{page}", this::feed);
        s.route("GET", "post/get-single/{post_id}", this::singlePost);
        s.route("POST", "post/like/{owner_id}/{post_id}", this::like);
        s.route("POST", "post/comment/{post_id}", this::comment);
        s.route("GET", "post/get-child-comments/{parent_id}", r -> new Ok("Replies found",
                comments.values().stream().filter(c -> c.parent_comment_id != null && c.parent_comment_id == r.pl(0))
                        .map(this::commentJson).collect(Collectors.toList())));
        s.route("DELETE", "post/delete-comment/{comment_id}", this::deleteComment);
        s.route("DELETE", "post/delete-post/{post_id}", this::deletePost);
    }

    // ---------------------------------------------------------------- helpers

    static String now() { return LocalDateTime.now().format(DATE); }

    static boolean isPro(Member m) {
        try {
            return !LocalDateTime.parse(m.mem_pro_expire_day, DATE).isBefore(LocalDateTime.now());
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Reads a list string as the app does: drop [ ] and quotes, split on commas. */
    static List<String> parseList(String s) {
        if (s == null) return new ArrayList<>();
        return Arrays.stream(s.replace("[", "").replace("]", "").replace("\"", "").split(","))
                .map(String::trim).filter(x -> !x.isEmpty() && !x.equals(NOT_SET))
                .collect(Collectors.toCollection(ArrayList::new));
    }

    static String formatList(List<String> ids) {
        return ids.stream().map(x -> "\"" + x + "\"").collect(Collectors.joining(",", "[", "]"));
    }

    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    Member memberByEmail(String email) {
        String e = email == null ? "" : email.trim().toLowerCase();
        return members.values().stream().filter(m -> m.mem_email.equals(e)).findFirst().orElse(null);
    }

    Member member(String memId) {
        Member m = members.get(memId);
        if (m == null) throw new Fail("Member not found");
        return m;
    }

    /** The mess, which the caller must belong to. */
    Mess messOf(Req r, long messId) {
        Mess mess = messes.get(messId);
        if (mess == null) throw new Fail("Mess not found");
        if (r.me.mess_id != messId) throw new Fail("You are not a member of this mess");
        return mess;
    }

    Month monthOf(Mess mess, long monthId) {
        Month m = months.get(monthId);
        if (m == null || m.mess_id != mess.id) throw new Fail("Month not found");
        return m;
    }

    static boolean hasManager(Mess m) { return !blank(m.manager_id) && !m.manager_id.equals(NOT_SET); }

    static void mustManage(Mess mess, Member me, boolean orNoManager) {
        if (me.mem_id.equals(mess.manager_id) || (orNoManager && !hasManager(mess))) return;
        throw new Fail("Only the manager of the mess can do this");
    }

    static void mustBeOpen(Month m) {
        if (m.finished) throw new Fail("This month is finished. Start a new month or switch to the active month.");
    }

    List<Member> messMembers(long messId) {
        return members.values().stream().filter(m -> m.mess_id == messId).collect(Collectors.toList());
    }

    /** Coin rule of every paid entry: who_id "" means a premium caller (free); otherwise the caller pays. */
    void charge(Member me, String whoId, long coin) {
        if (coin <= 0) return;
        if (blank(whoId)) {
            if (!isPro(me)) throw new Fail("Your membership has expired. Get a membership or earn coins.");
            return;
        }
        if (!whoId.equals(me.mem_id)) throw new Fail("Coins can only be taken from your own account");
        if (me.mem_total_coins < coin) throw new Fail("Not enough coins! You need " + coin + " coins.");
        me.mem_total_coins -= coin;
    }

    void notify(String memId, long messId, String message, String type, long parentId) {
        Notification n = new Notification();
        n.id = ++seq;
        n.mem_id = memId;
        n.mess_id = messId;
        n.message = message;
        n.message_type = type;
        n.parent_id = parentId;
        n.created_at = now();
        notifications.put(n.id, n);
    }

    List<Notification> mine(Member me) {
        List<Notification> l = notifications.values().stream().filter(n -> n.mem_id.equals(me.mem_id))
                .collect(Collectors.toList());
        java.util.Collections.reverse(l);
        return l;
    }

    /** One page (from 1) of PAGE items; an empty page is an error, which is how the app stops paging. */
    static Ok page(List<?> all, long page, String emptyMessage) {
        int from = (int) Math.max(0, (page - 1) * PAGE);
        if (page < 1 || from >= all.size()) throw new Fail(emptyMessage);
        return new Ok("Found", new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE))));
    }

    // ---------------------------------------------------------------- auth and member

    private Login session(Member m, String message) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String token = java.util.HexFormat.of().formatHex(b);
        tokens.put(token, m.mem_id);
        m.mem_last_login = now();
        return new Login(token, new Ok(message, m));
    }

    Member newMember(String email, String pass, String name) {
        if (blank(email) || !email.contains("@")) throw new Fail("Enter a valid email");
        if (pass == null || pass.length() < 6) throw new Fail("Password must be at least 6 characters");
        if (blank(name)) throw new Fail("Enter your name");
        if (memberByEmail(email) != null) throw new Fail("An account with this email already exists");
        Member m = new Member();
        m.id = ++seq;
        m.mem_id = "M" + m.id;
        m.mem_email = email.trim().toLowerCase();
        m.mem_pass = pass;
        m.mem_name = name.trim();
        m.mem_last_login = now();
        // Never premium until an order is confirmed, which this stand-in does not do.
        m.mem_pro_expire_day = LocalDateTime.now().minusDays(1).format(DATE);
        members.put(m.mem_id, m);
        return m;
    }

    private Object signup(Req r) {
        String ref = r.q("ref_by");
        Member m = newMember(r.f("email"), r.f("pass"), r.f("name"));
        // The referral is recorded only; no premium days or coins are granted for it.
        if (!blank(ref) && members.containsKey(ref.trim()) && !ref.trim().equals(m.mem_id)) m.ref_by = ref.trim();
        return session(m, "Sign up successful");
    }

    private Object login(Req r) {
        Member m = memberByEmail(r.f("email"));
        if (m == null) throw new Fail("No account found with this email");
        if (!m.mem_pass.equals(r.f("pass"))) throw new Fail("Wrong password");
        return session(m, "Login successful");
    }

    private Object getMember(Req r) {
        if ("1".equals(r.q("last_login_update"))) r.me.mem_last_login = now();
        return new Ok("Member found", r.me);
    }

    private Object updateEmailPass(Req r) {
        String pass = r.f("mem_pass", ""), old = r.f("mem_old_pass", ""), email = r.f("mem_email", "").trim().toLowerCase();
        if (pass.isEmpty() && email.isEmpty()) throw new Fail("Nothing to update");
        if (!pass.isEmpty()) {
            if (!r.me.mem_pass.equals(old)) throw new Fail("Old password is wrong");
            if (pass.length() < 6) throw new Fail("Password must be at least 6 characters");
        }
        if (!email.isEmpty()) {
            if (!email.contains("@")) throw new Fail("Enter a valid email");
            Member other = memberByEmail(email);
            if (other != null && other != r.me) throw new Fail("An account with this email already exists");
        }
        if (!pass.isEmpty()) r.me.mem_pass = pass;
        if (!email.isEmpty()) r.me.mem_email = email;
        return new Ok(pass.isEmpty() ? "Email updated" : "Password updated", null);
    }

    /** A watched video earns at most 50 coins per call, and the total never goes past 500. */
    private Object updateCoin(Req r) {
        long coin = r.pl(0);
        if (coin <= 0 || coin > COIN_PER_VIDEO) throw new Fail("Invalid coin amount");
        // The app's rule: only a total already above the limit is refused.
        if (r.me.mem_total_coins > COIN_LIMIT)
            throw new Fail("Coin Limit is 500 ! You can have at most 500 coins . Use coins and then again you can get free coins.");
        r.me.mem_total_coins += coin;
        return new Ok("You got " + coin + " coins", null);
    }

    /** "" or -1 leaves a field as it is. Others' bazar days only by a premium manager of their mess. */
    private Object updateMember(Req r) {
        Member t = member(r.p(0));
        Map<String, String> f = r.form;
        if (t != r.me) {
            Mess mess = messes.get(t.mess_id);
            if (mess == null || r.me.mess_id != t.mess_id || !r.me.mem_id.equals(mess.manager_id))
                throw new Fail("You can only change your own profile");
            if (!isPro(r.me)) throw new Fail("Setting other members' bazar days needs a premium membership");
            for (String k : f.keySet())
                if (!k.equals("mem_bazar_day") && !f.get(k).isEmpty() && !f.get(k).equals("-1"))
                    throw new Fail("You can only change other members' bazar days");
        }
        if (!f.getOrDefault("mem_display_pic", "").isEmpty() && !isPro(r.me))
            throw new Fail("Changing the profile picture needs a premium membership");
        for (String k : List.of("mem_name", "mem_bazar_day", "phone_num", "mem_display_pic", "mem_token", "version",
                "mem_address", "mem_gender", "mem_institution_name")) {
            String v = f.getOrDefault(k, "");
            if (v.isEmpty()) continue;
            switch (k) {
                case "mem_name" -> t.mem_name = v;
                case "mem_bazar_day" -> t.mem_bazar_day = v;
                case "phone_num" -> t.phone_num = v;
                case "mem_display_pic" -> t.mem_display_pic = v;
                case "mem_token" -> t.mem_token = v;
                case "version" -> t.version = v;
                case "mem_address" -> t.mem_address = v;
                case "mem_gender" -> t.mem_gender = v;
                default -> t.mem_institution_name = v;
            }
        }
        long img = Req.toLong(f.getOrDefault("total_img_post", "-1"), "total_img_post"),
                tolet = Req.toLong(f.getOrDefault("total_tolet_post", "-1"), "total_tolet_post"),
                buy = Req.toLong(f.getOrDefault("total_buysell_post", "-1"), "total_buysell_post");
        if (img >= 0) t.total_img_post = img;
        if (tolet >= 0) t.total_tolet_post = tolet;
        if (buy >= 0) t.total_buysell_post = buy;
        return new Ok("Updated", null);
    }

    /** Stores a pending order; only an admin (absent here) would grant the membership. */
    private Object placeOrder(Req r) {
        Order o = new Order();
        o.pack_type = r.f("pack_type").trim();
        o.pay_method = r.f("pay_method").trim();
        o.pay_ac_num = r.f("pay_ac_num").trim();
        o.txn_id = r.f("txn_id").trim();
        o.pay_mem_id = r.f("pay_mem_id");
        o.pay_amount = (int) r.fl("pay_amount");
        o.membership_day = r.fl("membership_day");
        if (!PACKAGES.contains(o.pack_type)) throw new Fail("Unknown package");
        if (!List.of("BKASH", "ROCKET", "NAGAD").contains(o.pay_method)) throw new Fail("Unknown payment method");
        if (o.pay_ac_num.isEmpty() || o.txn_id.isEmpty()) throw new Fail("Enter the account number and transaction id");
        if (o.pay_amount <= 0 || o.membership_day <= 0) throw new Fail("Invalid amount or duration");
        if (orders.stream().anyMatch(x -> x.txn_id.equalsIgnoreCase(o.txn_id)))
            throw new Fail("This transaction id was already used");
        if (parseList(o.pay_mem_id).isEmpty()) throw new Fail("No member to pay for");
        o.id = ++seq;
        o.mem_id = r.me.mem_id;
        o.created_at = now();
        orders.add(o);
        return new Ok("Order placed. It will be confirmed within 24 hours.", null);
    }

    // ---------------------------------------------------------------- mess and months

    Month newMonth(long messId, String title, List<String> memIds) {
        Month mo = new Month();
        mo.id = ++seq;
        mo.mess_id = messId;
        mo.month_title = title.trim();
        mo.mem_list = formatList(memIds);
        mo.created_at = now();
        months.put(mo.id, mo);
        return mo;
    }

    private Object createMess(Req r) {
        String name = r.f("mess_name").trim(), title = r.f("month_title").trim();
        if (!r.f("mem_id").equals(r.me.mem_id)) throw new Fail("You can only create a mess for yourself");
        if (r.me.mess_id != -1 && messes.containsKey(r.me.mess_id)) throw new Fail("You are already in a mess");
        if (name.isEmpty() || title.isEmpty()) throw new Fail("Enter the mess name and month title");
        Mess mess = new Mess();
        mess.id = ++seq;
        mess.mess_name = name;
        if (r.fb("is_manager")) mess.manager_id = r.me.mem_id;
        messes.put(mess.id, mess);
        Month mo = newMonth(mess.id, title, List.of(r.me.mem_id));
        r.me.mess_id = mess.id;
        r.me.active_month = mo.id;
        return new Ok("Mess created. Go to DashBoard", Map.of("mess", mess, "month", mo));
    }

    private double sum(long monthId, String kind, String memId) {
        return recs.values().stream().filter(x -> x.month_id == monthId && x.kind.equals(kind)
                && (memId == null || memId.equals(x.mem_id))).mapToDouble(x -> x.amount).sum();
    }

    private Object summary(Req r) {
        Mess mess = messOf(r, r.pl(0));
        Month mo = monthOf(mess, r.pl(1));
        List<Map<String, Object>> per = new ArrayList<>();
        for (String id : parseList(mo.mem_list)) {
            Member m = members.get(id);
            if (m == null) continue;
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("deposit", sum(mo.id, "DEPOSIT", id));
            s.put("meal", sum(mo.id, "MEAL", id));
            s.put("mem_id", id);
            s.put("mem_token", m.mem_token);
            s.put("mem_display_pic", m.mem_display_pic);
            s.put("mem_name", m.mem_name);
            per.add(s);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("mess_id", mess.id);
        d.put("month_id", mo.id);
        d.put("mess_name", mess.mess_name);
        d.put("manager_id", mess.manager_id);
        d.put("month_title", mo.month_title);
        d.put("mem_list", mo.mem_list);
        d.put("finished", mo.finished);
        d.put("add_permission", mess.add_permission);
        d.put("total_deposit", sum(mo.id, "DEPOSIT", null));
        d.put("total_meal", sum(mo.id, "MEAL", null));
        d.put("total_meal_cost", sum(mo.id, "MEAL_COST", null));
        d.put("total_other_cost", sum(mo.id, "OTHER_COST", null));
        d.put("mem_summery", per);
        return new Ok("Mess found", d);
    }

    private List<Month> monthsOf(long messId) {
        return months.values().stream().filter(m -> m.mess_id == messId)
                .sorted(Comparator.comparingLong((Month m) -> m.id).reversed()).collect(Collectors.toList());
    }

    private Object allMonths(Req r) {
        List<Month> l = monthsOf(messOf(r, r.pl(0)).id);
        if (l.isEmpty()) throw new Fail("No Month Found!");
        return new Ok("Months found", l);
    }

    private Object updateMessInfo(Req r) {
        Mess mess = messOf(r, r.pl(0));
        mustManage(mess, r.me, true);
        String name = r.f("mess_name").trim();
        if (name.isEmpty()) throw new Fail("Enter the mess name");
        mess.mess_name = name;
        mess.mess_area = r.f("mess_area", mess.mess_area);
        return new Ok("Mess info updated", null);
    }

    /** Finishes the open month(s) and carries the mess's members over to a new active month. */
    private Object startNewMonth(Req r) {
        Mess mess = messOf(r, r.fl("mess_id"));
        mustManage(mess, r.me, false);
        String title = r.f("month_title").trim();
        if (title.isEmpty()) throw new Fail("Enter the month title");
        long oldId = r.fl("old_month_id");
        Month old = oldId == -1 ? null : monthOf(mess, oldId);
        if (old != null) mustBeOpen(old);
        List<String> ids = old != null ? parseList(old.mem_list) : parseList(r.f("mem_list", ""));
        List<Member> current = messMembers(mess.id);
        ids.removeIf(id -> current.stream().noneMatch(m -> m.mem_id.equals(id)));
        current.stream().map(m -> m.mem_id).filter(id -> !ids.contains(id)).forEach(ids::add);
        monthsOf(mess.id).forEach(m -> m.finished = true);
        Month mo = newMonth(mess.id, title, ids);
        for (Member m : current) {
            m.active_month = mo.id;
            if (m != r.me) notify(m.mem_id, mess.id, "A new month \"" + mo.month_title + "\" has started", "NEW_MONTH", -1);
        }
        return new Ok("New month started", mo);
    }

    private Object switchMonth(Req r) {
        Month mo = months.get(r.pl(0));
        if (mo == null) throw new Fail("Month not found");
        monthOf(messOf(r, mo.mess_id), mo.id);
        r.me.active_month = mo.id;
        return new Ok("Month switched to " + mo.month_title, null);
    }

    private void dropMonth(Month mo) {
        months.remove(mo.id);
        recs.values().removeIf(x -> x.month_id == mo.id);
    }

    private Object deleteMonth(Req r) {
        Month mo = months.get(r.pl(0));
        if (mo == null) throw new Fail("Month not found");
        Mess mess = messOf(r, mo.mess_id);
        mustManage(mess, r.me, false);
        if (!mo.finished) throw new Fail("The running month can't be deleted");
        dropMonth(mo);
        List<Month> left = monthsOf(mess.id);
        for (Member m : messMembers(mess.id))
            if (m.active_month == mo.id) m.active_month = left.isEmpty() ? -1 : left.get(0).id;
        return new Ok("Month deleted", null);
    }

    private Object deleteMess(Req r) {
        Mess mess = messOf(r, r.pl(0));
        mustManage(mess, r.me, true);
        monthsOf(mess.id).forEach(this::dropMonth);
        for (Member m : messMembers(mess.id)) {
            m.mess_id = -1;
            m.active_month = -1;
        }
        messes.remove(mess.id);
        return new Ok("Mess deleted", null);
    }

    /** Adds an account (found by email, or first created when create is set) to a month of the caller's mess. */
    private Object addMember(Req r, boolean create) {
        Mess mess = messOf(r, r.fl("mess_id"));
        mustManage(mess, r.me, true);
        Month mo = monthOf(mess, r.fl("month_id"));
        mustBeOpen(mo);
        List<String> ids = parseList(mo.mem_list);
        if (ids.size() >= MAX_MEMBERS) throw new Fail("A mess can have at most " + MAX_MEMBERS + " members");
        boolean asManager = r.fb("is_manager");
        if (asManager && hasManager(mess)) throw new Fail("Manager Already Selected.Change Role.");
        Member t = create ? newMember(r.f("email"), r.f("pass", "123456"), r.f("name")) : memberByEmail(r.f("mem_email"));
        if (t == null) throw new Fail("No account found with this email");
        if (t.mess_id == mess.id) throw new Fail(t.mem_name + " is already a member of this mess");
        if (t.mess_id != -1 && messes.containsKey(t.mess_id)) throw new Fail(t.mem_name + " is already in another mess");
        ids.add(t.mem_id);
        mo.mem_list = formatList(ids);
        t.mess_id = mess.id;
        t.active_month = mo.id;
        if (asManager) mess.manager_id = t.mem_id;
        notify(t.mem_id, mess.id, "You were added to the mess " + mess.mess_name, "MEMBER_ADDED", -1);
        return new Ok(t.mem_name + " added to the mess", Map.of("mem_list", mo.mem_list));
    }

    private Object removeMember(Req r) {
        Month mo = months.get(r.fl("month_id"));
        if (mo == null) throw new Fail("Month not found");
        Mess mess = messOf(r, mo.mess_id);
        mustManage(mess, r.me, false);
        mustBeOpen(mo);
        Member t = member(r.f("mem_id"));
        List<String> ids = parseList(mo.mem_list);
        if (t.mess_id != mess.id || !ids.contains(t.mem_id)) throw new Fail("Not a member of this month");
        if (t.mem_id.equals(mess.manager_id)) throw new Fail("The manager can't be removed. Change the manager first.");
        if (sum(mo.id, "OTHER_COST", null) != 0) throw new Fail("Members can't be removed after an other cost is added");
        if (sum(mo.id, "MEAL", t.mem_id) != 0 || sum(mo.id, "DEPOSIT", t.mem_id) != 0)
            throw new Fail(t.mem_name + " has meals or deposits this month");
        ids.remove(t.mem_id);
        mo.mem_list = formatList(ids);
        t.mess_id = -1;
        t.active_month = -1;
        return new Ok(t.mem_name + " removed", null);
    }

    private Object changeManager(Req r) {
        Mess mess = messOf(r, r.pl(1));
        mustManage(mess, r.me, true);
        Member t = member(r.p(0));
        if (t.mess_id != mess.id) throw new Fail("Not a member of this mess");
        mess.manager_id = t.mem_id;
        if (t != r.me) notify(t.mem_id, mess.id, "You are now the manager of " + mess.mess_name, "MANAGER_CHANGED", -1);
        return new Ok(t.mem_name + " is now the manager", null);
    }

    // ---------------------------------------------------------------- month records

    private Map<String, Object> recJson(Rec x) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", x.id);
        o.put("mess_id", x.mess_id);
        o.put("month_id", x.month_id);
        if (!x.kind.equals("OTHER_COST")) {
            Member m = members.get(x.mem_id);
            o.put("mem_id", x.mem_id);
            o.put("mem_name", m == null ? NOT_SET : m.mem_name);
            o.put("mem_token", m == null ? NOT_SET : m.mem_token);
        }
        o.put("amount", x.amount);
        if (x.kind.endsWith("COST")) o.put("cost_details", x.cost_details);
        o.put("created_at", x.created_at);
        o.put("pending", false);
        return o;
    }

    private List<Map<String, Object>> recsOf(long monthId, String kind) {
        return recs.values().stream().filter(x -> x.month_id == monthId && x.kind.equals(kind))
                .sorted(Comparator.comparing((Rec x) -> x.created_at).thenComparingLong(x -> x.id).reversed())
                .map(this::recJson).collect(Collectors.toList());
    }

    /** Paginated: 5 coins per open (the ?coin query) unless premium, and only the first meal page. */
    private Object details(Req r, boolean paginate) {
        Mess mess = messOf(r, r.pl(0));
        Month mo = monthOf(mess, r.pl(1));
        String coin = r.q("coin");
        if (paginate && !blank(coin) && !isPro(r.me)) charge(r.me, r.me.mem_id, Req.toLong(coin, "coin"));
        List<Map<String, Object>> meals = recsOf(mo.id, "MEAL");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("costs", recsOf(mo.id, "MEAL_COST"));
        d.put("deposits", recsOf(mo.id, "DEPOSIT"));
        d.put("meals", paginate ? meals.subList(0, Math.min(PAGE, meals.size())) : meals);
        d.put("others", recsOf(mo.id, "OTHER_COST"));
        return new Ok("Month details found", d);
    }

    private Object mealPage(Req r) {
        Mess mess = messOf(r, r.pl(0));
        return page(recsOf(monthOf(mess, r.pl(1)).id, "MEAL"), r.pl(2), "No More Data!");
    }

    /** The month a manager may write to: the caller's mess, open, with mem_id on its member list. */
    private Month writableMonth(Req r, long messId, long monthId) {
        Mess mess = messOf(r, messId);
        mustManage(mess, r.me, false);
        Month mo = monthOf(mess, monthId);
        mustBeOpen(mo);
        return mo;
    }

    private static void mustList(Month mo, String memId) {
        if (!parseList(mo.mem_list).contains(memId)) throw new Fail("Member " + memId + " is not in this month");
    }

    private Rec newRec(String kind, Month mo, String memId, double amount, String details, String date) {
        Rec x = new Rec();
        x.id = ++seq;
        x.kind = kind;
        x.mess_id = mo.mess_id;
        x.month_id = mo.id;
        x.mem_id = memId;
        x.amount = amount;
        x.cost_details = blank(details) ? NOT_SET : details;
        x.created_at = blank(date) ? now() : date;
        recs.put(x.id, x);
        return x;
    }

    private Object addAllMeals(Req r) {
        Month mo = writableMonth(r, r.pl(0), r.pl(1));
        JsonElement items = r.body.get("meals");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty()) throw new Fail("No meals to add");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            mustList(mo, o.get("mem_id").getAsString());
            if (o.get("amount").getAsDouble() < 0) throw new Fail("A meal can't be negative");
            list.add(o);
        }
        charge(r.me, r.bs("who_id", ""), r.bl("coin", 0));
        String date = r.bs("date", "");
        for (JsonObject o : list) newRec("MEAL", mo, o.get("mem_id").getAsString(), o.get("amount").getAsDouble(), null, date);
        return new Ok("Meals added", null);
    }

    private Object addRec(Req r, String kind, String message) {
        Month mo = writableMonth(r, r.pl(0), r.pl(1));
        String memId = kind.equals("OTHER_COST") ? null : r.bs("mem_id", "");
        if (memId != null) mustList(mo, memId);
        double amount = r.bd("amount");
        if (!kind.equals("DEPOSIT") && amount < 0) throw new Fail("The amount can't be negative");
        // Counting the meal cost as a deposit is premium-only in the app (SwitchChangeListener).
        if (kind.equals("BOTH") && !isPro(r.me))
            throw new Fail("Manager with Premium Membership Can Add Deposit With Meal Cost.");
        charge(r.me, r.bs("who_id", ""), r.bl("coin", 0));
        String date = r.bs("created_at", ""), details = r.bs("cost_details", null);
        Mess mess = messes.get(mo.mess_id);
        if (kind.equals("BOTH")) {
            newRec("MEAL_COST", mo, memId, amount, details, date);
            newRec("DEPOSIT", mo, memId, amount, null, date);
        } else {
            newRec(kind, mo, memId, amount, details, date);
        }
        if (kind.equals("OTHER_COST")) {
            for (String id : parseList(mo.mem_list))
                if (!id.equals(r.me.mem_id)) notify(id, mess.id, "An other cost of " + amount + " was added", kind, -1);
            JsonElement t = r.body.get("mem_token");
            if (t != null && t.isJsonArray()) {
                List<String> toks = new ArrayList<>();
                t.getAsJsonArray().forEach(e -> toks.add(e.getAsString()));
                pushes.add(new Push(toks, mess.mess_name, "An other cost of " + amount + " was added", kind));
            }
        } else if (!kind.equals("MEAL") && !memId.equals(r.me.mem_id)) {
            notify(memId, mess.id, (kind.equals("DEPOSIT") ? "A deposit" : "A meal cost") + " of " + amount
                    + " was added for you", kind.equals("BOTH") ? "MEAL_COST" : kind, -1);
        }
        return new Ok(message, null);
    }

    private Rec recFor(Req r, long id, String kind) {
        Rec x = recs.get(id);
        if (x == null || !x.kind.equals(kind)) throw new Fail("Entry not found");
        writableMonth(r, x.mess_id, x.month_id);
        return x;
    }

    private Object updateRec(Req r, String kind) {
        Rec x = recFor(r, r.pl(0), kind);
        double amount = r.bd("amount");
        if (!kind.equals("DEPOSIT") && amount < 0) throw new Fail("The amount can't be negative");
        charge(r.me, r.bs("who_id", ""), r.bl("coin", 0));
        x.amount = amount;
        if (!blank(r.bs("created_at", ""))) x.created_at = r.bs("created_at", "");
        if (kind.endsWith("COST") && !blank(r.bs("cost_details", ""))) x.cost_details = r.bs("cost_details", "");
        return new Ok("Updated", null);
    }

    /** Meal/deposit/cost entries only when their amount is 0 (as the app offers); NOTIF: own notification. */
    private Object deleteItem(Req r) {
        long id = r.pl(0);
        String key = r.p(1);
        if (key.equals("NOTIF")) {
            Notification n = notifications.get(id);
            if (n == null || !n.mem_id.equals(r.me.mem_id)) throw new Fail("Notification not found");
            notifications.remove(id);
            return new Ok("Deleted", null);
        }
        if (!List.of("MEAL", "DEPOSIT", "MEAL_COST", "OTHER_COST").contains(key)) throw new Fail("Unknown type " + key);
        Rec x = recFor(r, id, key);
        if (x.amount != 0) throw new Fail("Only entries with amount 0 can be deleted. Set the amount to 0 first.");
        recs.remove(id);
        return new Ok("Deleted", null);
    }

    // ---------------------------------------------------------------- notifications

    private Object readNotification(Req r) {
        Notification n = notifications.get(r.pl(0));
        if (n == null || !n.mem_id.equals(r.me.mem_id)) throw new Fail("Notification not found");
        n.is_read = true;
        return new Ok("Notification read", null);
    }

    private Object sendToMember(Req r) {
        Member t = member(r.p(0));
        String title = r.f("title"), body = r.f("body"), type = r.f("type");
        if (t.mess_id != r.me.mess_id && t != r.me) throw new Fail("Not a member of your mess");
        if (r.fb("save")) notify(t.mem_id, r.fl("mess_id"), body, type, -1);
        pushes.add(new Push(List.of(t.mem_token), title, body, type));
        return new Ok("Notification sent", null);
    }

    private Object sendToTokens(Req r) {
        JsonElement t = r.body.get("token");
        if (t == null || !t.isJsonArray()) throw new Fail("Missing field: token");
        List<String> toks = new ArrayList<>();
        t.getAsJsonArray().forEach(e -> toks.add(e.getAsString()));
        toks.removeIf(x -> blank(x) || x.equals(NOT_SET) || x.equals("NO_TOKEN"));
        pushes.add(new Push(toks, r.bs("title", ""), r.bs("body", ""), r.bs("type", "")));
        return new Ok("Sent to " + toks.size() + " devices", null);
    }

    // ---------------------------------------------------------------- feed

    private JsonObject postJson(Post p, Member me) {
        JsonObject o = StubServer.GSON.toJsonTree(p).getAsJsonObject();
        Member a = members.get(p.mem_id);
        o.addProperty("author", a == null ? NOT_SET : a.mem_name);
        o.addProperty("author_pic", a == null ? NOT_SET : a.mem_display_pic);
        o.addProperty("likes", p.likers.size());
        o.addProperty("comments", comments.values().stream()
                .filter(c -> c.post_id == p.id && c.parent_comment_id == null).count());
        o.addProperty("liked", p.likers.contains(me.mem_id));
        return o;
    }

    private JsonObject commentJson(Comment c) {
        JsonObject o = StubServer.GSON.toJsonTree(c).getAsJsonObject();
        Member a = members.get(c.commenter_id);
        o.addProperty("commenter_name", a == null ? NOT_SET : a.mem_name);
        o.addProperty("commenter_pic", a == null ? NOT_SET : a.mem_display_pic);
        o.addProperty("childs", comments.values().stream()
                .filter(x -> x.parent_comment_id != null && x.parent_comment_id == c.comment_id).count());
        return o;
    }

    private Object addPost(Req r) {
        String type = r.bs("post_type", ""), content = r.bs("post_content", "").trim();
        if (!type.equals("TEXT") && !type.equals("TO_LET")) throw new Fail("Unknown post type");
        if (content.length() < 3) throw new Fail("Write at least 3 characters");
        Post p = new Post();
        p.id = ++seq;
        p.mem_id = r.me.mem_id;
        p.post_type = type;
        p.post_content = content;
        p.published = !r.body.has("published") || r.body.get("published").getAsBoolean();
        p.pin_post = r.body.has("pin_post") && r.body.get("pin_post").getAsBoolean();
        p.comment_status = !r.body.has("comment_status") || r.body.get("comment_status").getAsBoolean();
        p.rent = r.body.has("rent") ? r.bd("rent") : 0;
        p.facility_list = r.bs("facility_list", NOT_SET);
        p.to_let_type_list = r.bs("to_let_type_list", NOT_SET);
        p.to_let_start_from = r.bs("to_let_start_from", NOT_SET);
        p.to_let_address = r.bs("to_let_address", NOT_SET);
        p.contact_num = r.bs("contact_num", NOT_SET);
        if (type.equals("TO_LET") && (parseList(p.to_let_type_list).isEmpty() || blank(p.contact_num)
                || p.contact_num.equals(NOT_SET) || p.to_let_address.equals(NOT_SET)))
            throw new Fail("A to-let post needs a type, contact number and address");
        p.created_at = p.updated_at = now();
        posts.put(p.id, p);
        return new Ok("Post published", null);
    }

    private Object feed(Req r) {
        String single = r.q("single_mem");
        Predicate<Post> keep = blank(single) ? p -> p.published : p -> p.mem_id.equals(single);
        List<JsonObject> l = posts.values().stream().filter(keep)
                .sorted(Comparator.comparingLong((Post p) -> p.id).reversed()).map(p -> postJson(p, r.me))
                .collect(Collectors.toList());
        return page(l, r.pl(0), "No More Post!");
    }

    private Post post(long id) {
        Post p = posts.get(id);
        if (p == null) throw new Fail("Post not found");
        return p;
    }

    private Object singlePost(Req r) {
        Post p = post(r.pl(0));
        List<JsonObject> top = comments.values().stream().filter(c -> c.post_id == p.id && c.parent_comment_id == null)
                .sorted(Comparator.comparingLong((Comment c) -> c.comment_id).reversed()).map(this::commentJson)
                .collect(Collectors.toList());
        return new Ok("Post found", Map.of("post", postJson(p, r.me), "comment_list", top));
    }

    private Object like(Req r) {
        Post p = post(r.pl(1));
        if (p.likers.remove(r.me.mem_id)) return new Ok("Unliked", null);
        p.likers.add(r.me.mem_id);
        if (!p.mem_id.equals(r.me.mem_id))
            notify(p.mem_id, -1, r.me.mem_name + " liked your post", "POST_LIKE", p.id);
        return new Ok("Liked", null);
    }

    private Object comment(Req r) {
        Post p = post(r.pl(0));
        String text = r.f("comment_text").trim(), parent = r.q("parent_id");
        if (text.isEmpty()) throw new Fail("Write a comment");
        if (!p.comment_status) throw new Fail("Comments are off for this post");
        Comment c = new Comment();
        if (!blank(parent)) {
            Comment pc = comments.get(Req.toLong(parent, "parent_id"));
            if (pc == null || pc.post_id != p.id || pc.parent_comment_id != null) throw new Fail("Comment not found");
            c.parent_comment_id = pc.comment_id;
        }
        c.comment_id = ++seq;
        c.post_id = p.id;
        c.commenter_id = r.me.mem_id;
        c.comment_text = text;
        c.comment_created_at = now();
        comments.put(c.comment_id, c);
        if (c.parent_comment_id != null) {
            String to = comments.get(c.parent_comment_id).commenter_id;
            if (!to.equals(r.me.mem_id)) notify(to, -1, r.me.mem_name + " replied to your comment", "COMMENT_REPLY", p.id);
        } else if (!p.mem_id.equals(r.me.mem_id)) {
            notify(p.mem_id, -1, r.me.mem_name + " commented on your post", "POST_COMMENT", p.id);
        }
        return new Ok("Comment added", null);
    }

    private Object deleteComment(Req r) {
        Comment c = comments.get(r.pl(0));
        if (c == null) throw new Fail("Comment not found");
        Post p = posts.get(c.post_id);
        if (!c.commenter_id.equals(r.me.mem_id) && (p == null || !p.mem_id.equals(r.me.mem_id)))
            throw new Fail("You can only delete your own comments or comments on your post");
        comments.values().removeIf(x -> x == c || (x.parent_comment_id != null && x.parent_comment_id == c.comment_id));
        return new Ok("Comment deleted", null);
    }

    private Object deletePost(Req r) {
        Post p = post(r.pl(0));
        if (!p.mem_id.equals(r.me.mem_id)) throw new Fail("You can only delete your own posts");
        posts.remove(p.id);
        comments.values().removeIf(c -> c.post_id == p.id);
        return new Ok("Post deleted", null);
    }
}
