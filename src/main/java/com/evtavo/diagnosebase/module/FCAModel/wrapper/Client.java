/*
 * Sets up the cyber-security connection settings, then forwards each operation to a
 * CyberSec3rdPartToolWrapper built for the given Android context. The constructor writes the
 * certificate name and the two service endpoints into public static fields before creating the
 * wrapper. Those values are therefore shared by all instances and overwritten each time a Client
 * is made. Certificate, signature, login and tracking calls pass straight through to the wrapper,
 * with login and the version lookup supplying the stored certificate name.
 */
package com.evtavo.diagnosebase.module.FCAModel.wrapper;

import android.content.Context;

public class Client {
    public static final String EUROPE_FCA_TAG = "EUROPE_FCA";
    private static final String FCA_LAUNCH_CERTIFICATE = "YOUR_WRAPPER_CERTIFICATE_NAME"; // certificate name

    private static final String FCA_ADFS_URL = "https://sts.fiatgroup.com/adfs/services/trust/13/usernamemixed"; // CSB server authentication URL
    private static final String FCA_CSB43PARTY_URI = "https://wt2aftersales.fiat.com/CyberSecurity/3rdParty/CyberSecurityBridge43rdParty.asmx"; // CSB server URL

    /**
     * These are static and mutable: every Client constructor reassigns them, so the values from
     * the latest construction apply process-wide.
     */
    public static String CYBER_SEC3RD_PART_TOOL_WRAPPER_NAME;
    public static String ADFS_URI;
    public static String CSB43PARTY_URI;

    public static boolean IS_USE_TRUST_STORE_FILE_NAME;

    public CyberSec3rdPartToolWrapper cyberSec3rdPartToolWrapper;

    public Client(Context _context) throws Exception {
        // The fields are assigned before the wrapper is constructed, so anything reading them
        // during wrapper construction finds them set.
        CYBER_SEC3RD_PART_TOOL_WRAPPER_NAME = FCA_LAUNCH_CERTIFICATE;
        ADFS_URI = FCA_ADFS_URL;
        CSB43PARTY_URI = FCA_CSB43PARTY_URI;
        // The trust-store flag is always cleared on construction.
        IS_USE_TRUST_STORE_FILE_NAME = false;
        this.cyberSec3rdPartToolWrapper = new CyberSec3rdPartToolWrapper(_context);
    }

    /**
     * Exceptions thrown by the wrapper reach the caller unchanged.
     */
    public byte[] getAuthenticatedDiagnosticCertificate(AuthenticatedDiagnosticCertificateRequest authenticatedDiagnosticCertificateRequest) throws Exception {
        return this.cyberSec3rdPartToolWrapper.getAuthenticatedDiagnosticCertificate(authenticatedDiagnosticCertificateRequest);
    }

    public AuthenticatedDiagnosticCertificateRequest getAuthenticatedDiagnosticCertificateRequest(String diagnosticIpNetworkEntityId, CultureInfo preferredLanguage) throws Exception {
        return this.cyberSec3rdPartToolWrapper.getAuthenticatedDiagnosticCertificateRequest(diagnosticIpNetworkEntityId, preferredLanguage);
    }

    public byte[] getAuthenticatedDiagnosticSignature(byte[] challengeReceived) throws Exception {
        return this.cyberSec3rdPartToolWrapper.getAuthenticatedDiagnosticSignature(challengeReceived);
    }

    public String getVersion() {
        // Looks up version info for the certificate name currently held in the static field, not
        // for a per-instance value.
        return this.cyberSec3rdPartToolWrapper.getCyberSec3rdPartToolWrapperVersionInfo(CYBER_SEC3RD_PART_TOOL_WRAPPER_NAME);
    }

    public boolean login(String username, String password) throws Exception {
        return this.cyberSec3rdPartToolWrapper.login(username, password, CYBER_SEC3RD_PART_TOOL_WRAPPER_NAME);
    }

    public void logout() {
        this.cyberSec3rdPartToolWrapper.logout();
    }

    public void trackResponse(byte[] responseReceived) throws Exception {
        this.cyberSec3rdPartToolWrapper.trackResponse(responseReceived);
    }
}
