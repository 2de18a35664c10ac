package il.co.sellaria.be;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "il.co.sellaria.be";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 440;
  public static final String VERSION_NAME = "4.4.0";
}
