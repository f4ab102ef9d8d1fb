/*
 * Gson type token capturing Map<String, String> for generic deserialization.
 */
package app.vault

import com.google.gson.reflect.TypeToken

private class CardDataType : TypeToken<Map<String, String>>()
