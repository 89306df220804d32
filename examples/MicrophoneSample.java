/*
 * Prints the binding version, then reads four-sample windows from microphone port 0 until a read
 * returns fewer than four, printing each window's threshold and a graph from the shared context.
 */
import zalrilio.Microphone;
import zalrilio.javaupm_mic;
import zalrilio.thresholdContext;

public class MicrophoneSample {
  public static void main(String[] args) {
    Microphone mic = new Microphone(0);
    thresholdContext ctx = new thresholdContext();
    short[] buffer = new short[128];
    System.out.println("javaupm_mic " + javaupm_mic.getVersion());
    while (mic.getSampledWindow(4, buffer) == 4) {
      System.out.println("threshold " + mic.findThreshold(ctx, 4, buffer));
      mic.printGraph(ctx);
    }
    mic.delete();
  }
}
