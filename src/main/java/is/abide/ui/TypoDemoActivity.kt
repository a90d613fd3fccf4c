/*
 * Hosts a Compose activity whose content block is empty, so the screen shows nothing.
 */
package `is`.abide.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import `is`.abide.R
import `is`.abide.base.compose.theme.AppTypography

class TypoDemoActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {}
    }
}

/*
 * Renders a scrolling reference sheet of the app's type scale. TypographyDemoScreen shows a title
 * and an intro line, then seven groups. Each group starts with SectionHeader and is filled by a
 * section function that calls DemoTypographyBlock once per AppTypography style. Nothing holds
 * state except the remembered scroll position, and items appear on screen in the order they are
 * called inside the Column.
 */
@Composable
fun TypographyDemoScreen() {
    // Modifier order matters here: background comes before padding so the colour also covers the
    // 16dp inset, and padding comes before verticalScroll so the inset stays fixed while only the
    // content inside it scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.neutral_bg_level1))
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Mobile Typography",
            style = AppTypography.headerMediumStrong,
            color = Color.Black,
            modifier = Modifier.padding(bottom = 2.dp)
        )
        Text(
            text = "This type scale is primarily for use in the mobile app across all platforms.",
            style = AppTypography.bodySmall,
            color = Color(0xFF6B6B6B),
            modifier = Modifier.padding(bottom = 16.dp)
        )

        // SectionHeader and the section functions emit their Spacer, Text and Box children
        // straight into this Column, with no layout of their own. Wrapping a pair in another
        // container would therefore change its spacing and alignment.
        SectionHeader("HEADLINE")
        HeadlineSection()

        SectionHeader("HEADER")
        HeaderSection()

        SectionHeader("SUBHEADER")
        SubheaderSection()

        SectionHeader("BODY")
        BodySection()

        SectionHeader("LABEL")
        LabelSection()

        SectionHeader("CAPTION")
        CaptionSection()

        SectionHeader("FOOTER")
        FooterSection()
    }
}

/**
 * Adds three children to the caller's layout: a 24dp gap from the previous section, the title in
 * bold bodySmall grey, and a 1dp-high full-width grey Box drawn as a divider. The next
 * DemoTypographyBlock adds its own 16dp gap, so the first sample sits 16dp below the line.
 */
@Composable
fun SectionHeader(title: String) {
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = title,
        style = AppTypography.bodySmall.copy(fontWeight = FontWeight.Bold),
        color = Color(0xFF6B6B6B),
        modifier = Modifier.padding(bottom = 4.dp)
    )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(Color(0xFFE0E0E0))
    )
}

@Composable
fun HeadlineSection() {
    // Each desc string is typed by hand as name, then font, weight and size/line height after a
    // line break. It is not derived from the style passed next to it, so changing a style in
    // AppTypography does not update its label here.
    DemoTypographyBlock("Headline Large\nStix Two Text Semibold 40/48", "Headline Large", AppTypography.headlineLarge)
    DemoTypographyBlock("Headline Alt\nInter Semibold 40/48", "Headline Alt", AppTypography.headlineAlt)
    DemoTypographyBlock("Title Large\nStix Two Text Semibold 32/40", "Title Large", AppTypography.titleLarge)
    DemoTypographyBlock("Title Small\nInter Bold 14/16", "Title Small", AppTypography.titleSmall)
}

@Composable
fun HeaderSection() {
    DemoTypographyBlock("Header XL\nStix Two Text Regular 32/40", "Header XL", AppTypography.headerXL)
    DemoTypographyBlock("Header Large\nStix Two Text Semibold 24/32", "Header Large", AppTypography.headerLarge)
    DemoTypographyBlock(
        "Header Medium-Strong\nInter Bold 20/24",
        "Header Medium-Strong",
        AppTypography.headerMediumStrong
    )
    DemoTypographyBlock("Header Medium\nStix Two Text Semibold 20/24", "Header Medium", AppTypography.headerMedium)
    DemoTypographyBlock("Header Small\nInter Semibold 18/20", "Header Small", AppTypography.headerSmall)
}

@Composable
fun SubheaderSection() {
    DemoTypographyBlock("Subheader\nInter Regular 20/24", "Subheader", AppTypography.subheader)
}

@Composable
fun BodySection() {
    DemoTypographyBlock("Body Large\nInter Semibold 18/20", "Body Large", AppTypography.bodyLarge)
    DemoTypographyBlock("Body Large Alt\nStix Two Text Bold 16/20", "Body Large Alt", AppTypography.bodyLargeAlt)
    DemoTypographyBlock(
        "Body Large Regular\nInter Regular 16/20",
        "Body Large Regular",
        AppTypography.bodyLargeRegular
    )
    DemoTypographyBlock(
        "Body Medium-Strong\nInter Semibold 16/17",
        "Body Medium-Strong",
        AppTypography.bodyMediumStrong
    )
    DemoTypographyBlock("Body Medium\nInter Regular 16/20", "Body Medium", AppTypography.bodyMedium)
    DemoTypographyBlock(
        "Body Small-Strong\nInter Semibold 14/14",
        "Body Small-Strong",
        AppTypography.bodySmallStrong
    )
    DemoTypographyBlock("Body Small\nInter Regular 14/18", "Body Small", AppTypography.bodySmall)
}

@Composable
fun LabelSection() {
    DemoTypographyBlock("LABEL STRONG\nINTER BOLD 12/14", "Label Strong", AppTypography.labelStrong)
    DemoTypographyBlock("Label Regular\nInter Semibold 12/14", "Label Regular", AppTypography.labelRegular)
}

@Composable
fun CaptionSection() {
    DemoTypographyBlock("Caption Regular\nInter Regular 12/14", "Caption Regular", AppTypography.captionRegular)
}

@Composable
fun FooterSection() {
    DemoTypographyBlock("Footer Regular\nInter Regular 12/16", "Footer Regular", AppTypography.footerRegular)
}

/**
 * Shows desc, including its line break, in the given style, so the label text is itself the
 * sample. A 16dp spacer above each block separates consecutive samples within a section.
 */
@Composable
fun DemoTypographyBlock(desc: String, example: String, style: TextStyle) {
    Spacer(modifier = Modifier.height(16.dp))
    // The explicit color argument replaces any colour set in the passed style, so every sample
    // uses neutral_text_high_contrast. fillMaxWidth with TextAlign.Start wraps long labels at the
    // column width and aligns them left.
    Text(
        text = desc,
        style = style,
        color = colorResource(id = R.color.neutral_text_high_contrast),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Start
    )
}
