// Stand-in for JEI 19 API: IJeiHelpers, gives the helpers to plugins.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
	IGuiHelper getGuiHelper();
}
