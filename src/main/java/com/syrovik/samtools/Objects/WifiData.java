/*
 * Groups Wi-Fi settings into four static nested holders, each carrying a 2.4 GHz and a 5 GHz
 * value: channel, encryption with password, SSID and on/off state.
 */
package com.syrovik.samtools.Objects;

import com.syrovik.samtools.Objects.Enums.WifiChannelType_24_GHz;
import com.syrovik.samtools.Objects.Enums.WifiChannelType_5_GHz;
import com.syrovik.samtools.Objects.Enums.WifiEncryptionType;

public class WifiData {
	public static class Channel {
		public WifiChannelType_24_GHz channel_24;
		public WifiChannelType_5_GHz channel_5;
	}

	public static class Encryption {
		public WifiEncryptionType encryptionType24G;
		public WifiEncryptionType encryptionType5G;
		public String pwd24G;
		public String pwd5G;
	}

	public static class SSID {
		public String ssid_24g;
		public String ssid_5g;
	}

	public static class State {
		public boolean state24G;
		public boolean state5G;

		/**
		 * State is the only holder with a constructor, so both band flags must be supplied
		 * together.
		 */
		public State(boolean state24G, boolean state5G) {
			this.state24G = state24G;
			this.state5G = state5G;
		}
	}
}
