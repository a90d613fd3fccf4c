/*
 * Holds one history entry (when it occurred, its text, its kind and a URL), with fields set only
 * by the constructor, plus one shared builder that turns a JSON object into an entry. The builder
 * reads occurredAt, text and url with optString, so absent keys give empty strings instead of
 * exceptions.
 */
package is.abide.api.model;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryItem {
    private static final String TAG = HistoryItem.class.getCanonicalName();
    /**
     * One builder instance is shared by every caller of getBuilder.
     */
    private static final HistoryItemBuilder BUILDER = new HistoryItemBuilder();
    private JSONDate mOccurredAt;
    private String mText;
    private Kind mKind;
    private String mUrl;

    public static Builder<HistoryItem> getBuilder() {
        return BUILDER;
    }

    public HistoryItem(JSONDate occurredAt, String text, Kind kind, String url) {
        mOccurredAt = occurredAt;
        mText = text;
        mKind = kind;
        mUrl = url;
    }

    public JSONDate getOccurredAt() {
        return mOccurredAt;
    }

    public String getText() {
        return mText;
    }

    public Kind getKind() {
        return mKind;
    }

    public String getUrl() {
        return mUrl;
    }

    private static class HistoryItemBuilder extends AbstractBuilder<HistoryItem> {
        @Override
        public HistoryItem buildFromJson(JSONObject json) throws JSONException {
            String occurred = json.optString("occurredAt");
            JSONDate d = new JSONDate(occurred);
            String text = json.optString("text");
            String url = json.optString("url");
            // The kind is always PRAYER, the enum's only constant, whatever the JSON holds.
            return new HistoryItem(d, text, Kind.PRAYER, url);
        }

        @Override
        protected HistoryItem[] createArray(int size) {
            return new HistoryItem[size];
        }
    }

    public enum Kind {
        PRAYER
    }
}
