package tiktok.video.app;

/** The build's settings that the code reads (the Android build generates this class). */
public final class BuildConfig {
  /** This build is a release build; "dev" is the developers' build type. */
  public static final String BUILD_TYPE = "release";
}
