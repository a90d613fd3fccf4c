/*
 * Holds small pieces of the playlist detail screen: a helper that joins optional text parts into
 * one line, a Compose wrapper around a Rive animation view, and a modal bottom sheet with Rename
 * and Delete actions. The sheet reads the playlist from the flow in uiState to prefill the rename
 * dialog. A local flag decides whether that dialog is shown, and the caller's callbacks handle
 * deletion and dismissal.
 */
package `is`.abide.ui.newimpl.playlist.detail

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Fit
import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.streak.dashboard.clickable

/**
 * Nulls and blank parts are dropped, each remaining part gets its first letter capitalized, and
 * the parts are joined with " • ". For example, ("rock", "jazz", null) gives "Rock • Jazz", (null,
 * "pop", " ") gives "Pop", and three nulls give "".
 */
fun formattedString(strA: String?, strB: String?, strC: String?) : String{
    val list: List<String> = listOfNotNull(strA, strB, strC)
        .filter { it.isNotBlank() }

    // replaceFirstChar never sees an empty string here, because the filter above has already
    // removed blank values.
    return list.map {
        it.replaceFirstChar { ch -> ch.uppercaseChar() }
    }.joinToString(" • ")
}
@Composable
fun CustomRivAnimationPlaying(
    modifier: Modifier = Modifier,
    resId: Int,
    alignment: app.rive.runtime.kotlin.core.Alignment = app.rive.runtime.kotlin.core.Alignment.CENTER,
    fit: Fit = Fit.FILL,
) {
    // The factory is rebuilt only when the resource, alignment or fit change
    val factory = remember(resId, alignment, fit) {
        { ctx: Context ->
            RiveAnimationView(ctx).apply {
                // With autoplay set to true, the animation starts as soon as the view is created,
                // with no extra play call.
                setRiveResource(
                    resId = resId,
                    fit = fit,
                    alignment = alignment,
                    autoplay = true
                )
            }
        }
    }

    // AndroidView calls the factory with the composition's Context to build the view, and places
    // it using the given modifier.
    AndroidView(
        factory = factory,
        modifier = modifier
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetExample(
    uiState: PlaylistDetailUiState,
    onRename : () -> Unit,
    onDelete : () -> Unit,
    onDismiss : () -> Unit,
    state: SheetState
) {

    // onDismissRequest runs when the user swipes the sheet down or taps outside it, and only
    // forwards to the caller, which owns the sheet's visibility.
    ModalBottomSheet(
        onDismissRequest = {
            onDismiss.invoke()
        },
        sheetState = state,
        containerColor = colorResource(id = R.color.neutral_bg_level1)

    ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The initial value is null until the flow emits, so the rename field falls back
                // to an empty name.
                val dataFlow = uiState.playlistResponseFlow.collectAsState(null)
                // remember keeps the dialog flag across recompositions while the sheet stays in
                // the composition.
                val showRenameDialog = remember {
                    mutableStateOf(false)
                }

                Text(
                    text = "Rename",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Tapping Rename only opens the dialog, and the actual rename happens
                            // on the dialog's confirm.
                            showRenameDialog.value = true
                        }
                        .padding(vertical =  16.dp),
                    color = colorResource(id = R.color.neutral_text_medium_contrast),
                    fontSize = 19.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = mainFontFamilly,
                    textAlign = TextAlign.Center,
                    lineHeight = 23.sp,
                )
                Text(
                    text = "Delete",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Delete runs at once, with no confirmation, and this sheet does not
                            // dismiss itself here.
                            onDelete.invoke()
                        }
                        .padding(vertical =  16.dp),
                    color = colorResource(id = R.color.error_red),
                    fontSize = 19.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = mainFontFamilly,
                    textAlign = TextAlign.Center,
                    lineHeight = 23.sp,
                )

                // The dialog is composed inside the sheet's column, so it exists only while the
                // sheet is shown.
                if (showRenameDialog.value){
                    InputDialog("Rename",
                        "Enter a new name for your playlist",
                        dataFlow.value?.name ?: "",
                        {
                            // Cancelling closes only the dialog and leaves the sheet open.
                            showRenameDialog.value = false
                        },
                        {
                            // The entered name goes to uiState.onRename, and then the caller is
                            // asked to dismiss the whole sheet.
                            uiState.onRename.invoke(it)
                            onDismiss.invoke()
                        }
                    )
                }

            }

    }
}
