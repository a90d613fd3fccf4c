/*
 * Models one part of a plan as a record of mostly public fields, filled by a shared JSON builder,
 * with its lock state kept privately as an enum. setStateFromString and getStateAsString convert
 * the state between the strings "unlocked", "current" and "locked" and the enum. getChangeSet
 * sends that state as a one-key JSON object, and getFormattedDuration renders audioLength as
 * minutes and seconds.
 */
package is.abide.api.model;

import is.abide.utils.AbideUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanPart {
    /**
     * One formatter is shared by all instances, and getFormattedDuration sets its time zone to UTC
     * before each use.
     */
    private static final DateFormat DURATION_FORMAT = new SimpleDateFormat("mm:ss");
    private static final PlanPartBuilder BUILDER = new PlanPartBuilder();
    public int audioLength;
    public String audioUrl;
    public String description;
    public String endingText;
    public String href;
    public int numParts;
    public String planId;
    public String planState;
    public String title;
    public JSONDate finishedAt;
    private State mState;
    public int partIndex;

    /**
     * Matching is exact and case-sensitive, and any other string, including the empty one from a
     * missing key, maps to LOCKED. A null argument throws NullPointerException.
     */
    public void setStateFromString(String stateString) {
        if (stateString.equals("unlocked")) {
            mState = State.UNLOCKED;
        }
        else if (stateString.equals("current")) {
            mState = State.CURRENT;
        }
        else {
            mState = State.LOCKED;
        }
    }

    public String getStateAsString() {
        // A state must have been set first, because switching on a null enum throws
        // NullPointerException.
        switch (mState) {
        case UNLOCKED:
            return "unlocked";
        case CURRENT:
            return "current";
        case LOCKED:
        default:
            return "locked";
        }
    }

    public void setState(State state) {
        mState = state;
    }

    public State getState() {
        return mState;
    }

    public String getFormattedDuration() {
        // With UTC the local offset stays out of the result: audioLength 125 becomes a Date 125000
        // ms after the epoch and formats as 02:05. The pattern has no hour field, so 3725 also
        // gives 02:05.
        DURATION_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        return DURATION_FORMAT.format(new Date(audioLength * 1000));
    }

    public ChangeSet getChangeSet() {
        // The anonymous ChangeSet reads the state when toJSONObject is called, not when the change
        // set is created, so later state changes show up in it.
        return new ChangeSet() {

            @Override
            public JSONObject toJSONObject() throws JSONException {
                JSONObject json = new JSONObject();
                json.put("state", getStateAsString());
                return json;
            }
        };
    }

    public enum State {
        LOCKED,
        CURRENT,
        UNLOCKED

    }

    public static Builder<PlanPart> getBuilder() {
        return BUILDER;
    }

    private static class PlanPartBuilder extends AbstractBuilder<PlanPart> {

        @Override
        protected PlanPart[] createArray(int size) {
            return new PlanPart[size];
        }

        @Override
        public PlanPart buildFromJson(JSONObject json) throws JSONException {
            PlanPart part = new PlanPart();

            // optInt gives 0 for a missing or non-numeric key.
            part.audioLength = json.optInt("audioLength");
            part.audioUrl = json.optString("audioUrl");
            part.description = AbideUtils.formatToUTF8(json.optString("description"));
            part.endingText = AbideUtils.formatToUTF8(json.optString("endingText"));
            part.href = json.optString("href");

            part.partIndex = json.optInt("partIndex");

            part.planId = json.optString("planId");
            part.title = AbideUtils.formatToUTF8(json.optString("title"));
            part.numParts = json.optInt("numParts");
            part.planState = json.optString("planState");

            // A missing state key gives an empty string, which setStateFromString maps to LOCKED.
            part.setStateFromString(json.optString("state"));
            String finishedOn = json.optString("finishedAt");
            // finishedAt stays null when the key is absent or empty, so readers must check it.
            if (finishedOn != null && !finishedOn.isEmpty()) {
                part.finishedAt = new JSONDate(finishedOn);
            }
            return part;
        }
    }
}
