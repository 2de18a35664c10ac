/*
 * Carries a login identity and secret, optionally with a certificate and a JWT. The four
 * constructors differ only in which of cert and jwtToken they set, and the other stays null.
 */
package com.syrovik.samtools.Objects;

import java.security.cert.Certificate;

public class Credentials {
	public String samID;
	public String samPwd;
	public String mobileID = null;

	public Certificate cert;
	/**
	 * Set only through a constructor and read only through getJwtToken.
	 */
	private String jwtToken;

	public Credentials(String samID, String samPwd) {this.samID = samID; this.samPwd = samPwd;}

	public Credentials(String samID, String samPwd, Certificate cert) {
		this.samID = samID;
		this.samPwd = samPwd;
		this.cert = cert;
	}

	public Credentials(String samID, String samPwd, String jwtToken) {
		this.samID = samID;
		this.samPwd = samPwd;
		this.jwtToken = jwtToken;
	}

	public Credentials(String samID, String samPwd, Certificate cert, String jwtToken) {
		this.samID = samID;
		this.samPwd = samPwd;
		this.cert = cert;
		this.jwtToken = jwtToken;
	}

	public String getJwtToken() {
		return jwtToken;
	}

	public String getSamID() {
		return samID;
	}
}
