/*
 * Draws mod items through their registered custom item renderer into RecordingBuffers, then
 * inspects the single render type used, its vertex count, and the in-memory texture that render
 * type points at. Parts and the weapon must draw with a texture copied from the mob's entity
 * texture, and the weapon must draw as its three parts together. The essence must draw with a
 * texture whose visible pixels all carry the average colour of the mob texture.
 */
package net.dalrezo;

import static net.dalrezo.GraftingTest.part;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.vertex.PoseStack;

import net.dalrezo.init.DalreZoModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import standin.Host;
import standin.RecordingBuffers;

/** Uses src/test/resources/assets/minecraft/textures/entity/zombie/zombie.png: 8x8, quadrants (200,40,40) (40,180,60) / (30,60,220) (230,210,20), a 2x2 transparent hole at x,y 3..4. */
class RenderTest {
	/**
	 * Indexed as x / 4 + (y / 4) * 2, giving 0 top-left, 1 top-right, 2 bottom-left, 3
	 * bottom-right; each entry is R, G, B.
	 */
	private static final int[][] QUADRANTS = {{200, 40, 40}, {40, 180, 60}, {30, 60, 220}, {230, 210, 20}};

	@BeforeEach
	void start() {
		Host.start();
	}

	private static boolean hole(int x, int y) {
		return (x == 3 || x == 4) && (y == 3 || y == 4);
	}

	/** Draws the stack in the GUI through its registered renderer; returns the single buffer it drew to. */
	private static RecordingBuffers draw(ItemStack stack) {
		RecordingBuffers buffers = new RecordingBuffers();
		IClientItemExtensions.of(stack).getCustomRenderer().renderByItem(stack, ItemDisplayContext.GUI, new PoseStack(), buffers, 0xF000F0, 0);
		// Exactly one buffer means the whole stack drew with one render type, which lets texture
		// and vertices read just the first entry.
		assertEquals(1, buffers.buffers.size(), buffers.buffers.keySet().toString());
		return buffers;
	}

	private static String texture(RecordingBuffers buffers) {
		RenderType type = buffers.buffers.keySet().iterator().next();
		// The greedy pattern keeps only the text between the last '[' and the last ']' of the
		// render type's string, which is where the texture id appears.
		return type.toString().replaceAll(".*\\[(.*)\\]", "$1");
	}

	private static int vertices(RecordingBuffers buffers) {
		return buffers.buffers.values().iterator().next().vertices.size();
	}

	private static NativeImage pixels(String texture) {
		// The texture must be a DynamicTexture, an image built in memory, whose pixels can be read
		// back directly.
		return assertInstanceOf(DynamicTexture.class, Minecraft.getInstance().getTextureManager().getTexture(ResourceLocation.parse(texture))).getPixels();
	}

	@Test
	void partsAndWeaponDrawWithGraftedMobTexture() {
		RecordingBuffers axeHead = draw(part(DalreZoModItems.AXE_HEAD.get(), "minecraft:zombie"));
		// The id comes from the entity texture path with '/' turned into '_' under the grafted
		// namespace: minecraft:textures/entity/zombie/zombie.png gives
		// grafted:minecraft_textures_entity_zombie_zombie.png.
		assertEquals("grafted:minecraft_textures_entity_zombie_zombie.png", texture(axeHead));
		assertTrue(vertices(axeHead) > 0);
		ItemStack weapon = new ItemStack(DalreZoModItems.GRAFTED_WEAPON.get());
		CustomData.update(DataComponents.CUSTOM_DATA, weapon, tag -> {
			tag.putString("pommel", "minecraft:zombie");
			tag.putString("handle", "minecraft:zombie");
			tag.putString("axe_head", "minecraft:zombie");
		});
		RecordingBuffers drawn = draw(weapon);
		assertEquals("grafted:minecraft_textures_entity_zombie_zombie.png", texture(drawn));
		int pommel = vertices(draw(part(DalreZoModItems.POMMEL.get(), "minecraft:zombie")));
		int handle = vertices(draw(part(DalreZoModItems.HANDLE.get(), "minecraft:zombie")));
		// The weapon's vertices equal the sum of its three parts drawn alone, so it renders each
		// part once and adds nothing else.
		assertEquals(vertices(axeHead) + pommel + handle, vertices(drawn));
		NativeImage image = pixels(texture(drawn));
		for (int y = 0; y < 8; y++)
			for (int x = 0; x < 8; x++) {
				int abgr = image.getPixelRGBA(x, y);
				// getPixelRGBA packs alpha, blue, green, red from high byte to low, so the
				// expected value is built as B << 16 | G << 8 | R; the top-left (200,40,40) gives
				// 0xFF2828C8.
				int[] c = QUADRANTS[x / 4 + y / 4 * 2];
				if (hole(x, y))
					assertNotEquals(0, abgr >>> 24, "hole " + x + "," + y);
				else
					assertEquals(0xFF000000 | c[2] << 16 | c[1] << 8 | c[0], abgr, x + "," + y);
			}
	}

	@Test
	void essenceIsTintedWithMobTextureAverage() {
		String texture = texture(draw(part(DalreZoModItems.MOB_ESSENCE.get(), "minecraft:zombie")));
		// Average of the 60 visible pixels, 15 per quadrant: R 500/4 = 125, G 490/4 = 122 (truncated), B 340/4 = 85
		int rgb = 85 << 16 | 122 << 8 | 125;
		NativeImage image = pixels(texture);
		int opaque = 0;
		for (int y = 0; y < image.getHeight(); y++)
			for (int x = 0; x < image.getWidth(); x++)
				if (image.getPixelRGBA(x, y) >>> 24 != 0) {
					opaque++;
					assertEquals(rgb, image.getPixelRGBA(x, y) & 0xFFFFFF, x + "," + y);
				}
		assertTrue(opaque > 0);
	}
}
