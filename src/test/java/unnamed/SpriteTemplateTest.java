/*
 * Checks that a SpriteTemplate built from an index copies its entry in Game.templates, and that
 * later changes leave the stored entry alone. It also checks that Game.getImage returns the same
 * image on repeat calls and that Game.drawTile counts tiles row by row.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class SpriteTemplateTest {
	@BeforeClass
	public static void startDevice() {
		org.microemu.app.Headless.main(new String[] {"--rms", "memory"});
	}

	@Test
	public void copiesTheStoredTemplateAndDrawsIt() {
		SpriteTemplate stored = new SpriteTemplate();
		stored.name = "stored";
		stored.frame = 127;
		stored.damage = 12;
		Game.templates = new SpriteTemplate[] {null, stored};
		SpriteTemplate sprite = new SpriteTemplate(1);
		assertEquals("stored", sprite.name);
		assertEquals(-1, sprite.level);
		assertEquals(12, sprite.copy().damage);
		sprite.damage = 3;
		sprite.frame = 0;
		assertEquals(12, stored.damage);
		// Changing the copy's damage and frame leaves the stored template's values in place.
		assertEquals(127, stored.frame);
		// The expression art is a blank placeholder, so nothing shows.
		Image screen = Image.createImage(16, 16);
		new SpriteTemplate(1).draw(screen.getGraphics(), 0, 0);
		int[] pixel = new int[1];
		screen.getRGB(pixel, 0, 1, 15, 15, 1, 1);
		assertEquals(0xffffffff, pixel[0]);
	}

	@Test
	public void loadsAnImageOnce() {
		// Index 25 loads ResourceTable.imageNames[25] from the classpath root.
		Image image = Game.getImage(25);
		assertNotNull(image);
		assertEquals(256, image.getWidth());
		assertSame(image, Game.getImage(25));
	}

	@Test
	public void drawTilePicksTilesRowByRow() {
		// Eight 2x2 tiles, four a row, each its own shade of blue.
		Image tiles = Image.createImage(8, 4);
		Graphics graphics = tiles.getGraphics();
		for (int tile = 0; tile < 8; ++tile) {
			graphics.setColor(tile * 16);
			graphics.fillRect(tile % 4 * 2, tile / 4 * 2, 2, 2);
		}
		Image screen = Image.createImage(4, 4);
		// An 8-wide image of 2-wide tiles has 4 columns, so tile 6 comes from (6 % 4 * 2, 6 / 4 *
		// 2) = (4, 2) and lands at (1,1), covering pixels 5 and 10 but not 0 or 11; its colour is
		// 6 * 16 = 0x60.
		Game.drawTile(screen.getGraphics(), 6, tiles, 1, 1, 0, 0, 2, 2);
		int[] pixels = new int[16];
		screen.getRGB(pixels, 0, 4, 0, 0, 4, 4);
		assertEquals(0xffffffff, pixels[0]);
		assertEquals(0xff000060, pixels[5]);
		assertEquals(0xff000060, pixels[10]);
		assertEquals(0xffffffff, pixels[11]);
	}
}
