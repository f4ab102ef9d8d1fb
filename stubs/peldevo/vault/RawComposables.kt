// Compat layer over Jetpack Compose 1.7.6 and Material3 1.3.1: raw calls of composables from code that passes the
// composer, $changed and $default by hand. Each function bears the name of the composable it calls and takes that
// composable's compiled parameter list (colours and text units as packed longs, dp as floats); a set bit i of a
// $default mask gives argument i its default.
package peldevo.vault

import android.content.Context
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.viewinterop.NoOpUpdate
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [content] with this composer. The force bit is passed so the body runs whenever the raw
 * caller runs, as the raw call itself would.
 */
@Suppress("UNCHECKED_CAST")
internal fun Composer.raw(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(this, 1)
}

/** Runs a value-returning composable [content] with this composer. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.rawValue(content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(this, 1)

/**
 * This content lambda as the composable function type the real API takes. A plain `as` cast to a
 * function type checks the arity and fails on a ComposableLambda, which implements every arity.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any?.asComposable(): T = this as T

/** True when bit [index] of a $default mask is set, i.e. that argument takes its default. */
internal fun Int.isDefault(index: Int): Boolean = this and (1 shl index) != 0

/** A Color passed in its raw packed form. */
internal fun rawColor(value: Long): Color = Color(value.toULong())

/** A TextUnit passed in its raw packed form: unit type in the high word, value bits in the low. */
internal fun rawTextUnit(value: Long): TextUnit = when (value and 0xFF00000000L) {
    0x100000000L -> TextUnit(Float.fromBits(value.toInt()), TextUnitType.Sp)
    0x200000000L -> TextUnit(Float.fromBits(value.toInt()), TextUnitType.Em)
    else -> TextUnit.Unspecified
}

/** Material3 `Text(text: String, ...)`. */
fun Text(
    text: String,
    modifier: Modifier?,
    color: Long,
    fontSize: Long,
    fontStyle: FontStyle?,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int
) = composer.raw {
    androidx.compose.material3.Text(
        text = text,
        modifier = if (default.isDefault(1)) Modifier else modifier!!,
        color = if (default.isDefault(2)) Color.Unspecified else rawColor(color),
        fontSize = if (default.isDefault(3)) TextUnit.Unspecified else rawTextUnit(fontSize),
        fontStyle = if (default.isDefault(4)) null else fontStyle,
        fontWeight = if (default.isDefault(5)) null else fontWeight,
        fontFamily = if (default.isDefault(6)) null else fontFamily,
        letterSpacing = if (default.isDefault(7)) TextUnit.Unspecified else rawTextUnit(letterSpacing),
        textDecoration = if (default.isDefault(8)) null else textDecoration,
        textAlign = if (default.isDefault(9)) null else textAlign,
        lineHeight = if (default.isDefault(10)) TextUnit.Unspecified else rawTextUnit(lineHeight),
        overflow = if (default.isDefault(11)) TextOverflow.Clip else rawTextOverflow(overflow),
        softWrap = if (default.isDefault(12)) true else softWrap,
        maxLines = if (default.isDefault(13)) Int.MAX_VALUE else maxLines,
        minLines = if (default.isDefault(14)) 1 else minLines,
        onTextLayout = if (default.isDefault(15)) null else onTextLayout,
        style = if (default.isDefault(16)) LocalTextStyle.current else style!!
    )
}

/**
 * Only the packed values 2 (Ellipsis) and 3 (Visible) are matched, and every other value draws as
 * Clip here, whereas the library's TextOverflow keeps whatever value it was built with.
 */
private fun rawTextOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/** Material3 `Icon(imageVector: ImageVector, ...)`. */
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier?,
    tint: Long,
    composer: Composer,
    changed: Int,
    default: Int
) = composer.raw {
    androidx.compose.material3.Icon(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = if (default.isDefault(2)) Modifier else modifier!!,
        tint = if (default.isDefault(3)) LocalContentColor.current else rawColor(tint)
    )
}

/** Material3 `Button`. */
fun Button(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    shape: Shape?,
    colors: ButtonColors?,
    elevation: ButtonElevation?,
    border: BorderStroke?,
    contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?,
    content: Any?,
    composer: Composer,
    changed: Int,
    default: Int
) = composer.raw {
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = if (default.isDefault(1)) Modifier else modifier!!,
        enabled = if (default.isDefault(2)) true else enabled,
        shape = if (default.isDefault(3)) ButtonDefaults.shape else shape!!,
        colors = if (default.isDefault(4)) ButtonDefaults.buttonColors() else colors!!,
        elevation = if (default.isDefault(5)) ButtonDefaults.buttonElevation() else elevation,
        border = if (default.isDefault(6)) null else border,
        contentPadding = if (default.isDefault(7)) ButtonDefaults.ContentPadding else contentPadding!!,
        interactionSource = if (default.isDefault(8)) null else interactionSource,
        content = content.asComposable()
    )
}

/** Material3 `TextButton`. */
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    shape: Shape?,
    colors: ButtonColors?,
    elevation: ButtonElevation?,
    border: BorderStroke?,
    contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?,
    content: Any?,
    composer: Composer,
    changed: Int,
    default: Int
) = composer.raw {
    androidx.compose.material3.TextButton(
        onClick = onClick,
        modifier = if (default.isDefault(1)) Modifier else modifier!!,
        enabled = if (default.isDefault(2)) true else enabled,
        shape = if (default.isDefault(3)) ButtonDefaults.textShape else shape!!,
        colors = if (default.isDefault(4)) ButtonDefaults.textButtonColors() else colors!!,
        elevation = if (default.isDefault(5)) null else elevation,
        border = if (default.isDefault(6)) null else border,
        contentPadding = if (default.isDefault(7)) ButtonDefaults.TextButtonContentPadding else contentPadding!!,
        interactionSource = if (default.isDefault(8)) null else interactionSource,
        content = content.asComposable()
    )
}

/** Material3 `OutlinedButton`. */
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    shape: Shape?,
    colors: ButtonColors?,
    elevation: ButtonElevation?,
    border: BorderStroke?,
    contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?,
    content: Any?,
    composer: Composer,
    changed: Int,
    default: Int
) = composer.raw {
    val isEnabled = if (default.isDefault(2)) true else enabled
    androidx.compose.material3.OutlinedButton(
        onClick = onClick,
        modifier = if (default.isDefault(1)) Modifier else modifier!!,
        enabled = isEnabled,
        shape = if (default.isDefault(3)) ButtonDefaults.outlinedShape else shape!!,
        colors = if (default.isDefault(4)) ButtonDefaults.outlinedButtonColors() else colors!!,
        elevation = if (default.isDefault(5)) null else elevation,
        border = if (default.isDefault(6)) ButtonDefaults.outlinedButtonBorder(isEnabled) else border,
        contentPadding = if (default.isDefault(7)) ButtonDefaults.ContentPadding else contentPadding!!,
        interactionSource = if (default.isDefault(8)) null else interactionSource,
        content = content.asComposable()
    )
}

/** Material3 `IconButton`. */
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    colors: IconButtonColors?,
    interactionSource: MutableInteractionSource?,
    content: Any?,
    composer: Composer,
    changed: Int,
    default: Int
) = composer.raw {
    androidx.compose.material3.IconButton(
        onClick = onClick,
        modifier = if (default.isDefault(1)) Modifier else modifier!!,
        enabled = if (default.isDefault(2)) true else enabled,
        colors = if (default.isDefault(3)) IconButtonDefaults.iconButtonColors() else colors!!,
        interactionSource = if (default.isDefault(4)) null else interactionSource,
        content = content.asComposable()
    )
}

/** Material3 `Card`. */
fun Card(
    modifier: Modifier?,
    shape: Shape?,
    colors: CardColors?,
    elevation: CardElevation?,
    border: BorderStroke?,
    content: Any?,
    composer: Composer,
    changed: Int,
    default: Int
) = composer.raw {
    androidx.compose.material3.Card(
        modifier = if (default.isDefault(0)) Modifier else modifier!!,
        shape = if (default.isDefault(1)) CardDefaults.shape else shape!!,
        colors = if (default.isDefault(2)) CardDefaults.cardColors() else colors!!,
        elevation = if (default.isDefault(3)) CardDefaults.cardElevation() else elevation!!,
        border = if (default.isDefault(4)) null else border,
        content = content.asComposable()
    )
}

/** Material3 `DropdownMenu`. */
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier?,
    offset: Long,
    scrollState: ScrollState?,
    properties: PopupProperties?,
    shape: Shape?,
    containerColor: Long,
    tonalElevation: Float,
    shadowElevation: Float,
    border: BorderStroke?,
    content: Any?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int
) = composer.raw {
    androidx.compose.material3.DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = if (default.isDefault(2)) Modifier else modifier!!,
        offset = if (default.isDefault(3)) DpOffset(Dp(0f), Dp(0f)) else rawDpOffset(offset),
        scrollState = if (default.isDefault(4)) androidx.compose.foundation.rememberScrollState() else scrollState!!,
        properties = if (default.isDefault(5)) PopupProperties(focusable = true) else properties!!,
        shape = if (default.isDefault(6)) MenuDefaults.shape else shape!!,
        containerColor = if (default.isDefault(7)) MenuDefaults.containerColor else rawColor(containerColor),
        tonalElevation = if (default.isDefault(8)) MenuDefaults.TonalElevation else Dp(tonalElevation),
        shadowElevation = if (default.isDefault(9)) MenuDefaults.ShadowElevation else Dp(shadowElevation),
        border = if (default.isDefault(10)) null else border,
        content = content.asComposable()
    )
}

private fun rawDpOffset(value: Long): DpOffset =
    DpOffset(Dp(Float.fromBits((value shr 32).toInt())), Dp(Float.fromBits(value.toInt())))

/** Material3 `DropdownMenuItem`. */
fun DropdownMenuItem(
    text: Any?,
    onClick: () -> Unit,
    modifier: Modifier?,
    leadingIcon: Any?,
    trailingIcon: Any?,
    enabled: Boolean,
    colors: MenuItemColors?,
    contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?,
    composer: Composer,
    changed: Int,
    default: Int
) = composer.raw {
    androidx.compose.material3.DropdownMenuItem(
        text = text.asComposable(),
        onClick = onClick,
        modifier = if (default.isDefault(2)) Modifier else modifier!!,
        leadingIcon = if (default.isDefault(3)) null else leadingIcon.asComposable(),
        trailingIcon = if (default.isDefault(4)) null else trailingIcon.asComposable(),
        enabled = if (default.isDefault(5)) true else enabled,
        colors = if (default.isDefault(6)) MenuDefaults.itemColors() else colors!!,
        contentPadding = if (default.isDefault(7)) MenuDefaults.DropdownMenuItemContentPadding else contentPadding!!,
        interactionSource = if (default.isDefault(8)) null else interactionSource
    )
}

/** Material3 `OutlinedTextField(value: String, ...)`. */
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyle?,
    label: Any?,
    placeholder: Any?,
    leadingIcon: Any?,
    trailingIcon: Any?,
    prefix: Any?,
    suffix: Any?,
    supportingText: Any?,
    isError: Boolean,
    visualTransformation: VisualTransformation?,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    interactionSource: MutableInteractionSource?,
    shape: Shape?,
    colors: TextFieldColors?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    changed2: Int,
    default: Int
) = composer.raw {
    val isSingleLine = if (default.isDefault(17)) false else singleLine
    androidx.compose.material3.OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = if (default.isDefault(2)) Modifier else modifier!!,
        enabled = if (default.isDefault(3)) true else enabled,
        readOnly = if (default.isDefault(4)) false else readOnly,
        textStyle = if (default.isDefault(5)) LocalTextStyle.current else textStyle!!,
        label = if (default.isDefault(6)) null else label.asComposable(),
        placeholder = if (default.isDefault(7)) null else placeholder.asComposable(),
        leadingIcon = if (default.isDefault(8)) null else leadingIcon.asComposable(),
        trailingIcon = if (default.isDefault(9)) null else trailingIcon.asComposable(),
        prefix = if (default.isDefault(10)) null else prefix.asComposable(),
        suffix = if (default.isDefault(11)) null else suffix.asComposable(),
        supportingText = if (default.isDefault(12)) null else supportingText.asComposable(),
        isError = if (default.isDefault(13)) false else isError,
        visualTransformation = if (default.isDefault(14)) VisualTransformation.None else visualTransformation!!,
        keyboardOptions = if (default.isDefault(15)) KeyboardOptions.Default else keyboardOptions!!,
        keyboardActions = if (default.isDefault(16)) KeyboardActions.Default else keyboardActions!!,
        singleLine = isSingleLine,
        maxLines = if (default.isDefault(18)) (if (isSingleLine) 1 else Int.MAX_VALUE) else maxLines,
        minLines = if (default.isDefault(19)) 1 else minLines,
        interactionSource = if (default.isDefault(20)) null else interactionSource,
        shape = if (default.isDefault(21)) OutlinedTextFieldDefaults.shape else shape!!,
        colors = if (default.isDefault(22)) OutlinedTextFieldDefaults.colors() else colors!!
    )
}

/** Material3 indeterminate `CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)`. */
fun CircularProgressIndicator(
    modifier: Modifier?,
    color: Long,
    strokeWidth: Float,
    trackColor: Long,
    strokeCap: Int,
    composer: Composer,
    changed: Int,
    default: Int
) = composer.raw {
    androidx.compose.material3.CircularProgressIndicator(
        modifier = if (default.isDefault(0)) Modifier else modifier!!,
        color = if (default.isDefault(1)) ProgressIndicatorDefaults.circularColor else rawColor(color),
        strokeWidth = if (default.isDefault(2)) ProgressIndicatorDefaults.CircularStrokeWidth else Dp(strokeWidth),
        trackColor = if (default.isDefault(3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else rawColor(trackColor),
        strokeCap = if (default.isDefault(4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else rawStrokeCap(strokeCap)
    )
}

private fun rawStrokeCap(value: Int): StrokeCap = when (value) {
    1 -> StrokeCap.Round
    2 -> StrokeCap.Square
    else -> StrokeCap.Butt
}

/** Foundation `Spacer(modifier)`. */
fun Spacer(modifier: Modifier, composer: Composer, changed: Int) =
    composer.raw { androidx.compose.foundation.layout.Spacer(modifier) }

/** Foundation `rememberScrollState(initial)`. */
fun rememberScrollState(initial: Int, composer: Composer, changed: Int, default: Int): ScrollState =
    composer.rawValue { androidx.compose.foundation.rememberScrollState(if (default.isDefault(0)) 0 else initial) }

/** Foundation `Image(painter, contentDescription, ...)`. */
fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier?,
    alignment: Alignment?,
    contentScale: ContentScale?,
    alpha: Float,
    colorFilter: ColorFilter?,
    composer: Composer,
    changed: Int,
    default: Int
) = composer.raw {
    androidx.compose.foundation.Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = if (default.isDefault(2)) Modifier else modifier!!,
        alignment = if (default.isDefault(3)) Alignment.Center else alignment!!,
        contentScale = if (default.isDefault(4)) ContentScale.Fit else contentScale!!,
        alpha = if (default.isDefault(5)) DefaultAlpha else alpha,
        colorFilter = if (default.isDefault(6)) null else colorFilter
    )
}

/**
 * Foundation `LazyColumn`. The raw call carries a later Compose's parameter list, with `overscrollEffect` before
 * `content`; Compose 1.7.6 has no such parameter, so it is dropped and the list draws the platform's default overscroll.
 */
fun LazyColumn(
    modifier: Modifier?,
    state: LazyListState?,
    contentPadding: PaddingValues?,
    reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical?,
    horizontalAlignment: Alignment.Horizontal?,
    flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean,
    overscrollEffect: Any?,
    content: (LazyListScope) -> Unit,
    composer: Composer,
    changed: Int,
    default: Int
) = composer.raw {
    val isReversed = if (default.isDefault(3)) false else reverseLayout
    androidx.compose.foundation.lazy.LazyColumn(
        modifier = if (default.isDefault(0)) Modifier else modifier!!,
        state = if (default.isDefault(1)) rememberLazyListState() else state!!,
        contentPadding = if (default.isDefault(2)) PaddingValues(Dp(0f)) else contentPadding!!,
        reverseLayout = isReversed,
        verticalArrangement = if (default.isDefault(4)) {
            if (!isReversed) Arrangement.Top else Arrangement.Bottom
        } else {
            verticalArrangement!!
        },
        horizontalAlignment = if (default.isDefault(5)) Alignment.Start else horizontalAlignment!!,
        flingBehavior = if (default.isDefault(6)) ScrollableDefaults.flingBehavior() else flingBehavior!!,
        userScrollEnabled = if (default.isDefault(7)) true else userScrollEnabled,
        content = content
    )
}

/** Ui `AndroidView(factory, modifier, update)`. */
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier?,
    update: ((T) -> Unit)?,
    composer: Composer,
    changed: Int,
    default: Int
) = composer.raw {
    androidx.compose.ui.viewinterop.AndroidView(
        factory = factory,
        modifier = if (default.isDefault(1)) Modifier else modifier!!,
        update = if (default.isDefault(2)) NoOpUpdate else update!!
    )
}

/** The measure policy of an inlined `Column`. */
fun columnMeasurePolicy(
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    composer: Composer,
    changed: Int
): MeasurePolicy = composer.rawValue {
    androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment)
}

/** The measure policy of an inlined `Row`. */
fun rowMeasurePolicy(
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical,
    composer: Composer,
    changed: Int
): MeasurePolicy = composer.rawValue {
    androidx.compose.foundation.layout.rowMeasurePolicy(horizontalArrangement, verticalAlignment)
}

/** Runtime `rememberComposableLambda(key, tracked, block)`. */
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
    composer.rawValue { androidx.compose.runtime.internal.rememberComposableLambda(key, tracked, block) }

/** Runtime `LaunchedEffect(key1, block)`. */
@Suppress("UNCHECKED_CAST")
fun LaunchedEffect(key1: Any?, block: Any?, composer: Composer, changed: Int) = composer.raw {
    androidx.compose.runtime.LaunchedEffect(key1, block as suspend CoroutineScope.() -> Unit)
}

/**
 * `Composer.shouldExecute(parametersChanged, flags)` of Compose 1.8, which 1.7.6 lacks: without pausable composition it
 * runs the body when the parameters changed or the composer may not skip.
 */
fun Composer.shouldExecute(parametersChanged: Boolean, flags: Int): Boolean = parametersChanged || !skipping
