// Compat layer over Compose Material3 1.3.1: the R8-renamed names the first commit calls (Text, Icon,
// buttons, Card, dropdown menu, outlined text field, progress indicator, theme locals) hand on to
// the real composables, honouring the raw calls' $default masks.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.asComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.isDefault
import androidx.compose.ui.raw
import androidx.compose.ui.rawColor
import androidx.compose.ui.rawTextUnit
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
import androidx.compose.ui.window.PopupProperties

/** The theme's colour scheme, as read from [w_2.a]. */
typealias v_2 = ColorScheme

/** The theme's typography, as read from [V0_2.a]. */
typealias U0_2 = Typography

/** `LocalColorScheme`. */
object w_2 {
    @JvmField
    val a: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme
}

/** `LocalTypography`. */
object V0_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Typography> = LocalTypography
}

/** `LocalContentColor`. */
object B_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Color> = LocalContentColor
}

/** The text button colours of a colour scheme, `ButtonDefaults.textButtonColors()` before its copy. */
object j_2 {
    @JvmStatic
    fun c(colorScheme: ColorScheme): ButtonColors = with(ButtonDefaults) { colorScheme.defaultTextButtonColors }
}

/** `Text(text: String, ...)`; a set bit i of [default] gives argument i its default. */
object O0_2 {
    @JvmStatic
    fun b(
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
        Text(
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

    private fun rawTextOverflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}

/** `Icon(imageVector: ImageVector, ...)`. */
object U_2 {
    @JvmStatic
    fun b(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: Composer,
        changed: Int,
        default: Int
    ) = composer.raw {
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = if (default.isDefault(2)) Modifier else modifier!!,
            tint = if (default.isDefault(3)) LocalContentColor.current else rawColor(tint)
        )
    }
}

/** Buttons and cards: b = `Button`, h = `TextButton`, g = `OutlinedButton`, f = `IconButton`, c = `Card`. */
object d_2 {
    @JvmStatic
    fun b(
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
        Button(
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

    @JvmStatic
    fun h(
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
        TextButton(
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

    @JvmStatic
    fun g(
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
        OutlinedButton(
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

    @JvmStatic
    fun f(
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
        IconButton(
            onClick = onClick,
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            enabled = if (default.isDefault(2)) true else enabled,
            colors = if (default.isDefault(3)) IconButtonDefaults.iconButtonColors() else colors!!,
            interactionSource = if (default.isDefault(4)) null else interactionSource,
            content = content.asComposable()
        )
    }

    @JvmStatic
    fun c(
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
        Card(
            modifier = if (default.isDefault(0)) Modifier else modifier!!,
            shape = if (default.isDefault(1)) CardDefaults.shape else shape!!,
            colors = if (default.isDefault(2)) CardDefaults.cardColors() else colors!!,
            elevation = if (default.isDefault(3)) CardDefaults.cardElevation() else elevation!!,
            border = if (default.isDefault(4)) null else border,
            content = content.asComposable()
        )
    }

    /** `Card` as called from composable code. */
    @Composable
    fun c(
        modifier: Modifier = Modifier,
        shape: Shape = CardDefaults.shape,
        colors: CardColors = CardDefaults.cardColors(),
        elevation: CardElevation = CardDefaults.cardElevation(),
        border: BorderStroke? = null,
        content: @Composable ColumnScope.() -> Unit
    ) = Card(modifier, shape, colors, elevation, border, content)
}

/** Dropdown menus: a = `DropdownMenu`, b = `DropdownMenuItem`. */
object e_2 {
    @JvmStatic
    fun a(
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
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = if (default.isDefault(2)) Modifier else modifier!!,
            offset = if (default.isDefault(3)) DpOffset(Dp(0f), Dp(0f)) else rawDpOffset(offset),
            scrollState = if (default.isDefault(4)) rememberScrollState() else scrollState!!,
            properties = if (default.isDefault(5)) PopupProperties(focusable = true) else properties!!,
            shape = if (default.isDefault(6)) MenuDefaults.shape else shape!!,
            containerColor = if (default.isDefault(7)) MenuDefaults.containerColor else rawColor(containerColor),
            tonalElevation = if (default.isDefault(8)) MenuDefaults.TonalElevation else Dp(tonalElevation),
            shadowElevation = if (default.isDefault(9)) MenuDefaults.ShadowElevation else Dp(shadowElevation),
            border = if (default.isDefault(10)) null else border,
            content = content.asComposable()
        )
    }

    @JvmStatic
    fun b(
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
        DropdownMenuItem(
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

    private fun rawDpOffset(value: Long): DpOffset =
        DpOffset(Dp(Float.fromBits((value shr 32).toInt())), Dp(Float.fromBits(value.toInt())))
}

/** `OutlinedTextField(value: String, ...)`. */
object i0_2 {
    @JvmStatic
    fun a(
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
        OutlinedTextField(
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
}

/**
 * Indeterminate `CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)`;
 * the renamed form takes its arguments in another order, the mask keeps the real one.
 */
object l0_2 {
    @JvmStatic
    fun a(
        strokeWidth: Float,
        strokeCap: Int,
        changed: Int,
        default: Int,
        color: Long,
        trackColor: Long,
        composer: Composer,
        modifier: Modifier?
    ) = composer.raw {
        CircularProgressIndicator(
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
}
