/*
 * Gson-mapped holder for a configuration reply that carries a language string and an integer
 * version, read and written through plain getters and setters.
 */
package com.syrovik.samtools.SamCloud.language;

import com.google.gson.annotations.SerializedName;

public class ConfigResponse {
	@SerializedName("language")
	private String language;
	@SerializedName("version")
	private int version;

	/**
	 * Both values are wrapped in single quotes, so a version of 3 prints as version = '3'.
	 */
	@Override
	public String toString() {
		return
				"ConfigResponse{" +
						"language = '" + language + '\'' +
						",version = '" + version + '\'' +
						"}";
	}

	public String getLanguage(){
		return language;
	}

	public void setVersion(int version){
		this.version = version;
	}

	public void setLanguage(String language){
		this.language = language;
	}

	public int getVersion(){
		return version;
	}

}
