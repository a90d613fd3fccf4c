/*
 * Shows the notification center screen. It collects the view model's notification list as state,
 * passes the dialog flow to HandleDialogUiState, and draws a top bar with back and delete-all
 * actions. Below the bar it shows either an empty-state Rive animation or the swipeable list. User
 * actions go back to the view model only through callbacks on its uiState: onDeleteAll,
 * onDeleteNotification and onMarkAsRead. Because the bar and the body read the same collected
 * items value, both update together whenever the list flow emits.
 */
package `is`.abide.ui.newimpl.notificationcenter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ux.compose.theme.AppTheme
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.Alignment as RiveAlignment
import com.google.accompanist.insets.ui.Scaffold
import `is`.abide.ux.compose.components.HandleDialogUiState
import kotlinx.coroutines.launch

private val `lambda-1`: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.notification_title),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.onBackground,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = mainFontFamilly,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }

private val `lambda-2`: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_navigation_back),
                contentDescription = "Back",
            )
        }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationCenterScreen(
    viewModel: NotificationCenterViewModel,
    onBack: () -> Unit
) {
    // collectAsState with no initial value only applies to a StateFlow, so the screen starts from
    // the flow's current list and recomposes on each new one.
    val items by viewModel.uiState.notificationList.collectAsState()
    val context = LocalContext.current
    // Coroutines launched here are tied to this composition and are cancelled when the screen
    // leaves it.
    val scope = rememberCoroutineScope()
    HandleDialogUiState(viewModel.uiState.dialogUiStateFlow)
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text("Notifications", color = Color.White)
                },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = { onBack() }) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_back),
                            contentDescription = "back",
                            tint = colorResource(id = R.color.neutral_icon_default)
                        )
                    }
                },
                actions = {
                    IconButton(
                        onClick = {
                            if (items.isNotEmpty()) {
                                viewModel.uiState.onDeleteAll.invoke()
                            }
                        },
                        enabled = items.isNotEmpty(),
                        colors = IconButtonDefaults.iconButtonColors(
                            disabledContentColor = colorResource(id = R.color.neutral_text_low_contrast)
                        )
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_delete),
                            contentDescription = "delete all",
                            tint = if (items.isEmpty()) Color(0xFF919191) else colorResource(id = R.color.neutral_text_high_contrast).copy(
                                alpha = if (items.isNotEmpty()) 1f else 0.5f
                            )
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(id = R.color.neutral_bg_level1)
                )
            )
        },
        backgroundColor = colorResource(id = R.color.neutral_bg_level1),
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // With no notifications, the body shows only the breathing animation, centred with
            // 48dp of padding, in place of the list.
            if (items.isEmpty()) {
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(48.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The light or dark animation is picked from AppTheme.colors.isLight when this
                    // composes.
                    CustomRivAnimationBreath(
                        animation = if (AppTheme.colors.isLight) R.raw.breathe_light else R.raw.breathe_dark
                    )
                }
            } else {
                SwipeToDismissList(
                    items = items,
                    onDismiss = {
                        viewModel.uiState.onDeleteNotification.invoke(it)
                    },
                    onClick = {
                        it.ctaUrl?.also { url ->
                            // Handle opening the CTA URL
                            scope.launch {
                                // ACTION_VIEW lets the system pick an app for the URL's scheme. If
                                // no app can handle it, ActivityNotFoundException is caught and
                                // only logged, and the tap still counts as read.
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse(url)

                                try {
                                    context.startActivity(
                                        intent
                                    )
                                } catch (e: ActivityNotFoundException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        viewModel.uiState.onMarkAsRead.invoke(it)
                    },
                )
            }
        }
    }
}

/**
 * Wraps a RiveAnimationView for Compose, loading the raw resource id in animation and starting
 * playback at once. The resource, fit and alignment are applied only in factory, which runs once
 * when the view is created. Changing these arguments on a later recomposition therefore does not
 * change the view already shown.
 */
@Composable
fun CustomRivAnimationBreath(
    modifier: Modifier = Modifier,
    animation: Int,
    alignment: RiveAlignment = RiveAlignment.TOP_CENTER,
    fit: Fit = Fit.CONTAIN,
) {
    AndroidView(
        factory = {
            RiveAnimationView(it).apply {
                setRiveResource(
                    animation,
                    autoplay = true,
                    fit = fit,
                    alignment = alignment
                )
            }
        },
        modifier = modifier
    )
}
