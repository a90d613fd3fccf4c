/*
 * Draws the streak dashboard screen, a month calendar of streak days and Rive animation wrappers,
 * all driven by flows exposed on a StreakDashboardUiState. The content composable collects those
 * flows as Compose state. When streaks are enabled it builds a lazy list through
 * streaksListContent; otherwise it shows an explanatory view with a Rive animation and a card. A
 * single remembered boolean is passed to the list and card content and read by StreaksBottomSheet,
 * which resets it on dismiss. The share button sets the ui state's overlay flag before calling
 * onShare, and the flag then darkens the whole screen. In the calendar, checkDayAdjacency labels
 * each selected date by its list neighbours, and Day uses that label to join consecutive days into
 * one rounded run.
 */
package `is`.abide.ui.streak.dashboard

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalContentColor
import androidx.compose.material.darkColors
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Fit

import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.compose.ContentHeightMode
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.OutDateStyle
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.yearMonth

import `is`.abide.R
import `is`.abide.repository.api.model.AdjacencyType
import `is`.abide.repository.api.model.Streaks
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.composable.secondaryFontFamily
import `is`.abide.ux.compose.components.calendar.compose.SimpleCalendarTitle
import `is`.abide.ux.compose.theme.AppTheme

import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Locale

import kotlinx.coroutines.launch

/**
 * Reads uiState from the view model once and forwards it with both callbacks, so all rendering
 * lives in StreakDashboardScreenContent, which depends only on the ui state and not on the view
 * model.
 */
@Composable
fun StreakDashboardScreen(
    viewModel: StreakDashboardViewModel,
    onShare: (Streaks) -> Unit = {},
    onBack: () -> Unit
) {
    val uiState = viewModel.uiState
    StreakDashboardScreenContent(
        uiState = uiState,
        onShare = onShare,
        onBack = onBack,
    )
}

/**
 * Each flow on the ui state is collected with collectAsState, so any emission recomposes the
 * screen. The bottom-sheet flag is the only local state. It is shared with streaksListContent and
 * streaksCardContent, which may set it, and with StreaksBottomSheet, whose remembered onDismiss
 * lambda sets it back to false.
 */
@Composable
fun StreakDashboardScreenContent(
    uiState: StreakDashboardUiState,
    onShare: (Streaks) -> Unit = {},
    onBack: () -> Unit
) {
    val streaks by uiState.streaks.collectAsState()
    val selectedDays by uiState.selectedDates.collectAsState()
    // Held with remember rather than in the ui state, so it survives recomposition but is reset to
    // false if this composable leaves composition or the activity is recreated.
    val showModalBottomSheet = remember { mutableStateOf(false) }
    val isStreaksOn by uiState.enableStreaksFlow.collectAsState()
    val context = LocalContext.current
    val isPremium by uiState.isPremium.collectAsState()
    val account by uiState.account.collectAsState()
    val showOverlay by uiState.showShareOverlay.collectAsState()
    // A null streaks object or a null currentStreak both become 0. The share button is then
    // disabled, and neither of the 365 background treatments applies.
    val streakValue = streaks?.currentStreak ?: 0


    // Card colour switches to the sleep palette only in dark theme and only from 365 upward: a
    // streak of 400 in dark theme gets sleep_neutral_bg_level2, while 400 in light theme keeps
    // neutral_bg_level2.
    val cardsContainerColor = if (streakValue >= 365 && !AppTheme.colors.isLight) {
        colorResource(R.color.sleep_neutral_bg_level2)
    } else {
        colorResource(R.color.neutral_bg_level2)
    }


    // The scaffold's paddingValues are not applied to the top bar. They are passed on to
    // streaksListContent, or applied to the streaks-off column.
    Scaffold(
        content = { paddingValues ->
            val baseBackgroundColor = if (streakValue == 365) {
                // This background is chosen only when the streak is exactly 365: the light theme
                // uses a fixed literal colour and the dark theme uses the sleep palette. A streak
                // of 366 falls back to neutral_bg_level1.
                if (AppTheme.colors.isLight) Color(0xFFFFEABA) else colorResource(R.color.sleep_neutral_bg_level1)
            } else colorResource(R.color.neutral_bg_level1)

            Box {
                // The column holds the top bar and the content. It is wrapped in a Box so that the
                // overlay, declared after it, is drawn over both.
                Column {
                    // Top AppBar
                    Row(
                        modifier = Modifier
                            .background(baseBackgroundColor)
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        IconButton(onClick = onBack) {
                            streaksBackIcon()
                        }

                        Text(
                            text = stringResource(R.string.streaks_title),
                            color = AppTheme.colors.onBackground,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = mainFontFamilly,
                            textAlign = TextAlign.Center,
                            maxLines = 1
                        )

                        // The button is enabled for any positive streak, but onClick also requires
                        // streaks to be switched on. With streaks off, a tap therefore does
                        // nothing. The overlay flag is set before onShare runs so the dimmed layer
                        // shows during the share flow. No code in this file sets it back to false.
                        IconButton(
                            onClick = {
                                if (isStreaksOn && streaks != null && (streaks!!.currentStreak ?: 0) > 0) {
                                    // Binding streaks to s gives onShare a non-null value captured
                                    // at tap time.
                                    streaks?.let { s ->
                                        uiState.onChangeShareOverlayVisibility(true)
                                        onShare(s)
                                    }
                                }
                            },
                            enabled = streakValue > 0,
                        ) {
                            // The icon receives both streaks and isStreaksOn, so its look can
                            // reflect whether sharing is possible.
                            streaksShareIcon(streaks, isStreaksOn)
                        }
                    }
                    // Content
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .background(baseBackgroundColor)
                    ) {
                        // Add background image for 365 streaks
                        if (streakValue == 365) {
                            // Drawn only at exactly 365, behind the list or the off view. It is
                            // shifted 120dp upward and faded to 20% alpha, and it is tinted with
                            // the sleep colour only in dark theme.
                            Image(
                                painter = painterResource(id = R.drawable.shyne_bg),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .offset(y = (-120).dp)
                                    .alpha(0.2f),
                                contentScale = ContentScale.FillBounds,
                                colorFilter = if (!AppTheme.colors.isLight) {
                                    ColorFilter.tint(color = colorResource(R.color.sleep_neutral_bg_level2))
                                } else null
                            )
                        }

                        // This flag selects the whole body: when true the scrollable streak list
                        // is shown, and when false the static explanatory column is shown.
                        if (isStreaksOn) {
                            // streaksListContent runs inside the LazyColumn builder, so it adds
                            // items to this list. It receives the shared sheet state so its items
                            // can open the bottom sheet. The scaffold padding is handed to it
                            // instead of being applied to the LazyColumn.
                            LazyColumn(modifier = Modifier.padding(16.dp)) {
                                streaksListContent(
                                    paddingValues = paddingValues,
                                    cardsColor = cardsContainerColor,
                                    streaks = streaks,
                                    account = account,
                                    selectedDates = selectedDays,
                                    isPremium = isPremium,
                                    context = context,
                                    showBottomSheet = showModalBottomSheet,
                                    isStreaksOn = isStreaksOn,
                                    uiState = uiState
                                )

                            }
                        } else {
                            // Explanatory view shown while streaks are disabled. It is centred on
                            // both axes and inset by the scaffold padding plus 16dp on each side.
                            Column(
                                modifier = Modifier
                                    .padding(paddingValues)
                                    .padding(horizontal = 16.dp)
                                    .fillMaxSize(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center
                            ) {
                                // Both branches load the same animation and differ only in the
                                // growing input. A currentStreak of 12 passes 12f, and a null
                                // streak passes 0f. The input is read only when the Rive view is
                                // first created.
                                if (streaks?.currentStreak != null) {
                                    CustomRiveAnimationView(
                                        modifier = Modifier.size(200.dp),
                                        animation = R.raw.streaks_full_animation,
                                        growing = streaks?.currentStreak?.toFloat() ?: 0f,
                                        fit = Fit.COVER
                                    )
                                } else {
                                    CustomRiveAnimationView(
                                        modifier = Modifier.size(200.dp),
                                        animation = R.raw.streaks_full_animation,
                                        growing = 0f,
                                        fit = Fit.COVER
                                    )
                                }

                                // Title and description stack under the animation. The title's two
                                // vertical paddings combine to 48dp above it and 16dp below it.
                                Text(
                                    text = stringResource(R.string.streaks_off),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 16.dp)
                                        .padding(top = 32.dp),
                                    color = AppTheme.colors.onBackground,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = secondaryFontFamily,
                                    textAlign = TextAlign.Center
                                )

                                Text(
                                    text = stringResource(R.string.streaks_off_desc),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = AppTheme.colors.onBackground,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = secondaryFontFamily,
                                    textAlign = TextAlign.Center
                                )

                                // The card uses the same container colour as the list cards.
                                // streaksCardContent gets the shared sheet flag, so the card can
                                // open the bottom sheet even while streaks are off.
                                Card(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 16.dp),
                                    colors = CardDefaults.cardColors(containerColor = cardsContainerColor)
                                ) {
                                    streaksCardContent(
                                        showBottomSheet = showModalBottomSheet,
                                        isStreaksOn = isStreaksOn,
                                        uiState = uiState
                                    )
                                }
                            }
                        }

                        // Display the bottom sheet if needed
                        StreaksBottomSheet(
                            showBottomSheet = showModalBottomSheet.value,
                            onDismiss = remember { { showModalBottomSheet.value = false } }
                        )
                    }
                }
                // Overlay par-dessus tout
                if (showOverlay) {
                    // matchParentSize sizes the overlay to the outer Box without affecting that
                    // Box's own measurement. The overlay is a 50% black layer over the top bar and
                    // the content.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(Color.Black.copy(alpha = 0.5f))
                    )
                }
            }
        }
    )
}

/**
 * The sheet state is remembered outside the if, so it outlives show and hide cycles.
 * skipPartiallyExpanded makes the sheet open straight to full height.
 */
@Composable
fun StreaksBottomSheet(
    showBottomSheet: Boolean,
    onDismiss: () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (showBottomSheet) {
        val context = LocalContext.current

        // The effect is keyed on the flag and runs each time the sheet enters composition.
        // expand() suspends until the animation ends, and the effect is cancelled if the sheet is
        // removed first.
        LaunchedEffect(showBottomSheet) {
            if (showBottomSheet) {
                sheetState.expand()
            }
        }

        val neutralBgLevel1 = colorResource(R.color.neutral_bg_level1)

        // Dismissing by swipe or scrim tap calls onDismiss. In the screen this clears the flag,
        // which removes the sheet from composition on the next recomposition.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = neutralBgLevel1,
            dragHandle = { streaksSheetDragHandle() }
        ) {
            // Sheet content
            streaksSheetContent()
        }
    }
}


/**
 * Renders the information text followed by a mail label that carries a "URL" string annotation. A
 * tap is resolved to the annotation under the tapped character, and only taps on the label start
 * an email intent.
 */
@Composable
fun TextWithClickableLink() {
    // Define the text to be clickable (email in this case)
    val context = LocalContext.current
    val information = stringResource(id = R.string.streaks_information)
    val mail = stringResource(id = R.string.streaks_mail)
    val primaryColor = colorResource(R.color.primary_action_base)
    val neutralTextColor = colorResource(R.color.neutral_text_high_contrast)

    // remember has no keys, so the string is built once when this composable enters composition.
    // The strings and colours captured are the ones read at that first composition.
    val annotatedText = remember {
        buildAnnotatedString {
            // Append regular text
            pushStyle(SpanStyle(color = neutralTextColor))
            append(information)
            append(" ")
            pop()

            // Attach the ClickableText annotation to the email link
            pushStringAnnotation(
                tag = "URL",
                annotation = "mailto:support@mail.example"
            )
            // The link style is nested inside the annotation. The two pops must run in reverse
            // order, closing the style and then the annotation, so that both span exactly the mail
            // text.
            pushStyle(
                SpanStyle(
                    color = primaryColor,
                    textDecoration = TextDecoration.Underline
                )
            )
            append(mail)
            pop()
            pop()
        }
    }

    // getStringAnnotations with start and end both equal to the offset returns the annotations
    // covering that one character. A tap on the plain text yields an empty list, and firstOrNull
    // then skips the intent.
    ClickableText(
        text = annotatedText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        style = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = mainFontFamilly
        ),
        onClick = { offset ->
            // Retrieve the annotated string range that was clicked
            annotatedText.getStringAnnotations(tag = "URL", start = offset, end = offset)
                .firstOrNull()
                ?.let { annotation ->
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle
                        // email. EXTRA_EMAIL also fills in the recipient field.
                        data = Uri.parse(annotation.item) // Mailto URI
                        putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                    }
                    // startActivity throws ActivityNotFoundException when no activity matches the
                    // intent. Catching it turns a tap on such a device into a no-op instead of a
                    // crash.
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No app on the device handles mailto links.
                    }
                }
        }
    )
}

/**
 * Takes string resource ids rather than strings and renders a 23sp bold heading over a 16sp body,
 * both left-aligned. The direct fontSize, fontWeight and fontFamily arguments take precedence over
 * the matching style values.
 */
@Composable
fun StreakPragraph(
    title: Int,
    description: Int
) {
    Column( // Wrap with a Modifier to apply padding to the whole block
        modifier = Modifier.padding(top = 16.dp)
    ) {
        Text(
            text = stringResource(id = title),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.onBackground,
            fontSize = 23.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = mainFontFamilly,
            textAlign = TextAlign.Start,
            style = TextStyle(
                fontSize = 23.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = mainFontFamilly
            )
        )

        Text(
            text = stringResource(id = description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            color = AppTheme.colors.onBackground,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = mainFontFamilly,
            textAlign = TextAlign.Start,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = mainFontFamilly
            )
        )
    }
}

/**
 * As an extension on LazyItemScope it can only be called inside a lazy list item. It builds a
 * paged horizontal calendar spanning 500 months on each side of the current month and opens on the
 * current month. Days are marked selected when they appear in selectedDays, and their run shape
 * comes from checkDayAdjacency.
 */
@Composable
fun LazyItemScope.StreakCalendar(selectedDays: List<LocalDate>, color: Color) {
    // today is captured at first composition and kept while this item stays composed, so the today
    // highlight does not move at midnight until the item is recreated.
    val today = remember { LocalDate.now() }
    val currentMonth = remember(today) { today.yearMonth }
    val startMonth = remember { currentMonth.minusMonths(500) } // Adjust as needed
    val endMonth = remember { currentMonth.plusMonths(500) } // Adjust as needed
    // The library's daysOfWeek() orders the week from the locale's first day. Using its first
    // element as firstDayOfWeek keeps the header columns aligned with the grid.
    val daysOfWeek = remember { daysOfWeek() }

    // Recomputed on every recomposition. Each day cell then searches this list linearly with
    // firstOrNull, so the cost grows with the number of selected dates multiplied by the visible
    // cells.
    val weeks = checkDayAdjacency(selectedDays)

    // The month buttons are plain click lambdas, so scrolling needs a composition-bound scope. It
    // is cancelled when the item leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // OutDateStyle.EndOfGrid pads each month with out-dates until the grid has six rows, so every
    // page has the same height.
    val state = rememberCalendarState(
        startMonth = startMonth,
        endMonth = endMonth,
        firstVisibleMonth = currentMonth,
        firstDayOfWeek = daysOfWeek.first(),
        outDateStyle = OutDateStyle.EndOfGrid,
    )

    // Provides the Material dark onSurface as the content colour for descendants that read the
    // Material LocalContentColor.
    CompositionLocalProvider(LocalContentColor provides darkColors().onSurface) {
        Column(
            modifier = Modifier.clip(RoundedCornerShape(16.dp))
        ) {
            // Previous and next are computed from the currently first visible month, not a stored
            // month. Taps made during a scroll animation therefore step from wherever the pager
            // currently is.
            SimpleCalendarTitle(
                currentMonth = state.firstVisibleMonth.yearMonth,
                color = color,
                goToPrevious = {
                    coroutineScope.launch {
                        state.animateScrollToMonth(state.firstVisibleMonth.yearMonth.minusMonths(1))
                    }
                },
                goToNext = {
                    coroutineScope.launch {
                        state.animateScrollToMonth(state.firstVisibleMonth.yearMonth.plusMonths(1))
                    }
                }
            )
            // A date counts as selected by list membership. Its adjacency is taken from the first
            // pair whose date matches, defaulting to NONE. The empty onClick makes the day cells
            // non-interactive.
            FullScreenCalendar(
                modifier = Modifier.background(color),
                state = state,
                horizontal = true,
                dayContent = { day ->
                    Day(
                        day = day,
                        isSelected = selectedDays.contains(day.date),
                        isToday = day.date == today,
                        adjacencyType = weeks.firstOrNull { it.first == day.date }?.second ?: AdjacencyType.NONE,
                        todayDate = today,
                        onClick = {}
                    )
                },
                monthHeader = {
                    MonthHeader(daysOfWeek, color)
                },
                monthBody = { _, content ->
                    content()
                }
            )
        }
    }
}

/**
 * Only list neighbours are compared, so the result is meaningful for ascending dates without
 * duplicates. For example, [Mar 1, Mar 2, Mar 3, Mar 5] gives NEXT, BOTH, PREVIOUS and NONE, while
 * [Mar 2, Mar 1] gives NONE twice. An empty list returns an empty list, and each output pair keeps
 * the input order.
 */
fun checkDayAdjacency(dates: List<LocalDate>): List<Pair<LocalDate, AdjacencyType>> {
    val result = mutableListOf<Pair<LocalDate, AdjacencyType>>()

    for (i in dates.indices) {
        val previousDate = if (i > 0) dates[i - 1] else null
        val currentDate = dates[i]
        val nextDate = if (i < dates.size - 1) dates[i + 1] else null

        // For the first element previousDate is null, so the safe call yields null, the comparison
        // is false and no link to a previous date is recorded.
        val isAdjacentToPrevious = previousDate?.plusDays(1) == currentDate
        // For the last element nextDate is null, so the equality is false and the date can only be
        // NONE or PREVIOUS.
        val isAdjacentToNext = currentDate.plusDays(1) == nextDate

        val adjacency = when {
            isAdjacentToPrevious && isAdjacentToNext -> AdjacencyType.BOTH
            isAdjacentToPrevious -> AdjacencyType.PREVIOUS
            isAdjacentToNext -> AdjacencyType.NEXT
            else -> AdjacencyType.NONE
        }

        result.add(Pair(dates[i], adjacency))
    }

    return result
}

/**
 * Each weekday gets weight 1f, which gives it an equal share of the row, the same as one day
 * column of the grid. Names are the short display form in the device's default locale.
 */
@Composable
internal fun MonthHeader(daysOfWeek: List<DayOfWeek>, color: Color) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("MonthHeader")
            .background(color)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        for (dayOfWeek in daysOfWeek) {
            Text(
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                fontSize = 15.sp,
                color = colorResource(id = R.color.neutral_text_low_contrast),
                text = dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, Locale.getDefault()),
                fontFamily = mainFontFamilly
            )
        }
    }
}

/**
 * Shows the selection count, or the literal word "selection" when the count is zero.
 */
@Composable
private fun MonthFooter(selectionCount: Int) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("MonthFooter")
            .background(colorResource(id = R.color.neutral_bg_level1))
            .padding(vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = if (selectionCount == 0) "selection" else selectionCount.toString())
    }
}

/**
 * Forwards every slot unchanged to HorizontalCalendar with paged scrolling, so a swipe settles on
 * exactly one month. ContentHeightMode.Fill stretches the day rows to fill the height the calendar
 * is given.
 */
@Composable
private fun LazyItemScope.FullScreenCalendar(
    modifier: Modifier = Modifier,
    state: CalendarState = rememberCalendarState(),
    horizontal: Boolean,
    dayContent: @Composable BoxScope.(day: CalendarDay) -> Unit = {},
    monthHeader: @Composable ColumnScope.(month: CalendarMonth) -> Unit = {},
    monthBody: @Composable ColumnScope.(
        month: CalendarMonth,
        content: @Composable () -> Unit,
    ) -> Unit = { _, content -> content() },
    monthFooter: @Composable ColumnScope.(month: CalendarMonth) -> Unit = {},
) {
    // The calendar is always laid out horizontally; `horizontal` is not read.
    HorizontalCalendar(
        modifier = modifier,
        state = state,
        calendarScrollPaged = true,
        contentHeightMode = ContentHeightMode.Fill,
        dayContent = dayContent,
        monthHeader = monthHeader,
        monthBody = monthBody,
        monthFooter = monthFooter
    )
}


/**
 * Picks a cell shape from the day's position in a run. BOTH gives a square middle segment, NEXT
 * rounds the left side as the start of a run, PREVIOUS rounds the right side as the end, and every
 * other case is a circle. For example, a selected Mar 1 to Mar 3 forms one pill.
 */
@Composable
internal fun Day(
    day: CalendarDay,
    isSelected: Boolean,
    isToday: Boolean,
    adjacencyType: AdjacencyType,
    todayDate: LocalDate,
    onClick: (CalendarDay) -> Unit
) {
    val shape = when {
        isSelected && adjacencyType == AdjacencyType.BOTH -> RectangleShape
        isSelected && adjacencyType == AdjacencyType.NEXT -> RoundedCornerShape(
            topStart = 42.dp,
            bottomStart = 42.dp
        )

        isSelected && adjacencyType == AdjacencyType.PREVIOUS -> RoundedCornerShape(
            topEnd = 42.dp,
            bottomEnd = 42.dp
        )

        else -> CircleShape
    }
    // Only circles get the 8dp horizontal inset. Run segments keep zero horizontal padding so
    // neighbouring cells touch and the run reads as one continuous band.
    var modifier = Modifier
        .padding(horizontal = if (shape == CircleShape) 8.dp else 0.dp, vertical = 2.dp)
        .fillMaxWidth()
        .fillMaxHeight()
        .clip(shape)
    // The branches are checked in order. An unselected today gets a faint neutral tint, and a
    // selected today standing alone gets the primary colour. Other unselected days stay
    // transparent. Every remaining selected day, including a today inside a run, gets the theme's
    // run colour.
    val backgroundColor = when {
        isToday && !isSelected -> {
            colorResource(id = R.color.neutral_action_base).copy(alpha = 0.10f)
        }

        isToday && isSelected && adjacencyType == AdjacencyType.NONE -> colorResource(id = R.color.primary_action_base)
        !isSelected -> Color.Transparent
        else -> if (AppTheme.colors.isLight) Color(0xFFFFCCE6DE) else Color(0xFF055E64)
    }

    Box(
        modifier = modifier.background(backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        // Future dates in the displayed month are dimmed to 50% alpha. Past dates and today stay
        // at full alpha.
        val isAfterToday = day.date > todayDate
        // InDate and OutDate are the padding days from the adjacent months. They are always drawn
        // in low-contrast colour at half alpha.
        val textColor = when (day.position) {
            DayPosition.MonthDate -> when {
                isSelected && isToday -> colorResource(id = R.color.white)
                isSelected && !isToday -> colorResource(id = R.color.primary_action_base)
                else -> colorResource(id = R.color.neutral_text_high_contrast).copy(
                    alpha = if (isAfterToday) 0.5f else 1f
                )
            }

            DayPosition.InDate, DayPosition.OutDate -> colorResource(id = R.color.neutral_text_low_contrast).copy(
                alpha = 0.5f
            )
        }
        // Any selected day that is not today takes the primary colour here, overriding the dimming
        // above, including for selected in-dates and out-dates.
        val finalColor = if (isSelected && !isToday) {
            colorResource(id = R.color.primary_action_base)
        } else {
            textColor
        }

        // For a selected today, an inner primary circle is drawn over the cell background. This
        // keeps the circle visible even when the cell is a run segment. In dark theme the text is
        // forced to white.
        if (isToday && isSelected) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(vertical = 1.dp)
                    .clip(CircleShape)
                    .background(colorResource(id = R.color.primary_action_base)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = day.date.dayOfMonth.toString(),
                    color = if (!AppTheme.colors.isLight) Color(0xFFFFFFFF) else finalColor,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                )
            }
        } else {
            // Bold is reserved for selected days other than today. Today and unselected days use
            // normal weight.
            Text(
                text = day.date.dayOfMonth.toString(),
                color = finalColor,
                fontSize = 15.sp,
                fontWeight = if (isSelected && !isToday) FontWeight.Bold else FontWeight.Normal,
                fontFamily = mainFontFamilly
            )
        }

    }
}

/**
 * All setup happens in the AndroidView factory, which runs once per view instance, and there is no
 * update block. A later change to growing, fit or animation does not reach an existing view. The
 * growing value is written to the "numgrowing" number input of the first state machine, if one
 * exists.
 */
@Composable
fun CustomRiveAnimationView(
    modifier: Modifier = Modifier,
    animation: Int,
    stateMachineName: String? = null,
    animationName: String? = null,
    growing: Float = 1f,
    alignment: app.rive.runtime.kotlin.core.Alignment = app.rive.runtime.kotlin.core.Alignment.CENTER,
    fit: Fit = Fit.CONTAIN,
    autoplay: Boolean = true
) {
    AndroidView(
        factory = { context ->
            RiveAnimationView(context).apply {
                setRiveResource(
                    resId = animation,
                    animationName = animationName,
                    stateMachineName = stateMachineName,
                    autoplay = autoplay,
                    fit = fit,
                    alignment = alignment
                )
                // When the loaded file exposes no state machine, firstOrNull is null and no input
                // is set, so the animation plays without the growing value.
                stateMachines.firstOrNull()?.let { stateMachine ->
                    setNumberState(
                        stateMachine.name,
                        "numgrowing",
                        growing
                    )
                }
            }
        },
        modifier = modifier
    )
}

/**
 * Always loads the "Plant growth" state machine with autoplay on, whatever the autoplay argument
 * says. When the argument is false, the controller is advanced by 100 of elapsed time at creation,
 * so the view starts from a later state of the state machine rather than its start.
 */
@Composable
fun CustomRiveAnimationDayView(
    modifier: Modifier = Modifier,
    animation: Int,
    alignment: app.rive.runtime.kotlin.core.Alignment = app.rive.runtime.kotlin.core.Alignment.TOP_CENTER,
    fit: Fit = Fit.CONTAIN,
    autoplay: Boolean
) {
    AndroidView(
        factory = { context ->
            RiveAnimationView(context).apply {
                setRiveResource(
                    resId = animation,
                    stateMachineName = "Plant growth",
                    autoplay = true,
                    fit = fit,
                    alignment = alignment
                )
                if (!autoplay) {
                    controller.advance(100f)
                }
            }
        },
        modifier = modifier
    )


}

/**
 * Wraps streaksPreviewContent in AppTheme so that AppTheme.colors and the theme's other values
 * resolve when it renders.
 */
@Composable
private fun Preview() {
    AppTheme {
        streaksPreviewContent()
    }
}
