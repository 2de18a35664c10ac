/*
 * Builds text messages about SAM connection, verification and update events and hands each to the
 * private log method. Callers reach the methods through a single lazily created AuditLog instance
 * and its events field. Each method replaces null text arguments with placeholder strings. Serial
 * and phone numbers pass through sha256Hex, so only their digests appear in a message.
 */
package com.syrovik.samtools.Misc;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// --------------------------------------------------------------------------------------------------------------------
// Event logging for the app
// --------------------------------------------------------------------------------------------------------------------

public class AuditLog {
    /**
     * Holds the shared instance and stays null until getInstance first runs.
     */
    private static AuditLog instance = null;

    public EventLogger events = new EventLogger();

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static AuditLog getInstance() {
        if (instance == null) {
            instance = new AuditLog();
        }

        return instance;
    }
    
    /**
     * Being static, this class needs no outer AuditLog object. Its constructor is package-private,
     * so code outside this package reaches it through the events field.
     */
    public static class EventLogger {
        EventLogger() {
        }

        public void logAppConnected(String samID, String testInfo) {
            if (samID == null) {
                samID = "null";
            }

            if (testInfo == null) {
                testInfo = "null";
            }

            log("App connected to SAM, samID: " + samID + ", info: " + testInfo);
        }

        public void logSerialVerification(boolean verified, String serial, String samID, String testInfo) {
            // sha256Hex calls getBytes on its argument, so serial must be non-null here. The null
            // check below only covers a missing SHA-256 algorithm.
            String hashedSerial = sha256Hex(serial);
            if (hashedSerial == null) {
                hashedSerial = "<Hashing error>";
            }

            if (samID == null) {
                samID = "null";
            }

            if (testInfo == null) {
                testInfo = "<null>";
            }

            log("Serial -- verified: " + verified + ", serial(Hashed): " + hashedSerial + ", samID: " + samID + ", info: " + testInfo);
        }

        public void logPhoneVerification(boolean verified, String phone, String mobileId, String serial, String samID, String testInfo) {
            // The same precondition applies to both serial and phone, since each is passed to
            // sha256Hex.
            String hashedSerial = sha256Hex(serial);
            if (hashedSerial == null) {
                hashedSerial = "<Hashing error>";
            }

            String hashedPhone = sha256Hex(phone);
            if (hashedPhone == null) {
                hashedPhone = "null";
            }

            if (mobileId == null) {
                mobileId = "null";
            }

            if (samID == null) {
                samID = "null";
            }

            if (testInfo == null) {
                testInfo = "null";
            }

            log("Phone -- verified: " + verified + ", phone(Hashed): " + hashedPhone + ", serial(Hashed): " + hashedSerial + ", samID: " + samID + ", mobileID: " + mobileId + ", info: " + testInfo);
        }

        public void logCloudPushTokenUpdate(boolean updateSuccessful, String info) {
            // info is concatenated without a null check, and Java string concatenation renders a
            // null reference as "null".
            log("Cloud Push Token Update -- successful: " + updateSuccessful + ", info: " + info);
        }

        public void logPincodeVerification(boolean verified, String pincode, String samID, String testInfo) {
            if (samID == null) {
                samID = "null";
            }

            if (pincode == null) {
                pincode = "null";
            }

            if (testInfo == null) {
                testInfo = "null";
            }

            // Unlike serial and phone, the pincode goes into the message as given, not hashed.
            log("Pincode -- verified: " + verified + ", pincode: " + pincode + ", samID: " + samID + ", info: " + testInfo);
        }

        public void logAgentMobileIdUpdate(boolean updateSuccessful, String info) {
            log("Agent Mobile ID Update -- successful: " + updateSuccessful + ", info: " + info);
        }

        public void hashFields(String agentID, String serial, String phone, String mobileID, String samID) {
            sha256Hex(serial);
            sha256Hex(phone);
        }

        private void log(String str) {
            // Output is disabled; messages are discarded.
        }

        // Returns the upper-case hex SHA-256 digest, or null if the algorithm is unavailable.
        public static String sha256Hex (String toHash)
        {
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.reset();
                // With no argument, getBytes encodes using the platform default charset, so
                // non-ASCII text can hash differently across platforms.
                byte[] hash = digest.digest(toHash.getBytes());
                // BigInteger(1, hash) reads the 32 bytes as a positive number, and a width of 32*2
                // gives "%064X", which left-pads with zeros. A digest starting with byte 0x0A
                // therefore yields "0A…" rather than "A…", and the result stays 64 characters
                // long.
                String resultString = String.format("%0" + (hash.length*2) + "X", new BigInteger(1, hash));
                return resultString;
            }
            catch (NoSuchAlgorithmException e) {
                // The stack trace goes to standard error and null is returned; the logging methods
                // then substitute a placeholder.
                e.printStackTrace();
                return null;
            }
        }
    }
}
