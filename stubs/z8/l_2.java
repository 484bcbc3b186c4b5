// Stand-in for the camera scanner's decode result, a device that isn't here: a is the text read.
package z8;

public final class l_2 {
  public final String a;

  public l_2(String text) {
    a = text;
  }
}
