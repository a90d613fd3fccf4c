/*
 * Part of the backend stand-in (see BackendServer): the content set read from content.json, and
 * the JSON shapes the app's models read (GuideTrack, Prayer, tiles, sections…), with links on
 * the server itself ("{base}" is replaced by the request's base URL when the answer is written).
 */
package is.abide.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class Content {
    /** Length in seconds of the generated audio (Media.wav). */
    static final int AUDIO_SECONDS = 1;

    final JsonObject data;
    final Map<String, JsonObject> prayers = new LinkedHashMap<>();
    final Map<String, JsonObject> narrators = new LinkedHashMap<>();

    private Content(JsonObject data) {
        this.data = data;
        index(data.getAsJsonArray("prayers"), "id", prayers);
        index(data.getAsJsonArray("narrators"), "id", narrators);
    }

    static Content load() throws IOException {
        return new Content(BackendServer.readJson("content.json"));
    }

    JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    JsonObject find(String listName, String key, String value) {
        for (JsonElement element : list(listName)) {
            JsonObject item = element.getAsJsonObject();
            if (value.equals(str(item, key))) return item;
        }
        throw new BackendServer.HttpError(404, "no " + listName + " item " + value);
    }

    JsonObject prayer(String id) {
        JsonObject prayer = prayers.get(id);
        if (prayer == null) throw new BackendServer.HttpError(404, "no prayer " + id);
        return prayer;
    }

    List<JsonObject> prayersWhere(Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject prayer : prayers.values()) if (filter.test(prayer)) found.add(prayer);
        return found;
    }

    /** Whether the prayer's title, scripture, description, tags, category or narrator holds the query. */
    boolean matches(JsonObject prayer, String query) {
        String q = query.toLowerCase(Locale.ROOT).trim();
        if (q.isEmpty()) return true;
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{"title", "scripture", "description", "category", "kind"}) text.append(' ').append(str(prayer, key));
        for (JsonElement tag : prayer.getAsJsonArray("tags")) text.append(' ').append(tag.getAsString());
        text.append(' ').append(str(narrators.get(str(prayer, "narrator")), "name"));
        return text.toString().toLowerCase(Locale.ROOT).contains(q);
    }

    static String href(String id) {
        return "{base}/v2/prayers/" + id;
    }

    static String image(String name) {
        return "{base}/media/images/" + name + ".png";
    }

    static String audio(String name) {
        return "{base}/media/audio/" + name + ".wav";
    }

    /** The short form (repository.api.model.Prayer, SearchItem-like lists). */
    JsonObject summary(JsonObject p, Store.Account account) {
        JsonObject o = new JsonObject();
        String id = str(p, "id");
        o.addProperty("id", id);
        o.addProperty("href", href(id));
        o.addProperty("title", str(p, "title"));
        o.add("tags", p.get("tags"));
        o.addProperty("audioLength", AUDIO_SECONDS);
        o.addProperty("hasAlternates", false);
        o.addProperty("scripture", str(p, "scripture"));
        JsonObject images = new JsonObject();
        images.addProperty("coverArtUrl", image(id));
        o.add("images", images);
        o.addProperty("coverImageUrl", image(id));
        o.addProperty("premium", p.get("premium").getAsBoolean());
        o.addProperty("kind", str(p, "kind"));
        o.addProperty("new", account == null || !account.played(id));
        o.addProperty("progress", account != null && account.played(id) ? 100 : 0);
        return o;
    }

    /** The full form the player reads (repository.api.model.GuideTrack). */
    JsonObject track(JsonObject p, Store.Account account) {
        JsonObject o = summary(p, account);
        String id = str(p, "id");
        o.add("author", author(str(p, "narrator"), account));
        // Premium audio is only handed to accounts with paid access, which this server never grants.
        boolean open = !p.get("premium").getAsBoolean() || (account != null && account.premiumAccess);
        if (open) {
            JsonObject audio = new JsonObject();
            audio.addProperty("category", str(p, "category"));
            audio.addProperty("duration", (double) AUDIO_SECONDS);
            audio.addProperty("url", audio(id));
            o.add("audio", audio);
            o.add("alternates", BackendServer.array(List.of(audio)));
            JsonObject file = new JsonObject();
            file.addProperty("url", audio(id));
            file.addProperty("contentType", "audio/wav");
            JsonObject resource = new JsonObject();
            resource.addProperty("id", id);
            resource.add("files", BackendServer.array(List.of(file)));
            resource.addProperty("duration", (double) AUDIO_SECONDS);
            o.add("resource", resource);
        }
        o.addProperty("description", str(p, "description"));
        o.addProperty("playerImageUrl", image(id));
        o.addProperty("shareImageUrl", image(id));
        o.addProperty("webPlaybackHref", "{base}/web/prayers/" + id);
        o.add("journalPrompt", p.get("journalPrompt"));
        if (account != null) {
            JsonObject favorite = new JsonObject();
            String favoriteHref = "{base}/v1/accounts/" + account.id + "/favorites/" + id;
            // The link a listener can follow: add for a track not yet a favorite, remove for one that is.
            favorite.addProperty(account.favorites.contains(id) ? "removeHref" : "addHref", favoriteHref);
            o.add("favorite", favorite);
        }
        JsonObject transcript = new JsonObject();
        transcript.add("items", transcriptItems(p));
        o.add("transcript", transcript);
        JsonObject contributor = new JsonObject();
        JsonObject narrator = narrators.get(str(p, "narrator"));
        contributor.addProperty("id", str(narrator, "id"));
        contributor.addProperty("authorHref", "{base}/v1/narrators/" + str(narrator, "id"));
        contributor.addProperty("name", str(narrator, "name"));
        contributor.addProperty("imageUrl", image(str(narrator, "id")));
        contributor.addProperty("credit", str(narrator, "title"));
        o.add("contributors", BackendServer.array(List.of(contributor)));
        List<JsonObject> all = new ArrayList<>(prayers.values());
        int next = all.indexOf(p) + 1;
        if (next < all.size()) {
            JsonObject nextHref = new JsonObject();
            nextHref.addProperty("href", href(str(all.get(next), "id")));
            o.add("next", nextHref);
        }
        return o;
    }

    JsonArray transcriptItems(JsonObject p) {
        JsonArray items = new JsonArray();
        for (JsonElement line : p.getAsJsonArray("transcript")) {
            JsonObject item = new JsonObject();
            item.addProperty("prefix", "");
            item.addProperty("text", line.getAsString());
            items.add(item);
        }
        return items;
    }

    /** api.model.AuthorModel. */
    JsonObject author(String narratorId, Store.Account account) {
        JsonObject n = narrators.get(narratorId);
        if (n == null) throw new BackendServer.HttpError(404, "no narrator " + narratorId);
        JsonObject o = new JsonObject();
        o.addProperty("id", narratorId);
        o.addProperty("href", "{base}/v1/narrators/" + narratorId);
        o.addProperty("authorUrl", "{base}/v1/narrators/" + narratorId);
        o.addProperty("name", str(n, "name"));
        o.addProperty("title", str(n, "title"));
        o.addProperty("bio", str(n, "bio"));
        o.addProperty("prayersByAuthorUrl", "{base}/v2/prayers?narrator=" + narratorId);
        o.addProperty("imageUrl", image(narratorId));
        o.addProperty("bannerImageUrl", image(narratorId + "-banner"));
        o.addProperty("followingHref", "{base}/v1/narrators/" + narratorId + "/following");
        o.addProperty("isFollowing", account != null && account.follows.contains(narratorId));
        return o;
    }

    /** A tile or section item (TopicTileItemApiModel, TodaySectionItemApiModel). */
    JsonObject tile(JsonObject p, int index, int size, Store.Account account) {
        JsonObject o = summary(p, account);
        JsonObject contentHref = new JsonObject();
        contentHref.addProperty("href", href(str(p, "id")));
        o.add("content", contentHref);
        o.addProperty("locked", p.get("premium").getAsBoolean() && (account == null || !account.premiumAccess));
        o.addProperty("name", str(p, "title"));
        o.addProperty("index", index);
        o.addProperty("size", size);
        o.addProperty("finished", account != null && account.played(str(p, "id")));
        o.addProperty("style", "square");
        o.add("author", author(str(p, "narrator"), account));
        o.addProperty("featuredAt", "2026-12-01T00:00:00Z");
        o.add("viewAllStyle", JsonNull.INSTANCE);
        return o;
    }

    static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void index(JsonArray items, String key, Map<String, JsonObject> into) {
        for (JsonElement e : items) into.put(e.getAsJsonObject().get(key).getAsString(), e.getAsJsonObject());
    }
}
