/*
 * Exposes the native library's version string through one static call.
 */
package zalrilio;

public class javaupm_mic {
  public static String getVersion() {
    return javaupm_micJNI.getVersion();
  }

}
