package il.co.sellaria.wifikids_sdk.common;

public class KidsSDKConstants {

    // relative to https://gateway.prod.backend.example/v1/mobile/, answers {"results":[preset]}
    public static final String COMMAND_GET_CATEGORIES_PRESETS = "parental/presets?ordering=id";
}
