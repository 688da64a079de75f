/*
 * Verifies SHA256WithRSA signatures over a content string using a public key read from app config
 * as Base64-encoded X.509 bytes. doCheck returns true only when the signature matches. A missing
 * key, or any of the caught crypto or encoding exceptions, returns false after logging.
 */
package com.branedex.apiadapter.huawei;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.branedex.utility.AppConfig;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class IAPSupport {

    private static final String TAG = "HMS_LOG_CipherUtil";

    private static final String SIGNATURE_ALGORITHM = "SHA256WithRSA";

    /**
     * Read once, when the class initializes, so later changes to the config value are not seen.
     */
    private static final String PUBLIC_KEY = AppConfig.getInstance().getConfigValue("iap_public_key");

    public static boolean doCheck(String content, String sign) {
        boolean result = false;
        Log.d(TAG, "pulicKey=" +PUBLIC_KEY);
        if (PUBLIC_KEY == null || PUBLIC_KEY == "" || TextUtils.isEmpty(PUBLIC_KEY)) {
            Log.e(TAG, "publicKey is null");
            return false;
        }
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] encodeByte = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            // Expects an X.509 SubjectPublicKeyInfo encoding; any other form raises
            // InvalidKeySpecException, and the method returns false.
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodeByte));
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initVerify(pubKey);
            // The content is verified as its UTF-8 bytes, so the signer must have used the same
            // encoding.
            signature.update(content.getBytes("utf-8"));
            // Invalid Base64 in sign makes Base64.decode throw IllegalArgumentException, which is
            // not caught here and reaches the caller.
            result = signature.verify(Base64.decode(sign, Base64.DEFAULT));
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "doCheck NoSuchAlgorithmException" + e);
        } catch (InvalidKeySpecException e) {
            Log.e(TAG, "doCheck InvalidKeySpecException" + e);
        } catch (InvalidKeyException e) {
            Log.e(TAG, "doCheck InvalidKeyException" + e);
        } catch (SignatureException e) {
            Log.e(TAG, "doCheck SignatureException" + e);
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "doCheck UnsupportedEncodingException" + e);
        }
        return result;
    }
}
