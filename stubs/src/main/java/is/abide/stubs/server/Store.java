/*
 * Part of the backend stand-in (see BackendServer): devices, accounts, sessions and each
 * account's state, in memory. Outside services (Google, Stripe, store purchases) are only
 * recorded; nothing here turns premiumAccess or a trial on.
 */
package is.abide.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

final class Store {

    /** A play of a track, on the listener's local day. */
    static final class Play {
        final String prayerId;
        final OffsetDateTime at;

        Play(String prayerId, OffsetDateTime at) {
            this.prayerId = prayerId;
            this.at = at;
        }
    }

    static final class Playlist {
        final String id;
        String name;
        boolean pinned;
        final List<String> prayerIds = new ArrayList<>();

        Playlist(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static final class Account {
        final String id;
        final OffsetDateTime createdAt = OffsetDateTime.now(ZoneOffset.UTC);
        String email;
        String password;
        String deviceId;
        String firstName;
        String lastName;
        boolean premiumAccess;
        boolean emailUpDialogShown;
        JsonArray notificationSettings = new JsonArray();
        final Set<String> favorites = new LinkedHashSet<>();
        final List<Play> plays = new ArrayList<>();
        final Map<String, JsonObject> journal = new LinkedHashMap<>();
        final Map<String, Playlist> playlists = new LinkedHashMap<>();
        final Map<String, Map<String, JsonObject>> bookmarks = new HashMap<>();
        final Set<String> follows = new LinkedHashSet<>();
        final Map<String, JsonObject> planProgress = new LinkedHashMap<>();
        final List<JsonObject> records = new ArrayList<>();
        /** Badges earned (api.model.Badge: name, earnedAt, seenAt), by name. */
        final Map<String, JsonObject> badges = new LinkedHashMap<>();

        Account(String id) {
            this.id = id;
        }

        boolean played(String prayerId) {
            for (Play play : plays) if (play.prayerId.equals(prayerId)) return true;
            return false;
        }

        /** Something the app posted that the server only keeps (purchases, trials, Google tokens…). */
        void record(String kind, JsonObject body) {
            JsonObject entry = body.deepCopy();
            entry.addProperty("recordKind", kind);
            entry.addProperty("recordedAt", timestamp());
            records.add(entry);
        }

        TreeSet<LocalDate> days() {
            TreeSet<LocalDate> days = new TreeSet<>();
            for (Play play : plays) days.add(play.at.toLocalDate());
            return days;
        }
    }

    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> googleTokens = new HashMap<>();
    final Map<String, String> passwordResets = new LinkedHashMap<>();
    final List<JsonObject> events = new ArrayList<>();
    final List<JsonObject> testimonials = new ArrayList<>();
    final Content content;

    Store(Content content) {
        this.content = content;
    }

    /** Now, to the millisecond: the app reads dates with a millisecond pattern, which takes a longer fraction as milliseconds. */
    static String timestamp() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }

    /** Whether a plan's progress says it is under way (started or restarted). */
    static boolean underWay(JsonObject progress) {
        return Content.str(progress, "status").matches("start|restart");
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    JsonObject createDevice(JsonObject payload) {
        String id = newId();
        JsonObject device = payload.deepCopy();
        device.addProperty("id", id);
        device.addProperty("href", "{base}/v1/devices/" + id);
        devices.put(id, device);
        return device;
    }

    JsonObject device(String id) {
        JsonObject device = devices.get(id);
        if (device == null) throw new BackendServer.HttpError(404, "no device " + id);
        return device;
    }

    Account createAccount(String deviceId) {
        Account account = new Account(newId());
        account.deviceId = deviceId;
        JsonObject daily = new JsonObject();
        daily.addProperty("channel", "featured");
        daily.addProperty("isOn", false);
        daily.addProperty("timeOfDay", 28800);
        account.notificationSettings.add(daily);
        accounts.put(account.id, account);
        return account;
    }

    String openSession(Account account) {
        String token = newId() + newId();
        sessions.put(token, account.id);
        return token;
    }

    Account account(String id) {
        Account account = accounts.get(id);
        if (account == null) throw new BackendServer.HttpError(404, "no account " + id);
        return account;
    }

    /** The account of the Prayer-Access token, or null without one. */
    Account bySession(String token) {
        if (token == null || token.isEmpty()) return null;
        String id = sessions.get(token);
        if (id == null) throw new BackendServer.HttpError(401, "unknown session");
        return accounts.get(id);
    }

    /** The account at {id}, which the session must own. */
    Account owned(String id, String token) {
        Account account = account(id);
        Account caller = bySession(token);
        if (caller != account) throw new BackendServer.HttpError(401, "this session does not own account " + id);
        return account;
    }

    Account byEmail(String email) {
        for (Account account : accounts.values()) if (email.equalsIgnoreCase(account.email)) return account;
        return null;
    }

    /** Email and password from "Authorization: Basic …". */
    static String[] basic(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) throw new BackendServer.HttpError(401, "Basic credentials needed");
        String decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = decoded.indexOf(':');
        if (colon < 0) throw new BackendServer.HttpError(401, "bad credentials");
        return new String[]{decoded.substring(0, colon), decoded.substring(colon + 1)};
    }

    static void checkEmail(String email) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new BackendServer.HttpError(400, "invalid email");
    }

    void claimEmail(Account account, String email, String password) {
        checkEmail(email);
        Account holder = byEmail(email);
        if (holder != null && holder != account) throw new BackendServer.HttpError(409, "email taken");
        account.email = email;
        account.password = password;
    }

    Account login(String authorization) {
        String[] credentials = basic(authorization);
        Account account = byEmail(credentials[0]);
        if (account == null || account.password == null || !account.password.equals(credentials[1])) {
            throw new BackendServer.HttpError(401, "wrong email or password");
        }
        return account;
    }

    /** repository.api.model.Account (also read by the Volley Account and Session builders). */
    JsonObject accountJson(Account a, String accessToken) {
        JsonObject o = new JsonObject();
        String href = "{base}/v1/accounts/" + a.id;
        o.addProperty("id", a.id);
        o.addProperty("href", href);
        o.addProperty("hrefNew", href);
        o.addProperty("firstName", a.firstName);
        o.addProperty("lastName", a.lastName);
        o.addProperty("email", a.email);
        o.addProperty("imageUrl", Content.image("account-" + a.id));
        o.add("notificationSettings", a.notificationSettings);
        o.addProperty("premiumAccess", a.premiumAccess);
        for (String flag : new String[]{"isActiveSubscriber", "isItunesSubscriber", "isItunesCustomer", "isPlaySubscriber",
                "isPlayCustomer", "isStripeSubscriber", "isStripeCustomer", "isTrialActive"}) {
            o.addProperty(flag, false);
        }
        o.add("trial", JsonNull.INSTANCE);
        o.add("history", link(href + "/history", a.plays.size()));
        o.add("plans", link(href + "/plans", a.planProgress.size()));
        // The plan the account started last is its current one (read by the older guide screens).
        String currentPlan = null;
        for (Map.Entry<String, JsonObject> e : a.planProgress.entrySet()) {
            if (underWay(e.getValue())) currentPlan = e.getKey();
        }
        if (currentPlan != null) o.add("currentPlan", link("{base}/v1/bible/plans/" + currentPlan, 0));
        o.add("journalEntries", link(href + "/journalEntries", a.journal.size()));
        o.add("favorites", link(href + "/favorites", a.favorites.size()));
        o.add("playlists", link(href + "/playlists", a.playlists.size()));
        o.addProperty("journalEntriesHref", href + "/journalEntries");
        o.addProperty("favoritesHref", href + "/favorites");
        o.addProperty("emailUpDialogShown", a.emailUpDialogShown);
        JsonObject guestPass = new JsonObject();
        guestPass.addProperty("href", href + "/guestPass/shared");
        guestPass.addProperty("shareUrl", "{base}/guestpass/" + a.id);
        o.add("guestPass", guestPass);
        if (accessToken != null) o.addProperty("accessToken", accessToken);
        return o;
    }

    static JsonObject link(String href, int size) {
        JsonObject o = new JsonObject();
        o.addProperty("href", href);
        o.addProperty("size", size);
        return o;
    }

    /** Applies the fields of an account change set (PUT on the account href). */
    void update(Account a, JsonObject changes) {
        if (changes.has("firstName")) a.firstName = nullableString(changes.get("firstName"));
        if (changes.has("lastName")) a.lastName = nullableString(changes.get("lastName"));
        if (changes.has("emailUpDialogShown")) a.emailUpDialogShown = changes.get("emailUpDialogShown").getAsBoolean();
        if (changes.has("notificationSettings") && changes.get("notificationSettings").isJsonArray()) {
            a.notificationSettings = changes.getAsJsonArray("notificationSettings").deepCopy();
        }
        if (changes.has("email") && !changes.get("email").isJsonNull()) claimEmail(a, changes.get("email").getAsString(), a.password);
    }

    static String nullableString(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** One streak answer (repository.api.model.Streaks), computed from the account's plays. */
    JsonObject streaks(Account a, LocalDate today) {
        TreeSet<LocalDate> days = a.days();
        int longest = 0;
        int run = 0;
        LocalDate previous = null;
        for (LocalDate day : days) {
            run = previous != null && previous.plusDays(1).equals(day) ? run + 1 : 1;
            longest = Math.max(longest, run);
            previous = day;
        }
        int current = 0;
        LocalDate day = days.contains(today) ? today : today.minusDays(1);
        while (days.contains(day)) {
            current++;
            day = day.minusDays(1);
        }
        JsonObject o = new JsonObject();
        o.addProperty("kind", "daily");
        o.addProperty("currentStreak", current);
        o.addProperty("isCurrentStreakLongest", current > 0 && current == longest);
        o.addProperty("longestStreak", longest);
        o.addProperty("daysListenedThisYear", (int) days.stream().filter(d -> d.getYear() == today.getYear()).count());
        JsonArray dates = new JsonArray();
        for (LocalDate d : days) dates.add(d.toString());
        o.add("dates", dates);
        o.addProperty("accountCreationYear", String.valueOf(a.createdAt.getYear()));
        return o;
    }

    /**
     * The badges the account has earned (api.model.Badge): a badge is earned, for good, the first
     * time its rule is met (content.json "badges"), and is new until the app reports it seen.
     */
    JsonArray badges(Account a, OffsetDateTime now) {
        int longest = streaks(a, now.toLocalDate()).get("longestStreak").getAsInt();
        for (JsonElement e : content.list("badges")) {
            JsonObject badge = e.getAsJsonObject();
            int have;
            switch (Content.str(badge, "rule")) {
                case "plays": have = a.plays.size(); break;
                case "longestStreak": have = longest; break;
                case "journalEntries": have = a.journal.size(); break;
                case "favorites": have = a.favorites.size(); break;
                default: have = 0;
            }
            String name = Content.str(badge, "name");
            if (have >= badge.get("count").getAsInt() && !a.badges.containsKey(name)) {
                JsonObject earned = new JsonObject();
                earned.addProperty("name", name);
                earned.addProperty("earnedAt", now.toString());
                earned.add("seenAt", JsonNull.INSTANCE);
                a.badges.put(name, earned);
            }
        }
        return BackendServer.array(a.badges.values());
    }

    /** Marks an earned badge seen (the first time only). */
    JsonObject seeBadge(Account a, String name, OffsetDateTime now) {
        JsonObject badge = a.badges.get(name);
        if (badge == null) throw new BackendServer.HttpError(404, "badge not earned: " + name);
        if (badge.get("seenAt").isJsonNull()) badge.addProperty("seenAt", now.toString());
        return badge;
    }
}
