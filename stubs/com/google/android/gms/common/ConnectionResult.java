// Stand-in for Play services' ConnectionResult.
package com.google.android.gms.common;

public class ConnectionResult {
    private final int errorCode;
    private final String errorMessage;

    public ConnectionResult(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        // Appends the code in brackets here, unlike Play services, where getErrorMessage returns
        // the message alone or null.
        return errorMessage + " (" + errorCode + ")";
    }
}
