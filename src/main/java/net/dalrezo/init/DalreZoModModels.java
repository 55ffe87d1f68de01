/*
 * Client-side, mod-bus listener that registers one entity model layer per weapon-part model, plus
 * the essence model. Each registration pairs a model class's LAYER_LOCATION key with its
 * createBodyLayer method. The method is passed as a supplier and is not called here. The game
 * invokes it when it builds its layer definitions, and baking a layer later looks it up by the
 * same key. A model class with no entry here has no definition under its key, so baking that layer
 * fails at lookup.
 */
package net.dalrezo.init;

import net.dalrezo.client.model.Modelaxe_head;
import net.dalrezo.client.model.Modelbroadsword_blade;
import net.dalrezo.client.model.Modelessence;
import net.dalrezo.client.model.Modelgreatsword_handle;
import net.dalrezo.client.model.Modelhalberd_head;
import net.dalrezo.client.model.Modelhandle;
import net.dalrezo.client.model.Modelhook_handle;
import net.dalrezo.client.model.Modelhook_pommel;
import net.dalrezo.client.model.Modelmace_head;
import net.dalrezo.client.model.Modelpike_head;
import net.dalrezo.client.model.Modelpommel;
import net.dalrezo.client.model.Modelrapier_handle;
import net.dalrezo.client.model.Modelsaber_blade;
import net.dalrezo.client.model.Modelscythe_head;
import net.dalrezo.client.model.Modelserraded_blade;
import net.dalrezo.client.model.Modelspiked_handle;
import net.dalrezo.client.model.Modelspiked_pommel;
import net.dalrezo.client.model.Modelsword_blade;
import net.dalrezo.client.model.Modeltwohanded_pommel;
import net.dalrezo.client.model.Modelwarhammer_head;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Dist.CLIENT keeps this listener from being loaded on a dedicated server, where the client model
 * and rendering classes it references are absent.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DalreZoModModels {
	/**
	 * Runs once per resource setup when the game collects layer definitions. All twenty
	 * registrations happen in this one call, and their order has no meaning.
	 */
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// A new part model needs a line like this one, using its own LAYER_LOCATION and
		// createBodyLayer. Sharing a location between two models would make them collide on one
		// key.
		event.registerLayerDefinition(Modelbroadsword_blade.LAYER_LOCATION, Modelbroadsword_blade::createBodyLayer);
		event.registerLayerDefinition(Modelmace_head.LAYER_LOCATION, Modelmace_head::createBodyLayer);
		event.registerLayerDefinition(Modelpike_head.LAYER_LOCATION, Modelpike_head::createBodyLayer);
		event.registerLayerDefinition(Modeltwohanded_pommel.LAYER_LOCATION, Modeltwohanded_pommel::createBodyLayer);
		event.registerLayerDefinition(Modelsword_blade.LAYER_LOCATION, Modelsword_blade::createBodyLayer);
		event.registerLayerDefinition(Modelgreatsword_handle.LAYER_LOCATION, Modelgreatsword_handle::createBodyLayer);
		event.registerLayerDefinition(Modelhandle.LAYER_LOCATION, Modelhandle::createBodyLayer);
		event.registerLayerDefinition(Modelhook_pommel.LAYER_LOCATION, Modelhook_pommel::createBodyLayer);
		event.registerLayerDefinition(Modelscythe_head.LAYER_LOCATION, Modelscythe_head::createBodyLayer);
		// The essence model follows the same pattern as the weapon parts, keyed by its own
		// location.
		event.registerLayerDefinition(Modelessence.LAYER_LOCATION, Modelessence::createBodyLayer);
		event.registerLayerDefinition(Modelhalberd_head.LAYER_LOCATION, Modelhalberd_head::createBodyLayer);
		event.registerLayerDefinition(Modelrapier_handle.LAYER_LOCATION, Modelrapier_handle::createBodyLayer);
		event.registerLayerDefinition(Modelspiked_pommel.LAYER_LOCATION, Modelspiked_pommel::createBodyLayer);
		event.registerLayerDefinition(Modelaxe_head.LAYER_LOCATION, Modelaxe_head::createBodyLayer);
		event.registerLayerDefinition(Modelwarhammer_head.LAYER_LOCATION, Modelwarhammer_head::createBodyLayer);
		event.registerLayerDefinition(Modelhook_handle.LAYER_LOCATION, Modelhook_handle::createBodyLayer);
		event.registerLayerDefinition(Modelserraded_blade.LAYER_LOCATION, Modelserraded_blade::createBodyLayer);
		event.registerLayerDefinition(Modelpommel.LAYER_LOCATION, Modelpommel::createBodyLayer);
		event.registerLayerDefinition(Modelsaber_blade.LAYER_LOCATION, Modelsaber_blade::createBodyLayer);
		event.registerLayerDefinition(Modelspiked_handle.LAYER_LOCATION, Modelspiked_handle::createBodyLayer);
	}
}
