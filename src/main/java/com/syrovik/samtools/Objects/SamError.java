package com.syrovik.samtools.Objects;

/**
 * This is a class that contain the error occurred after a call.
 * It has the optional codes:
 * <p>
 * - {@link SamError#SUCCESS}<br>
 * - {@link SamError#UNKNOWN}<br>
 * - {@link SamError#WRONG_CERTIFICATE}<br>
 * - {@link SamError#WRONG_PINCODE}<br>
 * - {@link SamError#WRONG_SAM_ID}<br>
 * - {@link SamError#WRONG_CONSUMER_KEY}<br>
 * - {@link SamError#SERVER_IS_UNAVAILABLE}<br>
 * - {@link SamError#SERVER_ERROR}<br>
 * - {@link SamError#NO_INTERNET_CONNECTION}<br>
 * - {@link SamError#VERSION_INCOMPATIBILITY}<br>
 * - {@link SamError#SERIAL_DOES_NOT_MATCH_SAM_ID}<br>
 * - {@link SamError#SERIAL_PHONE_SAM_ID_DOES_NOT_MATCH}<br>
 * - {@link SamError#LOGGED_OUT}<br>
 * - {@link SamError#CUSTOMER_NOT_FOUND}<br>
 * - {@link SamError#DEVICE_NOT_FOUND}<br>
 * - {@link SamError#NO_CONNECTION}<br>
 * - {@link SamError#TOKEN_UPDATE_FAILED}<br>
 * - {@link SamError#PARSING_ERROR}<br>
 * - {@link SamError#TIMEOUT}<br>
 * - {@link SamError#NO_LAN_CONNECTION}<br>
 * - {@link SamError#SOCKET_REQUEST_ERROR}<br>
 */

public class SamError {

    /**
     * Success.
     */
    public static final int SUCCESS = 0;
    /**
     * Unknown error.
     */
    public static final int UNKNOWN = -1;
    /**
     * Wrong certificate exception.
     */
    public static final int WRONG_CERTIFICATE = 2004;
    /**
     * Wrong pincode exception.
     */
    public static final int WRONG_PINCODE = 2003;
    /**
     * Wrong sam id exception.
     */
    public static final int WRONG_SAM_ID = 2006;
    /**
     * Wrong consumer_key exception.
     */
    public static final int WRONG_CONSUMER_KEY = 2007;
    /**
     * The server is unavailable.
     */
    public static final int SERVER_IS_UNAVAILABLE = 1003;
    /**
     * Server error.
     */
    public static final int SERVER_ERROR = 1007;
    /**
     * No internet connection.
     */
    public static final int NO_INTERNET_CONNECTION = 1001;
    /**
     * Version is incompatible.
     */
    public static final int VERSION_INCOMPATIBILITY = 1006;
    /**
     * The serial does not match to sam id error.
     */
    public static final int SERIAL_DOES_NOT_MATCH_SAM_ID = 1002;
    /**
     * The server did not find this phone_number + sam_id + serial_number combination.
     */
    public static final int SERIAL_PHONE_SAM_ID_DOES_NOT_MATCH = 1004;

    /***
     * logged out error.
     */
    public static final int LOGGED_OUT = 2001;
    /**
     * Customer was not found.
     */
    public static final int CUSTOMER_NOT_FOUND = 1005;
    /**
     * Device was not found.
     */
    public static final int DEVICE_NOT_FOUND = 11;
    /**
     * Token update failed.
     */
    public static final int TOKEN_UPDATE_FAILED = 2005;
    /**
     * Conection closed, connect before making requests.
     */
    public static final int NO_CONNECTION = 2002;
    /**
     * Failed to parse message.
     */
    public static final int PARSING_ERROR = 10;

    /**
     * Request timeout.
     */
    public static final int TIMEOUT = 12;

    /**
     * Error code.
     */
    public int code;
    /**
     * Error description.
     */
    public String description;
    /**
     * Must be connected to the LAN for this operation.
     */
    public static final int NO_LAN_CONNECTION = 2011;
    /**
     * Socket connection error.
     */
    public static final int SOCKET_REQUEST_ERROR = 2012;

    /**
     * Create a new sam error instance
     *
     * @param code        sam error code
     * @param description sam error description
     */
    public SamError(int code, String description) {
        // Stores both values as given, so a null description is kept as null.
        this.code = code;
        this.description = description;
    }

    /**
     * Creates a success error.
     */
    public SamError() {
        // This text differs in case from none(), and equals compares descriptions, so the two are
        // not equal.
        code = 0;
        description = "Operation Succeeded";
    }

    /**
     * Each factory below pairs one code constant with its fixed text, so code and text always
     * match.
     */
    public static SamError updateTokenFailed() {
        return new SamError(TOKEN_UPDATE_FAILED, "Failed to update token, create first");
    }

    public static SamError parsingError() {
        return new SamError(PARSING_ERROR, "Failed to parse message");
    }

    public static SamError loggedOut() {
        return new SamError(LOGGED_OUT, "Logged out - make a login request before any other request");
    }

    public static SamError wrongCertificate() {
        return new SamError(WRONG_CERTIFICATE, "Wrong Certificate");
    }

    public static SamError wrongPincode() {
        return new SamError(WRONG_PINCODE, "Wrong pincode");
    }

    public static SamError wrongSamId() {
        return new SamError(WRONG_SAM_ID, "Wrong sam id");
    }

    public static SamError wrongConsumerKey() {
        return new SamError(WRONG_CONSUMER_KEY, "Wrong consumer key");
    }

    public static SamError serverIsUnavailable() {
        return new SamError(SERVER_IS_UNAVAILABLE, "The server is unavailable");
    }

    /**
     * The description is the text passed in, so two server errors are equal only when their texts
     * match.
     */
    public static SamError serverError(String remoteErrorDescription) {
        return new SamError(SERVER_ERROR, remoteErrorDescription);
    }

    public static SamError unknown() {
        return new SamError(UNKNOWN, "Unknown error");
    }

    public static SamError none() {
        return new SamError(SUCCESS, "Operation succeeded");
    }

    public static SamError noInternetConnection() {
        return new SamError(NO_INTERNET_CONNECTION, "No internet connection");
    }

    public static SamError versionIncompatibilty() {
        return new SamError(VERSION_INCOMPATIBILITY, "Operation is incompatible with your current agent version");
    }

    public static SamError serialAndSamIDDoesNotMatch() {
        return new SamError(SERIAL_DOES_NOT_MATCH_SAM_ID, "The serial and the sam id does not match");
    }

    public static SamError serialAndPhoneAndSamIDDoesNotMatch() {
        return new SamError(SERIAL_PHONE_SAM_ID_DOES_NOT_MATCH, "(sam_id, serial_number, phone_number) - Combination does not match any customer");
    }

    public static SamError costumerNotFound() {
        return new SamError(CUSTOMER_NOT_FOUND, "No customer found with this sam id");
    }

    public static SamError deviceNotFound() {
        return new SamError(DEVICE_NOT_FOUND, "Could not find requested device");
    }

    public static SamError noConnection() {
        return new SamError(NO_CONNECTION, "Conection closed, connect before making requests");
    }

    /**
     * Set if a socket request failded
     *
     * @param responseCode the socket response code
     * @param message      the socket response message
     */
    public static SamError socketRequestError(String responseCode, String message) {
        // Both parts are formatted with %s, so "404" and "Not Found" give "code: 404 message: Not
        // Found". A null shows as "null".
        return new SamError(SOCKET_REQUEST_ERROR, String.format("code: %s message: %s", responseCode, message));
    }

    /**
     * alert sam error with error NoLanConnection message
     */
    public static SamError NoLanConnection() {
        return new SamError(NO_LAN_CONNECTION, "Operation has to be in LAN, connect to LAN before making this request");
    }

    public static SamError timeout() {
        return new SamError(TIMEOUT, "request timeout");
    }

    /**
     * Two errors are equal only when both the code and the description text match. A different
     * message with the same code is not equal.
     */
    @Override
    public boolean equals(Object object) {
        // Non-SamError objects and null fail this instanceof test, so they return false before any
        // cast.
        if (!(object instanceof SamError))
            return false;
        if (object == this)
            return true;

        SamError requestedObject = (SamError) object;
        return this.code == requestedObject.code && (this.description == null ? requestedObject.description == null : this.description.equals(requestedObject.description));

    }

    @Override
    public int hashCode() {
        return 31 * code + (description != null ? description.hashCode() : 0);
    }
}
