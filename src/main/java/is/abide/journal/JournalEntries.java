/*
 * Parses one page of journal entries from a JSON response, turning its optional "items" array into
 * JournalEntry objects that go to the base collection through loadItems. A single shared static
 * builder creates pages from JSON objects and makes arrays of pages at a requested length for the
 * base builder.
 */
package is.abide.journal;

import is.abide.api.model.AbstractBuilder;
import is.abide.api.model.Builder;
import is.abide.api.model.JournalEntry;
import is.abide.api.rest.BaseRestCollection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JournalEntries extends BaseRestCollection<JournalEntry> {
    private static final Builder<JournalEntries> BUILDER = new JournalEntriesBuilder();

    public JournalEntries(JSONObject response) throws JSONException {
        super(response);
        JSONArray jsonArray = response.optJSONArray("items");
        // A response without an "items" array loads no items here instead of failing.
        if (jsonArray != null) {
            JournalEntry[] items = JournalEntry.getBuilder().buildArrayFromJson(jsonArray);
            loadItems(items);
        }
    }

    public static Builder<JournalEntries> getBuilder() {
        return BUILDER;
    }

    private static class JournalEntriesBuilder extends AbstractBuilder<JournalEntries> {

        @Override
        public JournalEntries buildFromJson(JSONObject jsonObject) throws JSONException {
            return new JournalEntries(jsonObject);
        }

        @Override
        protected JournalEntries[] createArray(int count) {
            return new JournalEntries[count];
        }
    }
}
