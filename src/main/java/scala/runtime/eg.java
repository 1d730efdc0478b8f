/*
 * Static overloads return a new array copy made with clone for each primitive element type and for
 * Object arrays; the Object version copies references only, so elements stay shared.
 */
package scala.runtime;

class eg {
  static boolean[] a(boolean[] x) {
    return x.clone();
  }
  static byte[] a(byte[] x) {
    return x.clone();
  }
  static short[] a(short[] x) {
    return x.clone();
  }
  static char[] a(char[] x) {
    return x.clone();
  }
  static int[] a(int[] x) {
    return x.clone();
  }
  static long[] a(long[] x) {
    return x.clone();
  }
  static float[] a(float[] x) {
    return x.clone();
  }
  static double[] a(double[] x) {
    return x.clone();
  }
  static Object[] a(Object[] x) {
    return x.clone();
  }
}
