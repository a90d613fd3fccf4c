/*
 * Renders a list screen of dated Bible entries. SeeAllBibleScreen reads the view model's uiState
 * and hands it to SeeAllBibleScreenContent, which collects the title flow, the paged items and the
 * premium flag as Compose state. The content composable lays these out in a Material 3 Scaffold: a
 * top bar holds the title and back button, and a LazyColumn gets its rows from SeeAllBibleItems.
 * SeeAllBibleByDate draws one row: a month and day column, a cropped image card with an optional
 * lock badge, and a title and scripture column. Clicks leave these composables through the
 * callbacks passed in, so navigation stays with the caller.
 */
package `is`.abide.ui.newimpl.bible.seeall

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import dagger.hilt.android.internal.managers.ViewComponentManager
import `is`.abide.R
import `is`.abide.repository.domainmodels.today.TodaySectionItem
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.newimpl.home.HomeActivity
import java.util.Locale

@Composable
fun SeeAllBibleScreen(
    viewModel: SeeAllBibleViewModel,
    onBack: () -> Unit,
    onBibleClicked: (TodaySectionItem.PortraitFeaturedContent) -> Unit,
    onSearchClicked:() -> Unit
) {
    // Only uiState is passed down, so SeeAllBibleScreenContent depends on the state holder rather
    // than on the view model itself.
    val uiState = viewModel.uiState
    SeeAllBibleScreenContent(
        uiState = uiState,
        onBack = onBack,
        onBibleClicked = onBibleClicked,
        onSearchClicked = onSearchClicked
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeeAllBibleScreenContent(
    uiState: SeeAllBibleUiState,
    onBack: () -> Unit,
    onBibleClicked: (TodaySectionItem.PortraitFeaturedContent) -> Unit,
    onSearchClicked:() -> Unit
) {
    // collectAsState keeps a subscription while this composable is in composition and recomposes
    // on each new title value.
    val title = uiState.screenTile.collectAsState()
    // collectAsLazyPagingItems turns the paging flow into LazyPagingItems, which load further
    // pages as the LazyColumn reaches items near the end of what is loaded.
    val items = uiState.items.collectAsLazyPagingItems()
    // The premium flag is handed to SeeAllBibleItems as State, so a change in premium status
    // recomposes the list content.
    val isUserPremium = uiState.isUserPremium.collectAsState()

    val context = LocalContext.current

    // The host activity, unwrapped from Hilt's fragment context wrapper when needed
    val activity = if (context is ViewComponentManager.FragmentContextWrapper) {
        (LocalContext.current as ViewComponentManager.FragmentContextWrapper).baseContext as HomeActivity
    } else {
        // Otherwise the context itself is cast, so the screen has to run inside HomeActivity; a
        // context of any other type makes the cast throw ClassCastException.
        LocalContext.current as HomeActivity
    }

    // The paddingValues from Scaffold reserve room for the top bar, and applying them first keeps
    // the list from drawing under it. The 12 dp vertical padding is added inside that space.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    SeeAllBibleTitle(title)
                },
                navigationIcon = {
                    SeeAllBibleBackButton(onBack)
                }
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(vertical = 12.dp)
                    .fillMaxSize(),
            ) {
                // The list content is built by SeeAllBibleItems from the paged items, the search
                // callback, the premium state and the click callback. Horizontal content padding
                // is zero, so rows set their own insets.
                LazyColumn(
                    contentPadding = PaddingValues(horizontal = 0.dp),
                    content = SeeAllBibleItems(items,onSearchClicked = onSearchClicked,isUserPremium,onBibleClicked)
                )
            }
        }
    )

}


/**
 * A null title is shown as an empty string. showLock defaults to false, so only callers that pass
 * true get the lock badge.
 */
@Composable
fun SeeAllBibleByDate(title: String?, scripture: String, imgUrl: String, month: String, day: String,showLock :Boolean = false ,onClick: () -> Unit) {

    // The clickable comes before the padding, so the 8 dp vertical padding is part of the tappable
    // area and the whole row is one click target.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The fixed 59 dp width keeps the date column the same in every row, so the images line
        // up.
        Column(
            modifier = Modifier.width(59.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Locale.ROOT makes the uppercasing independent of the device language; a Turkish
            // locale, for example, would otherwise change how an i is cased.
            Text(
                text = month.uppercase(Locale.ROOT),
                modifier = Modifier.fillMaxSize(),
                style = TextStyle(
                    color = colorResource(id = R.color.neutral_text_medium_contrast),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = mainFontFamilly,
                    textAlign = TextAlign.Center,
                    lineHeight = 17.sp
                )
            )
            Text(
                text = day,
                modifier = Modifier.fillMaxSize(),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(id = R.color.neutral_text_high_contrast),
                    fontSize = 23.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = mainFontFamilly,
                    lineHeight = 28.sp
                )
            )
        }
        // The image slot is a fixed 120 by 98 dp. Because the 8 dp horizontal padding comes after
        // the size, the card inside gets 104 by 98 dp.
        Box(
            modifier = Modifier
                .size(120.dp, 98.dp)
                .padding(horizontal = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Card {
                Box(contentAlignment = Alignment.TopEnd) {
                    // ContentScale.Crop fills the card and trims any overflow, so images of any
                    // aspect ratio take up the same space.
                    AsyncImage(
                        model = imgUrl,
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // The enclosing Box aligns its children TopEnd, so the badge sits in the
                    // image's top end corner. The 4 dp padding inside the 28 dp size leaves a 20
                    // dp icon.
                    if (showLock) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_lock),
                            contentDescription = "Locked content",
                            modifier = Modifier
                                .size(28.dp)
                                .padding(4.dp)
                        )
                    }
                }
            }
        }
        // weight(1f) gives the text column all the width left after the 59 dp date column and the
        // 120 dp image box. Its 98 dp height matches the image, so the centred text lines up with
        // it.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding( horizontal = 8.dp)
                .height(98.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title ?: "",
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = mainFontFamilly
            )
            Text(
                text = scripture,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = mainFontFamilly
            )
        }
    }

}

@Composable
@Preview
fun Preview() {
    // Renders one row with showLock set, so the lock badge shows in the preview. The click handler
    // does nothing.
    SeeAllBibleByDate(
        title = "hello",
        scripture = "ok",
        imgUrl = "",
        month = "",
        day = "",
        showLock = true){

    }
}
