package app.vault

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

// This class formats the input field to include a "/" separator, e.g., MM/YY.
class DateVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Only the display is cut to four characters, so "12345" shows as "12/34" while the
        // underlying text keeps every character.
        val trimmed = if (text.text.length >= 4) text.text.substring(0..3) else text.text
        val out = StringBuilder()

        // For example, "1" shows as "1", "12" as "12/" and "1225" as "12/25".
        for (i in trimmed.indices) {
            out.append(trimmed[i])
            if (i == 1) { // Add separator after the month (first two digits).
                out.append("/")
            }
        }

        // Maps cursor positions across the single inserted slash. For example, original offset 3
        // maps to transformed 4, and back again.
        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                if (offset <= 1) return offset // No change needed before the separator.
                if (offset <= 4) return offset + 1 // Adjust for the added separator.
                return 5 // Cap the transformed offset at the field's max length.
            }

            override fun transformedToOriginal(offset: Int): Int {
                if (offset <= 2) return offset // No change needed before the separator.
                if (offset <= 5) return offset - 1 // Adjust for the added separator.
                return 4 // Cap the original offset at the field's max length.
            }
        }

        return TransformedText(AnnotatedString(out.toString()), offsetMapping)
    }
}
