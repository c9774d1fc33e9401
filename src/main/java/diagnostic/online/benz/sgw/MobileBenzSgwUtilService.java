package diagnostic.online.benz.sgw;

import java.io.File;

import diagnostic.online.util.HttpReturnCodeUtil;

/**
 * Benz SGW local service ("BenzSgwLocalService"): answers from a properties file on the device instead of the
 * network. The certificate is the value under the bizCode key; the ECU challenge is signed with the private key
 * (hex of its PKCS#8 bytes) under the bizCode key. Answers are the {"code","message","detail"} json of
 * MobileBenzSgwUtil.toJsonStr, the detail holding the certificate or the hex signature.
 */
public class MobileBenzSgwUtilService {

    public static String getBenzSgwCertificate(File benzSgwCertificatesPropertiesFile, String bizCode, String apiVersion) {
        if (benzSgwCertificatesPropertiesFile == null || !benzSgwCertificatesPropertiesFile.isFile()) {
            return MobileBenzSgwUtil.toJsonStr(HttpReturnCodeUtil.PARAMETER_ERROR, "benzSgwCertificatesPropertiesFile=" + benzSgwCertificatesPropertiesFile);
        }
        String certificate = MobileBenzSgwUtil.getValueFromProperties(benzSgwCertificatesPropertiesFile, bizCode);
        if (certificate == null || certificate.isEmpty()) {
            return MobileBenzSgwUtil.toJsonStr(HttpReturnCodeUtil.NOT_FOUND, "bizCode=" + bizCode + " apiVersion=" + apiVersion);
        }
        return MobileBenzSgwUtil.toJsonStr(HttpReturnCodeUtil.OK, certificate);
    }

    public static String getEcuChallengeSign(File benzSgwCertificatesPropertiesFile, String bizCode, String apiVersion, String ecuChallenge) {
        if (benzSgwCertificatesPropertiesFile == null || !benzSgwCertificatesPropertiesFile.isFile() || !MobileBenzSgwUtil.isHexs(ecuChallenge)) {
            return MobileBenzSgwUtil.toJsonStr(HttpReturnCodeUtil.PARAMETER_ERROR, "benzSgwCertificatesPropertiesFile=" + benzSgwCertificatesPropertiesFile + " ecuChallenge=" + ecuChallenge);
        }
        String privateKeyHexs = MobileBenzSgwUtil.getValueFromProperties(benzSgwCertificatesPropertiesFile, bizCode);
        if (!MobileBenzSgwUtil.isHexs(privateKeyHexs)) {
            return MobileBenzSgwUtil.toJsonStr(HttpReturnCodeUtil.NOT_FOUND, "bizCode=" + bizCode + " apiVersion=" + apiVersion);
        }
        try {
            byte[] sign = MobileBenzSgwUtil.signWithPrivateKey(MobileBenzSgwUtil.hexsToBytes(privateKeyHexs), MobileBenzSgwUtil.hexsToBytes(ecuChallenge));
            return MobileBenzSgwUtil.toJsonStr(HttpReturnCodeUtil.OK, MobileBenzSgwUtil.bytesToHexs(sign));
        } catch (Exception e) {
            return MobileBenzSgwUtil.toJsonStr(HttpReturnCodeUtil.INTERNAL_SERVER_ERROR, MobileBenzSgwUtil.getThrowableForShort(e));
        }
    }
}
