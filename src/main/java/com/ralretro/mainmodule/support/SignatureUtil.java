/*
 * Builds one string from this app's own signing certificates by appending the hex character form
 * of each non-null signature in array order. getSignatures chooses the API by SDK level:
 * GET_SIGNATURES before Android P, and GET_SIGNING_CERTIFICATES from P on. NameNotFoundException
 * from the package lookup is passed on to the caller.
 */
package com.ralretro.mainmodule.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class SignatureUtil {
    public static String getSignatureString(Context context) throws PackageManager.NameNotFoundException {
        Signature[] signatures = getSignatures(context);
        StringBuilder builder = new StringBuilder();

        // Null entries are skipped, and an empty array yields an empty string.
        for(int i = 0; i < signatures.length; ++i) {
            Signature signature = signatures[i];
            if (signature != null) {
                builder.append(signature.toCharsString());
            }
        }

        return builder.toString();
    }

    private static Signature[] getSignatures(Context context) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        if (!ApiLevel.isAndroidPOrLater()) {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return packageInfo.signatures;
        } else {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            // With several signers, the current APK signers are returned. With a single signer,
            // the signing certificate history is returned instead, which can hold more than one
            // certificate after key rotation.
            return packageInfo.signingInfo.hasMultipleSigners() ? packageInfo.signingInfo.getApkContentsSigners() : packageInfo.signingInfo.getSigningCertificateHistory();
        }
    }
}
