/*
 * Routes a tap on a plan part through the PlanPartLauncher. An empty URL is ignored, accounts with
 * premium access open the player, and all other accounts are sent to subscribe.
 */
package is.abide.ui;

import android.text.TextUtils;

import is.abide.api.model.Account;
import is.abide.core.AbideServices;
import is.abide.utils.PlanPartLauncher;

public class PlanPartClickListener implements PlanPartsAdapter.ClickListener {

    PlanPartLauncher mPlanPartLauncher;

    public PlanPartClickListener(PlanPartLauncher planPartLauncher) {
        mPlanPartLauncher = planPartLauncher;
    }

    @Override
    public void onClick(String partUrl, String planTitle) {
        // The account is fetched before the empty-URL check, so it is read even for taps that are
        // then ignored.
        Account account = AbideServices.get().getAccount();
        if (TextUtils.isEmpty(partUrl)) {
            return;
        }
        if (account.getPremiumAccess()) {
            mPlanPartLauncher.startPlayerActivity(partUrl, planTitle);
        } else {
            mPlanPartLauncher.startSubscribe();
        }
    }
}
