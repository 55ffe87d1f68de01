/*
 * Builds client-side textures derived from existing resource textures, registers them with the
 * texture manager, and caches the resulting locations in two static maps that nothing here ever
 * clears. One path averages the opaque pixels of an entity's texture and paints that color into
 * the alpha shape of a base essence image. The other path copies an image's opaque pixels and
 * fills every fully transparent pixel: it finds 4-connected transparent regions, pastes square
 * patches taken from mostly opaque areas, then uses nearby colors and finally opaque black. Both
 * paths convert ARGB to the ABGR layout given to NativeImage.setPixelRGBA before wrapping the
 * image in a DynamicTexture.
 */
package net.dalrezo;

import com.mojang.blaze3d.platform.NativeImage;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Marked client-only because it reads the client Minecraft instance, its resource manager and its
 * texture manager.
 */
@OnlyIn(Dist.CLIENT)
public class GraftedTextures {

    /**
     * Keys are source texture locations and values are their registered grafted copies; an entry
     * is added only after registration succeeds, so a failed attempt is retried on the next call.
     */
    private static final Map<ResourceLocation, ResourceLocation> graftedTextures = new HashMap<>();
    /**
     * Keys are the id strings passed to recolorEssenceTexture; base-texture results from the empty
     * or failing cases are never stored, so those calls repeat the full work.
     */
    private static final Map<String, ResourceLocation> essenceTextures = new HashMap<>();

    /**
     * Any exception, such as an empty Optional from getResource or a null decoded image, ends in
     * the catch and yields the untinted base essence location. The tint is a plain mean over
     * pixels with nonzero alpha; for example, opaque pixels (200,0,0) and (100,50,0) average to
     * (150,25,0), and a fully transparent pixel adds nothing to the sums or the count.
     */
    public static ResourceLocation recolorEssenceTexture(String location) {
        try {
            if (essenceTextures.containsKey(location)) {
                return essenceTextures.get(location);
            }

            Minecraft mc = Minecraft.getInstance();
            // The entity is built from the id through the mod helper in the current client level;
            // its renderer then supplies the texture location to sample.
            LivingEntity entity = DalreZoMod.getEntityFromId(location, mc.level);
            ResourceLocation entityTexture = mc.getEntityRenderDispatcher().getRenderer(entity).getTextureLocation(entity);

            BufferedImage entityImg;
            // Optional.get throws when the resource is absent, and that exception reaches the
            // outer catch rather than this try-with-resources.
            try (InputStream inputStream = mc.getResourceManager().getResource(entityTexture).get().open()) {
                entityImg = ImageIO.read(inputStream);
            }
            // Long sums cannot overflow here, since each channel adds at most 255 per pixel.
            long r = 0, g = 0, b = 0;
            int count = 0;
            for (int x = 0; x < entityImg.getWidth(); x++) {
                for (int y = 0; y < entityImg.getHeight(); y++) {
                    int rgba = entityImg.getRGB(x, y);
                    int alpha = (rgba >> 24) & 255;
                    if (alpha > 0) {
                        r += (rgba >> 16) & 255;
                        g += (rgba >> 8) & 255;
                        b += rgba & 255;
                        count++;
                    }
                }
            }

            // With no pixel of nonzero alpha there is nothing to average, so the base texture is
            // returned and nothing is cached.
            if (count == 0) {
                return ResourceLocation.parse("grafted_weaponry:textures/item/essence_texture.png");
            }

            // Integer division truncates; for example, a red sum of 301 over 2 pixels gives 150.
            int avgR = (int)(r / count);
            int avgG = (int)(g / count);
            int avgB = (int)(b / count);

            ResourceLocation essenceLoc = ResourceLocation.parse("grafted_weaponry:textures/item/essence_texture.png");
            BufferedImage essenceImg;
            try (InputStream inputStream = mc.getResourceManager().getResource(essenceLoc).get().open()) {
                essenceImg = ImageIO.read(inputStream);
            }

            // Each output pixel keeps the essence image's alpha and takes the averaged color, so
            // the essence outline is kept and only its color changes.
            BufferedImage recolored = new BufferedImage(essenceImg.getWidth(), essenceImg.getHeight(), BufferedImage.TYPE_INT_ARGB);
            for (int x = 0; x < essenceImg.getWidth(); x++) {
                for (int y = 0; y < essenceImg.getHeight(); y++) {
                    int rgba = essenceImg.getRGB(x, y);
                    int alpha = (rgba >> 24) & 255;
                    recolored.setRGB(x, y, (alpha << 24) | (avgR << 16) | (avgG << 8) | avgB);
                }
            }

            // The registered name uses the entity's numeric id, while the cache key is the id
            // string passed in.
            ResourceLocation recoloredLoc = ResourceLocation.parse("grafted_weaponry:essence_" + entity.getId());
            NativeImage nativeImg = new NativeImage(recolored.getWidth(), recolored.getHeight(), false);

            for (int x = 0; x < recolored.getWidth(); x++) {
                for (int y = 0; y < recolored.getHeight(); y++) {
                    int argb = recolored.getRGB(x, y);

                    int a = (argb >> 24) & 0xFF;
                    int red = (argb >> 16) & 0xFF;
                    int green = (argb >> 8) & 0xFF;
                    int blue = argb & 0xFF;

                    // Create ABGR (Alpha-Blue-Green-Red) for NativeImage
                    nativeImg.setPixelRGBA(x, y, (a << 24) | (blue << 16) | (green << 8) | red);
                }
            }

            // Registration comes before the cache entry, so the map only ever holds locations the
            // texture manager already knows.
            mc.getTextureManager().register(recoloredLoc, new DynamicTexture(nativeImg));
            essenceTextures.put(location, recoloredLoc);

            return recoloredLoc;
        } catch (Exception e) {
            return ResourceLocation.parse("grafted_weaponry:textures/item/essence_texture.png");
        }
    }

    /**
     * Returns a location whose texture matches originalTexture, with every pixel of alpha exactly
     * 0 filled; pixels with alpha 1 to 254 are copied as they are. It returns originalTexture
     * itself when the resource is missing, cannot be decoded, or any step throws. Order matters:
     * regions are found on the original, patches are pasted, leftovers are filled from nearby
     * colors, and a last full-image pass runs before the conversion.
     */
    public static ResourceLocation graftTexture(ResourceLocation originalTexture) {
        if (graftedTextures.containsKey(originalTexture)) {
            return graftedTextures.get(originalTexture);
        }

        try {
            // Load the original texture
            Optional<Resource> resource = Minecraft.getInstance().getResourceManager().getResource(originalTexture);
            if (resource.isEmpty()) {
                return originalTexture; // Return original if texture not found
            }

            BufferedImage original;
            try (InputStream inputStream = resource.get().open()) {
                original = ImageIO.read(inputStream);
            }

            // ImageIO.read returns null when no installed reader can decode the stream.
            if (original == null) {
                return originalTexture;
            }

            int width = original.getWidth();
            int height = original.getHeight();

            // Create a copy of the original image
            BufferedImage grafted = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);

            // Copy non-transparent pixels first
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int pixel = original.getRGB(x, y);
                    // Skipped pixels stay 0 in the new TYPE_INT_ARGB image, which counts as
                    // transparent, so later steps can find what still needs filling.
                    if (!isTransparent(pixel)) {
                        grafted.setRGB(x, y, pixel);
                    }
                }
            }

            // Find transparent regions
            boolean[][] visited = new boolean[height][width];
            // visited is indexed [y][x]. The scan marks every pixel, so each transparent pixel
            // ends up in exactly one region.
            List<List<Point>> emptyRegions = findTransparentRegions(original, visited);

            // Fill each empty region with patches from other parts of the image
            Random random = new Random(42); // Seed for consistent results
            // All regions share one Random, so the order of regions (row-major by starting pixel)
            // affects which patches and colors each region receives.
            for (List<Point> region : emptyRegions) {
                fillRegionWithPatches(original, grafted, region, random);
            }

            // Safety pass: ensure no remaining transparent pixels in the grafted image
            ensureNoTransparentPixels(original, grafted, random);

            // Register the grafted texture
            ResourceLocation graftedLocation = ResourceLocation.parse("grafted:" +
                    originalTexture.getNamespace() + "_" + originalTexture.getPath().replace("/", "_"));
            // DynamicTexture must receive ABGR for correct color (Minecraft NativeImage expects ABGR)
            NativeImage nativeImage = new NativeImage(width, height, false);

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int argb = grafted.getRGB(x, y);
                    // If somehow still transparent, force opaque black so no holes are rendered
                    if (isTransparent(argb)) {
                        argb = 0xFF000000;
                    }
                    int a = (argb >>> 24) & 0xFF;
                    int r = (argb >>> 16) & 0xFF;
                    int g = (argb >>> 8) & 0xFF;
                    int b = (argb) & 0xFF;
                    // For example, ARGB 0xFF112233 becomes 0xFF332211: alpha and green stay in
                    // place while red and blue swap bytes.
                    int abgr = (a << 24) | (b << 16) | (g << 8) | (r);
                    nativeImage.setPixelRGBA(x, y, abgr);
                }
            }

            DynamicTexture dynamicTexture = new DynamicTexture(nativeImage);
            Minecraft.getInstance().getTextureManager().register(graftedLocation, dynamicTexture);

            // Cached only after registration, so later calls return this location without loading
            // the image again.
            graftedTextures.put(originalTexture, graftedLocation);
            return graftedLocation;

        } catch (Exception e) {
            // Failures are printed and the original location is used, with no cache entry.
            e.printStackTrace();
            return originalTexture; // Return original if grafting fails
        }
    }

    /**
     * Only alpha exactly 0 counts, so a nearly invisible pixel with alpha 1 is treated as opaque
     * and never filled.
     */
    private static boolean isTransparent(int argb) {
        return ((argb >>> 24) & 0xFF) == 0;
    }

    /**
     * Scans row-major and starts a flood fill at each unvisited transparent pixel; opaque pixels
     * are marked visited when first met, so neither kind is looked at twice. Regions come out
     * ordered by their top-most, then left-most, starting pixel.
     */
    private static List<List<Point>> findTransparentRegions(BufferedImage original, boolean[][] visited) {
        List<List<Point>> regions = new ArrayList<>();
        int width = original.getWidth();
        int height = original.getHeight();

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (!visited[y][x]) {
                    int pixel = original.getRGB(x, y);
                    if (isTransparent(pixel)) {
                        List<Point> region = new ArrayList<>();
                        floodFillTransparent(original, visited, x, y, region);
                        if (!region.isEmpty()) {
                            regions.add(region);
                        }
                    } else {
                        visited[y][x] = true;
                    }
                }
            }
        }

        return regions;
    }

    /**
     * Uses an explicit stack instead of recursion, so the size of a region is not limited by the
     * thread's call depth. Neighbours are pushed without checks; the bounds and visited tests at
     * pop time discard points that are off the image or already seen. Opaque pixels reached here
     * are also marked visited.
     */
    private static void floodFillTransparent(BufferedImage original, boolean[][] visited, int startX, int startY, List<Point> region) {
        int width = original.getWidth();
        int height = original.getHeight();
        ArrayDeque<Point> stack = new ArrayDeque<>();
        stack.push(new Point(startX, startY));

        while (!stack.isEmpty()) {
            Point p = stack.pop();
            int x = p.x;
            int y = p.y;
            if (x < 0 || x >= width || y < 0 || y >= height) continue;
            if (visited[y][x]) continue;

            int pixel = original.getRGB(x, y);
            if (!isTransparent(pixel)) {
                visited[y][x] = true;
                continue;
            }

            visited[y][x] = true;
            region.add(new Point(x, y));

            // 4-connected neighbors
            stack.push(new Point(x + 1, y));
            stack.push(new Point(x - 1, y));
            stack.push(new Point(x, y + 1));
            stack.push(new Point(x, y - 1));
        }
    }

    /**
     * Sizing example: a 40 by 20 region allows 800/64 = 12 patches of side min(16, max(4, 10)) =
     * 10; a 10 by 6 region allows max(1, 0) = 1 patch of side 4. Only pixels in the region mask
     * are written, so patches that overlap the bounding box never paint into other regions.
     */
    private static void fillRegionWithPatches(BufferedImage original, BufferedImage grafted, List<Point> region, Random random) {
        if (region.isEmpty()) return;

        int width = original.getWidth();
        int height = original.getHeight();

        // Calculate region bounds
        int minX = region.stream().mapToInt(p -> p.x).min().orElse(0);
        int maxX = region.stream().mapToInt(p -> p.x).max().orElse(width - 1);
        int minY = region.stream().mapToInt(p -> p.y).min().orElse(0);
        int maxY = region.stream().mapToInt(p -> p.y).max().orElse(height - 1);

        int regionWidth = maxX - minX + 1;
        int regionHeight = maxY - minY + 1;

        // Create a mask for the region
        boolean[][] regionMask = new boolean[regionHeight][regionWidth];
        for (Point p : region) {
            regionMask[p.y - minY][p.x - minX] = true;
        }

        // Find good source patches from the original image
        List<Point> sourcePatches = findGoodSourcePatches(original, Math.min(regionWidth, regionHeight));

        if (sourcePatches.isEmpty()) {
            // If no good patches found, fall back to pixel-by-pixel sampling
            fillRegionPixelByPixel(original, grafted, region, random);
            return;
        }

        // Fill the region with patches
        int patchesUsed = 0;
        int maxPatches = Math.max(1, (regionWidth * regionHeight) / 64); // Reasonable number of patches
        int patchSize = Math.min(16, Math.max(4, Math.min(regionWidth, regionHeight) / 2));

        // Ends when the patch budget is used up or the region holds no transparent pixel.
        while (patchesUsed < maxPatches && hasUnfilledPixels(grafted, region)) {
            // Select a random source patch
            Point sourcePatch = sourcePatches.get(random.nextInt(sourcePatches.size()));

            // Find a position to place the patch in the region
            Point targetPos = findBestPatchPosition(grafted, region, patchSize, random);
            if (targetPos == null) break;

            // Copy the patch
            copyPatch(original, grafted, sourcePatch, targetPos, patchSize, regionMask, minX, minY);
            patchesUsed++;
        }

        // Fill any remaining pixels with the nearest available color
        fillRemainingPixels(original, grafted, region);
    }

    /**
     * Returns top-left corners of squares that fit inside the image, stepped by half the size so
     * neighbouring squares overlap. Example: size 10 gives step 5 and needs 60 of 100 pixels to be
     * non-transparent. An image smaller than the size yields no candidates, which sends the caller
     * to the pixel-by-pixel fill.
     */
    private static List<Point> findGoodSourcePatches(BufferedImage original, int maxPatchSize) {
        List<Point> sourcePatches = new ArrayList<>();
        int width = original.getWidth();
        int height = original.getHeight();
        maxPatchSize = Math.max(1, Math.min(maxPatchSize, 16));

        int step = Math.max(1, maxPatchSize / 2); // Overlapping patches

        for (int y = 0; y <= height - maxPatchSize; y += step) {
            for (int x = 0; x <= width - maxPatchSize; x += step) {
                // Check if this patch has enough non-transparent pixels
                int nonTransparentCount = 0;
                int totalPixels = maxPatchSize * maxPatchSize;

                for (int py = 0; py < maxPatchSize; py++) {
                    for (int px = 0; px < maxPatchSize; px++) {
                        int pixel = original.getRGB(x + px, y + py);
                        if (!isTransparent(pixel)) {
                            nonTransparentCount++;
                        }
                    }
                }

                // Require at least 60% non-transparent pixels for a good patch
                if (nonTransparentCount >= totalPixels * 0.6) {
                    sourcePatches.add(new Point(x, y));
                }
            }
        }

        return sourcePatches;
    }

    /**
     * Chooses uniformly among the region's still-transparent pixels and returns the top-left
     * corner of a patch centred on it. The corner can lie outside the image, for example patchSize
     * 4 around (1,1) gives (-1,-1); copyPatch clips it.
     */
    private static Point findBestPatchPosition(BufferedImage grafted, List<Point> region, int patchSize, Random random) {
        // Candidate positions are centered on still-unfilled pixels of the region
        List<Point> candidates = new ArrayList<>();

        for (Point p : region) {
            int pixel = grafted.getRGB(p.x, p.y);
            if (isTransparent(pixel)) {
                candidates.add(new Point(p.x - patchSize/2, p.y - patchSize/2)); // Center the patch
            }
        }

        if (candidates.isEmpty()) {
            return null;
        }

        return candidates.get(random.nextInt(candidates.size()));
    }

    /**
     * A pixel is written only when both coordinates are inside their images, the target lies
     * inside the region mask, the target is still transparent, and the source is not; pixels
     * already filled are never overwritten.
     */
    private static void copyPatch(BufferedImage source, BufferedImage target, Point sourcePos, Point targetPos,
                                  int patchSize, boolean[][] regionMask, int regionMinX, int regionMinY) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int targetWidth = target.getWidth();
        int targetHeight = target.getHeight();

        for (int py = 0; py < patchSize; py++) {
            for (int px = 0; px < patchSize; px++) {
                int sourceX = sourcePos.x + px;
                int sourceY = sourcePos.y + py;
                int targetX = targetPos.x + px;
                int targetY = targetPos.y + py;

                // Check bounds
                if (sourceX >= 0 && sourceX < sourceWidth && sourceY >= 0 && sourceY < sourceHeight &&
                        targetX >= 0 && targetX < targetWidth && targetY >= 0 && targetY < targetHeight) {

                    // Check if we should fill this pixel (in region and currently transparent)
                    int maskX = targetX - regionMinX;
                    int maskY = targetY - regionMinY;

                    // regionMask has at least one row and column because the region is non-empty,
                    // so reading regionMask[0] cannot go out of bounds.
                    if (maskX >= 0 && maskX < regionMask[0].length &&
                            maskY >= 0 && maskY < regionMask.length &&
                            regionMask[maskY][maskX]) {

                        int currentPixel = target.getRGB(targetX, targetY);
                        if (isTransparent(currentPixel)) {
                            int sourcePixel = source.getRGB(sourceX, sourceY);
                            if (!isTransparent(sourcePixel)) {
                                target.setRGB(targetX, targetY, sourcePixel);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans the whole region on each call, so each pass of the patch loop costs time in proportion
     * to the region's size.
     */
    private static boolean hasUnfilledPixels(BufferedImage grafted, List<Point> region) {
        for (Point p : region) {
            int pixel = grafted.getRGB(p.x, p.y);
            if (isTransparent(pixel)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Works in the region's flood-fill order and writes into grafted immediately, so a color
     * filled early can be found by lookups for later pixels.
     */
    private static void fillRemainingPixels(BufferedImage original, BufferedImage grafted, List<Point> region) {
        int width = original.getWidth();
        int height = original.getHeight();

        for (Point p : region) {
            int pixel = grafted.getRGB(p.x, p.y);
            if (isTransparent(pixel)) {
                // Find the nearest non-transparent pixel
                int nearbyPixel = findNearestNonTransparentPixel(original, grafted, p.x, p.y, width, height);
                if (!isTransparent(nearbyPixel)) {
                    grafted.setRGB(p.x, p.y, nearbyPixel);
                }
            }
        }
    }

    /**
     * Searches squares of growing radius and checks original before grafted at each position. It
     * returns the first hit in scan order (top and bottom rows left to right, then side columns
     * top to bottom), which is not always the closest pixel by straight-line distance. Near an
     * edge the bounds are clamped, so the edge row or column is scanned again at larger radii. The
     * method itself never returns a transparent value, because its last fallback is opaque black.
     */
    private static int findNearestNonTransparentPixel(BufferedImage original, BufferedImage grafted, int x, int y, int width, int height) {
        int maxRadius = Math.max(width, height);
        for (int radius = 1; radius <= maxRadius; radius++) {
            int ymin = Math.max(0, y - radius);
            int ymax = Math.min(height - 1, y + radius);
            int xmin = Math.max(0, x - radius);
            int xmax = Math.min(width - 1, x + radius);

            // scan the perimeter of the square at radius
            for (int nx = xmin; nx <= xmax; nx++) {
                int nyTop = ymin;
                if (nyTop >= 0) {
                    int p = original.getRGB(nx, nyTop);
                    if (!isTransparent(p)) return p;
                    p = grafted.getRGB(nx, nyTop);
                    if (!isTransparent(p)) return p;
                }
                int nyBottom = ymax;
                if (nyBottom < height) {
                    int p = original.getRGB(nx, nyBottom);
                    if (!isTransparent(p)) return p;
                    p = grafted.getRGB(nx, nyBottom);
                    if (!isTransparent(p)) return p;
                }
            }
            for (int ny = ymin + 1; ny <= ymax - 1; ny++) {
                int nxLeft = xmin;
                if (nxLeft >= 0) {
                    int p = original.getRGB(nxLeft, ny);
                    if (!isTransparent(p)) return p;
                    p = grafted.getRGB(nxLeft, ny);
                    if (!isTransparent(p)) return p;
                }
                int nxRight = xmax;
                if (nxRight < width) {
                    int p = original.getRGB(nxRight, ny);
                    if (!isTransparent(p)) return p;
                    p = grafted.getRGB(nxRight, ny);
                    if (!isTransparent(p)) return p;
                }
            }
        }

        // As a last resort, sample any non-transparent pixel from the image
        int any = sampleAnyNonTransparentPixel(original, grafted);
        if (!isTransparent(any)) return any;

        // Final fallback: opaque black
        return 0xFF000000;
    }

    /**
     * Returns the first opaque pixel in row-major order, checking the original before grafted;
     * callers test the result, since 0 means neither image has one.
     */
    private static int sampleAnyNonTransparentPixel(BufferedImage original, BufferedImage grafted) {
        int width = original.getWidth();
        int height = original.getHeight();
        // Prefer original image colors first
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = original.getRGB(x, y);
                if (!isTransparent(p)) return p;
            }
        }
        // Then any from the current grafted (already filled)
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = grafted.getRGB(x, y);
                if (!isTransparent(p)) return p;
            }
        }
        return 0x00000000; // If literally no opaque pixels exist anywhere
    }

    /**
     * Colors are drawn from a list with one entry per opaque pixel, so colors covering more of the
     * image are picked more often. It reads grafted only when the original has no opaque pixel,
     * and uses opaque black when neither has one.
     */
    private static void fillRegionPixelByPixel(BufferedImage original, BufferedImage grafted, List<Point> region, Random random) {
        List<Integer> nonTransparentPixels = new ArrayList<>();

        // Collect all non-transparent pixel colors from the original
        int width = original.getWidth();
        int height = original.getHeight();

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = original.getRGB(x, y);
                if (!isTransparent(pixel)) {
                    nonTransparentPixels.add(pixel);
                }
            }
        }

        if (nonTransparentPixels.isEmpty()) {
            // If original has no opaque pixels, try grafted that may already contain filled regions
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int pixel = grafted.getRGB(x, y);
                    if (!isTransparent(pixel)) {
                        nonTransparentPixels.add(pixel);
                    }
                }
            }
        }

        if (nonTransparentPixels.isEmpty()) {
            // As a last resort, fill the region with opaque black to avoid see-through
            for (Point p : region) {
                grafted.setRGB(p.x, p.y, 0xFF000000);
            }
            return;
        }

        // Fill each pixel in the region with a random non-transparent color
        for (Point p : region) {
            int randomPixel = nonTransparentPixels.get(random.nextInt(nonTransparentPixels.size()));
            grafted.setRGB(p.x, p.y, randomPixel);
        }
    }

    /**
     * Final pass over the whole image after the region fills. The fallback color is computed once,
     * before any pixel in this pass is changed.
     */
    private static void ensureNoTransparentPixels(BufferedImage original, BufferedImage grafted, Random random) {
        int width = original.getWidth();
        int height = original.getHeight();
        int fallback = sampleAnyNonTransparentPixel(original, grafted);
        // If still nothing usable, force opaque black as a robust default (never transparent)
        if (isTransparent(fallback)) fallback = 0xFF000000;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = grafted.getRGB(x, y);
                if (isTransparent(pixel)) {
                    int found = findNearestNonTransparentPixel(original, grafted, x, y, width, height);
                    if (!isTransparent(found)) {
                        grafted.setRGB(x, y, found);
                    } else {
                        grafted.setRGB(x, y, fallback);
                    }
                }
            }
        }
    }

    /**
     * Immutable pixel coordinate, where x is the column and y is the row.
     */
    private static class Point {
        final int x, y;
        Point(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
