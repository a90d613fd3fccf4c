/*
 * Describes an event of kind "plan" with action "exited" and serializes it to JSON. The
 * constructor passes the kind to the base class and sets the action. toJSONObject starts from the
 * base class's JSON and adds the plan id and state, the part index and state, the total parts, and
 * the elapsed time and duration.
 */
package is.abide.api.model;

import org.json.JSONException;
import org.json.JSONObject;

public class PartEvent extends BaseEvent implements Event {
    public static final String STATE_UNSTARTED = "unstarted";
    public static final String STATE_INCOMPLETE = "incomplete";
    public static final String STATE_FINISHED = "finished";
    private static final String KIND = "plan";
    private static final String ACTION_EXITED = "exited";

    private String mPlanId;
    private String mPlanState;
    private int mPartIndex;
    private int mNumTotalParts;
    private String mState;
    private int mElapsed;
    private int mDuration;

    /**
     * numTotalParts comes before partIndex in the argument list, and both are int, so swapping
     * them at a call site still compiles.
     */
    public PartEvent(String planId, String planState, int numTotalParts, int partIndex, String state, int elapsed, int duration) {
        super(KIND);
        mPlanId = planId;
        mPlanState = planState;
        mPartIndex = partIndex;
        mNumTotalParts = numTotalParts;
        mState = state;
        mElapsed = elapsed;
        mDuration = duration;
        setAction(ACTION_EXITED);
    }


    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // A JSONException from put is only printed, and the object is still returned with whatever
        // keys were added before the failure.
        try {
            json.put("planId", mPlanId);
            json.put("planState", mPlanState);
            json.put("part", mPartIndex);
            json.put("state", mState);
            json.put("totalParts", mNumTotalParts);
            json.put("elapsed", mElapsed);
            json.put("duration", mDuration);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }
}
