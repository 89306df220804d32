/*
 * Unit tests for sampling, threshold averaging and port checks on Microphone, plus an end-to-end
 * check that runs the sample program and inspects its printed output.
 */
package zalrilio;

import static org.junit.Assert.*;

import org.junit.Test;

public class MicrophoneTest {
  @Test
  public void samplingReadsTheRecordingInOrder() {
    Microphone mic = new Microphone(0);
    short[] buffer = new short[8];
    // Asking for nine samples with an eight-slot buffer yields 0 and leaves the buffer all zeros.
    assertEquals(0, mic.getSampledWindow(9, buffer));
    assertEquals(4, mic.getSampledWindow(4, buffer));
    assertArrayEquals(new short[] {10, 20, 30, 40, 0, 0, 0, 0}, buffer);
    assertEquals(8, mic.getSampledWindow(8, buffer));
    // Eight more samples continue the recording from 50, so reads resume where the previous window
    // stopped.
    assertArrayEquals(new short[] {50, 60, 70, 80, 30, 30, 30, 30}, buffer);
    assertEquals(0, mic.getSampledWindow(4, buffer));
    mic.delete();
  }

  @Test
  public void thresholdKeepsARunningAverage() {
    Microphone mic = new Microphone(0);
    thresholdContext ctx = new thresholdContext();
    ctx.setRunningAverage(100);
    ctx.setAveragedOver(1);
    short[] buffer = {40, 60, 999};
    // With zero samples the call returns 0 and leaves the context unchanged.
    assertEquals(0, mic.findThreshold(ctx, 0, buffer));
    assertEquals(100, ctx.getRunningAverage());
    assertEquals(1, ctx.getAveragedOver());
    // Only the first two samples count: their mean 50 is added to 100 giving 150, and 150 over 2
    // readings gives 75.
    assertEquals(75, mic.findThreshold(ctx, 2, buffer));
    assertEquals(150, ctx.getRunningAverage());
    assertEquals(2, ctx.getAveragedOver());
    assertEquals(75, ctx.getAverageReading());
    mic.delete();
  }

  @Test(expected = IllegalArgumentException.class)
  public void portWithoutMicrophoneIsRefused() {
    new Microphone(1);
  }

  @Test
  public void examplePrintsThresholdAndGraph() throws Exception {
    // Launches the sample in a separate JVM, with merged output, against the built classes and
    // native library.
    Process example = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
        "-Djava.library.path=target", "-cp", "target/classes", "examples/MicrophoneSample.java")
        .redirectErrorStream(true).start();
    String out = new String(example.getInputStream().readAllBytes());
    assertTrue(out, out.startsWith("javaupm_mic 1.0.0\nthreshold 25\n" + "*".repeat(25) + "\n"));
  }
}
