// Stand-in for androidx.credentials (Credential Manager), a sign-in service: this device offers no saved or
// Google account, so every request for a credential fails with GetCredentialException; clearing succeeds.
package androidx.credentials

import android.content.Context
import android.os.Bundle
import androidx.credentials.exceptions.GetCredentialException

interface CredentialManager {
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    suspend fun clearCredentialState(request: ClearCredentialStateRequest)

    companion object {
        @JvmStatic
        fun create(context: Context): CredentialManager = object : CredentialManager {
            override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse =
                throw GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "No credentials available")

            override suspend fun clearCredentialState(request: ClearCredentialStateRequest) {}
        }
    }
}

abstract class CredentialOption(val type: String, val requestData: Bundle)

class GetCredentialRequest(val credentialOptions: List<CredentialOption>) {
    class Builder {
        private val options = ArrayList<CredentialOption>()
        fun addCredentialOption(option: CredentialOption): Builder = apply { options.add(option) }
        /**
         * Builds even with no option added, whereas androidx.credentials rejects a request whose
         * option list is empty.
         */
        fun build(): GetCredentialRequest = GetCredentialRequest(options)
    }
}

class GetCredentialResponse(val credential: Credential)

abstract class Credential(val type: String, val data: Bundle)

open class CustomCredential(type: String, data: Bundle) : Credential(type, data)

class ClearCredentialStateRequest
