/*
 * Turns strings into Base64 text and back with AES-GCM. Both encrypt and decrypt fetch the one
 * Keystore key through getKey on every call. decrypt cuts the decoded bytes at IV_LENGTH to undo
 * encrypt's layout, and no state is kept between calls.
 */
package il.co.sellaria.be.common;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypts and decrypts stored values with an AES key kept in the Android Keystore under
 * Constants.STORE_KEY_ALIAS. The key is created on first use, so building the helper touches
 * nothing. The text form is Base64 of the 12-byte IV followed by the cipher text.
 */
public class SecurityHelper {

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    /**
     * Tag length in bits. GCM appends this 16-byte tag to the output of doFinal and checks it
     * again when decrypting.
     */
    private static final int TAG_LENGTH = 128;

    public String encrypt(String value) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, getKey());
        byte[] iv = cipher.getIV();
        // Example: "abc" is 3 bytes and doFinal returns 19 (3 plus the tag). The buffer then holds
        // 31 bytes and the Base64 text is 44 characters.
        byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        ByteBuffer out = ByteBuffer.allocate(iv.length + encrypted.length);
        out.put(iv).put(encrypted);
        return Base64.encodeToString(out.array(), Base64.NO_WRAP);
    }

    public String decrypt(String value) throws Exception {
        byte[] data = Base64.decode(value, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The IV is read from bytes 0 to 11, so the decoded input must hold at least IV_LENGTH
        // bytes. A changed byte or a different key makes doFinal throw AEADBadTagException.
        cipher.init(Cipher.DECRYPT_MODE, getKey(), new GCMParameterSpec(TAG_LENGTH, data, 0, IV_LENGTH));
        byte[] decrypted = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private SecretKey getKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        // An AndroidKeyStore instance must be loaded before its entries can be read; it takes no
        // stream, hence null.
        keyStore.load(null);
        if (keyStore.containsAlias(Constants.STORE_KEY_ALIAS)) {
            return ((KeyStore.SecretKeyEntry) keyStore.getEntry(Constants.STORE_KEY_ALIAS, null)).getSecretKey();
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        keyGenerator.init(new KeyGenParameterSpec.Builder(Constants.STORE_KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return keyGenerator.generateKey();
    }
}
