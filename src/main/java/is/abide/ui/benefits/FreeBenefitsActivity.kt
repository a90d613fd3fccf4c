/*
 * Renders a full-screen list of premium benefits. A light base layer has a 250dp gradient band at
 * the top, and a transparent Scaffold sits above it with a close icon in its top bar and a
 * scrolling column of content. The column holds a logo, headline, intro text, nine benefit rows, a
 * trial notice card and a button. The close icon, the logo and the Go Premium button all call the
 * same onDismiss callback, and nothing else happens on a tap. The only state kept here is the
 * scroll position.
 */
package `is`.abide.ui.benefits

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import `is`.abide.R
import `is`.abide.base.compose.theme.AppTypography
import `is`.abide.ui.streak.dashboard.clickable

@Composable
fun AbidePremiumDialogContent(
  onDismiss: () -> Unit,
) {
  // The Box stacks its children, drawing the gradient first and the Scaffold over it. The gradient
  // shows through only because both the Scaffold container and the top bar are transparent, so
  // making either one opaque would hide it. The gradient ends at the same 0xFFFAFBFC as this base,
  // so the band fades into the background with no visible edge.
  Box(
    modifier = Modifier
      .background(Color(0xFFFAFBFC))
      .fillMaxSize(),
  ) {
    // Background gradient for top area
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(250.dp)
        .background(
          brush = Brush.verticalGradient(
            colors = listOf(
              colorResource(id = R.color.seaglass_10),
              Color(0xFFFAFBFC),
            )
          )
        )
    )

    // The Scaffold's inner padding is applied before the 16dp horizontal padding and before
    // verticalScroll. This keeps the scroll viewport below the top bar and inset from the sides,
    // so content scrolls under neither of them.
    Scaffold(
      topBar = {
        CenterAlignedTopAppBar(
          title = {},
          navigationIcon = {
            IconButton(onClick = { onDismiss() }) {
              Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
              )
            }
          },
          colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.Transparent,
          )
        )
      },
      containerColor = Color.Transparent,
    ) { padding ->
      Column(
        modifier = Modifier
          .padding(padding)
          .padding(horizontal = 16.dp)
          .verticalScroll(rememberScrollState())
          .background(Color.Transparent),
      ) {
        // Logo
        Image(
          painter = painterResource(R.drawable.ic_premium_button),
          contentDescription = null,
          modifier = Modifier
            .padding(vertical = 24.dp)
            .align(Alignment.CenterHorizontally)
            .clickable { onDismiss() },
          contentScale = ContentScale.Fit,
        )

        // Title
        Text(
          text = "Your Abide Premium Benefits",
          style = AppTypography.titleLarge,
          textAlign = TextAlign.Center,
          modifier = Modifier.padding(bottom = 24.dp)
        )

        Text(
          text = "Abide Premium is designed to help you grow closer to God, find lasting peace, and build life-giving rhythms grounded in Scripture.",
          style = AppTypography.bodyLargeRegular,
          modifier = Modifier.padding(bottom = 24.dp),
        )
        // This text has no bottom padding because every benefit row below adds 24dp above itself.
        Text(
          text = "Here’s what you’ll unlock:",
          style = AppTypography.bodyLargeRegular,
        )

        val benefits = listOf(
          Triple("Full Meditation Library", "Access over 2,000 Bible-based meditations—supporting you through every season, from anxiety and sleep struggles to joy and gratitude.", R.drawable.ic_benefit_meditation),
          Triple("500+ Sleep Stories", "Fall asleep to calming, faith-filled stories that draw your heart into God’s rest.", R.drawable.ic_benefit_sleep),
          Triple("Meditation Guides & Devotionals", "Go deeper with exclusive guided tracklists, short devotionals, and reflections rooted in Scripture.", R.drawable.ic_benefit_devotional),
          Triple("Premium Music & Soundscapes", "Set a peaceful atmosphere with relaxing music, nature sounds, study beats, and Abide-exclusive soundscapes.", R.drawable.ic_benefit_music),
          Triple("Achievement Badges", "Celebrate milestones in your spiritual journey with collectible badges that track your growth.", R.drawable.ic_benefit_award),
          Triple("Streak History", "Stay encouraged with a full history of your meditation and sleep streaks.", R.drawable.ic_benefit_streak),
          Triple("Curated & Custom Playlists", "Explore themed playlists handpicked by our team—or build your own to match your spiritual goals.", R.drawable.ic_benefit_playlist),
          Triple("New Collections", "Enjoy fresh, seasonal content added regularly to enrich your faith experience.", R.drawable.ic_benefit_library_big),
          Triple("Kid’s Content", "Strengthen your family’s faith with bedtime stories, prayers, and meditations for children.", R.drawable.ic_benefit_sleep_kids),
        )

        benefits.forEach { (title, body, icon) ->
          Column(
            modifier = Modifier
              .padding(top = 24.dp),
          ) {
            // The Row sets no vertical alignment, so the 18dp icon and the title line up along
            // their top edges.
            Row {
              Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                contentScale = ContentScale.Fit,
              )
              Text(
                text = title,
                style = AppTypography.headerMediumStrong,
                modifier = Modifier.padding(start = 10.dp)
              )
            }
            // The body sits 6dp below the icon row, with no start padding. It therefore starts at
            // the icon's left edge rather than under the title, which is indented 10dp past the
            // icon.
            Text(
              text = body,
              style = AppTypography.bodyMedium,
              modifier = Modifier.padding(top = 6.dp)
            )
          }
        }

        // padding(20.dp) pads all four sides, so the Spacer adds 40dp of vertical gap, not 20dp.
        Spacer(modifier = Modifier.padding(20.dp))

        // The card uses the same seaglass_10 color as the top of the gradient.
        Card(
          colors = CardDefaults.cardColors(containerColor = colorResource(R.color.seaglass_10)),
          modifier = Modifier.padding(8.dp),
        ) {
          // fillMaxWidth makes the text span the card, so TextAlign.Center centers it across the
          // whole card width.
          Text(
            "Start your free 14 day trial",
            style = AppTypography.bodyMedium,
            modifier = Modifier
              .padding(horizontal = 22.dp, vertical = 8.dp)
              .fillMaxWidth(),
            textAlign = TextAlign.Center,
          )
        }

        // The button calls onDismiss, as the close icon and the logo do, so the caller cannot tell
        // which of the three was tapped. align works here because the button is a direct child of
        // the Column.
        Button(
          onClick = { onDismiss() },
          modifier = Modifier
            .padding(top = 16.dp)
            .align(Alignment.CenterHorizontally),
          colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.primary_action_base)),
        ) {
          Text("Go Premium")
        }
      }
    }
  }
}
