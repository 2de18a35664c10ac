/*
 * Declares the package-private contract for a router-management client, so only types in
 * com.syrovik.samtools can name it. Every method except isPaired and getParentalControlService
 * returns void and hands its outcome to a listener nested in DeviceManager, PushManager,
 * FeedManager, SamCloud, SamWebSocket or Sam, or to a SamListener. Callers therefore read results
 * inside those callbacks, not from return values. The methods cover child devices, push and
 * tracking state, port forwarding, Wi-Fi, PPP login, zones, registered devices and feed entries.
 */
package com.syrovik.samtools;

import com.syrovik.samtools.Objects.Device;
import com.syrovik.samtools.Objects.Enums.PushState;
import com.syrovik.samtools.Objects.Enums.TrackingState;
import com.syrovik.samtools.Objects.PortForwardingRule;
import com.syrovik.samtools.Objects.WifiData;
import com.syrovik.samtools.Objects.feed.FeedQueryParams;
import com.syrovik.samtools.SamCloud.DeviceManager;
import com.syrovik.samtools.SamCloud.FeedManager;
import com.syrovik.samtools.SamCloud.PushManager;
import com.syrovik.samtools.SamCloud.SamCloud;
import com.syrovik.samtools.WebSocket.SamWebSocket;
import com.syrovik.samtools.network.entities.PlanInfo;
import com.syrovik.samtools.network.raw_enteties.registered_devices.RegisteredDevice;
import com.syrovik.samtools.services.ParentalControlService;

import java.util.ArrayList;
import java.util.List;

interface ISam {
  /**
   * Takes the same child, default-settings and email values as getChildAppVerificationCode, but
   * reports through an edit-status listener rather than a verification-code listener.
   */
  public void updateChildDeviceConfig (String samUid,boolean isChild,boolean useDefaultSettings,String email, DeviceManager.Listeners.EditChildDeviceStatus listener);

  public void getChildDeviceStatus(String deviceId, final DeviceManager.Listeners.GetChildDeviceStatus callBack);

  public void getChildAppVerificationCode(String samUid, boolean isChild, boolean useDefaultSettings, String email, DeviceManager.Listeners.GetChildAppVerificationCode listener);

  /**
   * One of only two synchronous queries here; its answer comes straight back rather than through a
   * listener.
   */
  public boolean isPaired();

  public void validate(final String deviceZone, final String APIType, final SamWebSocket.Listeners.Validate callback);

  public void updateTokenUsingUUID(String UUID, final PushManager.Listeners.UpdateTokenUsingUUID callback);

  /**
   * Neither connect nor disconnect takes a callback, so callers get no completion signal from
   * either call itself.
   */
  public void connect();

  public void disconnect();

  public void getPushState(final PushManager.Listeners.GetPushState callback);

  public void setPushState(final PushState state, final PushManager.Listeners.SetPushState callback);

  public void getTrackStatus(final PushManager.Listeners.GetTrackStatus callback);

  public void setTrackState(final Device device , TrackingState state, final PushManager.Listeners.SetTrackState callback);

  public void getDeviceTypeList(final DeviceManager.Listeners.GetDeviceTypesList callback);

  public void queryPFRules(final String mac, final SamWebSocket.Listeners.QueryPFRules callback);

  /**
   * Port-forwarding rules are keyed by MAC address and must be passed as an ArrayList, so callers
   * holding another List type have to copy it first.
   */
  public void setPFRules(final String mac, final ArrayList<PortForwardingRule> pfRules, final SamWebSocket.Listeners.SetPFRules callback);

  public void deletePFRules(final String mac, final ArrayList<PortForwardingRule> pfRules, final SamWebSocket.Listeners.DeletePFRules callback);

  public void getSamVersion(final SamWebSocket.Listeners.GetSamVersion callback);

  public void getRouterModel(final SamWebSocket.Listeners.GetRouterModel callback);

  public  void getWifiState(final SamWebSocket.Listeners.GetWifiState callback);

  public void setWifiState(final WifiData.State enabled, final SamWebSocket.Listeners.SetWifiState callback);

  public void getWifiChannel(final SamWebSocket.Listeners.GetWifiChannel callback);

  public void setWifiChannel(final WifiData.Channel channel, final SamWebSocket.Listeners.SetWifiChannel callback);

  public void getWifiSSID(final SamWebSocket.Listeners.GetWifiSSID callback);

  public void setWifiSSID(final WifiData.SSID ssid, final SamWebSocket.Listeners.SetWifiSSID callback);

  public void setWifiPassword(final WifiData.Encryption encryption, final SamWebSocket.Listeners.SetWifiPassword callback);

  /**
   * Sets encryption and SSID in one call with a single listener, where setWifiPassword and
   * setWifiSSID would need two separate round trips.
   */
  public void setWifiCreds(final WifiData.Encryption encryption, final WifiData.SSID ssid, final SamWebSocket.Listeners.SetWifiCreds callback);

  public void setPPPUser(final String user, final SamWebSocket.Listeners.SetPPPUser callback);

  public void setPPPPassword(final String password, final SamWebSocket.Listeners.SetPPPPassword callback);

  /**
   * Combines setPPPUser and setPPPPassword into one request with one result.
   */
  public void setPPPCredentials(final String user, final String password, final SamWebSocket.Listeners.SetPPPCredentials callback);

  public void getPPPUser(final SamWebSocket.Listeners.GetPPPUser callback);

  public void getPPPPassword(final SamWebSocket.Listeners.GetPPPPassword callback);

  public void getInternetState(final SamWebSocket.Listeners.GetInternetState callback);

  public void getWifiPassword(SamWebSocket.Listeners.GetWifiPassword callback);

  /**
   * Pairs with removeListener to register and unregister Sam.Listeners.Events subscribers.
   */
  public void addListener(Sam.Listeners.Events listener);

  public void removeListener(Sam.Listeners.Events listener);

  public void sendSMSForRegistration(final SamWebSocket.Listeners.OnRegistrationSMSSent callback);

  /**
   * Despite the singular name, accepts a list of categories in a single call.
   */
  public void dismissFeedForCategory(List<FeedManager.FeedCategory> category, FeedManager.Listeners.Delete callback);

  public void deleteDeviceByID(String deviceId, DeviceManager.Listeners.DeleteDeviceByID callback);

  public void registerForPush(String  pushToken , SamCloud.Listeners.RegisterForPush callback);

  /**
   * The parameter named deviceId carries a whole RegisteredDevice object, not an id string.
   */
  public void changeDeviceZone(RegisteredDevice deviceId, String zoneId, DeviceManager.Listeners.UpdateDeviceZone callback);

  void getAllZones(DeviceManager.Listeners.GetAllZones callback);

  /**
   * Takes zone ids as an ArrayList and returns the devices through a single listener call.
   */
  void getRegisteredDevices(final ArrayList<String> zoneIDs, DeviceManager.Listeners.GetRegisteredDevice callback);

  /**
   * Unlike unpairEndPointApp, takes no device id and no callback.
   */
  void unPair();

  void unpairEndPointApp(final String deviceId, final DeviceManager.Listeners.UnpairEndPointApp callback);

  void dismissFeeds(final List<Long> ids, final FeedManager.Listeners.Delete callback);

  void getFeed(final FeedQueryParams params, final SamCloud.Listeners.GetFeed callback);

  public void checkAppVersionSupport(String appVersion, final SamCloud.Listeners.CheckAppVersionSupport callback);

  /**
   * Reports through SamCloud's DeleteFeed listener, while dismissFeeds and dismissFeedForCategory
   * use FeedManager's Delete listener.
   */
  void dismissAllFeed(final SamCloud.Listeners.DeleteFeed CALL_BACK);

  /**
   * The device type is a plain int code, not an enum.
   */
  public void updateDeviceType(String mac, int deviceType, DeviceManager.Listeners.UpdateDeviceType callback);

  public void updateDisplayName(String mac, String displayName, DeviceManager.Listeners.UpdateDisplayName callback);

  public void getUserPlan(final SamListener<PlanInfo> callback);

  /**
   * Returns the service object directly, not through a listener.
   */
  public ParentalControlService getParentalControlService();

  public void updateCyberProtection(final String deviceId, final boolean status, final DeviceManager.Listeners.UpdateCyberProtection callback);
}
