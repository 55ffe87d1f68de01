// Stand-in: placeholder launcher.
package standin;
public class Launcher { public static void main(String[] a) { System.out.println("hi"); } }
