/*
 * Wraps a native microphone held by its address and forwards sampling, threshold search and graph
 * printing to the native library, passing a thresholdContext's address where needed. The public
 * constructor creates and owns the native object. delete frees it only when owned and then zeroes
 * the address, and finalize calls delete.
 */
package zalrilio;

public class Microphone {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected Microphone(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(Microphone obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        // Ownership is cleared before the native free, so a repeated or concurrent delete cannot
        // free the same object twice.
        swigCMemOwn = false;
        javaupm_micJNI.delete_Microphone(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Microphone(int micport) {
    this(javaupm_micJNI.new_Microphone(micport), true);
  }

  public int getSampledWindow(long windowSize, short [] buffer) {
    return javaupm_micJNI.Microphone_getSampledWindow(swigCPtr, this, windowSize, buffer);
  }

  public int findThreshold(thresholdContext ctx, long windowSize, short [] buffer) {
    return javaupm_micJNI.Microphone_findThreshold(swigCPtr, this, thresholdContext.getCPtr(ctx), ctx, windowSize, buffer);
  }

  public void printGraph(thresholdContext ctx) {
    javaupm_micJNI.Microphone_printGraph(swigCPtr, this, thresholdContext.getCPtr(ctx), ctx);
  }

}
