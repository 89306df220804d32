/*
 * Declares the native entry points used by Microphone and thresholdContext, and loads the
 * javaupm_mic library when the class is first initialized. Each instance call takes the native
 * address followed by its Java wrapper. The field accessors read or write one field of a native
 * thresholdContext. The new_ calls return the address of a freshly created native object, which
 * the matching delete_ call frees.
 */
package zalrilio;

public class javaupm_micJNI {
  public final static native String getVersion();
  public final static native void thresholdContext_averageReading_set(long jarg1, thresholdContext jarg1_, int jarg2);
  public final static native int thresholdContext_averageReading_get(long jarg1, thresholdContext jarg1_);
  public final static native void thresholdContext_runningAverage_set(long jarg1, thresholdContext jarg1_, long jarg2);
  public final static native long thresholdContext_runningAverage_get(long jarg1, thresholdContext jarg1_);
  public final static native void thresholdContext_averagedOver_set(long jarg1, thresholdContext jarg1_, int jarg2);
  public final static native int thresholdContext_averagedOver_get(long jarg1, thresholdContext jarg1_);
  public final static native long new_thresholdContext();
  public final static native void delete_thresholdContext(long jarg1);
  public final static native long new_Microphone(int jarg1);
  public final static native void delete_Microphone(long jarg1);
  public final static native int Microphone_getSampledWindow(long jarg1, Microphone jarg1_, long jarg2, short[] jarg3);
  public final static native int Microphone_findThreshold(long jarg1, Microphone jarg1_, long jarg2, thresholdContext jarg2_, long jarg3, short[] jarg4);
  public final static native void Microphone_printGraph(long jarg1, Microphone jarg1_, long jarg2, thresholdContext jarg2_);

  static {
    try {
        System.loadLibrary("javaupm_mic");
    } catch (UnsatisfiedLinkError e) {
      System.err.println("Native code library (javaupm_mic) failed to load. \n" + e);
    // The process exits with status 1 instead of leaving the native methods unbound for later
    // calls.
    System.exit(1);
      }
  }

}
