package app.vault

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

// This class formats the card number field in groups of four digits, e.g., 1234 5678 9012 3456.
class CardNumberVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Only the display is cut to sixteen characters; the underlying text keeps every one.
        val trimmed = if (text.text.length >= 16) text.text.substring(0..15) else text.text
        val out = StringBuilder()

        // For example, "12345" shows as "1234 5"; no space follows the last group.
        for (i in trimmed.indices) {
            out.append(trimmed[i])
            if (i % 4 == 3 && i != 15) {
                out.append(" ")
            }
        }

        // Each full group before the cursor adds one space. For example, original offset 9 maps
        // to transformed 11, and back again.
        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                if (offset <= 3) return offset
                if (offset <= 7) return offset + 1
                if (offset <= 11) return offset + 2
                if (offset <= 16) return offset + 3
                return 19 // Cap the transformed offset at the field's max length.
            }

            override fun transformedToOriginal(offset: Int): Int {
                if (offset <= 4) return offset
                if (offset <= 9) return offset - 1
                if (offset <= 14) return offset - 2
                if (offset <= 19) return offset - 3
                return 16 // Cap the original offset at the field's max length.
            }
        }

        return TransformedText(AnnotatedString(out.toString()), offsetMapping)
    }
}
