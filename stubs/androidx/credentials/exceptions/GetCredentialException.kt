// Stand-in for androidx.credentials (Credential Manager): the failure of a credential request.
package androidx.credentials.exceptions

open class GetCredentialException(val type: String, val errorMessage: CharSequence? = null) :
    Exception(errorMessage?.toString()) {
    companion object {
        const val TYPE_NO_CREDENTIAL = "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL"
    }
}
