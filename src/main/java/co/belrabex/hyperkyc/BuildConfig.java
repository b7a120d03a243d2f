package co.belrabex.hyperkyc;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String HYPERKYC_VERSION_NAME = "0.37.1";
  public static final String LIBRARY_PACKAGE_NAME = "co.belrabex.hyperkyc";
  public static final String BUILD_TYPE = "release";
}
