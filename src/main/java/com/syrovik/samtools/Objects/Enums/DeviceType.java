/*
 * Maps numeric device-type codes to named constants, and guesses a type for a registered device
 * whose code matches none of them. The codes cluster in numeric blocks, such as 2xxxx for the
 * Computer and Laptop constants and 9xxxx for the last group, but a few sit outside any block,
 * such as 50000, 60000, 70000 and 8000. Both lookups scan values() in declaration order and stop
 * at the first match.
 */
package com.syrovik.samtools.Objects.Enums;

import com.syrovik.samtools.network.raw_enteties.registered_devices.RegisteredDevice;

public enum DeviceType {
    Unknown(0),
    Mobile(10000),
    IPhone(10001),
    Android(10002),
    AppleDevice(60000),
    AndroidDevice(50000),
    WindowsDevice(70000),

    Computer(20000),
    ComputerApple(20001),
    ComputerWindows(20002),
    ComputerLinux(20003),
    ComputerHp(20004),
    ComputerDell(20005),
    ComputerAsus(20006),
    ComputerAcer(20007),
    ComputerLenovo(20008),

    LaptopDell(21000),
    LaptopHP(21001),
    LaptopApple(21002),
    LaptopChromeBook(21003),
    LaptopMicrosoft(21004),
    LaptopLenovo(21005),
    LaptopAcer(21006),
    LaptopAsus(21007),

    Tablet(30000),
    TabletApple(30001),
    TabletWindows(30002),
    TabletAndroid(30003),

    IoT(40000),
    Camera(40001),
    Lightbulb(40002),
    Xbox(40003),
    SonyPlaystation(40004),
    Streamer(40005),
    TVAndroid(40006),
    TVApple(40007),
    TVSamsung(40700),
    TVSony(40701),
    Printer(40008),
    PrinterCanon(40100),
    PrinterHP(40101),
    Voip(40010),
    Speakers(40011),
    UPS(40012),
    Repeater(40013),
    AirConditioner(40014),
    NAS(40015),
    DoorLock(40016),
    MotionDetector(40017),
    SmokeDetector(40018),
    SellariaPiper(40020),
    SellariaRepeater(40021),
    IRobot(40022),
    SmartWatch(40023),
    AppleWatch(40024),
    Alexa(40025),
    GoogleHome(40026),
    AmazonDot(40027),
    Chromcast(40030),
    Kindle(40300),
    GameConsole(40040),
    SmartLightSwitch(40060),
    SmartBoiler(40061),
    Doorbell(40062),
    SmartPlug(40063),
    SmartSocket(40064),
    BabyMonitor(40065),
    GoogleHomeMini(40066),
    GoogleHomeMax(40067),
    RaspberryPi(40070),
    BoseSpeakers(40071),
    Medical(40072),
    SolarPanel(40073),
    StreamerTelenet(40074),
    SmartCar(40075),
    Gps(40076),
    SmartBicycle(40077),
    Firewall(40078),
    SmartScooter(40079),
    Wii(40080),
    Nintendo(40081),
    VMWARE(40082),
    Motorola(40083),
    SmartWeatherStation(40084),
    AirQualityMonitor(40085),
    CoffeeMachine(40086),
    Cooking(40087),
    GardeningDevice(40088),
    PetFoodDispenser(40089),
    Fitness(40090),
    SmartGlasses(40091),

    Cannon(90000),
    Dell(90100),
    Google(90200),
    HP(90300),
    LG(90400),
    Nest(90500),
    Philips(90600),
    Sonos(90700),
    Sony(90800),
    Xiaomi(90900),
    Samsung(91000),
    Huawei(91100),
    Amazon(91200),
    Arduino(91300),
    SmartHomeHub(8000);

    /**
     * Numeric code that identifies the type. Both valueOf overloads match on it, and getRawValue
     * exposes it.
     */
    private final int rawValue;

    DeviceType(int rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Linear search by code. A code with no constant, such as 12345, yields Unknown rather than
     * null or an exception.
     */
    public static DeviceType valueOf(int value) {
        for(DeviceType v : values()) {
            if(v.rawValue == value) {
                return v;
            }
        }
        return Unknown;
    }

    /**
     * Resolves in three stages, each tried only when the one before fails: an exact code match,
     * then a MAC prefix match, then a hostname keyword match. It returns Unknown when all of them
     * fail.
     */
    public static DeviceType valueOf(RegisteredDevice registeredDevice) {
        String hostname;
        int value = registeredDevice.getDeviceType();
        for(DeviceType v : values()) {
            if(v.rawValue == value) {
                return v;
            }
        }

        // Unknown raw type: guess from the MAC prefix, then from the hostname
        if (registeredDevice.mac.contains("d4:7b:b0")){
            return DeviceType.SellariaRepeater;
        }
        // The literal is lowercased before the case-sensitive contains check, so it matches only a
        // MAC stored in lowercase, like the prefix checked just above.
        if (registeredDevice.mac.contains("AC:3F:A4".toLowerCase())){
            return DeviceType.SellariaPiper;
        }
        // Lowercasing makes the keyword checks case-insensitive: "Pixel-Android" becomes
        // "pixel-android" and hits "android".
        hostname=registeredDevice.getHostname().toLowerCase();

        // Keyword groups are tried in the order mobile, computer, camera, so a hostname matching
        // two groups takes the earlier one: "nexus-camera" returns Mobile.
        String [] mobieStrings={"android","iphone","nexus","xiaomi","android","miphone"};
        for (String string:mobieStrings){
            if (hostname.contains(string)) return Mobile;
        }

        // Short keywords such as "mb" and "pc" also match inside longer words. For example,
        // "pc-camera" contains "pc" and returns Computer before the camera check runs.
        String [] computerStrings={"mbp","macbook","mb","pc","desktop","laptop","thinkpad"};
        for (String string:computerStrings){
            if (hostname.contains(string)) return Computer;
        }

        // Hostnames containing "monitor" also map to Camera.
        String [] cameraStrings={"camera","monitor"};
        for (String string:cameraStrings){
            if (hostname.contains(string)) return Camera;
        }
        return Unknown;
    }

    public int getRawValue() {
        return rawValue;
    }
}
