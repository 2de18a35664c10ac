/*
 * Deprecated holder for a device's endpoint state: antivirus and parental-control flags, a
 * verification code, a coupling flag and a device UUID. Each is exposed through a plain getter and
 * setter.
 */
package com.syrovik.samtools.Objects;

@Deprecated
public class ConnectionToEndPointData {

	private boolean antiVirusStatus;


	private boolean parentalControlStatus;


	/**
	 * Starts empty rather than null, so getVerificationCode and getDeviceUUID return "" until set.
	 * Both status flags default to false.
	 */
	private String verificationCode = "";


	private boolean isCoupled = false;

	private String deviceUUID = "";


	public ConnectionToEndPointData(){

	}

	public boolean getAntiVirusStatus() {
		return antiVirusStatus;
	}

	public String getDeviceUUID() {
		return deviceUUID;
	}

	public boolean getParentalControlStatus() {
		return parentalControlStatus;
	}

	public String getVerificationCode() { return verificationCode; }

	public boolean isCoupled() {
		return isCoupled;
	}

	public void setAntiVirusStatus(boolean antiVirusStatus) {
		this.antiVirusStatus = antiVirusStatus;
	}

	public void setCoupled(boolean coupled) {
		isCoupled = coupled;
	}

	public void setDeviceUUID(String deviceUUID) {
		this.deviceUUID = deviceUUID;
	}

	public void setParentalControlStatus(boolean parentalControlStatus) {
		this.parentalControlStatus = parentalControlStatus;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}
}
