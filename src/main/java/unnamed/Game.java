package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Game {
	// Filled by whoever loads the game's data.
	public static SpriteTemplate[] templates;
	private static final Image[] images = new Image[ResourceTable.imageNames.length];

	// Loads image index the first time and keeps it; it stays null when loading fails.
	public static Image getImage(int index) {
		if (images[index] == null) {
			try {
				images[index] = Image.createImage("/" + ResourceTable.imageNames[index]);
			} catch (IOException ex) {}
		}

		return images[index];
	}

	public static void drawRegion(Graphics graphics, Image image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
		graphics.drawRegion(image, srcX, srcY, width, height, transform, x, y, anchor);
	}

	// Tiles are numbered row by row across the image.
	public static void drawTile(Graphics graphics, int tile, Image image, int x, int y, int transform, int anchor, int tileWidth, int tileHeight) {
		int columns = image.getWidth() / tileWidth;
		drawRegion(graphics, image, tile % columns * tileWidth, tile / columns * tileHeight, tileWidth, tileHeight, transform, x, y, anchor);
	}

	// Raises the maxima and the three stats by a tenth each.
	public static void refreshStats(ActorState actor) {
		actor.maxHp += actor.maxHp / 10;
		actor.maxMp += actor.maxMp / 10;
		actor.attack += actor.attack / 10;
		actor.defense += actor.defense / 10;
		actor.magic += actor.magic / 10;
	}
}
