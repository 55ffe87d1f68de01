// Stand-in for JEI 19 API: IFocusGroup, what the player looked up.
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
