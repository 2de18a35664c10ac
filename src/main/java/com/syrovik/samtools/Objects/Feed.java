/*
 * Deprecated event-feed entry that Gson can fill from JSON. The JSON name timestamp maps to date
 * and device_id maps to macID, while the other fields bind by their own names.
 */
package com.syrovik.samtools.Objects;

import com.google.gson.annotations.SerializedName;
import com.syrovik.samtools.Objects.Enums.NetworkEvent;

import java.util.Date;

@Deprecated
public class Feed {

	public String cloudID = null;

	@SerializedName(value = "timestamp")
	public Date date = new Date();

	public long id;

	@SerializedName(value = "device_id")
	public String macID = null;

	private int severity;

	public String title;

	public String url = "";

	public String text;

	private String version;
	
	/**
	 * There are two separate event fields. setEvent(NetworkEvent) fills event, setEvent(String)
	 * fills eventType, and getEvent returns only eventType.
	 */
	public NetworkEvent event;
	public String eventType = "";

	public String getCloudID() {
		return cloudID;
	}

	public Date getDate() {
		return date;
	}

	public String getEvent() {
		return eventType;
	}

	public long getId() {
		return id;
	}

	public String getMacID() {
		return macID;
	}

	public int getSeverity() {
		return severity;
	}

	public String getText() {
		return text;
	}

	public String getUrl() {
		return this.url;
	}
	public String getVersion() {
		return this.version;
	}

	public void setCloudID(String cloudID) {
		this.cloudID = cloudID;
	}

	public void setDate(Date date) {
		this.date = date;
	}
	
    public void setEvent(NetworkEvent event){
        this.event = event;
    }
    
    public void setEvent(String eventType){
        this.eventType = eventType;
    }
	
	/**
	 * Takes an int that is widened into the long id field, so ids beyond int range can arrive only
	 * through Gson or direct field access.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public void setMacID(String macID) {
		this.macID = macID;
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
