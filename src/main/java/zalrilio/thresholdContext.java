/*
 * Holds a native threshold context by its address and exposes its three fields, an average
 * reading, a running average and a count averaged over, through getters and setters that each call
 * the native library. The public constructor allocates and owns the context. delete frees it once
 * and zeroes the address, and finalize calls delete.
 */
package zalrilio;

public class thresholdContext {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected thresholdContext(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(thresholdContext obj) {
    // A null context maps to address 0, which is the value Microphone then passes to the native
    // threshold calls.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        javaupm_micJNI.delete_thresholdContext(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setAverageReading(int value) {
    javaupm_micJNI.thresholdContext_averageReading_set(swigCPtr, this, value);
  }

  public int getAverageReading() {
    return javaupm_micJNI.thresholdContext_averageReading_get(swigCPtr, this);
  }

  public void setRunningAverage(long value) {
    javaupm_micJNI.thresholdContext_runningAverage_set(swigCPtr, this, value);
  }

  public long getRunningAverage() {
    return javaupm_micJNI.thresholdContext_runningAverage_get(swigCPtr, this);
  }

  public void setAveragedOver(int value) {
    javaupm_micJNI.thresholdContext_averagedOver_set(swigCPtr, this, value);
  }

  public int getAveragedOver() {
    return javaupm_micJNI.thresholdContext_averagedOver_get(swigCPtr, this);
  }

  public thresholdContext() {
    this(javaupm_micJNI.new_thresholdContext(), true);
  }

}
