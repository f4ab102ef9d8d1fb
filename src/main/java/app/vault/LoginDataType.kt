/*
 * Gson type token for reading JSON into a string-keyed string map.
 */
package app.vault

import com.google.gson.reflect.TypeToken

private class LoginDataType : TypeToken<Map<String, String>>()
