package xyz.fenvifen.bradaza.blade;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "xyz.fenvifen.bradaza.blade";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 9370;
  public static final String VERSION_NAME = "1.4.11";
}
