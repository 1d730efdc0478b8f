/*
 * Static overloads return a new array copy made with clone for each primitive element type and for
 * Object arrays; the Object version copies references only, so elements stay shared.
 */
package scala.runtime;

class ArrayRuntime {
  static boolean[] cloneArray(boolean[] x) {
    return x.clone();
  }
  static byte[] cloneArray(byte[] x) {
    return x.clone();
  }
  static short[] cloneArray(short[] x) {
    return x.clone();
  }
  static char[] cloneArray(char[] x) {
    return x.clone();
  }
  static int[] cloneArray(int[] x) {
    return x.clone();
  }
  static long[] cloneArray(long[] x) {
    return x.clone();
  }
  static float[] cloneArray(float[] x) {
    return x.clone();
  }
  static double[] cloneArray(double[] x) {
    return x.clone();
  }
  static Object[] cloneArray(Object[] x) {
    return x.clone();
  }
}
