/*
 * Client-only, mod-bus listener that binds the grafter and surgerer menu types to their screen
 * constructors. It also declares a callback interface for pushing a named element's state into a
 * screen.
 */
package net.dalrezo.init;

import net.dalrezo.client.gui.GrafterScreen;
import net.dalrezo.client.gui.SurgererScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DalreZoModScreens {
	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}

	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		// The menu holders are resolved here, so menu registration must already have run when this
		// event fires.
		event.register(DalreZoModMenus.GRAFTER.get(), GrafterScreen::new);
		event.register(DalreZoModMenus.SURGERER.get(), SurgererScreen::new);
	}
}
