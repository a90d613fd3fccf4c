/*
 * Part of the backend stand-in (see BackendServer): one short handler a route. The README's
 * "Backend" section lists the paths the app calls; the rest are the hrefs handed out here.
 */
package is.abide.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;

import is.abide.stubs.server.BackendServer.Call;
import is.abide.stubs.server.BackendServer.HttpError;
import is.abide.stubs.server.BackendServer.Reply;
import is.abide.stubs.server.Store.Account;

final class Routes {
    private static final int PAGE_SIZE = 10;
    /** The topic and sleep tabs' tiles come one at a time, so a tab's tiles page on. */
    private static final int TILES_PAGE_SIZE = 1;

    private Routes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        Content ct = s.content;

        // Devices and sessions.
        s.route("POST", "/v1/devices", c -> st.createDevice(c.json()));
        s.route("POST", "/v1/devices/{id}", c -> {
            JsonObject device = st.device(c.path(1));
            for (Map.Entry<String, JsonElement> e : c.json().entrySet()) device.add(e.getKey(), e.getValue());
            return device;
        });
        s.route("POST", "/v1/sessions/anonymous", c -> {
            Account a = st.createAccount(c.header("Abide-Device-Profile"));
            JsonObject payload = c.json();
            if (payload.size() > 0) a.record("accountless", payload);
            return st.accountJson(a, st.openSession(a));
        });
        s.route("POST", "/v1/accounts/{id}/upgrade", c -> {
            Account a = st.owned(c.path(1), c.header("Prayer-Access"));
            String[] credentials = Store.basic(c.header("Authorization"));
            st.claimEmail(a, credentials[0], credentials[1]);
            return st.accountJson(a, st.openSession(a));
        });
        s.route("POST", "/v1/accounts", c -> {
            String[] credentials = Store.basic(c.header("Authorization"));
            Store.checkEmail(credentials[0]);
            if (st.byEmail(credentials[0]) != null) throw new HttpError(409, "email taken");
            Account a = st.createAccount(c.header("Abide-Device-Profile"));
            st.claimEmail(a, credentials[0], credentials[1]);
            return st.accountJson(a, st.openSession(a));
        });
        s.route("POST", "/v1/accounts/{id}/sessions", c -> {
            st.account(c.path(1));
            Account a = st.login(c.header("Authorization"));
            return st.accountJson(a, st.openSession(a));
        });
        s.route("POST", "/v2/sessions", c -> {
            // Read as an Account (Retrofit) and as a Session {accessToken, account} (Volley).
            Account a = st.login(c.header("Authorization"));
            String token = st.openSession(a);
            JsonObject session = st.accountJson(a, token);
            session.add("account", st.accountJson(a, token));
            return session;
        });
        s.route("DELETE", "/v3/accounts/sessions/{token}", c -> {
            if (st.sessions.remove(c.path(1)) == null) throw new HttpError(404, "no such session");
            return null;
        });
        s.route("POST", "/v2/forgotPassword", c -> {
            String email = Content.str(c.json(), "email");
            Store.checkEmail(email);
            // The reset link would be mailed; an unknown email gets the same answer.
            if (st.byEmail(email) != null) st.passwordResets.put(Store.newId(), email);
            return null;
        });
        s.route("POST", "/v1/accounts/{id}/google", c -> google(st, c, true));
        s.route("PUT", "/v1/accounts/{id}/google", c -> google(st, c, false));
        s.route("POST", "/v1/accounts/google", c -> google(st, c, true));
        s.route("PUT", "/v1/accounts/google", c -> google(st, c, false));

        // The account and what it holds.
        s.route("GET", "/v1/accounts/{id}", c -> st.accountJson(own(st, c), null));
        s.route("PUT", "/v1/accounts/{id}", c -> {
            Account a = own(st, c);
            st.update(a, c.json());
            return st.accountJson(a, null);
        });
        s.route("DELETE", "/v1/accounts/{id}", c -> {
            Account a = own(st, c);
            st.accounts.remove(a.id);
            st.sessions.values().removeIf(a.id::equals);
            st.googleTokens.values().removeIf(a.id::equals);
            return new Reply(202, new JsonObject());
        });
        s.route("POST", "/v1/accounts/{id}/purchases", c -> record(st, c, "purchase"));
        s.route("POST", "/v1/accounts/{id}/guestPass/shared", c -> record(st, c, "guestPassShared"));
        s.route("POST", "/v1/freeTrials", c -> {
            session(st, c).record("freeTrialRequest", c.json());
            return new Reply(201, new JsonObject());
        });
        s.route("POST", "/v1/paymentIntents", c -> {
            Account a = session(st, c);
            a.record("paymentIntent", c.json());
            JsonObject intent = new JsonObject();
            // The id and client secret are built from fresh ids. No payment is created anywhere:
            // the request body is only recorded on the account.
            String id = "pi_" + Store.newId();
            intent.addProperty("id", id);
            intent.addProperty("clientSecret", id + "_secret_" + Store.newId());
            return intent;
        });
        s.route("GET", "/v1/accounts/{id}/emailPreferences", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("url", "{base}/web/emailPreferences/" + own(st, c).id);
            return o;
        });
        s.route("GET", "/v1/accounts/{id}/badges", c -> st.badges(own(st, c), now(c)));
        s.route("PUT", "/v1/accounts/{id}/badges/{name}", c -> st.seeBadge(own(st, c), c.path(2), now(c)));
        s.route("GET", "/v1/streaks", c -> BackendServer.array(List.of(st.streaks(session(st, c), today(c)))));

        s.route("GET", "/v1/accounts/{id}/favorites", c -> favorites(ct, c, own(st, c)));
        s.route("POST", "/v1/accounts/{id}/favorites", c -> {
            Account a = own(st, c);
            JsonObject body = c.json();
            String href = body.has("prayerHref") ? Content.str(body, "prayerHref") : Content.str(body, "href");
            String id = body.has("prayerId") ? Content.str(body, "prayerId") : href.substring(href.lastIndexOf('/') + 1);
            a.favorites.add(ct.prayer(id).get("id").getAsString());
            return favorites(ct, c, a);
        });
        s.route("POST", "/v1/accounts/{id}/favorites/{prayer}", c -> {
            own(st, c).favorites.add(ct.prayer(c.path(2)).get("id").getAsString());
            return new Reply(201, new JsonObject());
        });
        s.route("DELETE", "/v1/accounts/{id}/favorites/{prayer}", c -> {
            if (!own(st, c).favorites.remove(c.path(2))) throw new HttpError(404, "not a favorite");
            return null;
        });
        s.route("GET", "/v1/accounts/{id}/history", c -> {
            Account a = own(st, c);
            List<Store.Play> plays = new ArrayList<>(a.plays);
            Collections.reverse(plays);
            return page(c, plays, play -> {
                JsonObject p = ct.prayer(play.prayerId);
                JsonObject item = new JsonObject();
                item.addProperty("id", play.prayerId);
                item.addProperty("href", Content.href(play.prayerId));
                item.addProperty("title", Content.str(p, "title"));
                item.addProperty("kind", Content.str(p, "kind"));
                item.addProperty("coverImageUrl", Content.image(play.prayerId));
                item.addProperty("occurredAt", play.at.toString());
                // The older history screen (Volley HistoryItem) reads the title and link as text and url.
                item.addProperty("text", Content.str(p, "title"));
                item.addProperty("url", Content.href(play.prayerId));
                return item;
            });
        });

        // Journal entries (Volley ChangeSet posts).
        s.route("GET", "/v1/accounts/{id}/journalEntries", c -> {
            Account a = own(st, c);
            List<JsonObject> entries = new ArrayList<>(a.journal.values());
            Collections.reverse(entries);
            return page(c, entries, Function.identity());
        });
        s.route("POST", "/v1/accounts/{id}/journalEntries", c -> {
            Account a = own(st, c);
            String id = Store.newId();
            JsonObject entry = new JsonObject();
            entry.addProperty("id", id);
            entry.addProperty("href", "{base}/v1/accounts/" + a.id + "/journalEntries/" + id);
            entry.addProperty("createdAt", Store.timestamp());
            a.journal.put(id, entry);
            return journalChange(ct, entry, c.json());
        });
        s.route("GET", "/v1/accounts/{id}/journalEntries/{entry}", c -> journalEntry(own(st, c), c.path(2)));
        s.route("POST", "/v1/accounts/{id}/journalEntries/{entry}", c -> journalChange(ct, journalEntry(own(st, c), c.path(2)), c.json()));
        s.route("DELETE", "/v1/accounts/{id}/journalEntries/{entry}", c -> {
            Account a = own(st, c);
            journalEntry(a, c.path(2));
            a.journal.remove(c.path(2));
            return null;
        });

        // Playlists.
        s.route("GET", "/v1/accounts/{id}/playlists", c -> playlists(ct, c, own(st, c)));
        s.route("POST", "/v1/accounts/{id}/playlists", c -> {
            Account a = own(st, c);
            JsonObject body = c.json();
            String name = Content.str(body, "name");
            if (name.isBlank()) throw new HttpError(400, "a playlist needs a name");
            Store.Playlist p = new Store.Playlist(Store.newId(), name);
            a.playlists.put(p.id, p);
            if (body.has("prayerId")) p.prayerIds.add(Content.str(ct.prayer(Content.str(body, "prayerId")), "id"));
            return new Reply(201, playlist(ct, a, p));
        });
        s.route("GET", "/v1/accounts/{id}/playlists/{list}", c -> {
            Account a = own(st, c);
            return playlist(ct, a, playlist(a, c.path(2)));
        });
        s.route("PUT", "/v1/accounts/{id}/playlists/{list}", c -> updatePlaylist(ct, c, own(st, c), c.path(2)));
        s.route("DELETE", "/v1/accounts/{id}/playlists/{list}", c -> {
            Account a = own(st, c);
            a.playlists.remove(playlist(a, c.path(2)).id);
            return null;
        });
        s.route("POST", "/v1/accounts/{id}/playlists/{list}/items", c -> {
            Account a = own(st, c);
            Store.Playlist p = playlist(a, c.path(2));
            String id = Content.str(ct.prayer(Content.str(c.json(), "prayerId")), "id");
            if (!p.prayerIds.contains(id)) p.prayerIds.add(id);
            return playlist(ct, a, p);
        });
        s.route("DELETE", "/v1/accounts/{id}/playlists/{list}/items/{prayer}", c -> {
            Account a = own(st, c);
            Store.Playlist p = playlist(a, c.path(2));
            if (!p.prayerIds.remove(c.path(3))) throw new HttpError(404, "not in the playlist");
            return playlist(ct, a, p);
        });

        // The same playlists, for the session's account (repository.api.Endpoints).
        s.route("GET", "/v1/playlists", c -> playlists(ct, c, session(st, c)));
        s.route("POST", "/v1/playlists", c -> {
            Account a = session(st, c);
            String name = Content.str(c.json(), "name");
            if (name.isBlank()) throw new HttpError(400, "a playlist needs a name");
            Store.Playlist p = new Store.Playlist(Store.newId(), name);
            a.playlists.put(p.id, p);
            return new Reply(201, playlist(ct, a, p));
        });
        s.route("PUT", "/v1/playlists/{id}", c -> updatePlaylist(ct, c, session(st, c), c.path(1)));
        s.route("POST", "/v1/playlists/{id}/items", c -> {
            Account a = session(st, c);
            Store.Playlist p = playlist(a, c.path(1));
            for (JsonElement e : c.json().getAsJsonArray("items")) {
                String id = Content.str(ct.prayer(e.getAsString()), "id");
                if (!p.prayerIds.contains(id)) p.prayerIds.add(id);
            }
            return playlist(ct, a, p);
        });

        // Plays, events and activity.
        s.route("POST", "/v1/playerActions", c -> {
            JsonObject action = c.json();
            Account a = session(st, c);
            String trackId = Content.str(action, "trackId");
            if (ct.prayers.containsKey(trackId)) a.plays.add(new Store.Play(trackId, now(c)));
            a.record("playerAction", action);
            return new Reply(201, new JsonObject());
        });
        s.route("POST", "/v1/events", c -> {
            JsonObject event = c.json();
            Account a = optionalSession(st, c);
            event.addProperty("accountId", a != null ? a.id : null);
            st.events.add(event);
            return new Reply(201, new JsonObject());
        });
        s.route("POST", "/v1/pickTopicEvents", c -> {
            st.events.add(c.json());
            return new Reply(201, new JsonObject());
        });
        s.route("POST", "/v1/lastActivity", c -> record(st, c, "lastActivity"));

        // Content.
        s.route("GET", "/v2/prayers/{id}", c -> ct.track(ct.prayer(c.path(1)), optionalSession(st, c)));
        s.route("GET", "/v2/prayers/{id}/transcript", c -> {
            JsonObject o = new JsonObject();
            o.add("items", ct.transcriptItems(ct.prayer(c.path(1))));
            return o;
        });
        s.route("GET", "/v2/prayers", c -> {
            Account a = optionalSession(st, c);
            String q = c.query("q", "");
            String topic = c.query("topic", null);
            String narrator = c.query("narrator", null);
            String kind = c.query("kind", null);
            List<JsonObject> found = ct.prayersWhere(p -> ct.matches(p, q)
                    && (topic == null || topic.equals(Content.str(p, "category")))
                    && (narrator == null || narrator.equals(Content.str(p, "narrator")))
                    && (kind == null || kind.equals(Content.str(p, "kind"))));
            return page(c, found, p -> ct.track(p, a));
        });
        s.route("GET", "/v2/search", c -> {
            Account a = optionalSession(st, c);
            String q = c.query("q", "");
            int limit = Integer.parseInt(c.query("limit", String.valueOf(PAGE_SIZE)));
            List<JsonObject> found = ct.prayersWhere(p -> ct.matches(p, q));
            TreeSet<String> narrators = new TreeSet<>();
            TreeSet<String> categories = new TreeSet<>();
            for (JsonObject p : found) {
                narrators.add(Content.str(ct.narrators.get(Content.str(p, "narrator")), "name"));
                categories.add(Content.str(p, "category"));
            }
            JsonObject answer = page(c, found, limit, p -> searchItem(ct, p, a));
            answer.add("narrators", strings(narrators));
            answer.add("categories", strings(categories));
            return answer;
        });
        s.route("GET", "/v2/lists/{id}", c -> {
            JsonObject list = ct.find("lists", "id", c.path(1));
            Account a = optionalSession(st, c);
            JsonObject o = new JsonObject();
            o.addProperty("href", "{base}/v2/lists/" + c.path(1));
            o.addProperty("name", Content.str(list, "name"));
            JsonArray items = new JsonArray();
            for (JsonElement id : list.getAsJsonArray("prayers")) items.add(ct.track(ct.prayer(id.getAsString()), a));
            o.add("items", items);
            return o;
        });
        s.route("GET", "/v1/scenes", c -> {
            List<JsonObject> scenes = new ArrayList<>();
            for (JsonElement e : ct.list("scenes")) {
                String id = Content.str(e.getAsJsonObject(), "id");
                JsonObject scene = new JsonObject();
                scene.addProperty("id", id);
                scene.addProperty("title", Content.str(e.getAsJsonObject(), "title"));
                scene.add("backgroundImage", mediaRef(Content.image("scene-" + id), "image/png"));
                scene.add("backgroundMusic", mediaRef(Content.audio("scene-" + id), "audio/wav"));
                scenes.add(scene);
            }
            return page(c, scenes, Function.identity());
        });
        s.route("GET", "/v1/topics", c -> {
            List<JsonObject> topics = new ArrayList<>();
            for (JsonElement e : ct.list("topics")) topics.add(topic(e.getAsJsonObject()));
            return page(c, topics, Function.identity());
        });
        s.route("GET", "/v1/topics/{name}", c -> topic(ct.find("topics", "name", c.path(1))));
        s.route("GET", "/v1/topics/{name}/tiles", c -> {
            ct.find("topics", "name", c.path(1));
            Account a = optionalSession(st, c);
            List<JsonObject> found = ct.prayersWhere(p -> c.path(1).equals(Content.str(p, "category")));
            return page(c, found, p -> ct.tile(p, found.indexOf(p), found.size(), a));
        });
        s.route("GET", "/v1/quickHelpTopics", c -> {
            // The topics that hold at least one free meditation.
            List<JsonObject> topics = new ArrayList<>();
            for (JsonElement e : ct.list("topics")) {
                String name = Content.str(e.getAsJsonObject(), "name");
                if (!ct.prayersWhere(p -> name.equals(Content.str(p, "category")) && "meditation".equals(Content.str(p, "kind"))
                        && !p.get("premium").getAsBoolean()).isEmpty()) topics.add(topic(e.getAsJsonObject()));
            }
            return page(c, topics, Function.identity());
        });
        s.route("GET", "/v1/topicTabs", c -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : ct.list("topics")) {
                String name = Content.str(e.getAsJsonObject(), "name");
                items.add(tab(Content.str(e.getAsJsonObject(), "title"), name, "{base}/v1/topicTabs/" + name + "/sections"));
            }
            JsonObject o = new JsonObject();
            o.add("items", items);
            return o;
        });
        s.route("GET", "/v1/topicTabs/{name}/sections", c -> {
            Account a = optionalSession(st, c);
            String name = c.path(1);
            ct.find("topics", "name", name);
            return tabSections(c, a, ct, ct.prayersWhere(p -> name.equals(Content.str(p, "category"))));
        });
        s.route("GET", "/v1/topicTabs/{name}/tiles", c -> tabTiles(c, optionalSession(st, c), ct, topicTracks(ct, c.path(1))));
        s.route("GET", "/v1/sleepTabs", c -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : ct.list("sleepFilters")) {
                String name = Content.str(e.getAsJsonObject(), "name");
                items.add(tab(Content.str(e.getAsJsonObject(), "title"), name, "{base}/v1/sleepTabs/" + name + "/sections"));
            }
            JsonObject o = new JsonObject();
            o.add("items", items);
            return o;
        });
        s.route("GET", "/v1/sleepTabs/{name}/sections", c -> {
            Account a = optionalSession(st, c);
            String name = c.path(1);
            return tabSections(c, a, ct, sleepTracks(ct, name));
        });
        s.route("GET", "/v1/sleepTabs/{name}/tiles", c -> tabTiles(c, optionalSession(st, c), ct, sleepTracks(ct, c.path(1))));
        s.route("GET", "/v1/dailyMeditation", c -> {
            // One meditation a day, in turn by the listener's day of the year.
            List<JsonObject> meditations = ct.prayersWhere(p -> "meditation".equals(Content.str(p, "kind")));
            return ct.track(meditations.get(today(c).getDayOfYear() % meditations.size()), optionalSession(st, c));
        });
        s.route("GET", "/v1/successDonationMeditation", c -> {
            // The first free meditation the listener has not played yet, else the first free one.
            Account a = optionalSession(st, c);
            List<JsonObject> free = ct.prayersWhere(p -> "meditation".equals(Content.str(p, "kind")) && !p.get("premium").getAsBoolean());
            for (JsonObject p : free) if (a == null || !a.played(Content.str(p, "id"))) return ct.track(p, a);
            return ct.track(free.get(0), a);
        });
        s.route("GET", "/v1/mostPlayedGuides", c -> {
            // Meditations ordered by their plays over all accounts; unplayed ones are left out.
            Account a = optionalSession(st, c);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Account any : st.accounts.values()) for (Store.Play play : any.plays) counts.merge(play.prayerId, 1, Integer::sum);
            List<JsonObject> played = ct.prayersWhere(p -> "meditation".equals(Content.str(p, "kind")) && counts.containsKey(Content.str(p, "id")));
            played.sort((x, y) -> counts.get(Content.str(y, "id")) - counts.get(Content.str(x, "id")));
            return page(c, played, p -> {
                JsonObject o = ct.summary(p, a);
                o.addProperty("imageUrl", Content.image(Content.str(p, "id")));
                o.addProperty("finished", a != null && a.played(Content.str(p, "id")));
                o.addProperty("size", 1);
                return o;
            });
        });
        s.route("GET", "/v1/guides", c -> {
            // The guides of one topic (all of them for an empty topic), without their steps.
            Account a = optionalSession(st, c);
            String topic = c.query("topic", "");
            List<JsonObject> guides = new ArrayList<>();
            for (JsonElement e : ct.list("guides")) {
                if (topic.isEmpty() || topic.equals(Content.str(e.getAsJsonObject(), "topic"))) guides.add(e.getAsJsonObject());
            }
            return page(c, guides, g -> guide(ct, g, a, false));
        });
        s.route("GET", "/v1/guides/{id}", c -> guide(ct, ct.find("guides", "id", c.path(1)), optionalSession(st, c), true));
        s.route("GET", "/v1/sections", c -> {
            Account a = optionalSession(st, c);
            List<JsonElement> all = ct.list("sections").asList();
            JsonObject answer = page(c, all, 2, e -> section(ct, e.getAsJsonObject(), a));
            answer.add("sections", answer.get("items"));
            answer.add("nextPageUrl", answer.get("next"));
            int pageNo = c.page();
            answer.add("previousPageUrl", pageNo > 0 ? link(c, pageNo - 1) : null);
            return answer;
        });
        s.route("GET", "/v1/sections/{name}", c -> section(ct, ct.find("sections", "name", c.path(1)), optionalSession(st, c)));
        s.route("GET", "/v1/narrators", c -> {
            Account a = optionalSession(st, c);
            return page(c, new ArrayList<>(ct.narrators.keySet()), id -> ct.author(id, a));
        });
        s.route("GET", "/v1/narrators/{id}", c -> ct.author(c.path(1), optionalSession(st, c)));
        s.route("GET", "/v1/narrators/{id}/tracks", c -> {
            ct.author(c.path(1), null);
            JsonArray types = new JsonArray();
            types.add(hrefTitle("Meditations", "{base}/v2/prayers?kind=meditation&narrator=" + c.path(1)));
            types.add(hrefTitle("Bedtime Stories", "{base}/v2/prayers?kind=story&narrator=" + c.path(1)));
            return types;
        });
        s.route("POST", "/v1/narrators/{id}/following", c -> {
            ct.author(c.path(1), null);
            Account a = session(st, c);
            a.follows.add(c.path(1));
            return ct.author(c.path(1), a);
        });
        s.route("DELETE", "/v1/narrators/{id}/following", c -> {
            Account a = session(st, c);
            if (!a.follows.remove(c.path(1))) throw new HttpError(404, "not followed");
            return null;
        });

        // Bible, plans, devotionals, sleep.
        s.route("GET", "/v1/bibleBooks", c -> {
            List<JsonObject> books = new ArrayList<>();
            for (JsonElement e : ct.list("bibleBooks")) books.add(bibleBook(e.getAsJsonObject()));
            JsonObject answer = page(c, books, Function.identity());
            answer.add("books", answer.get("items"));
            return answer;
        });
        s.route("GET", "/v1/bible/books/{id}", c -> bibleBook(ct.find("bibleBooks", "id", c.path(1))));
        s.route("GET", "/v1/bibleSeeAll", c -> {
            Account a = optionalSession(st, c);
            return page(c, ct.prayersWhere(p -> "bible".equals(Content.str(p, "kind"))), p -> {
                JsonObject tile = ct.summary(p, a);
                tile.addProperty("position", 0);
                // Every Bible tile gets the same fixed featuredAt instant, not a date of its own.
                tile.addProperty("featuredAt", "2026-12-01T00:00:00Z");
                return tile;
            });
        });
        s.route("GET", "/v1/bible/plans", c -> {
            Account a = optionalSession(st, c);
            List<JsonObject> plans = new ArrayList<>();
            for (JsonElement e : ct.list("biblePlans")) plans.add(plan(ct, e.getAsJsonObject(), a, false));
            return page(c, plans, Function.identity());
        });
        s.route("GET", "/v1/bible/plans/{id}", c -> plan(ct, ct.find("biblePlans", "id", c.path(1)), optionalSession(st, c), true));
        s.route("PUT", "/v1/bible/plans/{id}/progress", c -> {
            Account a = session(st, c);
            JsonObject plan = ct.find("biblePlans", "id", c.path(1));
            JsonObject progress = a.planProgress.computeIfAbsent(c.path(1), k -> new JsonObject());
            for (Map.Entry<String, JsonElement> e : c.json().entrySet()) progress.add(e.getKey(), e.getValue());
            return plan(ct, plan, a, true);
        });
        s.route("GET", "/v1/plans/{id}/expanded", c -> expandedPlan(ct, ct.find("biblePlans", "id", c.path(1)), optionalSession(st, c)));
        s.route("POST", "/v1/plans/{id}/status", c -> planStatus(st, ct, c, Content.str(c.json(), "status")));
        s.route("POST", "/v1/plans/{id}/save", c -> planStatus(st, ct, c, "save"));
        s.route("DELETE", "/v1/plans/{id}/save", c -> planStatus(st, ct, c, "unsave"));
        s.route("POST", "/v1/plans/{id}/finish", c -> planStatus(st, ct, c, "finish"));
        s.route("GET", "/v1/biblePlansScreen", c -> {
            // The plans screen: one tab, one section of every plan with the listener's progress.
            Account a = optionalSession(st, c);
            JsonArray tiles = new JsonArray();
            for (JsonElement e : ct.list("biblePlans")) {
                JsonObject plan = plan(ct, e.getAsJsonObject(), a, false);
                JsonObject tile = bibleTile(plan.get("title").getAsString(), plan.get("coverImageUrl").getAsString(),
                        "{base}/v1/expandedPlans/" + plan.get("id").getAsString());
                tile.addProperty("kind", "plan");
                tile.addProperty("size", plan.get("totalSteps").getAsInt());
                tile.addProperty("progress", plan.get("completedSteps").getAsFloat() / plan.get("totalSteps").getAsInt());
                tile.addProperty("finished", plan.get("finished").getAsBoolean());
                tiles.add(tile);
            }
            JsonObject tileList = new JsonObject();
            tileList.addProperty("size", tiles.size());
            tileList.add("items", tiles);
            JsonObject section = new JsonObject();
            section.addProperty("title", "Reading plans");
            section.addProperty("style", "section-tiles-landscape-vertical");
            section.add("tiles", tileList);
            JsonObject sections = new JsonObject();
            sections.addProperty("size", 1);
            sections.add("items", BackendServer.array(List.of(section)));
            JsonObject tab = new JsonObject();
            tab.addProperty("title", "Plans");
            tab.addProperty("name", "plans");
            JsonObject tabs = new JsonObject();
            tabs.add("items", BackendServer.array(List.of(tab)));
            JsonObject o = new JsonObject();
            o.addProperty("kind", "application/gp.plans");
            o.addProperty("filter", c.query("amnmsId", ""));
            o.addProperty("numTiles", tiles.size());
            o.add("tabs", tabs);
            o.add("sections", sections);
            return o;
        });
        s.route("GET", "/v1/bibleScreen", c -> bibleScreen(ct, optionalSession(st, c)));
        s.route("GET", "/v1/summaryPlans", c -> {
            Account a = session(st, c);
            JsonArray items = new JsonArray();
            for (String id : a.planProgress.keySet()) {
                JsonObject plan = expandedPlan(ct, ct.find("biblePlans", "id", id), a);
                JsonObject item = bibleTile(plan.get("title").getAsString(), plan.get("coverImageUrl").getAsString(), null);
                item.remove("content");
                item.addProperty("size", plan.get("totalPages").getAsInt());
                item.addProperty("progress", plan.get("completedPages").getAsFloat() / plan.get("totalPages").getAsInt());
                item.addProperty("finished", "finished".equals(Content.str(plan, "state")));
                item.addProperty("href", "{base}/v1/expandedPlans/" + id);
                items.add(item);
            }
            JsonObject o = new JsonObject();
            o.addProperty("size", items.size());
            o.add("items", items);
            return o;
        });
        s.route("GET", "/v1/accounts/{id}/plans", c -> {
            Account a = own(st, c);
            return page(c, new ArrayList<>(a.planProgress.keySet()), id -> plan(ct, ct.find("biblePlans", "id", id), a, false));
        });
        s.route("GET", "/v1/devotionals", c -> {
            Account a = optionalSession(st, c);
            List<JsonElement> all = ct.list("devotionals").asList();
            return page(c, all, e -> devotional(ct, e.getAsJsonObject(), a));
        });
        s.route("GET", "/v1/sleep/filters", c -> page(c, ct.list("sleepFilters").asList(), JsonElement::getAsJsonObject));
        s.route("GET", "/v1/sleep/stories", c -> {
            Account a = optionalSession(st, c);
            String filter = c.query("filter", null);
            return page(c, ct.prayersWhere(p -> "story".equals(Content.str(p, "kind"))
                    && (filter == null || p.getAsJsonArray("tags").contains(new JsonPrimitive(filter)))), p -> ct.track(p, a));
        });
        s.route("GET", "/v1/bedtimeStories", c -> {
            Account a = optionalSession(st, c);
            String filter = c.query("filter", null);
            return page(c, ct.prayersWhere(p -> "story".equals(Content.str(p, "kind"))
                    && (filter == null || p.getAsJsonArray("tags").contains(new JsonPrimitive(filter)))), p -> ct.track(p, a));
        });

        // E-books and bookmarks.
        s.route("GET", "/v1/ebooks", c -> {
            Account a = optionalSession(st, c);
            List<JsonElement> all = ct.list("ebooks").asList();
            return page(c, all, e -> ebook(e.getAsJsonObject(), a));
        });
        s.route("GET", "/v1/ebooks/{id}", c -> ebook(ct.find("ebooks", "id", c.path(1)), optionalSession(st, c)));
        s.route("GET", "/v1/ebooks/{id}/bookmarks", c -> {
            ct.find("ebooks", "id", c.path(1));
            return BackendServer.array(session(st, c).bookmarks.getOrDefault(c.path(1), Map.of()).values());
        });
        s.route("POST", "/v1/ebooks/{id}/bookmarks", c -> {
            ct.find("ebooks", "id", c.path(1));
            Account a = session(st, c);
            JsonObject bookmark = c.json();
            String id = Store.newId();
            bookmark.addProperty("id", id);
            bookmark.addProperty("href", "{base}/v1/ebooks/" + c.path(1) + "/bookmarks/" + id);
            bookmark.addProperty("createdAt", Store.timestamp());
            a.bookmarks.computeIfAbsent(c.path(1), k -> new LinkedHashMap<>()).put(id, bookmark);
            return new Reply(201, bookmark);
        });
        s.route("DELETE", "/v1/ebooks/{id}/bookmarks/{bookmark}", c -> {
            Map<String, JsonObject> marks = session(st, c).bookmarks.get(c.path(1));
            if (marks == null || marks.remove(c.path(2)) == null) throw new HttpError(404, "no bookmark " + c.path(2));
            return null;
        });

        // Community: testimonials and scholarships.
        s.route("GET", "/v1/testimonials", c -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : ct.list("testimonials")) all.add(e.getAsJsonObject());
            all.addAll(st.testimonials);
            JsonObject answer = page(c, all, Function.identity());
            JsonObject create = new JsonObject();
            create.addProperty("href", "{base}/v1/testimonials");
            answer.add("create", create);
            return answer;
        });
        s.route("POST", "/v1/testimonials", c -> {
            Account a = session(st, c);
            JsonObject body = c.json();
            if (Content.str(body, "message").isBlank()) throw new HttpError(400, "a testimonial needs a message");
            JsonObject t = new JsonObject();
            t.addProperty("id", Store.newId());
            t.addProperty("message", Content.str(body, "message"));
            t.addProperty("authorFirstName", a.firstName);
            t.addProperty("createdAt", Store.timestamp());
            st.testimonials.add(t);
            return new Reply(201, t);
        });
        s.route("GET", "/v1/scholarships", c -> {
            List<JsonElement> all = ct.list("scholarships").asList();
            return page(c, all, e -> scholarship(e.getAsJsonObject()));
        });
        s.route("GET", "/v1/scholarships/{id}", c -> scholarship(ct.find("scholarships", "id", c.path(1))));
        s.route("POST", "/v1/scholarships/{id}/sponsor", c -> {
            JsonObject scholarship = ct.find("scholarships", "id", c.path(1));
            // The store purchase token is recorded, not verified: sponsoring grants nothing here.
            session(st, c).record("sponsorship:" + c.path(1), c.json());
            return new Reply(201, scholarship(scholarship));
        });

        // Media made in code.
        s.route("GET", "/media/audio/{name}", c -> new Reply(Media.wav(c.path(1)), "audio/wav"));
        s.route("GET", "/media/images/{name}", c -> new Reply(Media.png(c.path(1)), "image/png"));
        s.route("GET", "/media/books/{name}", c -> {
            String name = c.path(1).replaceFirst("\\.epub$", "");
            boolean sample = name.endsWith("-sample");
            JsonObject book = ct.find("ebooks", "id", sample ? name.substring(0, name.length() - 7) : name);
            String title = Content.str(book, "title");
            return new Reply(sample ? Media.epub(title + " (sample)", 1) : Media.epub(title, 3), "application/epub+zip");
        });
    }

    private static Object google(Store st, Call c, boolean post) {
        String token = Content.str(c.json(), "token");
        // The Google ID token itself is never verified. The code checks only that it is non-empty
        // and whether st.googleTokens has seen it before.
        if (token.isEmpty()) throw new HttpError(400, "a Google ID token is needed");
        String known = st.googleTokens.get(token);
        Account a;
        if (c.params.groupCount() > 0) {
            // Linking to the signed-in account; a token known elsewhere is a conflict on POST and
            // a switch to that account on PUT.
            Account caller = st.owned(c.path(1), c.header("Prayer-Access"));
            if (known != null && !known.equals(caller.id) && post) throw new HttpError(409, "Google account already known");
            a = known != null ? st.account(known) : caller;
        } else if (known != null) {
            a = st.account(known);
        } else if (post) {
            throw new HttpError(404, "no account for this Google token");
        } else {
            a = st.createAccount(c.header("Abide-Device-Profile"));
        }
        st.googleTokens.put(token, a.id);
        a.record("google", c.json());
        return st.accountJson(a, st.openSession(a));
    }

    /** The account's favorites, as FavoriteItem {href, prayer}. */
    private static JsonObject favorites(Content ct, Call c, Account a) {
        List<JsonObject> items = new ArrayList<>();
        for (String id : a.favorites) {
            JsonObject item = new JsonObject();
            item.addProperty("href", "{base}/v1/accounts/" + a.id + "/favorites/" + id);
            item.add("prayer", ct.summary(ct.prayer(id), a));
            items.add(item);
        }
        return page(c, items, Function.identity());
    }

    private static Account own(Store st, Call c) {
        return st.owned(c.path(1), c.header("Prayer-Access"));
    }

    private static Account session(Store st, Call c) {
        Account a = st.bySession(c.header("Prayer-Access"));
        if (a == null) throw new HttpError(401, "sign in first");
        return a;
    }

    private static Account optionalSession(Store st, Call c) {
        return st.bySession(c.header("Prayer-Access"));
    }

    private static Object record(Store st, Call c, String kind) {
        Account a = c.params.groupCount() > 0 ? own(st, c) : session(st, c);
        a.record(kind, c.json());
        return kind.equals("purchase") ? st.accountJson(a, null) : new Reply(201, new JsonObject());
    }

    private static LocalDate today(Call c) {
        return now(c).toLocalDate();
    }

    /** The listener's local time, from the Time-Offset header (minutes east of UTC). */
    private static OffsetDateTime now(Call c) {
        String offset = c.header("Time-Offset");
        int minutes = offset == null ? 0 : Integer.parseInt(offset.trim());
        return OffsetDateTime.now(ZoneOffset.ofTotalSeconds(minutes * 60));
    }

    private static <T> JsonObject page(Call c, List<T> all, Function<T, JsonObject> shape) {
        return page(c, all, PAGE_SIZE, shape);
    }

    /** One page of items as {items, size, next: {href}} with the next page's href (same query). */
    private static <T> JsonObject page(Call c, List<T> all, int size, Function<T, JsonObject> shape) {
        int pageNo = c.page();
        JsonArray items = new JsonArray();
        for (int i = pageNo * size; i < Math.min(all.size(), (pageNo + 1) * size); i++) items.add(shape.apply(all.get(i)));
        JsonObject o = new JsonObject();
        String query = c.exchange.getRequestURI().getRawQuery();
        o.addProperty("href", "{base}" + c.exchange.getRequestURI().getRawPath() + (query == null ? "" : "?" + query));
        o.add("items", items);
        o.addProperty("size", all.size());
        o.add("next", (pageNo + 1) * size < all.size() ? link(c, pageNo + 1) : null);
        return o;
    }

    /**
     * A guide (repository.api.model.Guide): its steps are prayers, each with its index; "current" is
     * the first step the listener has not played, and the guide is finished once all are played.
     */
    private static JsonObject guide(Content ct, JsonObject g, Account a, boolean withSteps) {
        String id = Content.str(g, "id");
        JsonArray steps = g.getAsJsonArray("steps");
        JsonArray items = new JsonArray();
        int done = -1;
        for (int i = 0; i < steps.size(); i++) {
            boolean played = a != null && a.played(steps.get(i).getAsString());
            if (!played && done < 0) done = i;
            JsonObject step = ct.summary(ct.prayer(steps.get(i).getAsString()), a);
            step.addProperty("index", i);
            step.addProperty("finished", played);
            step.addProperty("duration", Content.AUDIO_SECONDS);
            items.add(step);
        }
        JsonObject o = new JsonObject();
        o.addProperty("href", "{base}/v1/guides/" + id);
        o.addProperty("imageUrl", Content.image(id));
        o.addProperty("title", Content.str(g, "title"));
        o.addProperty("description", Content.str(g, "description"));
        o.addProperty("scripture", Content.str(g, "scripture"));
        o.add("tags", BackendServer.array(List.of(new JsonPrimitive(Content.str(g, "topic")))));
        o.add("premium", g.get("premium"));
        o.addProperty("new", done == 0);
        o.addProperty("finished", done < 0);
        o.addProperty("size", steps.size());
        if (done >= 0) o.add("current", items.get(done));
        if (withSteps) o.add("items", items);
        return o;
    }

    private static JsonObject link(Call c, int pageNo) {
        StringBuilder href = new StringBuilder("{base}").append(c.exchange.getRequestURI().getRawPath()).append("?page=").append(pageNo);
        for (Iterator<Map.Entry<String, String>> it = c.query.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> e = it.next();
            if (!e.getKey().equals("page")) href.append('&').append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        JsonObject o = new JsonObject();
        o.addProperty("href", href.toString());
        return o;
    }

    private static JsonObject journalEntry(Account a, String id) {
        JsonObject entry = a.journal.get(id);
        if (entry == null) throw new HttpError(404, "no journal entry " + id);
        return entry;
    }

    /** Applies a journal ChangeSet ({text, prompt, prayerHref…}) and fills in the prayer's title. */
    private static JsonObject journalChange(Content ct, JsonObject entry, JsonObject changes) {
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (!e.getKey().equals("id") && !e.getKey().equals("href")) entry.add(e.getKey(), e.getValue());
        }
        String prayerHref = Content.str(entry, "prayerHref");
        if (!prayerHref.isEmpty()) {
            entry.addProperty("prayerTitle", Content.str(ct.prayer(prayerHref.substring(prayerHref.lastIndexOf('/') + 1)), "title"));
        }
        entry.addProperty("updatedAt", Store.timestamp());
        return entry;
    }

    private static Store.Playlist playlist(Account a, String id) {
        Store.Playlist p = a.playlists.get(id);
        if (p == null) throw new HttpError(404, "no playlist " + id);
        return p;
    }

    /** The account's playlists, pinned ones first, after its favorites (once it has any). */
    private static JsonObject playlists(Content ct, Call c, Account a) {
        List<Store.Playlist> lists = new ArrayList<>(a.playlists.values());
        lists.sort((x, y) -> Boolean.compare(y.pinned, x.pinned));
        JsonObject o = page(c, lists, p -> playlist(ct, a, p));
        if (a.favorites.isEmpty() || c.page() > 0) return o;
        JsonArray items = BackendServer.array(List.of(favoritesPlaylist(ct, a)));
        items.addAll(o.getAsJsonArray("items"));
        o.add("items", items);
        return o;
    }

    /** The favorites as the playlist of kind "favorites"; each item's href is the favorite's own (DELETE removes it). */
    private static JsonObject favoritesPlaylist(Content ct, Account a) {
        Store.Playlist p = new Store.Playlist("favorites", "Favorites");
        p.prayerIds.addAll(a.favorites);
        JsonObject o = playlist(ct, a, p);
        o.addProperty("href", "{base}/v1/accounts/" + a.id + "/favorites");
        o.addProperty("kind", "favorites");
        for (JsonElement item : o.getAsJsonArray("items")) {
            item.getAsJsonObject().addProperty("href", "{base}/v1/accounts/" + a.id + "/favorites/" + Content.str(item.getAsJsonObject(), "id"));
        }
        return o;
    }

    /** Renames or pins one playlist ({name, pinned}). */
    private static JsonObject updatePlaylist(Content ct, Call c, Account a, String id) {
        Store.Playlist p = playlist(a, id);
        JsonObject body = c.json();
        if (body.has("name") && !body.get("name").isJsonNull()) p.name = body.get("name").getAsString();
        if (body.has("pinned")) p.pinned = body.get("pinned").getAsBoolean();
        return playlist(ct, a, p);
    }

    /** api.model.playlist.PlaylistResponse. */
    private static JsonObject playlist(Content ct, Account a, Store.Playlist p) {
        String href = "{base}/v1/accounts/" + a.id + "/playlists/" + p.id;
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("href", href);
        o.addProperty("kind", "playlist");
        o.addProperty("name", p.name);
        o.addProperty("pinned", p.pinned);
        o.addProperty("isCurated", false);
        o.addProperty("coverImageUrl", p.prayerIds.isEmpty() ? Content.image("playlist") : Content.image(p.prayerIds.get(0)));
        JsonArray items = new JsonArray();
        for (String id : p.prayerIds) {
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("href", href + "/items/" + id);
            item.add("prayer", ct.track(ct.prayer(id), a));
            items.add(item);
        }
        o.add("items", items);
        return o;
    }

    private static JsonObject searchItem(Content ct, JsonObject p, Account a) {
        JsonObject o = ct.summary(p, a);
        JsonObject n = ct.narrators.get(Content.str(p, "narrator"));
        JsonObject author = new JsonObject();
        author.addProperty("id", Content.str(n, "id"));
        author.addProperty("href", "{base}/v1/narrators/" + Content.str(n, "id"));
        author.addProperty("name", Content.str(n, "name"));
        author.addProperty("imageUrl", Content.image(Content.str(n, "id")));
        o.add("author", author);
        o.addProperty("imageUrl", Content.image(Content.str(p, "id")));
        o.addProperty("metaData", Content.str(p, "scripture"));
        o.addProperty("isPlan", false);
        o.addProperty("count", 1);
        o.addProperty("isPremium", p.get("premium").getAsBoolean());
        return o;
    }

    /** repository.api.model.topics.TopicItemApiModel. */
    private static JsonObject tab(String title, String name, String sectionsUrl) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("name", name);
        o.addProperty("sectionsUrl", sectionsUrl);
        return o;
    }

    private static List<JsonObject> topicTracks(Content ct, String name) {
        ct.find("topics", "name", name);
        return ct.prayersWhere(p -> name.equals(Content.str(p, "category")));
    }

    /** The stories tagged with the sleep tab's tag, or its name when it gives none. */
    private static List<JsonObject> sleepTracks(Content ct, String name) {
        String tag = Content.str(ct.find("sleepFilters", "name", name), "tag");
        JsonPrimitive wanted = new JsonPrimitive(tag.isEmpty() ? name : tag);
        return ct.prayersWhere(p -> "story".equals(Content.str(p, "kind")) && p.getAsJsonArray("tags").contains(wanted));
    }

    /** A page of a tab's tiles; its next page is on the tab's tiles route. */
    private static JsonObject tabTiles(Call c, Account a, Content ct, List<JsonObject> tracks) {
        JsonObject tiles = page(c, tracks, TILES_PAGE_SIZE, p -> ct.tile(p, tracks.indexOf(p), tracks.size(), a));
        if (tiles.get("next").isJsonObject()) {
            JsonObject next = tiles.getAsJsonObject("next");
            next.addProperty("href", next.get("href").getAsString().replace("/sections?", "/tiles?"));
        }
        return tiles;
    }

    /** A tab's sections (TopicSectionsApiModel): one "tiles" section with the first page of the tracks. */
    private static JsonObject tabSections(Call c, Account a, Content ct, List<JsonObject> tracks) {
        JsonObject section = new JsonObject();
        section.addProperty("type", "tiles");
        section.addProperty("title", tracks.isEmpty() ? "" : Content.str(tracks.get(0), "category"));
        section.add("tiles", tabTiles(c, a, ct, tracks));
        JsonObject o = new JsonObject();
        o.add("items", BackendServer.array(List.of(section)));
        return o;
    }

    private static JsonObject topic(JsonObject t) {
        String name = Content.str(t, "name");
        JsonObject o = t.deepCopy();
        o.addProperty("href", "{base}/v1/topics/" + name);
        o.addProperty("iconImageUrl", Content.image("topic-" + name));
        o.addProperty("iconImageDownStateUrl", Content.image("topic-" + name + "-down"));
        o.addProperty("sectionsUrl", "{base}/v1/topics/" + name + "/tiles");
        o.add("meditations", Store.link("{base}/v2/prayers?kind=meditation&topic=" + name, 0));
        o.add("stories", Store.link("{base}/v2/prayers?kind=story&topic=" + name, 0));
        o.add("tiles", Store.link("{base}/v1/topics/" + name + "/tiles", 0));
        return o;
    }

    private static JsonObject section(Content ct, JsonObject sec, Account a) {
        JsonObject o = new JsonObject();
        String name = Content.str(sec, "name");
        o.addProperty("template", Content.str(sec, "template"));
        o.addProperty("style", Content.str(sec, "style"));
        o.addProperty("title", Content.str(sec, "title"));
        o.addProperty("subtitle", (String) null);
        o.addProperty("description", (String) null);
        o.addProperty("name", name);
        o.addProperty("href", "{base}/v1/sections/" + name);
        o.addProperty("view_all_url", "{base}/v1/sections/" + name);
        o.addProperty("view_all_style", "list");
        o.addProperty("cover_image_url", Content.image("section-" + name));
        for (String key : new String[]{"subtitle", "view_all_url", "view_all_style", "cover_image_url"}) {
            if (sec.has(key)) o.add(key, sec.get(key));
        }
        JsonArray ids = listed(sec, "prayers");
        JsonArray items = new JsonArray();
        for (int i = 0; i < ids.size(); i++) items.add(ct.tile(ct.prayer(ids.get(i).getAsString()), i, ids.size(), a));
        for (JsonElement id : listed(sec, "guides")) items.add(guideItem(ct, ct.find("guides", "id", id.getAsString()), a));
        for (JsonElement id : listed(sec, "devotionals")) items.add(devotional(ct, ct.find("devotionals", "id", id.getAsString()), a));
        for (JsonElement id : listed(sec, "narrators")) {
            JsonObject narrator = ct.author(id.getAsString(), a);
            narrator.add("coverImageUrl", narrator.get("imageUrl"));
            narrator.addProperty("kind", "narrator");
            items.add(narrator);
        }
        // Fields of the section's own "items" are laid over the items above, the first over the first.
        JsonArray over = listed(sec, "items");
        for (int i = 0; i < over.size(); i++) {
            for (Map.Entry<String, JsonElement> field : over.get(i).getAsJsonObject().entrySet()) items.get(i).getAsJsonObject().add(field.getKey(), field.getValue());
        }
        o.add("items", items);
        return o;
    }

    private static JsonArray listed(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** A guide as a section item: its steps done as index, of size steps. */
    private static JsonObject guideItem(Content ct, JsonObject g, Account a) {
        JsonObject o = guide(ct, g, a, true);
        int done = 0;
        for (JsonElement step : o.remove("items").getAsJsonArray()) if (step.getAsJsonObject().get("finished").getAsBoolean()) done++;
        o.addProperty("index", done);
        o.addProperty("kind", "guide");
        o.add("coverImageUrl", o.get("imageUrl"));
        o.addProperty("locked", g.get("premium").getAsBoolean() && (a == null || !a.premiumAccess));
        return o;
    }

    /** A devotional: its prayer's tile under the devotional's own title, scripture and date. */
    private static JsonObject devotional(Content ct, JsonObject d, Account a) {
        JsonObject o = ct.tile(ct.prayer(Content.str(d, "prayer")), 0, 1, a);
        o.addProperty("id", Content.str(d, "id"));
        o.addProperty("title", Content.str(d, "title"));
        o.addProperty("scripture", Content.str(d, "scripture"));
        o.addProperty("kind", "devotional");
        o.addProperty("featuredAt", Content.str(d, "featuredAt"));
        return o;
    }

    private static JsonObject bibleBook(JsonObject book) {
        String id = Content.str(book, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("href", "{base}/v1/bible/books/" + id);
        o.addProperty("title", Content.str(book, "title"));
        o.addProperty("testament", Content.str(book, "testament"));
        o.addProperty("coverImageUrl", Content.image("book-" + id));
        JsonArray chapters = new JsonArray();
        for (JsonElement e : book.getAsJsonArray("chapters")) {
            JsonObject ch = e.getAsJsonObject();
            JsonObject chapter = new JsonObject();
            chapter.addProperty("number", ch.get("number").getAsInt());
            String prayer = Content.str(ch, "prayer");
            if (!prayer.isEmpty()) chapter.addProperty("trackHref", Content.href(prayer));
            chapters.add(chapter);
        }
        o.add("chapters", chapters);
        return o;
    }

    /** A Bible plan, with the account's progress; expanded, it carries each day's track. */
    private static JsonObject plan(Content ct, JsonObject plan, Account a, boolean expanded) {
        String id = Content.str(plan, "id");
        JsonObject progress = a == null ? new JsonObject() : a.planProgress.getOrDefault(id, new JsonObject());
        JsonArray days = plan.getAsJsonArray("days");
        int done = 0;
        JsonArray dayItems = new JsonArray();
        for (int i = 0; i < days.size(); i++) {
            JsonObject p = ct.prayer(days.get(i).getAsString());
            boolean finished = a != null && a.played(Content.str(p, "id"));
            if (finished) done++;
            JsonObject day = new JsonObject();
            day.addProperty("day", i + 1);
            day.addProperty("finished", finished);
            day.add("track", expanded ? ct.track(p, a) : ct.summary(p, a));
            dayItems.add(day);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("href", "{base}/v1/bible/plans/" + id);
        o.addProperty("progressHref", "{base}/v1/bible/plans/" + id + "/progress");
        o.addProperty("title", Content.str(plan, "title"));
        o.addProperty("description", Content.str(plan, "description"));
        o.addProperty("coverImageUrl", Content.image("plan-" + id));
        o.addProperty("totalSteps", days.size());
        o.addProperty("completedSteps", done);
        // The older plan screens (Volley Plan) read the same counts and whether the plan is under way.
        o.addProperty("numParts", days.size());
        o.addProperty("numTotalFinished", done);
        o.addProperty("current", Store.underWay(progress));
        o.addProperty("saved", progress.has("saved") && progress.get("saved").getAsBoolean());
        o.addProperty("finished", done == days.size() || (progress.has("finished") && progress.get("finished").getAsBoolean()));
        if (expanded) o.add("days", dayItems);
        return o;
    }

    /** Keeps a plan's status for the session's account: start, restart and finish; save and unsave mark it saved. */
    private static JsonObject planStatus(Store st, Content ct, Call c, String status) {
        Account a = session(st, c);
        ct.find("biblePlans", "id", c.path(1));
        JsonObject progress = a.planProgress.computeIfAbsent(c.path(1), k -> new JsonObject());
        if ("save".equals(status) || "unsave".equals(status)) progress.addProperty("saved", "save".equals(status));
        else if (status.isEmpty()) throw new HttpError(400, "no status");
        else progress.addProperty("status", status);
        return new JsonObject();
    }

    /** A plan as the plan detail reads it: its state, pages done, and one page a day with its track. */
    private static JsonObject expandedPlan(Content ct, JsonObject plan, Account a) {
        String id = Content.str(plan, "id");
        JsonObject progress = a == null ? new JsonObject() : a.planProgress.getOrDefault(id, new JsonObject());
        String status = progress.has("status") ? progress.get("status").getAsString() : "";
        JsonArray days = plan.getAsJsonArray("days");
        JsonArray pages = new JsonArray();
        int done = 0;
        for (int i = 0; i < days.size(); i++) {
            JsonObject p = ct.prayer(days.get(i).getAsString());
            boolean finished = a != null && a.played(Content.str(p, "id"));
            if (finished) done++;
            JsonObject track = ct.summary(p, a);
            track.addProperty("finished", finished);
            JsonArray tracks = new JsonArray();
            tracks.add(track);
            JsonObject page = new JsonObject();
            page.addProperty("id", id + "-" + (i + 1));
            page.addProperty("title", "Day " + (i + 1));
            page.addProperty("finished", finished);
            page.add("tracks", tracks);
            page.add("suggestedTracks", new JsonArray());
            pages.add(page);
        }
        String state = "finish".equals(status) || done == days.size() ? "finished"
                : "start".equals(status) || "restart".equals(status) || done > 0 ? "started"
                : progress.has("saved") && progress.get("saved").getAsBoolean() ? "saved" : null;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", Content.str(plan, "title"));
        o.addProperty("description", Content.str(plan, "description"));
        o.addProperty("coverImageUrl", Content.image("plan-" + id));
        o.addProperty("state", state);
        o.addProperty("totalPages", days.size());
        o.addProperty("completedPages", done);
        o.addProperty("days", days.size());
        // Every plan is reported as unlocked, premium or not.
        o.addProperty("locked", false);
        o.add("pages", pages);
        return o;
    }

    /** The Bible tab: the day's readings, the reading plans, and the way to the books' chapters. */
    private static JsonObject bibleScreen(Content ct, Account a) {
        JsonArray readings = new JsonArray();
        for (JsonObject p : ct.prayersWhere(p -> "bible".equals(Content.str(p, "kind")))) {
            JsonObject tile = bibleTile(Content.str(p, "title"), Content.image(Content.str(p, "id")), Content.href(Content.str(p, "id")));
            tile.addProperty("featuredAt", "2026-12-01T00:00:00Z");
            tile.addProperty("progress", a != null && a.played(Content.str(p, "id")) ? 100f : 0f);
            readings.add(tile);
        }
        JsonArray plans = new JsonArray();
        for (JsonElement e : ct.list("biblePlans")) {
            JsonObject plan = expandedPlan(ct, e.getAsJsonObject(), a);
            JsonObject tile = bibleTile(plan.get("title").getAsString(), plan.get("coverImageUrl").getAsString(), "{base}/v1/expandedPlans/" + plan.get("id").getAsString());
            tile.addProperty("size", plan.get("totalPages").getAsInt());
            tile.addProperty("progress", plan.get("completedPages").getAsFloat() / plan.get("totalPages").getAsInt());
            plans.add(tile);
        }
        JsonObject chapters = bibleTile("Books of the Bible", null, "{base}/v1/bibleBooks");
        chapters.addProperty("description", "Listen chapter by chapter.");
        chapters.addProperty("clickText", "Open");
        JsonArray actions = new JsonArray();
        actions.add(chapters);
        JsonArray items = new JsonArray();
        items.add(bibleSection("Daily Bible", "section-tiles-horizontal", readings, "{base}/v1/bibleSeeAll", "application/gp.prayers"));
        items.add(bibleSection("Reading plans", "section-tiles-landscape-horizontal", plans, "{base}/v1/biblePlansScreen?amnmsId=", "application/gp.plans"));
        items.add(bibleSection("Books", "section-tiles-actions", actions, null, null));
        JsonObject o = new JsonObject();
        o.addProperty("size", items.size());
        o.add("items", items);
        return o;
    }

    private static JsonObject bibleTile(String title, String image, String href) {
        JsonObject content = new JsonObject();
        content.addProperty("href", href);
        JsonObject tile = new JsonObject();
        tile.addProperty("title", title);
        tile.addProperty("coverImageUrl", image);
        tile.add("content", content);
        return tile;
    }

    private static JsonObject bibleSection(String title, String style, JsonArray tiles, String seeAllHref, String seeAllType) {
        JsonObject seeAll = new JsonObject();
        seeAll.addProperty("href", seeAllHref);
        seeAll.addProperty("resourceType", seeAllType);
        JsonObject tileList = new JsonObject();
        tileList.addProperty("size", tiles.size());
        tileList.add("items", tiles);
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("analyticsName", title.toLowerCase().replace(' ', '_'));
        o.addProperty("style", style);
        o.addProperty("size", tiles.size());
        o.add("seeAll", seeAll);
        o.add("tiles", tileList);
        return o;
    }

    private static JsonObject ebook(JsonObject book, Account a) {
        String id = Content.str(book, "id");
        JsonObject o = book.deepCopy();
        o.addProperty("href", "{base}/v1/ebooks/" + id);
        o.addProperty("coverImageUrl", Content.image("ebook-" + id));
        // Book files are served over TLS ({secure}), as the app opens only https links remotely. A
        // premium book has a sample, which is what the app reads until the book is bought.
        o.addProperty("documentUrl", "{secure}/media/books/" + id + ".epub");
        if (book.has("premium") && book.get("premium").getAsBoolean()) {
            o.addProperty("sampleDocumentUrl", "{secure}/media/books/" + id + "-sample.epub");
        }
        // These fixed values overwrite whatever the book data holds. Every book is free, has no
        // store SKUs, is not purchasable, shares one publish date and starts at zero progress.
        o.addProperty("price", 0.0);
        o.add("productSkus", new JsonArray());
        o.addProperty("purchasable", false);
        o.addProperty("publishedAt", "2026-01-01T00:00:00Z");
        o.addProperty("progress", 0);
        JsonArray marks = new JsonArray();
        if (a != null) a.bookmarks.getOrDefault(id, Map.of()).values().forEach(marks::add);
        o.add("bookmarks", marks);
        o.addProperty("bookmarksHref", "{base}/v1/ebooks/" + id + "/bookmarks");
        return o;
    }

    private static JsonObject scholarship(JsonObject sch) {
        String id = Content.str(sch, "id");
        JsonObject o = sch.deepCopy();
        o.add("detail", Store.link("{base}/v1/scholarships/" + id, 0));
        // The scholarship always reads as not sponsored, even after a sponsor call, because that
        // call only records its body on the account.
        o.addProperty("sponsored", false);
        o.add("sponsor", Store.link("{base}/v1/scholarships/" + id + "/sponsor", 0));
        return o;
    }

    private static JsonObject mediaRef(String url, String mime) {
        JsonObject o = new JsonObject();
        o.addProperty("contentUrl", url);
        o.addProperty("contentMime", mime);
        o.addProperty("previewUrl", url);
        o.addProperty("previewMime", mime);
        return o;
    }

    private static JsonObject hrefTitle(String title, String href) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("href", href);
        return o;
    }

    private static JsonArray strings(Iterable<String> values) {
        JsonArray array = new JsonArray();
        for (String v : values) array.add(v);
        return array;
    }
}
