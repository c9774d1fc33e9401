package diagnostic.online.business

/**
 * Value helpers over DiagnosticOnlineBusiness (moved here from thinkim's ChatValueHelper, which
 * otherwise holds OBD value helpers).
 */
object DiagnosticOnlineValues {
    fun appendEnvironmentValue(
        firstKey: String,
        secondKey: String,
        envKey: String,
        prefix: String,
        sb: StringBuilder
    ) {
        val environmentValue = DiagnosticOnlineBusiness.getValueFromEnvironment(firstKey, secondKey, envKey)
        sb.append(prefix)
        sb.append(environmentValue)
    }
}
