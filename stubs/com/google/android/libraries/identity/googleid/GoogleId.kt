// Stand-in for Google Identity's googleid library (Sign in with Google over Credential Manager): the option
// that asks for a Google ID token and the credential it would carry.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.CredentialOption
import androidx.credentials.CustomCredential

class GetSignInWithGoogleOption(val serverClientId: String) :
    CredentialOption(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, Bundle().apply { putString(ID, serverClientId) }) {
    class Builder(private val serverClientId: String) {
        fun build(): GetSignInWithGoogleOption = GetSignInWithGoogleOption(serverClientId)
    }

    private companion object {
        const val ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID"
    }
}

/**
 * Only the id and token are carried; the library's credential also gives the display name, given
 * and family names, profile picture and phone number.
 */
class GoogleIdTokenCredential(val id: String, val idToken: String) :
    CustomCredential(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, Bundle().apply { putString(KEY_ID, id); putString(KEY_TOKEN, idToken) }) {
    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        private const val KEY_ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID"
        private const val KEY_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"

        @JvmStatic
        fun createFrom(data: Bundle): GoogleIdTokenCredential {
            val id = data.getString(KEY_ID)
            val token = data.getString(KEY_TOKEN)
            if (id == null || token == null) throw GoogleIdTokenParsingException()
            return GoogleIdTokenCredential(id, token)
        }
    }
}

class GoogleIdTokenParsingException : Exception("The data is not a Google ID token credential")
