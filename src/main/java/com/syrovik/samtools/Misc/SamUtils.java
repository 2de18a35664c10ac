/*
 * Static helpers for one private preferences file, the Android keystore, X.509 certificate
 * parsing, dotted three-part version comparison and SHA256withRSA signature checks against two
 * embedded RSA keys. savePreference, savePreferenceAndListen and getPreference use the same file
 * name, so each sees the values the others write. The three keystore helpers load the
 * AndroidKeyStore on every call and only print failures. Callers therefore get null or a silent
 * no-op instead of an exception.
 */
package com.syrovik.samtools.Misc;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.syrovik.samtools.SamConfig;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class SamUtils {
	private static final String RSA_ALGORITHM = "RSA";
	private static final String TAG = "Utils";
	static String emptyString = "";
	private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";
	/**
	 * Keeps a strong reference to each pending one-shot listener until it fires. SharedPreferences
	 * holds registered listeners only weakly, so an anonymous listener could otherwise be
	 * collected before the change arrives. The set is synchronized because a listener can be added
	 * on one thread and removed on another.
	 */
	private static final Set<SharedPreferences.OnSharedPreferenceChangeListener> pendingListeners = Collections.synchronizedSet(new HashSet<SharedPreferences.OnSharedPreferenceChangeListener>());

	private static boolean isLegacyMode() {
		return false;
	}

	/**
	 * commit writes synchronously, so the value is persisted when this returns. Its boolean result
	 * is ignored, and a null context makes the call a no-op.
	 */
	public static void savePreference(String key, String value, Context ctx) {
		if (ctx == null) {return;}
		SharedPreferences sharedPref = ctx.getSharedPreferences("com.syrovik.samapp", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * load(null) must run before the keystore can be used. Any failure is only printed.
	 */
	public static void deleteKeyStoreEntry(String keyStoreEntry) {
		try {
			KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
			keyStore.load(null);
			keyStore.deleteEntry(keyStoreEntry);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Only an Error is caught, and then "unknown" is returned. Exceptions reach the caller.
	 */
	public static String getPackageName() {
		String packageName = "unknown";

		try {
			packageName = SamInitProvider.context.getPackageName();
		}
		catch (Error err) {
			err.printStackTrace();
		}

		return packageName;
	}

	/**
	 * True only above 2.10.0, compared part by part: a major above 2, or major 2 with a minor
	 * above 10, or 2.10 with a build above 0. So "2.10.0" gives false, while "2.10.1" and "3.0.0"
	 * give true. Null or empty gives false. Fewer than three dot-separated parts, or a part that
	 * is not an integer, throws.
	 */
	public static boolean isVersionAtLeast10(String agentVersion) {
		Log.i(TAG, "isVersionNormalizeBw: agentVersion: " + agentVersion);
		if (android.text.TextUtils.isEmpty(agentVersion)) {return false;}

		String parts[] = agentVersion.split("\\.");
		String first = parts[0];
		String second = parts[1];
		String third = parts[2];

		if (Integer.parseInt(first) < 2) {return false;}
		else
			if (Integer.parseInt(first) > 2) {return true;}

		if (Integer.parseInt(second) < 10) {return false;}
		else
			if (Integer.parseInt(second) > 10) {return true;}

		if (Integer.parseInt(third) > 0) {return true;}
		else {return false;}
	}

	/**
	 * Null when certKey has no entry or any keystore step fails.
	 */
	public static Certificate getKeyStoreCertificate(String certKey) {
		Certificate cert = null;

		try {
			KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
			keyStore.load(null);
			cert = keyStore.getCertificate(certKey);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

		return cert;
	}

	/**
	 * Looks up res/raw/<fileName> through the class loader, not through Android resources. The
	 * stream is closed in finally whether parsing succeeds or throws.
	 */
	public static Certificate loadRawCertificate(String fileName) throws CertificateException, IOException {
		CertificateFactory cf = CertificateFactory.getInstance("X.509");
		ClassLoader classLoader = SamUtils.class.getClassLoader();
		InputStream is = classLoader.getResourceAsStream("res/raw/" + fileName);
		try {
			return cf.generateCertificate(is);
		}
		finally {
			if (is != null) {is.close();}
		}
	}

	/**
	 * Same comparison as isVersionAtLeast10 but against minor 9. "2.9.0" gives false because the
	 * build must exceed 0, while "2.9.1" and "2.10.0" give true.
	 */
	public static boolean isVersionAtLeast9(String agentVersion) {
		if (android.text.TextUtils.isEmpty(agentVersion)) {return false;}

		String parts[] = agentVersion.split("\\.");
		String first = parts[0];
		String second = parts[1];
		String third = parts[2];

		if (Integer.parseInt(first) < 2) {return false;}
		else
			if (Integer.parseInt(first) > 2) {return true;}

		if (Integer.parseInt(second) < 9) {return false;}
		else
			if (Integer.parseInt(second) > 9) {return true;}

		if (Integer.parseInt(third) > 0) {return true;}
		else {return false;}
	}

	/**
	 * If the stored value already equals value, listener is called at once on the caller's thread
	 * and nothing is written. TextUtils.equals treats two nulls as equal, so a null value matches
	 * a missing key. Otherwise a one-shot wrapper is registered before the asynchronous apply, so
	 * the notification from that write is not missed. The wrapper ignores other keys, unregisters
	 * itself and leaves pendingListeners before delegating. A null context returns without calling
	 * listener.
	 */
	public static void savePreferenceAndListen(String key, String value, Context ctx, final SharedPreferences.OnSharedPreferenceChangeListener listener) {
		if (ctx == null) {return;}
		final SharedPreferences sharedPref = ctx.getSharedPreferences("com.syrovik.samapp", Context.MODE_PRIVATE);

		final String watchedKey = key;
		if (TextUtils.equals(sharedPref.getString(key, null), value)) {
			listener.onSharedPreferenceChanged(sharedPref, key);
			return;
		}

		// one-shot listener: removes itself after the first change of the key
		SharedPreferences.OnSharedPreferenceChangeListener oneShot = new SharedPreferences.OnSharedPreferenceChangeListener() {
			@Override
			public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
				if (!TextUtils.equals(watchedKey, key)) {return;}
				sharedPref.unregisterOnSharedPreferenceChangeListener(this);
				pendingListeners.remove(this);
				listener.onSharedPreferenceChanged(sharedPreferences, key);
			}
		};
		pendingListeners.add(oneShot);
		sharedPref.registerOnSharedPreferenceChangeListener(oneShot);

		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString(key, value);
		editor.apply();
	}

	/**
	 * Null both for a null context and for a key with no stored string.
	 */
	public static String getPreference(String key, Context ctx) {
		if (ctx == null) {return null;}

		SharedPreferences sharedPref = ctx.getSharedPreferences("com.syrovik.samapp", Context.MODE_PRIVATE);
		String value = sharedPref.getString(key, null);
		return value;
	}

	/**
	 * Decodes the embedded Base64 SubjectPublicKeyInfo bytes into an RSA public key. An invalid
	 * key spec is printed and yields null, while a missing RSA algorithm is thrown.
	 */
	public static PublicKey getPrimaryPublicKey() throws NoSuchAlgorithmException {
		KeyFactory kf = KeyFactory.getInstance(RSA_ALGORITHM);
		String auxuKeyStr = "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEA2WUK4AoyFKctGjUUd1MSo+lYPoTEYXP6ZpyhKJ9Te8ZG1Lev+qj4npWzY8XxzJht76YV4Rzq5oYKy8Vm2ypibTwrFvs15qQnmf80gUC35ZDoK++gOmr6RUjhtWYSykJBdkO4ub0J6cYw1LTpyMNy5DSmH7zWus9Vflk/U4uHNfUMZc/Dp/20NNSihgGwSOP8icvqFcvRXzDPQwL6oxJYVZeSFTyGtkflwzlhRc4cgvYJQRWrdr1xByFPv73EA3TTQQTmWMTwz0VsKQJ67Wy1oyX/Kpk9950CN/23ieWPkUZiuJQeOFAf5h4slWuhrcHiKJ8wwdKKeVDUotDQHJWzWSNFh4UI86WF85Kfi2kgJOMBXoKlFtX+RKk5EkcGVyCsGOCr/TjK/r7az/xHyiWWHIhBvNTGmEQEPJN+Qce7kAPFEZ7tDDA0CaxAumQmyyNpnkwnuIviq6Dss7flq+hgW+sDUX3iVFYAFkFC8SIDEII9HXijYzbGMZmXEYpUzOGMoEui8gzWlWdvgTOCRqK53wjmZZFtszo/3rT4yVqoRfG/NRhalXuIPdu9sF85ItiDL35QQBiOWBicYOgxEh0NPorYblrDZJ69znkl38+Ito+2kAGvvAf7OYOm6NrONmjDxwrjyFAmDi0J87zhhZjdzKacwV/rfvmr1aZahlwgRPcCAwEAAQ==";
		byte[] pubKeyByteArray = Base64.decode(auxuKeyStr, Base64.DEFAULT);
		/**
		 An X.509 public key is encoded in SubjectPublicKeyInfo format (see RFC 5280),
		 which is defined by the ASN.1 type SubjectPublicKeyInfo and abbreviated SPKI in this class:

		 SubjectPublicKeyInfo  ::=  SEQUENCE  {
		 algorithm            AlgorithmId,
		 subjectPublicKey     BIT STRING  }
		 */
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(pubKeyByteArray);
		try
		{
			PublicKey pubKey = kf.generatePublic(keySpec);
			return pubKey;
		}
		catch (InvalidKeySpecException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * A null certificate is ignored. Failures, such as certKey already naming an entry that is not
	 * a certificate entry, are only printed.
	 */
	public static void storeCertificate(String certKey, Certificate cert) {
		if (cert == null) {return;}

		try {
			KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
			keyStore.load(null);
			keyStore.setCertificateEntry(certKey, cert);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * A missing asset raises IOException from open. The stream is closed after parsing, even when
	 * parsing throws.
	 */
	public static Certificate loadAssetCertificate(String assetCrtFile, Context ctx) throws CertificateException, IOException {
		CertificateFactory cf = CertificateFactory.getInstance("X.509");
		BufferedInputStream is = new BufferedInputStream(ctx.getAssets().open(assetCrtFile));

		try {
			return cf.generateCertificate(is);
		}
		finally {
			is.close();
		}
	}

	/**
	 * Removes the PEM header and footer markers and Base64-decodes the rest into DER bytes for the
	 * X.509 factory. It then prints the subject to standard output.
	 */
	public static Certificate parsePemCertificate(String pemCert) throws CertificateException, IOException {
		CertificateFactory cf = CertificateFactory.getInstance("X.509");

		String tokerun = pemCert.replaceAll("-----BEGIN CERTIFICATE-----", "");
		tokerun = tokerun.replaceAll("-----END CERTIFICATE-----", "");

		byte[] derCertif = Base64.decode(tokerun, Base64.DEFAULT);
		InputStream in = new ByteArrayInputStream(derCertif);
		Certificate cacert = cf.generateCertificate(in);
		System.out.println("ca=" + ((X509Certificate) cacert).getSubjectDN());

		in.close();

		return cacert;
	}

	/**
	 * Generic form of the version checks, except that the build passes when it equals reqBuild. So
	 * isVersionAtLeast("2.9.0", 2, 9, 0) is true while isVersionAtLeast9("2.9.0") is false. The
	 * string must have the same three parts.
	 */
	public static boolean isVersionAtLeast(String agentVersion, int reqMajor, int reqMinot, int reqBuild) {
		if (android.text.TextUtils.isEmpty(agentVersion)) {return false;}

		String parts[] = agentVersion.split("\\.");
		String first = parts[0];
		String second = parts[1];
		String third = parts[2];

		if (Integer.parseInt(first) < reqMajor) {return false;}
		else
			if (Integer.parseInt(first) > reqMajor) {return true;}

		if (Integer.parseInt(second) < reqMinot) {return false;}
		else
			if (Integer.parseInt(second) > reqMinot) {return true;}

		if (Integer.parseInt(third) >= reqBuild) {return true;}
		else {return false;}
	}

	/**
	 * Tries the secondary key first and the primary only if that fails, so a signature from either
	 * key is accepted. Both Signature objects are built and initialised before the flag is read.
	 * Algorithm or key errors are therefore thrown even with the check disabled.
	 */
	public static boolean verifySignature(byte[] dataBytes, byte[] sigBytes) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException {
		Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM);
		sig.initVerify(getSecondaryPublicKey());
		sig.update(dataBytes);

		Signature sig1 = Signature.getInstance(SIGNATURE_ALGORITHM);
		sig1.initVerify(getPrimaryPublicKey());
		sig1.update(dataBytes);

		boolean boSecondaryVerify = true;

		// when the check is disabled every signature is accepted
		if (SamConfig.signatureCheckEnabled) {
			boSecondaryVerify = sig.verify(sigBytes);

			if (!boSecondaryVerify) {
				return sig1.verify(sigBytes);
			}
		}

		return true;
	}

	/**
	 * Built like getPrimaryPublicKey from a different embedded key, and verifySignature tries this
	 * one first.
	 */
	public static PublicKey getSecondaryPublicKey() throws NoSuchAlgorithmException {
		KeyFactory kf = KeyFactory.getInstance(RSA_ALGORITHM);
		String auxuKeyStr = "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEA6YDfVHp1lG2zYfa4//uLCqZCvYHGPm2gf/IZGtIAsib48iH89fyww0E01/DgAU6OJqKCcvhIOmEvEnj6IjdmVVo/7faMQ8BFcDfgG6Ju7rOxDDTLZ7YRv11nAeJh69zo72zNCQcjfRfm/0LRcD0qtUDRjuhOc5gn+3Ro56ioPHleD9Sk5xQVrgSb5fOcmOgY+dkj3y/fccvVE0lIHvF7i8rQfVZu7R6nNFFzH1F9uu+iwwcIaLyG420M6HXM/ET7tJroQb7z2PMoHUgWkyt4ZeFygJnKAVZWHYG3+eV/oWBe1a8dbBEfobc+tR2/xNm5vmXRJCNLiQ+WL+EL+3xAvjW+R8xfCihL1s4lV8YL5sQ6c+Rm3XPpUtwnTFi0tGOZ+HzKJxa4veGbr3K3BoJ44Nkoo1OVxjpoyf3dA8H82Ni6EC4uYwAB6gLl8iw5kFw33OrnyLlSy6esnckvgCLiHFOqWsBusbSQHT+Pn1nWKIqph2hUawlbPpmzqTUjKgwjzOi9xHGII5a/GJFTz76FzeERmD8dKzN1YcESS/Pn7BUY7xHA4UfV3kcrqqTKTJP3Dfocd4q3Q8H6sjx8Q/wK20JEd2INWYzu2cXEpR86/66Rb9CFeBhieb/m2zZDdyXrcloYP2qHLVfvyox/zJ1/nWrKv8n9D74yvR4HDYMlW3sCAwEAAQ==";
		byte[] pubKeyByteArray = Base64.decode(auxuKeyStr, Base64.DEFAULT);
		/**
		 An X.509 public key is encoded in SubjectPublicKeyInfo format (see RFC 5280),
		 which is defined by the ASN.1 type SubjectPublicKeyInfo and abbreviated SPKI in this class:

		 SubjectPublicKeyInfo  ::=  SEQUENCE  {
		 algorithm            AlgorithmId,
		 subjectPublicKey     BIT STRING  }
		 */
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(pubKeyByteArray);
		try
		{
			PublicKey pubKey = kf.generatePublic(keySpec);
			return pubKey;
		}
		catch (InvalidKeySpecException e)
		{
			e.printStackTrace();
		}
		return null;
	}
}
