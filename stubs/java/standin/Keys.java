// Stand-in host: keyboard state read by Screen.hasShiftDown().
package standin;

public final class Keys {
	public static boolean shift;
}
