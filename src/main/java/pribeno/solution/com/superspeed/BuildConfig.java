package pribeno.solution.com.superspeed;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.optdevclassic.extendingbatterylife.fastcharging";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "1.7";
  public static final String CODE_APP = "67048";
  public static final String KEY_FACE = "KEY_FACE_PLACEHOLDER";
  public static final String BASE_URL = "http://backend.example/";
}
