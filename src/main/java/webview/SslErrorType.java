package webview;

/** The SSL error kinds the webview bridge reports to the Dart side. */
public enum SslErrorType {
    NOT_YET_VALID, EXPIRED, ID_MISMATCH, UNTRUSTED, DATE_INVALID, INVALID, UNKNOWN
}
