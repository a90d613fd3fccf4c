/*
 * Builds the settings screen in Compose and holds the subscription-management actions it can
 * trigger. SettingsComposeScreen wraps a themed, scrolling Scaffold whose body is
 * SettingsScaffoldContent, which receives the preferences, the composition's Context and the
 * logout callback. The two SettingOption overloads draw tappable text rows, one of them with
 * trailing text. manageSubscription checks the account's billing flags to decide which store
 * handlers to offer, running a single match at once or showing a dialog for several. The card path
 * writes web view cookies before it opens FullScreenWebViewActivity, so that page loads with them.
 */
package `is`.abide.ui.newimpl.settings.revamp

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R
import `is`.abide.activity.FullScreenWebViewActivity
import `is`.abide.core.AbideServices
import `is`.abide.repository.api.model.Account
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.utils.UserPreferences
import `is`.abide.ux.compose.theme.AppTheme

@Composable
fun SettingsComposeScreen(preferences: UserPreferences, logOut: () -> Unit) {
    SettingsComposeScreenContent(
        preferences,
        logOut
    )
}

@Composable
private fun SettingsComposeScreenContent(preferences: UserPreferences, logOut: () -> Unit) {
    // The Context is read once here and passed down, so click handlers deeper in
    // SettingsScaffoldContent can start activities and show dialogs.
    val context = LocalContext.current
    AppTheme {
        Scaffold {
            // fillMaxSize together with verticalScroll lets the whole list scroll as one column
            // when it is taller than the screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                SettingsScaffoldContent(preferences, context, logOut)
            }
        }
    }
}

@Composable
fun SettingOption(
    @StringRes stringRes: Int,
    onClick: () -> Unit
) {
    val text = stringResource(id = stringRes)
    // clickable comes before padding in the chain, so the 16dp padding is part of the tap target.
    val modifier =
        Modifier
            .clickable { onClick() }
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp)
    Text(
        text = text, modifier = modifier, fontSize = 16.sp, fontWeight = FontWeight.Medium,
        fontFamily = mainFontFamilly
    )
}

@Composable
fun SettingOption(
    @StringRes stringRes: Int,
    tailText: String,
    onClick: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.clickable { onClick() }
    ) {
        // weight(1f) gives the label all the width the trailing text does not use, which pushes
        // tailText to the right edge.
        Text(
            stringResource(id = stringRes),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 16.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = mainFontFamilly
        )
        Text(
            tailText, modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp), fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = mainFontFamilly
        )
    }
}

fun manageSubscription(mAccount: Account?, context: Context) {
    mAccount ?: return
    // Each entry pairs a button label and its action with the account's nullable flag for that
    // billing channel.
    val dialogOptions: List<Triple<String, () -> Unit, Boolean?>> =
        listOf(
            Triple("Play Store", { openPlayStoreLink(context) }, mAccount.isPlayCustomer),
            Triple(
                "Payment card",
                { openStripeWebLink(context, mAccount) },
                mAccount.isStripeCustomer
            ),
            Triple("Apple App Store", { openAppStoreLink(context) }, mAccount.isItunesCustomer)
        )
    // Comparing with == true treats both null and false as not a customer of that channel.
    val optionsShown = dialogOptions.filter { it.third == true }

    // For example, if only isPlayCustomer is true, the Play Store link opens directly with no
    // dialog. With two matches, the first is the positive button and the second is the negative
    // one.
    if (optionsShown.size == 1) {
        optionsShown[0].second()
    } else {
        AlertDialog.Builder(context)
            .setTitle("Which type of payment?")
            .setPositiveButton(optionsShown[0].first) { dialog, whichButton ->
                optionsShown[0].second()
            }
            .setNegativeButton(optionsShown[1].first) { dialog, which ->
                optionsShown[1].second()
            }.apply {
                // A neutral button is added only when all three flags are true.
                if (optionsShown.size == 3) {
                    setNeutralButton(optionsShown[2].first) { dialog, which ->
                        optionsShown[2].second()
                    }
                }
            }
            .show()
    }
}

private fun openPlayStoreLink(context: Context?) {
    // Any exception here is swallowed, so a failure to open the link does nothing visible.
    try {
        context ?: return
        var url = "https://play.google.com/store/account/subscriptions"
        // The package query points the store's subscriptions page at this app's package.
        url += "?package=is.abide"
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (ex: Exception) {
        // could be unhandled url exception or action exception
    }
}

/**
 * The App Store option opens nothing. It only explains in a dialog, and the OK button just closes
 * it.
 */
private fun openAppStoreLink(context: Context) {
    AlertDialog.Builder(context)
        .setTitle(R.string.manage_subscribe_app_store_title)
        .setMessage(R.string.manage_subscribe_app_store_message)
        .setPositiveButton(R.string.button_ok, null)
        .show()
}

private fun openStripeWebLink(context: Context, account: Account) {
    // Cookies are set before the activity starts so the Stripe page gets them on its first
    // request.
    setCookiesForWebAuth(account)
    val stripeIntent =
        Intent(context, FullScreenWebViewActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            putExtra("ActionBarExtra", false)
            data = AbideServices.get().abideApi.stripeUri
        }
    context.startActivity(stripeIntent)
}

private fun setCookiesForWebAuth(mAccount: Account?) {
    val domainUrl = AbideServices.get().abideApi.webBaseUrl
    val webviewCookies = mutableListOf<Pair<String?, String>>()
    webviewCookies.add("access" to "${AbideServices.get().sessionAccessToken}")
    webviewCookies.add("account" to "${mAccount?.id}")
    webviewCookies.add("device" to (AbideServices.get().deviceId))
    webviewCookies.add("webview" to "true")
    CookieManager.getInstance().apply {
        webviewCookies.forEach {
            // Each pair is written as a "name=value" cookie for webBaseUrl: access token, account
            // id, device id and webview=true.
            setCookie(domainUrl, "${it.first}=${it.second}")
        }
    }
}
